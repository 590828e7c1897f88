/*
 * Lists three option states: always on, switched on and switched off.
 */
package com.zalleren.android.business.gdpr.model

enum class OptionStatus {
    ALWAYS_ON, TURN_ON, TURN_OFF
}
