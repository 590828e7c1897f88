/*
 * Forwards a banner click to NewUserBannerRequest. A clickType of 0 opens the ad banner link, and
 * any other value opens the regular banner link, passing the shared banner reference and the
 * activity.
 */
package com.zalleren.android.business.listing.main

import android.view.View
import kotlin.jvm.internal.Ref

class NewUserBannerClickListener(val bannerRef: Ref.ObjectRef<Any>, val activity: ProductListActivityV2, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                NewUserBannerRequest.openAdBannerLink(bannerRef, activity, view)
            }

            else -> {
                NewUserBannerRequest.openBannerLink(bannerRef, activity, view)
            }
        }
    }
}
