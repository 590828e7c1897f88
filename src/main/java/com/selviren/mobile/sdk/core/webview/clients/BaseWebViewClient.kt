package com.selviren.mobile.sdk.core.webview.clients

import android.webkit.WebViewClient
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * The web view clients of the SDK's components, which reach the component's managers.
 */
internal abstract class BaseWebViewClient(parentComponent: SdkComponent?) : WebViewClient(), SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
}
