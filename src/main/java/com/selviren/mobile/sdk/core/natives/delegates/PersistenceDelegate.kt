/*
 * Stores and reads string values by key in a private preferences file for the web content. A put
 * message saves "value" under "key", and a get message reads it back. Both answer with the key,
 * and a get adds the value only when one is stored.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import android.content.Context

/**
 * Keeps the data that the web content puts, in the app's private preferences, and gives it back.
 */
internal class PersistenceDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.putData || message.action == WebViewMessageActions.getData

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // Without a key or a context, nothing is stored and no answer is sent.
        val key = message.params["key"] ?: return
        val preferences = controller.context()?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) ?: return
        if (message.action == WebViewMessageActions.putData) {
            // apply writes in the background; a missing "value" param passes null, which the
            // preferences editor treats as removing the key.
            preferences.edit().putString(key, message.params["value"]).apply()
            controller.respond(message, WebViewMessageActions.putDataResponse, mapOf("key" to key))
        } else {
            val value = preferences.getString(key, null)
            controller.respond(message, WebViewMessageActions.getDataResponse, mapOfNotNull("key" to key, "value" to value))
        }
    }

    /**
     * Drops pairs whose value is null, so a get for an unknown key answers with just {key}.
     */
    private fun mapOfNotNull(vararg pairs: Pair<String, String?>): Map<String, String> =
        pairs.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()

    private companion object {
        const val PREFERENCES = "klarna_inapp_sdk_persistence"
    }
}
