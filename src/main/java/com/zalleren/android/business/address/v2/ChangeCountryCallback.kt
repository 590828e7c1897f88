/*
 * Wraps an optional callback so calling this object runs it, or returns null when absent.
 */
package com.zalleren.android.business.address.v2

class ChangeCountryCallback(private val loadFinish: (() -> Unit)?) {
    operator fun invoke(): Unit? {
        return loadFinish?.invoke()
    }
}
