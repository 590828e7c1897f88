package com.zalleren.android.api

import com.google.gson.annotations.SerializedName

/**
 * The server's result envelope: {"code", "result": "success" or not, "info", "error_msg"}.
 * The subclasses tell a parsed result's outcome apart for parseData.
 */
open class BaseResultEntity<T>(
    var code: Int? = null,
    @SerializedName("error_msg") var errorMsg: String? = null
) {
    var result: String? = null
    var info: T? = null

    val isSuccess: Boolean
        get() = result == "success"
}
