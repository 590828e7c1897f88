/*
 * Forwards a merchant-event message to the component's event handler as a product event, then
 * records that callback in analytics. Without a component or a handler the message is dropped.
 * Nothing is sent back to the web content.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Passes the events that the web content raises for the merchant to the component's event handler.
 * The message's "eventName" param names the event; the other params go with it.
 */
internal class MerchantEventDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.merchantEvent

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val component = controller.klarnaComponent ?: return
        val handler = component.eventHandler ?: return
        // Without an "eventName" param, the action name itself serves as the event name.
        val eventName = message.params["eventName"] ?: message.action
        // The params minus "eventName" become the event's data: {eventName: "x", a: "1"} gives
        // event "x" with {a: "1"}. The component's products and the session id go with it.
        handler.onEvent(
            component,
            KlarnaProductEvent(eventName, component.products, message.params - "eventName", controller.analyticsManager?.getSessionId())
        )
        // Analytics follows only a handler call that returned normally.
        controller.sendAnalyticsEvent(
            controller.createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                .withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onEvent", eventName))
        )
    }
}
