/*
 * Turns a component-status message that carries an error into a call of the handler's onError,
 * then records that callback in analytics. A status without an error, or with no component or
 * handler set, is dropped and the web content gets no answer.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.javascript.error
import com.selviren.mobile.sdk.core.javascript.isFatal
import com.selviren.mobile.sdk.core.javascript.message
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Takes the status that the web content reports; a status with an "error" param reaches the
 * component's event handler as an error.
 */
internal class ComponentStatusDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.componentStatus

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // A status with no error name ends here, so only errors are passed on.
        val errorName = message.params.error ?: return
        val component = controller.klarnaComponent ?: return
        val handler = component.eventHandler ?: return
        // The second argument falls back to the error name when there is no message param: error
        // "X" with no message gives an error whose text is also "X".
        val error = KlarnaMobileSDKError(
            errorName,
            message.params.message ?: errorName,
            message.params.isFatal,
            controller.analyticsManager?.getSessionId()
        )
        handler.onError(component, error)
        // Analytics is sent only after onError returns normally; if the handler throws, no event
        // is recorded.
        controller.sendAnalyticsEvent(
            controller.createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                .withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onError", errorName))
        )
    }
}
