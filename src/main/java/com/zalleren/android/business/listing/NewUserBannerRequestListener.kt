/*
 * Shows a new-user advertisement banner on the product list once a request succeeds. The first
 * entry of the result's main banner list supplies the image and the deep link. The activity's
 * isFromCategory flag picks which of two banner views in its binding is shown, loaded and made
 * clickable. Results that are not an Advertisement are ignored.
 */
package com.zalleren.android.business.listing

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

class NewUserBannerRequestListener(private val activity:ProductListActivity) : RequestResultListener {
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (result is Advertisement) {
            // Both stay empty when the first banner entry is null.
            var imageUrl = ""
            var url = ""
            val mainBanner = result.main_banner
            // An empty or null banner list ends here.
            if (mainBanner == null || mainBanner.isEmpty()) {
                return
            }
            val length = mainBanner.size
            if (length > 0) {
                val bean = mainBanner[0]
                if (null != bean) {
                    imageUrl = bean.ad_img_url
                    url = bean.adUrl
                }
            }
            LogUtils.d("LITB_NEWUSER", "imageUrl:$imageUrl url:${url}")
            // A val copy gives the click listeners a fixed link to capture.
            val tmpUrl = url
            activity.binding.run {
                // Screens not opened from a category use ivAdBanner, and category screens use
                // ivBanner; the safe calls skip a view the binding lacks.
                if (!activity.isFromCategory) {
                    ivAdBanner?.visibility = View.VISIBLE
                    ivAdBanner?.loadBitmap(imageUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                    ivAdBanner?.setOnClickListener {
                        // A tap with no link does nothing instead of opening the deep link screen.
                        if (TextUtils.isEmpty(tmpUrl)) return@setOnClickListener
                        ParseDeepLinkActivity.openDeepLinkActivity(activity, tmpUrl)
                    }
                } else {
                    ivBanner?.visibility = View.VISIBLE
                    ivBanner?.loadBitmap(imageUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                    ivBanner?.setOnClickListener {
                        if (TextUtils.isEmpty(tmpUrl)) return@setOnClickListener
                        ParseDeepLinkActivity.openDeepLinkActivity(activity, tmpUrl)
                    }
                }
            }
        }
    }
}
