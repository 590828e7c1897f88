package com.zalleren.android.request

import android.content.Context
import com.zalleren.android.entity.Info
import com.zalleren.android.featureAB.AbtestFeaturesGroup
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.Message
import com.zalleren.android.model.VelaHomeCategoryTreeBean
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.request.system.SessionIdRequest
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import org.json.JSONArray

/**
 * Requests that many screens start.
 */
object RequestUtil {
    /**
     * Asks for a fresh session id (listener hears when it came); returns whether the app already
     * has one to go on with meanwhile.
     */
    @JvmStatic
    fun getSessionId(context: Context?, listener: RequestResultListener?): Boolean {
        val hasSid = FileUtil.loadString("pref_sid").isNotEmpty()
        SessionIdRequest(listener).get()
        return hasSid
    }

    /** Fetches the user's A/B groups of these features (keys joined by ","). */
    @JvmStatic
    fun getAbTest(listener: RequestResultListener?, featureKeys: String, biLog: Boolean) {
        AbtestFeaturesGroup(listener).get(featureKeys, biLog)
    }

    /**
     * Reports the A/B groups the user was put in; with reportOnce, a group already reported
     * from this device is not reported again.
     */
    @JvmStatic
    fun putAbTest(context: Context?, reportOnce: Boolean, vararg features: AbtestFeaturesGroup.FeaturesEntity) {
        val toReport = features.filter { !reportOnce || !FileUtil.loadBoolean(reportedKey(it), false) }
        if (toReport.isEmpty()) return
        AbtestFeaturesGroup(null).put(*toReport.toTypedArray())
        toReport.forEach { FileUtil.saveBoolean(reportedKey(it), true) }
    }

    private fun reportedKey(feature: AbtestFeaturesGroup.FeaturesEntity) = "ab_reported_${feature.key}_${feature.value}"

    /** Whether the message centre has new messages and a new flash sale: a Message.DialogMessage. */
    @JvmStatic
    fun getMsgStatus(listener: RequestResultListener?) {
        HttpManager.getInstance().get(object : ZeusJsonObjectRequest(RequestType.TYPE_MSGCENTER_STATUS_GET, listener) {
            override fun getRequestMethod(): String = "/msgcenter/status/get"

            override fun parseSuccessResult(result: Any?): Any? =
                GsonUtils.getGsonInstance().fromJson(result.toString(), Message.DialogMessage::class.java)
        })
    }

    /** Fetches the user's A/B groups of every feature that the app tries. */
    @JvmStatic
    fun getFeatureReport(listener: RequestResultListener?) {
        getAbTest(listener, FeatureAbHelper.instance.currentAbArrayStr(), true)
    }

    /** As getFeatureReport, with the install's attribution data (JSON) for the server to group by. */
    @JvmStatic
    fun getFeatureReportByReportInfo(listener: RequestResultListener?, reportInfo: String) {
        AbtestFeaturesGroup(listener).apply { addOptionalParam("reportInfo", reportInfo) }
            .get(FeatureAbHelper.instance.currentAbArrayStr(), true)
    }

    /** The shop's policy pages (name and link of each): an Info. */
    @JvmStatic
    fun getNewKnowledgeUrlList(listener: RequestResultListener?) {
        HttpManager.getInstance().get(object : ZeusJsonObjectRequest(RequestType.TYPE_TERMS, listener) {
            override fun getRequestMethod(): String = "/knowledge/companyPolicies"

            override fun parseSuccessResult(result: Any?): Any? =
                GsonUtils.getGsonInstance().fromJson(result.toString(), Info::class.java)
        })
    }

    /** Claims the reward coupons that the signed-in user is due. */
    @JvmStatic
    fun getRewards(listener: RequestResultListener?) {
        RewardCouponService(listener).get()
    }

    /**
     * Fetches the home screen's category tree in the current language and keeps it under
     * "pref_home_category_tree": a list of CategoryTreeItem.
     */
    @JvmStatic
    fun getHomeCatCache(listener: RequestResultListener?) {
        HttpManager.getInstance().get(object : ZeusJsonObjectRequest(RequestType.TYPE_NONE, listener) {
            override fun getRequestMethod(): String = "/categories/homeTree"

            override fun parseSuccessResult(result: Any?): Any {
                val tree = result as? JSONArray ?: JSONArray()
                FileUtil.saveString("pref_home_category_tree", tree.toString())
                return (0 until tree.length()).map { VelaHomeCategoryTreeBean().parseCategoryTree(tree.optJSONObject(it)) }
            }
        })
    }
}
