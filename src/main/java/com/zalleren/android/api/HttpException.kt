package com.zalleren.android.api

/**
 * A request that the server answered with a failed result: its code and error message.
 */
class HttpException(val code: Int, override val message: String) : Exception(message)
