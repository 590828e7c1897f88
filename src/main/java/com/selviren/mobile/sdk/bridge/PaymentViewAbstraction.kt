package com.selviren.mobile.sdk.bridge

import android.content.Context

/**
 * The payment view as its web view client sees it.
 */
internal interface PaymentViewAbstraction {
    val context: Context
}
