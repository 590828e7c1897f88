/*
 * Enumerates the products a component can hold and builds sets of one product or of all of them.
 */
package com.selviren.mobile.sdk.api

/**
 * The products a component can hold.
 */
enum class KlarnaProduct {
    KLARNA_CHECKOUT,
    KLARNA_POST_PURCHASE,
    KLARNA_SIGN_IN,
    KLARNA_EXPRESS_BUTTON;

    fun toSet(): Set<KlarnaProduct> = setOf(this)

    companion object {
        fun all(): Set<KlarnaProduct> = values().toSet()
    }
}
