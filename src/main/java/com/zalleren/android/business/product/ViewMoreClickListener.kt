package com.zalleren.android.business.product

/** The "view more" row: opens its web page (photos, size charts, how to measure). */
class ViewMoreClickListener(private val activity: ProductActivity) : (String, String) -> Unit {
    override fun invoke(title: String, url: String) = activity.openWebViewActivity(title, url)
}
