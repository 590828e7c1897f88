package com.zalleren.android.business.account.presenter

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.advertisement.AdvertisementRequest

/**
 * The account tab's data: its messages and its banner.
 */
class MinePresenterImpl(private val view: MineContract.MineView) {

    /** The messages already reported as shown, by position, so each is reported once. */
    val notificationReportRecord = mutableSetOf<Int>()

    suspend fun getNotification() {
        val request = LitbService.with().path(LitbApi.PERSONAL_CENTER_NOTIFICATION)
        val result = try {
            getNotificationAsyncIO(LitbServiceMethod.GET, request, request)
        } catch (e: Throwable) {
            LogUtils.printException(e)
            null
        }
        notificationReportRecord.clear()
        view.showNotification(if (result?.isSuccess == true) result.info else null)
    }

    fun getAdvertiseBanner() {
        AdvertisementRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                view.showAdvertiseBanner(result as? Advertisement)
            }

            override fun onFailure(litbError: LitbError?) {
                view.showAdvertiseBanner(null)
            }
        }).apply {
            setPositionId(BANNER_POSITION)
            get()
        }
    }

    private companion object {
        /** The account tab's place among the server's advertisement positions. */
        const val BANNER_POSITION = "120103"
    }
}
