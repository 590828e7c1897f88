/*
 * Returns the arguments, in order, as a list copied from the vararg array.
 */
package com.zalleren.grpc

object ListHelper {
    @JvmStatic
    fun <T> of(vararg items: T): List<T> = items.toList()
}
