package com.zalleren.android.business.lottery

import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/** Hands the first banner of an ad position's reply, the lottery entry, to successBlock. */
class AdCallback(private val successBlock: (Advertisement.AdvertisementItem) -> Unit) : RequestResultListener {
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        (result as? Advertisement)?.main_banner?.firstOrNull()?.let(successBlock)
    }
}
