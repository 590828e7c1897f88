/*
 * Reacts to a banner request by showing the first main banner of an Advertisement result on the
 * product list activity. The activity's isFromCategory flag chooses which of two optional banner
 * image views is made visible, loaded and given a click handler. A click opens the banner's link
 * through ParseDeepLinkActivity. Both failure callbacks only defer to the RequestResultListener
 * defaults.
 */
package com.zalleren.android.business.listing.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbError
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

class NewUserBannerRequestListener(val activity: ProductListActivityV2) : RequestResultListener {
    override fun onFailure(error: LitbError?) {
        super.onFailure(error)
    }

    /**
     * Results of any type other than Advertisement are ignored, leaving both banner views
     * untouched.
     */
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (result is Advertisement) {
            var imageUrl = ""
            var url = ""
            // An empty banner list returns here, so neither banner view is shown.
            if (result.main_banner.isEmpty()) return
            // When the first entry is null, imageUrl and url keep their empty initial values, yet
            // the banner view below is still shown.
            if (result.main_banner.size > 0 && result.main_banner[0] != null) {
                imageUrl = result.main_banner[0].ad_img_url
                url = result.main_banner[0].adUrl
            }
            LogUtils.d("LITB_NEWUSER", "imageUrl:$imageUrl url:$url")
            // Outside category mode the ad banner view is used, otherwise the plain banner view; a
            // missing view is skipped through the safe call.
            if (activity.isFromCategory.not()) {
                activity.viewBinding.run {
                    ivAdBanner?.run {
                        visibility = View.VISIBLE
                        loadBitmap(imageUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                        setOnClickListener {
                            // A click with no link does nothing; otherwise the activity opens the
                            // deep link.
                            if (TextUtils.isEmpty(url)) {
                            } else {
                                ParseDeepLinkActivity.openDeepLinkActivity(activity, url)
                            }
                        }
                    }
                }
            } else {
                activity.viewBinding.run {
                    ivBanner?.run {
                        visibility = View.VISIBLE
                        loadBitmap(imageUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

                        setOnClickListener {
                            if (TextUtils.isEmpty(url)) {
                            } else {
                                ParseDeepLinkActivity.openDeepLinkActivity(activity, url)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        super.onFailure(requestType, result)
    }


}
