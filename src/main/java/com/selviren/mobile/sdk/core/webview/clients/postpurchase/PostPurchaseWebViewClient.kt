/*
 * Forwards each finished page load of the post-purchase WebView to the controller, after the base
 * client's own handling.
 */
package com.selviren.mobile.sdk.core.webview.clients.postpurchase

import android.webkit.WebView

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient

internal class PostPurchaseWebViewClient(commonSDKController: CommonSDKController) : BaseWebViewClient(commonSDKController) {

    /**
     * The controller is held weakly, so once it has been collected the notification is skipped.
     */
    val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        commonSDKController?.notifyPageFinished(view!!)
    }
}
