/*
 * Returns a value's runtime class, typed as its static type.
 */
package com.telnedor.litbcore.utils

object ClassUtil {
    @JvmStatic
    fun <T : Any> getClazz(value: T): Class<T> = value.javaClass
}
