/*
 * Sends analytics events to an event-collection gRPC service. uploadEvent turns a parameter map
 * into a JSON string on an EventAddReq and hands it to GrpcRequest.executeProtocol, which calls
 * request() and later passes the reply to onResponse(). uploadPageEvent picks a page name from the
 * activity type and sends an ACCESS event. It uses listing intents, web URLs via parseH5, root tab
 * indexes, or the ApolloPageEnum class table. checkReportSessionEvent shares recordLaunchTime
 * across calls to limit SESSION and NOTIFY_PUSH reports to one per 24-hour window.
 */
package com.zalleren.android.analytics.apollo

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.main.ProductListActivityV2
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.config.grpcClient
import com.zalleren.android.network.ad.ADChannelManager
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.grpc.GrpcRequest
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.apollotag.EventCollectGrpc
import com.velsatia.protoapi.apollotag.EventCollectOuterClass
import org.json.JSONObject
import kotlin.jvm.JvmOverloads

@Suppress("LogNotTimber")
object ApolloReportService {
    private const val LOG_TAG = "ApolloLog"
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
     */
    private const val SESSION_TIME_THRESHOLD = 24 * 60 * 60 * 1000
    /**
     * 0 means no session has been reported yet. The value lives only in memory, so it is 0 again
     * after a process restart.
     */
    private var recordLaunchTime: Long = 0

    /**
     * 埋点事件上报
     */
    @JvmOverloads
    fun uploadEvent(eventName: String, params: Map<String, Any>? = null) {
        LogUtils.d(LOG_TAG, "分客群事件上报：eventName=$eventName, params=$params")
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<EventCollectOuterClass.EventAddFakeResp> {
            override fun request(): EventCollectOuterClass.EventAddFakeResp {
                val builder = EventCollectOuterClass.EventAddReq.newBuilder()
                    .setEventName(eventName)
                // With null params no event value is set at all. An empty map sends "{}".
                params?.let {
                    val json = JSONObject()
                    for ((name, value) in it.entries) {
                        try {
                            // JSONObject.put throws for values such as NaN or infinite doubles.
                            // The failing entry is then dropped and the other entries are still
                            // sent.
                            json.put(name, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    builder.setEventValue(json.toString())
                }
                // "android" is set as the collect name on every request.
                val request: EventCollectOuterClass.EventAddReq = builder.setCollectName("android").build()
                return EventCollectGrpc.newBlockingStub(grpcClient).eventAdd(request)
            }

            override fun onResponse(resp: EventCollectOuterClass.EventAddFakeResp?) {
                // Logs -1 when the response or its result is null.
                Log.d(LOG_TAG, "Apollo Event:$eventName Upload ${resp?.result?.code ?: -1}")
            }

        })
    }

    /**
     * 页面访问事件上报
     */
    @JvmOverloads
    fun uploadPageEvent(activity: Activity, tab: Int? = null) {
        // The branches below fill params and pageName. If pageName is still blank at the end, no
        // event is sent.
        val params = mutableMapOf<String, Any>()
        var pageName = ""
        when (activity) {
            is ProductListActivity -> {
                val intent = activity.getIntentParams()
                // A fromType of "search" reports the search listing with its keyword. Any other
                // value reports the category listing with its cid. Null values become "".
                if (intent.fromType == "search") {
                    params["keyword"] = intent.keywords ?: ""
                    pageName = ApolloPageEnum.SEARCH_LIST.pageName
                } else {
                    params["categoryId"] = intent.cid ?: ""
                    pageName = ApolloPageEnum.CATEGORY_LIST.pageName
                }
            }
            is ProductListActivityV2 -> {
                val intent = activity.getIntentParams()
                if (intent.fromType == "search") {
                    params["keyword"] = intent.keywords ?: ""
                    pageName = ApolloPageEnum.SEARCH_LIST.pageName
                } else {
                    params["categoryId"] = intent.cid ?: ""
                    pageName = ApolloPageEnum.CATEGORY_LIST.pageName
                }
            }
            is LitbWebViewActivity -> {
                pageName = parseH5(activity.mLoadUrl, params)
            }
            is RootActivity -> {
                // The root screen reports nothing without a tab index. The return skips the upload
                // entirely.
                if (tab == null) return
                // tab indexes of the root screen: home, cart, my account
                when (tab) {
                    0 -> {
                        pageName = ApolloPageEnum.HOME.pageName
                    }
                    3 -> {
                        pageName = ApolloPageEnum.CART.pageName
                    }
                    4 -> {
                        pageName = ApolloPageEnum.ACCOUNT.pageName
                    }
                }
            }
            else -> {
                // Uses exact class equality, so a subclass of a mapped activity does not match.
                // The first entry in declaration order wins.
                val pageModal = ApolloPageEnum.values().filter { it.clazz != null }
                    .firstOrNull { it.clazz == activity::class.java }

                if (pageModal != null) {
                    pageName = pageModal.pageName
                    if(activity is ProductActivity){
                        params["productId"] = activity.productId
                    }
                }
            }
        }

        // An unmapped activity or an unmatched URL gives "", so no ACCESS event is sent.
        if(pageName.isNotBlank()){
            params["pageName"] = pageName
            uploadEvent("ACCESS", params)
        }
    }

    private fun parseH5(url: String?, params: MutableMap<String, Any>): String {
        var page = ""
        try {
            // A null or blank URL gives an empty page name, so nothing is reported.
            if (url.isNullOrBlank()) return page
            val uri: Uri = Uri.parse(url)
            // Opaque URIs such as mailto: have no path to match, so they are ignored.
            if (!uri.isHierarchical) return page
            var segments = uri.pathSegments
            var path = uri.path ?: ""

            // The whole path must match. For example, "/active/summer/index.html" has the segments
            // [active, summer, index.html], and segments[size-2] gives the pageId "summer".
            val tightsURLReg1 = """.*\/active\/.*\/.*.html.*"""
            // For example, "/promotions/sale.html?id=12" gives the pageId "12". A missing id gives
            // "".
            val tightsURLReg2 = """.*\/promotions\/.*.html.*"""
            val fcPage = "/fc/"

            val couponsPage = "/coupons/"
            val rewardPage = "/rewards"

            val supportPage = "/help_center"
            val createTicketPage = "/ticket/create"
            val vipRightsPage = "/app/gold_member"

            // Branches are tested in order and the first match wins. A path that matches a tights
            // pattern and also contains "/fc/" is reported as tights, so reordering the branches
            // changes the results.
            when {
                Regex(tightsURLReg1).matches(path) -> {
                    page = ApolloPageEnum.TIGHTS.pageName
                    params["pageId"] = segments[segments.size - 2]
                }
                Regex(tightsURLReg2).matches(path) -> {
                    page = ApolloPageEnum.TIGHTS.pageName
                    params["pageId"] = uri.getQueryParameter("id") ?: ""
                }
                path.contains(fcPage) -> {
                    page = ApolloPageEnum.FC.pageName
                    // Takes the text after the last underscore of the final segment.
                    // "/fc/summer_sale_123" gives "123". A segment with no underscore is used
                    // whole.
                    params["fcId"] = uri.lastPathSegment?.split("_")?.lastOrNull() ?: ""
                }
                path.contains(couponsPage) -> {
                    page = ApolloPageEnum.COUPON.pageName
                }
                // This is a substring test, so any path containing "/rewards", such as
                // "/rewards_history", matches.
                path.contains(rewardPage) -> {
                    page = ApolloPageEnum.REWARDS_OR_CREDIT.pageName
                }
                path.contains(supportPage) -> {
                    page = ApolloPageEnum.SUPPORT.pageName
                }
                path.contains(createTicketPage) -> {
                    page = ApolloPageEnum.CREATE_TICKET.pageName
                }
                path.contains(vipRightsPage) -> {
                    page = ApolloPageEnum.VIP_RIGHTS.pageName
                }
            }
        } catch (e: Exception) {
            // On any parsing error the value held in page so far is returned, usually "".
            e.printStackTrace()
        }
        return page
    }

    fun checkReportSessionEvent(){
        val now = System.currentTimeMillis()
        // Reports on the first call, or once at least 24 hours have passed. If the last report was
        // at time t, a call at t+23h sends nothing, while a call at t+24h sends the events and
        // starts a new window.
        if(recordLaunchTime == 0L || (now - recordLaunchTime >= SESSION_TIME_THRESHOLD)){
            uploadEvent("SESSION")
            reportPushStatusEvent()
            recordLaunchTime = now
        }
    }

    private fun reportPushStatusEvent() {
        val params = mutableMapOf<String, Any>()
        var isNotificationEnable = false
        try {
            // If the check throws, notifications count as disabled and 0 is reported.
            isNotificationEnable = AppUtil.isNotificationEnable(BoxApplication.getInstance())
        } catch (e: Exception) {
        }
        params["notification"] = if(isNotificationEnable) 1 else 0
        uploadEvent("NOTIFY_PUSH", params)
    }

    fun uploadAdEvent(deepLink: String, conversionData: Map<String, Any>) {
        val params = mutableMapOf<String, Any>()
        params["landpage_url"] = deepLink
        try {
            // Gson serialises conversionData and the result is parsed back, so ad_data nests as a
            // JSON object inside the event value rather than as a string. If this fails, ad_data
            // is left out but the event is still sent.
            params["ad_data"] = JSONObject(GsonUtils.getGsonInstance().toJson(conversionData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null campaign name is sent as "".
        params["campaign"] = ADChannelManager.getCampaignName() ?: ""
        uploadEvent("ADVERTISEMENT", params)
    }
}
