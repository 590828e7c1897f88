package com.zalleren.android.business.webview

/**
 * The native events that the app hands back to the page through NativeCallJS.
 */
enum class JSCallbackType(val type: String) {
    SHARE_COMPLETE("shareComplete")
}
