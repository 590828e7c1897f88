package com.zalleren.android.entity.login

import java.io.Serializable

/**
 * The account a web page asks to sign in with, and the order it is about.
 */
data class SwitchAccountParam(
    var email: String? = null,
    var orderId: String? = null
) : Serializable
