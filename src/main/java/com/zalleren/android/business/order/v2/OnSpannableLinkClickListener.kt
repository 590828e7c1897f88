package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Intent
import android.text.style.URLSpan
import com.zalleren.android.business.web.WebViewCookiesActivity

/** Opens a tapped link of a dialog's text in the app's web page. */
class OnSpannableLinkClickListener(private val activity: Activity) : (URLSpan) -> Unit {
    override fun invoke(span: URLSpan) {
        activity.startActivity(Intent(activity, WebViewCookiesActivity::class.java).putExtra("url", span.url))
    }
}
