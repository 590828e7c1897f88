package com.zalleren.android.network.ad

import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.FileUtil

/**
 * The ad channel (campaign) that brought the user, from the attribution data, and the purchase
 * report that the channel gets.
 */
object ADChannelManager {
    private const val KEY_CAMPAIGN = "ad_channel_campaign"

    /** Keeps the campaign and click id of the attribution data. */
    fun saveChannelValue(conversionData: Map<String, Any?>?) {
        conversionData ?: return
        conversionData["campaign"]?.let { FileUtil.saveString(KEY_CAMPAIGN, it.toString()) }
        (conversionData["media_source"] ?: conversionData["pid"])?.let {
            FileUtil.saveString(FileUtil.AD_CHANNEL_ID, it.toString())
        }
        conversionData["clickid"]?.let { FileUtil.saveString(FileUtil.AD_CHANNEL_CLICK_ID, it.toString()) }
    }

    fun getCampaignName(): String? = FileUtil.loadString(KEY_CAMPAIGN).ifEmpty { null }

    /** Tells the server of the order placed through a channel, so that the channel gets it. */
    fun trackPurchase(params: PurchaseParams) {
        if (FileUtil.loadString(FileUtil.AD_CHANNEL_ID).isNotEmpty() && params.orderId.isNotEmpty()) {
            CheckoutSuccessTagService(RequestType.TYPE_NONE).get()
        }
    }
}
