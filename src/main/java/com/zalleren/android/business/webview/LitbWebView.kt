package com.zalleren.android.business.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView: tells a listener each scroll, so the web activity can fade its title bar.
 */
class LitbWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var onPageScrollChanged: ((scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onPageScrollChanged?.invoke(l, t, oldl, oldt)
    }
}
