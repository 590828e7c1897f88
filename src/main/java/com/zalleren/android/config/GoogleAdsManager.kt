package com.zalleren.android.config

import android.net.Uri
import android.text.TextUtils

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.util.AppUtil

/**
 *  @description 获取google ads 广告标识
 */
object GoogleAdsManager {
    const val gclid = "gclid"
    const val afSub4 = "af_sub4"
    const val wbraid = "wbraid"
    const val gbraid = "gbraid"
    /**
     * Minimum length; an update is rejected when all three Google ids are shorter.
     */
    const val miniLength = 11
    var GCLID = ""
        private set
    var WBRAID = ""
        private set
    var GBRAID = ""
        private set

    private fun updateAdsParams(tempGclid: String, tempWBRAID: String, tempGBRAID: String, fbclid:String) {
        LogUtils.d("GoogleAdsManager", "updateAdsParams GCLID = $tempGclid , WBRAID = $tempWBRAID , GBRAID =$tempGBRAID")
        // A non-empty fbclid wins: it is stored and the device re-registered, and the Google ids
        // in the same call are dropped.
        if (!TextUtils.isEmpty(fbclid)) {
            FBCLID = fbclid
            /**
             * 更新设备数据
             */
            AppUtil.registerDevice(AppUtil.getAppContext())
            LogUtils.d("GoogleAdsManager", "updateAdsParams  registerDevice FBCLID=$FBCLID")
            return
        }
        if (TextUtils.isEmpty(tempGclid) && TextUtils.isEmpty(tempWBRAID) && TextUtils.isEmpty(tempGBRAID)) {
            return
        }
        // E.g. gclid "abc" with the others empty is rejected, while an 11-character gclid is
        // accepted.
        if(tempGclid.length < miniLength && tempWBRAID.length < miniLength && tempGBRAID.length < miniLength) {
            return
        }
        // An accepted update replaces all three, so a missing wbraid or gbraid clears any earlier
        // value; FBCLID is left untouched.
        GCLID = tempGclid
        WBRAID = tempWBRAID
        GBRAID = tempGBRAID
        /**
         * 更新设备数据
         */
        AppUtil.registerDevice(AppUtil.getAppContext())
        LogUtils.d("GoogleAdsManager", "updateAdsParams  registerDevice GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID")
    }

    fun cacheAdsId(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            // Opaque URIs are skipped, since getQueryParameter throws on them; absent parameters
            // overwrite the stored values with empty strings.
            if (uri.isHierarchical) {
                GCLID = (uri.getQueryParameter(gclid) ?: "")
                WBRAID = (uri.getQueryParameter(wbraid) ?: "")
                GBRAID = (uri.getQueryParameter(gbraid) ?: "")
                FBCLID = (uri.getQueryParameter(FBCLID_KEY) ?: "")
            }
        }
    }

    /**
     * 载入广告参数
     *
     * @param conversionData key values
     */
    fun parseAdsByMap(conversionData: Map<String, Any>) {
        // The gclid key takes precedence over af_sub4 here, the reverse of parseAdsByUri; values
        // of any type are stored via toString.
        val tempGclid = (conversionData[gclid] ?: conversionData[afSub4] ?: "").toString()
        val tempWBRAID = (conversionData[wbraid] ?: "").toString()
        val tempGBRAID = (conversionData[gbraid] ?: "").toString()
        val fbclid = conversionData[FBCLID_KEY]?.toString() ?: ""
        updateAdsParams(tempGclid, tempWBRAID, tempGBRAID, fbclid)
        LogUtils.d("GoogleAdsManager", "parseAdsByMap GCLID = $tempGclid , WBRAID = $tempWBRAID , GBRAID =$tempGBRAID")
    }

    /**
     * 载入广告参数
     *
     * @param uri Uri
     */
    fun parseAdsByUri(uri: Uri?) {
        uri?.let {
            if (uri.isHierarchical) {
                val tempGclid = uri.getQueryParameter(afSub4) ?: uri.getQueryParameter(gclid) ?: ""
                val tempWBRAID = uri.getQueryParameter(wbraid) ?: ""
                val tempGBRAID = uri.getQueryParameter(gbraid) ?: ""
                val fbclid = uri.getQueryParameter(FBCLID_KEY) ?: ""
                updateAdsParams(tempGclid, tempWBRAID, tempGBRAID, fbclid)
            }
        }
        // Logs the stored fields, which are unchanged when the uri is null, opaque or rejected.
        LogUtils.d("GoogleAdsManager", "parseAdsByUri GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID")
    }

    /**
     * 载入广告参数
     *
     * @param deepLink deepLink url
     */
    fun parseAdsByUrl(deepLink: String) {
        try {
            // This log shows the values from before the parse.
            LogUtils.d("GoogleAdsManager", "parseAdsByUrl  GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID")
            if (!TextUtils.isEmpty(deepLink)) {
                val uri = Uri.parse(deepLink)
                parseAdsByUri(uri)
            }
        } catch (e: Exception) {
            // Parsing failures are printed and otherwise ignored, leaving the stored ids as they
            // were.
            e.printStackTrace()
        }
    }

    private const val FBCLID_KEY = "fbclid"
    var FBCLID = ""
        private set
}
