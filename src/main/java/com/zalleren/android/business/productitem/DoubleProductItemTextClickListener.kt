/*
 * Runs the ReportOnClickListener base handling, then opens the product list filtered by the stored
 * keyword, taking the context from the TextView.
 */
package com.zalleren.android.business.productitem

import android.view.View
import android.widget.TextView
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper

/**
 * 双列文字item点击事件
 */
class DoubleProductItemTextClickListener(
    private val textView: TextView,
    private val keyword: String
) : ReportOnClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        NativeJumper.jumpProductList(textView.context, ProductListParams().apply {
            keywords = keyword
        })
    }
}
