/*
 * Holds an optional flag saying whether tips are displayed, defaulting to false.
 */
package com.zalleren.android.business.login.reuqest

data class Tips(var displayTips: Boolean? = false) {
    override fun toString(): String {
        return "Tips(displayTips=$displayTips)"
    }
}
