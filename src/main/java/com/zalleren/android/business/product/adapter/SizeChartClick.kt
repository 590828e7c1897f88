/*
 * Parameterless callback that delegates to the adapter's size-chart handler on each call.
 */
package com.zalleren.android.business.product.adapter

/**
 * 转发到适配器的尺码表点击处理。
 */
internal class SizeChartClick(private val adapter: com.zalleren.android.business.product.adapter.ProductAdapter) : () -> Unit {

    override fun invoke() {
        adapter.sizeChartClick()
    }
}
