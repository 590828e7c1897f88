package com.zalleren.android.business.order.utils

import android.content.Context
import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.Order17TrackWebViewActivity
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusInfoJsonArrayRequest

/**
 * Opens the tracking page of a package of an order that predates the in-app logistics screen:
 * asks the server for the package's tracking link, and TrackResultListener opens what it answers.
 */
class TrackUrlManager {

    fun startTrackActivity(context: Context?, orderPackage: OrderPackage) {
        context ?: return
        (context as? BaseActivityV2)?.showLoadingDialog()
        TrackingUrlRequest(TrackResultListener(context, orderPackage, this)).get(orderPackage)
    }

    fun startActivity(context: Context, url: String) {
        context.startActivity(Intent(context, Order17TrackWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", context.getString(R.string.Track))
        })
    }

    /** The tracking link of one package; the result is a LogisticsTrackingUrlResponse. */
    private class TrackingUrlRequest(listener: RequestResultListener) :
        ZeusInfoJsonArrayRequest(RequestType.TYPE_NONE, listener) {

        fun get(orderPackage: OrderPackage) {
            addRequiredParam("order_id", orderPackage.order_id)
            addRequiredParam("package_id", orderPackage.package_id)
            addRequiredParam("tracking_number", orderPackage.shipped_package_info?.tracking_number)
            HttpManager.getInstance().get(this)
        }

        override fun getRequestMethod(): String = "/order/tracking/url"

        override fun parseSuccessResult(result: Any?): Any? =
            LogisticsTrackingUrlResponse.parser(result as? org.json.JSONArray)
    }
}
