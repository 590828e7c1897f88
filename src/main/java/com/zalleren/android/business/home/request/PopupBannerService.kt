package com.zalleren.android.business.home.request

import android.content.Context
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbResultListener
import com.zalleren.android.api.LitbService
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.request.HttpManager

/**
 * The advertisement popup's web API: the popup for a place in the app, the record that it was
 * shown, and the claim of its campaign's coupons and rewards. It keeps the last popup it fetched
 * until clear.
 */
class PopupBannerService {

    var advertisementPopupInfo: AdvertisementPopupEntity? = null
        private set

    /** The outcome of a claim; errorMsg tells why it failed. */
    class RewardsResult(var success: Boolean = false, var code: Int? = null, var errorMsg: String? = null) {
        fun showErrorTips(context: Context): String? = errorMsg
    }

    fun getAdPopup(applyPosition: Int, success: (AdvertisementPopupEntity) -> Unit, failure: () -> Unit) {
        val wrapper = LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP)
            .parameters(listOf("applyPosition" to applyPosition))
        wrapper.setRequestResultListener(wrapper.onSuccess(), object : LitbResultListener<BaseResultEntity<AdvertisementPopupEntity>> {
            override fun onSuccess(url: String?, entity: BaseResultEntity<AdvertisementPopupEntity>?) {
                val info = entity?.info?.takeIf { entity.isSuccess } ?: return failure()
                advertisementPopupInfo = info
                success(info)
            }

            override fun onFailure(url: String?) = failure()
        })
        wrapper.onFailure { failure() }
        HttpManager.getInstance().get(wrapper)
    }

    fun recordPopup(id: Int) {
        HttpManager.getInstance().get(LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP_RECORD).parameters(listOf("id" to id)))
    }

    fun getCouponAndRewards(campaignKey: String, success: (RewardsResult) -> Unit, failure: () -> Unit) {
        val wrapper = LitbService.with().path(LitbApi.ADVERTISEMENT_POPUP_REWARDS)
            .parameters(listOf("campaignKey" to campaignKey))
        wrapper.setRequestResultListener(wrapper.onSuccess(), object : LitbResultListener<BaseResultEntity<Any>> {
            override fun onSuccess(url: String?, entity: BaseResultEntity<Any>?) {
                success(RewardsResult(entity?.isSuccess == true, entity?.code, entity?.errorMsg))
            }

            override fun onFailure(url: String?) = failure()
        })
        wrapper.onFailure { failure() }
        HttpManager.getInstance().get(wrapper)
    }

    /** Forgets the popup fetched last. */
    fun clear() {
        advertisementPopupInfo = null
    }

    companion object {
        fun createPopupBannerService() = PopupBannerService()
    }
}
