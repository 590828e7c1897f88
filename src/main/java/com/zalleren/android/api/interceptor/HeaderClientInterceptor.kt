/*
 * Adds a fixed set of client, locale, session and device fields as gRPC metadata to every outgoing
 * call, plus a signature over those fields. interceptCall wraps the channel's call, and start
 * builds a string map from app-wide singletons and stored values, signs it with headerSign, and
 * copies it into the request Metadata before handing off to the wrapped call. customerCookie and
 * getFeatureKey supply the cookie and feature strings. Nothing is cached, so every call reads
 * current values.
 */
package com.zalleren.android.api.interceptor

import android.util.Base64

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.PhoneIpHelper
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.util.metadataKey

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap

class HeaderClientInterceptor(private val debug: Boolean) :ClientInterceptor{


    companion object{
        const val TAG = "HeaderClientInterceptor"
    }

    override fun <ReqT : Any?, RespT : Any?> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        val call = next?.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            // start runs once per call before any message is sent, so the metadata must be
            // complete before super.start is reached.
            override fun start(responseListener: Listener<RespT>?,
                               headers: Metadata) {
                val header = HashMap<String, String>()
                header["ipv4"] = FileUtil.loadString("PUBLIC_IP")
                header["v"] = "1.2"
                header["sign_method"] = "md5"
                header["client"] = "android"
                header["country"] = AppInfoManager.getInstance().getCountryISOCode()
                header["siteId"] = AppInfoManager.getInstance().getSiteId()
                header["content-type"] = "application/grpc"
                header["language"] = AppInfoManager.getInstance().language
                header["currency"] = AppInfoManager.getInstance().getCurrency()
                // Locale.US keeps the digits Western whatever the device locale, and the value has
                // second precision, e.g. "2024-01-05 09:03:07".
                header["timestamp"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                header["cookie"] = "VelaOrderchannel=mobile_app_android;" + customerCookie()
                header["app_key"] = "YOUR_APP_KEY"
                header["app_secret"] = "YOUR_APP_SECRET"
                header["featurekey"] = getFeatureKey()
                header["cv"] = AppUtil.getAppVersion()
                header["user-agent"] = HttpManager.getUserAgent()
                header["deviceuid"] = AppUtil.getUniqueId(BoxApplication.getInstance())
                // Base64.DEFAULT ends its output with a line break, which trim removes. If
                // anything here throws, litb_from is left out and so is not covered by the
                // signature.
                try {
                    val bytes = AppInfoManager.getInstance().getOriginLitbFrom().toByteArray()
                    var temp = Base64.encodeToString(bytes, Base64.DEFAULT)
                    temp = temp.trim()
                    header["litb_from"] = temp
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val clientIp = PhoneIpHelper.getClientIp()
                // clientip is sent, and signed, only when the helper returns a non-blank value.
                if (!clientIp.isNullOrBlank()) {
                    header["clientip"] = clientIp
                }
                header["sid"] = AppInfoManager.getInstance().sid

                // 用户token
                val temp = ""
                val sessionKey = AppUtil.handleSessionKey(null, 0, temp)
                header["sessionkey"] = sessionKey

                header["userId"] = UserInfoManager.getInstance().userInfo?.user_id ?: ""
                header["uuid"] = FileUtil.loadString("appsflyer_uid")

                // The signature covers only the entries put into the map above it. The four fixed
                // headers added after the copy loop are sent unsigned.
                header["sign"] = headerSign(header)

                for (key in header.keys) {
                    headers.put(metadataKey(key), header[key])
                }
                headers.put(metadataKey("Strict-Transport-Security"), "max-age=31536000")
                headers.put(metadataKey("X-XSS-Protection"), "1; mode=block")
                headers.put(metadataKey("X-Content-Type-Options"), "nosniff")
                headers.put(metadataKey("feature"), "A1161222:B")

                // The response listener is wrapped without overrides, so responses reach the
                // caller unchanged.
                super.start(object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {}, headers)
            }
        }
    }

    /**
     * 销售渠道标识
     */
    private fun customerCookie(): String {
        val preferCustomer = FileUtil.loadString("prefer_cust")
        // Each pair is encoded on its own, then the joined string is encoded again. Pairs (a,1)
        // and (b,2) give "a%3D1;b%3D2", which is sent as "a%253D1%3Bb%253D2".
        val featureAb = FeatureAbHelper.instance.currentABStatus().joinToString(";"){
            URLEncoder.encode("${it.first}=${it.second}", "UTF-8")
        }
        return "client=android;__cust=${URLEncoder.encode(preferCustomer, "UTF-8")};feature_ab_result=${URLEncoder.encode(
            featureAb, "UTF-8")}"
    }

    private fun getFeatureKey() = "addressCheck=true;1193944=true;1220520=1;toPayCustomerService=true;1026290=true;1223491=true;v1232697=1"

    /**
     * 计算header的签名
     */
    private fun headerSign(header: Map<String, String>): String {
        // TreeMap orders keys by case-sensitive String order, so uppercase keys come before
        // lowercase ones. Each key is followed directly by its value with no separator: {v=1.2,
        // client=android} becomes "clientandroidv1.2" before hashing. The hash is then uppercased.
        val temp = TreeMap<String, String>(header)
        val sb = StringBuilder(temp.size)
        val set = temp.entries
        for ((key, value) in set) {
            sb.append(key).append(value)
        }
        return AppUtil.MD5(sb.toString()).uppercase(Locale.getDefault())
    }
}
