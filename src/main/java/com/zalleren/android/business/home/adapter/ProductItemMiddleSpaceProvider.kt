/*
 * Supplies a 4.5 dp gap converted to pixels with the held context on every call.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context

import com.telnedor.litbcore.utils.dip2px

internal class ProductItemMiddleSpaceProvider(
    private val context: Context
) : () -> Int {
    override fun invoke(): Int {
        return dip2px(
            context = context,
            dpValue = 4.5f
        )
    }

}
