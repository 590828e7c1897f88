package com.selviren.mobile.sdk.core.natives

import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * What the moving-fullscreen delegates change on the controller of a component's web views: the
 * fullscreen state, which goes replace web view, move web view, replace overlay, restore web view
 * and back, and the web content that shows in full screen.
 */
internal interface NativeFunctionsController {
    fun canMoveToSuccessiveState(message: WebViewMessage): Boolean

    fun moveToSuccessiveState(message: WebViewMessage)

    fun setMovingFullscreenSourceComponent(component: String?)
}
