/*
 * Holds the action names for messages passed between native code and a WebView. Each value is
 * spelled exactly like its constant, so renaming a value changes what is sent and matched over the
 * bridge. Most requests have a matching constant with a "Response" suffix, but several do not.
 */
package com.selviren.mobile.sdk.core.communication.constants

/**
 * Comments group the constants by feature, but a reply can sit in a different group from its
 * request.
 */
internal object WebViewMessageActions {
    // General
    const val hideInternalBrowserResponse = "hideInternalBrowserResponse"
    /**
     * openExternalBrowser is answered by openExternalBrowserResponse on the next line.
     */
    const val openExternalBrowser = "openExternalBrowser"
    const val openExternalBrowserResponse = "openExternalBrowserResponse"
    /**
     * This action has no constant with a "Response" suffix in this object.
     */
    const val hideOnUrlInternalBrowser = "hideOnUrlInternalBrowser"
    const val showSandboxedInternalBrowser = "showSandboxedInternalBrowser"
    const val showSandboxedInternalBrowserResponse =
        "showSandboxedInternalBrowserResponse"

    // Test external app
    const val testExternalApp = "testExternalApp"
    /**
     * Each external app request is paired with a reply constant that adds the "Response" suffix.
     */
    const val testExternalAppResponse = "testExternalAppResponse"

    // Open external app
    const val openExternalApp = "openExternalApp"
    const val openExternalAppResponse = "openExternalAppResponse"

    // Stored data
    const val putData = "putData"
    const val putDataResponse = "putDataResponse"
    const val getData = "getData"
    const val getDataResponse = "getDataResponse"

    // Logging
    const val toggleLogging = "toggleLogging"
    const val logMessage = "logMessage"

    // 3DSecure
    const val show3DSecure = "show3DSecure"
    /**
     * The end of 3DSecure uses its own name, completed3DSecure, not a show3DSecureResponse.
     */
    const val completed3DSecure = "completed3DSecure"

    // WebView communication
    const val merchantEvent = "merchantEvent"
    const val componentStatus = "componentStatus"
    /**
     * The HTTP pair names its reply httpResponse, not httpRequestResponse.
     */
    const val httpRequest = "httpRequest"
    const val httpResponse = "httpResponse"
    const val getApiFeatures = "getApiFeatures"
    const val getApiFeaturesResponse = "getApiFeaturesResponse"
    const val setExperiments = "setExperiments"
    const val actionToComponent = "actionToComponent"
    /**
     * The three actionTo names differ only in the side they target: component, native code or
     * WebView.
     */
    const val actionToNative = "actionToNative"
    const val actionToWebView = "actionToWebView"

    // Handshake and fullscreen
    const val handshake = "handshake"
    const val handshakeResponse = "handshakeResponse"
    const val heightChanged = "heightChanged"
    /**
     * Replace, move, replace overlay, restore, show and hide each have a "Response" reply.
     * fullscreenLoadUrl and fullscreenLoadHtml have none.
     */
    const val fullscreenReplaceWebView = "fullscreenReplaceWebView"
    const val fullscreenReplaceWebViewResponse = "fullscreenReplaceWebViewResponse"
    const val fullscreenMoveWebView = "fullscreenMoveWebView"
    const val fullscreenMoveWebViewResponse = "fullscreenMoveWebViewResponse"
    const val fullscreenReplaceOverlay = "fullscreenReplaceOverlay"
    const val fullscreenReplaceOverlayResponse = "fullscreenReplaceOverlayResponse"
    const val fullscreenRestoreWebView = "fullscreenRestoreWebView"
    const val fullscreenRestoreWebViewResponse = "fullscreenRestoreWebViewResponse"
    const val fullscreenLoadUrl = "fullscreenLoadUrl"
    const val fullscreenLoadHtml = "fullscreenLoadHtml"
    const val fullscreenShow = "fullscreenShow"
    const val fullscreenShowResponse = "fullscreenShowResponse"
    const val fullscreenHide = "fullscreenHide"
    const val fullscreenHideResponse = "fullscreenHideResponse"

    const val backButtonPressed = "backButtonPressed"
    const val focusScroll = "focusScroll"

    // Internal browser
    const val showInternalBrowser = "showInternalBrowser"
    const val showInternalBrowserResponse = "showInternalBrowserResponse"
    /**
     * Its reply, hideInternalBrowserResponse, is declared in the General group at the top rather
     * than here.
     */
    const val hideInternalBrowser = "hideInternalBrowser"
}
