/*
 * Returns the screen width from getScreenWidth for the held context on every call.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context

import com.telnedor.litbcore.utils.getScreenWidth

internal class ScreeWidthProvider(
    private val context: Context
) : () -> Int {
    override fun invoke(): Int {
        return getScreenWidth(context)
    }
}
