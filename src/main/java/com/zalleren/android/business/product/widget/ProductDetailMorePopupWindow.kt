package com.zalleren.android.business.product.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalleren.android.R

/**
 * The product page's "more" menu: a popup over layout_product_more whose items share the product
 * (onShare gets the tapped item, tagged with the product) and turn its stock alert on or off
 * (onShowMessageCallback gets whether messages are allowed, whether it was subscribed before, and
 * the alert's settings).
 */
class ProductDetailMorePopupWindow(
    context: Context,
    val onShare: (View) -> Unit,
    val onShowMessageCallback: (isMessageCheck: Boolean, isSubed: Boolean, grayscaleBean: GrayscaleBean?) -> Unit
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.layout_product_more, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    /** A product's stock alert settings; messageSub is the text to show once subscribed. */
    class GrayscaleBean(val messageSub: String? = null)
}
