package com.zalleren.android.business.listing

import com.telnedor.litbcore.utils.LogUtils

/** Check points of the listing: infos kept and logged under a key of SimpleLFaTrackConstants. */
object SimpleLFaCheckPointUtil {
    val trackInfos = HashMap<String, MutableList<String>>()

    fun addTrackInfo(key: String, info: String?) {
        trackInfos.getOrPut(key) { mutableListOf() }.add(info.orEmpty())
        LogUtils.i("LITB_LISTING", "$key: $info")
    }
}
