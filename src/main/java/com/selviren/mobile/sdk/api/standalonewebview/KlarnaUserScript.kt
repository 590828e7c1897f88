package com.selviren.mobile.sdk.api.standalonewebview

/**
 * A JavaScript that will be injected into the WebView.
 *
 * [source] The JavaScript script.
 * [injectionTime] Defines when the script will be injected into the WebView.
 */
data class KlarnaUserScript(val source: String, val injectionTime: KlarnaUserScriptInjectionTime)
