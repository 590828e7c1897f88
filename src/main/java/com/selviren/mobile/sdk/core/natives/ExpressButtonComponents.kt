package com.selviren.mobile.sdk.core.natives

import android.view.View
import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * An express button and the web view that its fullscreen content loads in.
 */
internal class ExpressButtonComponents(val button: WeakReference<out View>, val webView: WeakReference<WebView?>)
