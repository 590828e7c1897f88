package com.zalleren.android.business.listing.main

import android.text.TextUtils
import android.view.View
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import kotlin.jvm.internal.Ref

/**
 * The taps on the new-user banners of the product list: each opens the banner's link, held in
 * bannerRef; a banner without a link does nothing.
 */
object NewUserBannerRequest {

    @JvmStatic
    fun openAdBannerLink(bannerRef: Ref.ObjectRef<Any>, activity: ProductListActivityV2, view: View) {
        openLink(bannerRef, activity)
    }

    @JvmStatic
    fun openBannerLink(bannerRef: Ref.ObjectRef<Any>, activity: ProductListActivityV2, view: View) {
        openLink(bannerRef, activity)
    }

    private fun openLink(bannerRef: Ref.ObjectRef<Any>, activity: ProductListActivityV2) {
        val url = bannerRef.element as? String
        if (!TextUtils.isEmpty(url)) {
            ParseDeepLinkActivity.openDeepLinkActivity(activity, url)
        }
    }
}
