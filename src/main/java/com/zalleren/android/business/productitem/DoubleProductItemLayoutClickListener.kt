/*
 * On click, runs the ReportOnClickListener base handling first, then opens the product list
 * searched by the stored keyword.
 */
package com.zalleren.android.business.productitem

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper

class DoubleProductItemLayoutClickListener(
    private val layout: ConstraintLayout,
    private val keyword: String
) : ReportOnClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The layout supplies only the context for navigation; its content is not read.
        NativeJumper.jumpProductList(layout.context, ProductListParams().apply {
            keywords = keyword
        })
    }
}
