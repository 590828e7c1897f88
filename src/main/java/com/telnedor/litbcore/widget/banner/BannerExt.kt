/*
 * Configures an EzBannerView from a BannerConfig lambda, choosing between a paged carousel and a
 * single static image based on the configured list count.
 */
package com.telnedor.litbcore.widget.banner

import com.telnedor.litbcore.widget.banner.decoration.MarginItemDecoration

/**
 * you must set [BannerConfig.listCount] when you call this function.
 */
fun EzBannerView.with(config: BannerConfig.() -> Unit) {
    val bannerConfig = BannerConfig().apply(config)
    with(bannerConfig) config@{
        // More than one item sets up paging; a count of exactly one shows a single image, and zero
        // or negative leaves the view unchanged.
        if (listCount > 1) {
            this@with.orientation = this.orientation
            this@with.interval = this.interval
            this@with.onPageSelect = this.onPageSelect
            adapter?.let { this@with.adapter = it }
            transformer?.let { this@with.pageTransformer = it }
            // A zero margin adds no decoration.
            if (itemMargin != 0) {
                this@with.addItemDecoration(MarginItemDecoration(itemMargin))
            }
            indicator?.let { this@with.indicator = it }
            this@with.showOnlyImage(false)
        } else if (listCount == 1) {
            //显示img
            this@with.clickSingleImageCallback = { onOnlyImageClick?.invoke(it) }
            // The onlyImage callback receives whatever showImage() returns, which may be null.
            onlyImage?.invoke(this@with.showImage())
            this@with.showImage()?.setOnClickListener { this@with.clickSingleImageCallback.invoke(it) }
            // In single-image mode the indicator is assigned only when this flag is true.
            if (this.showIndicatorWhenOnlyImage) {
                indicator?.let { this@with.indicator = it }
            }
            this@with.showOnlyImage(true, this.showIndicatorWhenOnlyImage)
        }
    }
}
