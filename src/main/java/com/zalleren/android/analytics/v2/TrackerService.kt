package com.zalleren.android.analytics.v2

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.zalleren.TRpc
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import org.json.JSONObject

/**
 * Sends the app's screen and action events to the web site's event log, as JSON with the common
 * parameters (AppLogHelper) and the event's own properties.
 */
object TrackerService {
    /** The event log's path on HOST. */
    const val TRACK_PATH = "/bi/track"

    /** The visitor id the web site gave ("__cust" cookie); empty until known. */
    @JvmStatic
    var cust: String = ""

    @JvmStatic
    val HOST: String
        get() = HttpManager.getInstance().httpScheme + MatchInterfaceFactory.getMatchInterface().jupiterHost

    @JvmStatic
    fun custCookieString(): String = "__cust=$cust"

    @JvmStatic
    fun reportEvent(event: TrackerEvent) = reportByPost(HOST + TRACK_PATH, event, true)

    /** An advertising attribution event. */
    @JvmStatic
    fun reportAdsEvent(event: TrackerEvent) = reportEvent(event.apply { addProperties(mapOf("category" to "ads")) })

    /**
     * Posts event to url; withCommonParams adds the app's common parameters (device, locale,
     * user) to the event's properties.
     */
    @JvmStatic
    fun reportByPost(url: String, event: TrackerEvent, withCommonParams: Boolean) {
        val body = JSONObject()
        if (withCommonParams) {
            AppLogHelper.getCommonParams().forEach { (key, value) -> body.put(key, value) }
        }
        body.put("screenClass", event.screenClass)
        body.put("screenName", event.screenName)
        body.put("event", event.event)
        event.propertiesMap().forEach { (key, value) -> body.put(key, value) }
        HttpManager.getInstance()
        val request = object : JsonObjectRequest(Request.Method.POST, url, body, {}, {}) {
            override fun getHeaders(): MutableMap<String, String> =
                if (cust.isEmpty()) mutableMapOf() else mutableMapOf("Cookie" to custCookieString())
        }
        TRpc.getInstance().queue.add(request)
    }
}
