package com.telnedor.litbcore.utils

import com.google.gson.Gson

/** Stores objects as JSON strings and reads them back. */
object ObjectUtil {
    private val gson = Gson()

    @JvmStatic
    fun toString(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> toObject(string: String, clazz: Class<T>): T? = gson.fromJson(string, clazz)
}
