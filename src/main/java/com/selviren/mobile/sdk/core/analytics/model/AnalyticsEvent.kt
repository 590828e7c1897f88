/*
 * Builds analytics events: a Builder collects flat string parameters, payloads add theirs under a
 * prefix, and build copies the result into an AnalyticsEvent that loggers record.
 */
package com.selviren.mobile.sdk.core.analytics.model

import android.view.View
import android.webkit.WebView
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * One analytics event: its name, level and the flat parameters that its payloads gave.
 */
class AnalyticsEvent(val name: String, val level: String, val params: Map<String, String?>) {

    /**
     * Collects an event's parameters; a payload's entries are keyed "payloadName.key".
     */
    class Builder(val name: String, val level: String = LEVEL_INFO) {
        /**
         * A linked map keeps parameters in insertion order; writing an existing key replaces its
         * value but keeps its first position.
         */
        val params: MutableMap<String, String?> = linkedMapOf()

        fun withParam(name: Pair<String, String?>): Builder = apply { params[name.first] = name.second }

        fun addParam(pair: Pair<String, String?>): Builder = withParam(pair)

        fun withParams(map: Map<String, String?>): Builder = apply { params.putAll(map) }

        fun addParams(map: Map<String, String?>): Builder = withParams(map)

        fun addAnalyticsProperties(map: Map<String, String?>): Builder = withParams(map)

        fun withPayload(payload: AnalyticsPayload): Builder = apply {
            // Each key gets the payload's type as a prefix, e.g. a MerchantCallbackInstancePayload
            // adds "merchantCallback.callback".
            payload.toMap().forEach { (key, value) -> params["${payload.type}.$key"] = value }
        }

        fun addPayload(payload: AnalyticsPayload): Builder = withPayload(payload)

        fun set(payload: AnalyticsPayload): Builder = withPayload(payload)

        fun withView(view: View?): Builder = withParam("view" to view?.javaClass?.name)

        fun addComponentData(view: View?): Builder = withView(view)

        /**
         * Records only the hex identity hash, so the event keeps no reference to the web view; a
         * null view records null.
         */
        fun withWebView(webView: WebView?): Builder =
            withParam("webViewId" to webView?.let { Integer.toHexString(System.identityHashCode(it)) })

        /**
         * Copies the map, so later changes to the builder do not alter events that are already
         * built.
         */
        fun build(): AnalyticsEvent = AnalyticsEvent(name, level, params.toMap())
    }

    class Factory {
        /**
         * Gives an error-level builder; a null message is still stored under "errorMessage".
         */
        fun create(name: String, message: String?): Builder =
            Builder(name, LEVEL_ERROR).withParam("errorMessage" to message)
    }

    companion object {
        const val LEVEL_INFO = "info"
        const val LEVEL_ERROR = "error"

        @JvmField
        val factory = Factory()
    }
}
