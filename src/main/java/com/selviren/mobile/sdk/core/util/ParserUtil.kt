package com.selviren.mobile.sdk.core.util

import com.google.gson.Gson

/**
 * The SDK's JSON encoding of messages, payloads and responses.
 */
object ParserUtil {
    val gson: Gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun serialize(value: Any?): String? = value?.let { toJson(it) }

    fun <T> fromJson(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }
}
