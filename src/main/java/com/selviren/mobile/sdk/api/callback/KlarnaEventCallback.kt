package com.selviren.mobile.sdk.api.callback

import android.view.View
import androidx.annotation.MainThread
import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Define callbacks for KlarnaMobileSDK events
 */
interface KlarnaEventCallback {

    /**
     * Notify when a Klarna event has happened
     *
     * @param view The KlarnaComponent the event has occurred in.
     * @param eventName The event name.
     * @param params Any additional payload sent with the event, if applicable. Can be an empty Map.
     */
    @MainThread
    fun onEvent(view: View, eventName: String, params: Map<String, Any?>)

    /**
     * Notify when an error has occurred.
     *
     * @param view The KlarnaComponent the error has occurred in.
     * @param error Error object containing error details.
     */
    @MainThread
    fun onErrorOccurred(view: View, error: KlarnaMobileSDKError)

}
