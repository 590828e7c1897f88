/*
 * Handles the reply to a tracking-URL request for one order package. Each callback first hides the
 * loading dialog when the context is a BaseActivityV2. It then opens a URL through the given
 * TrackUrlManager. Both failure callbacks, and any exception while building the URL, open a
 * 17track.net page that uses the package's own tracking number.
 */
package com.zalleren.android.business.order.utils

import android.content.Context
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

class TrackResultListener(
    private val context: Context,
    private val orderPackage: OrderPackage,
    private val manager: TrackUrlManager
) : RequestResultListener {
    override fun onFailure(litbError: LitbError?) {
        if (context is BaseActivityV2) {
            context.hideLoadingDialog()
        }
        manager.startActivity(
            context,
            "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
        )
    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (context is BaseActivityV2) {
            context.hideLoadingDialog()
        }
        LogUtils.d("TrackUrlRequest  result =  $result")

        // Any other result type only hides the dialog, and no page is opened.
        if (result is LogisticsTrackingUrlResponse) {
            try {
                // The checks run in priority order: exclusive route first, then appUrl with
                // slug17Track, then appUrl with the tracking number.
                if (result.exclusiveRoute) {
                    val url =
                        "https://track.shop.example/getLogistics?trackingNumber=${result.tracking_number}&language=en&source=app_mini"
                    manager.startActivity(context, url)
                } else if (!TextUtils.isEmpty(result.slug17Track) && !TextUtils.isEmpty(result.appUrl)) {
                    // appUrl is used as a String.format pattern. A pattern that needs more
                    // arguments or a different type throws, and the catch below handles it.
                    val url = String.format(result.appUrl, result.slug17Track)
                    manager.startActivity(context, url)
                } else if (!TextUtils.isEmpty(result.appUrl)) {
                    val url = String.format(result.appUrl, result.tracking_number)
                    manager.startActivity(context, url)
                } else {
                    manager.startActivity(
                        context,
                        "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                    )
                }
            } catch (e: Exception) {
                // The catch means a bad format pattern still opens the fallback tracking page.
                e.printStackTrace()
                manager.startActivity(
                    context,
                    "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
                )
            }
        }
    }

    /**
     * This overload with a request type behaves the same as the single-argument failure callback.
     */
    override fun onFailure(requestType: RequestType?, result: Any?) {
        if (context is BaseActivityV2) {
            context.hideLoadingDialog()
        }
        manager.startActivity(
            context,
            "http://www.17track.net/externalcall?nums=${orderPackage.shipped_package_info.tracking_number}&fc=0"
        )
    }
}
