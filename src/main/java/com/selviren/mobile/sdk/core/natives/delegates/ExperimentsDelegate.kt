/*
 * Copies every param of a set-experiments message into the controller's experiments map and sends
 * no answer.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate


/**
 * Stores the experiments that the web content sets.
 */
internal class ExperimentsDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.setExperiments

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // putAll overwrites experiments with the same key and keeps the others; if the manager or
        // its map is null the message is ignored.
        controller.experimentsManager?.experiments?.putAll(message.params)
    }
}
