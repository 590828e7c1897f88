/*
 * Receives WebView messages and notifications that sets of products were added or removed under a
 * given id.
 */
package com.selviren.mobile.sdk.core.webview

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.communication.WebViewMessage

internal interface WebViewNativeHookListener {

    fun onWebViewMessage(message: WebViewMessage)

    fun onProductsAdded(id: String, products: Set<KlarnaProduct>)

    fun onProductsRemoved(id: String, products: Set<KlarnaProduct>)
}
