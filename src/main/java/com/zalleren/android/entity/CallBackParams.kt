package com.zalleren.android.entity

import java.io.Serializable

/**
 * The page functions to call when the soft keyboard shows (with its height) and hides.
 */
data class CallBackParams(
    var callbackName: String? = null,
    var hideCallbackName: String? = null
) : Serializable
