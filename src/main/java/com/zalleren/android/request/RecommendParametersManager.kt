/*
 * Builds the shared recommendation parameters as key/value pairs from LatestRecord's visits and
 * favourites, the network type, the device id and a stored user type.
 */
package com.zalleren.android.request

import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.util.NetworkUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LatestRecord

object RecommendParametersManager {
    fun getRecommendParameters() : List<Pair<String,Any>>{
        val visitList = LatestRecord.getInstance().toString()
        val favList = LatestRecord.getInstance().favToString()
        return mutableListOf<Pair<String, Any>>().apply {
            // Visit and favourite lists are added only when non-empty, so the returned list may
            // lack both keys.
            if (visitList.length > 0) {
                add("visitList" to visitList)
            }
            if (!favList.isNullOrEmpty()) {
                add("favList" to favList)
            }
            add("network_type" to NetworkUtil.getNetworkType(
                BoxApplication
                    .getInstance()
            )
                .intro)
            add("device_uid" to AppUtil.getUniqueId(BoxApplication.getInstance()))
            // The third argument, 1, is passed as the default for a missing
            // jupiter_first_visit_status.
            add("userType" to FileUtil.loadInt(AppUtil.getAppContext(), "jupiter_first_visit_status", 1))
        }
    }
}
