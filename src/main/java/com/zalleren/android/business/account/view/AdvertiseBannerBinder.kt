/*
 * Loads the first carousel entry of an advertisement into an image view and reports a show event
 * for that entry. The class is a function object, so it can be passed wherever a
 * (AppCompatImageView?) -> Unit callback is expected.
 */
package com.zalleren.android.business.account.view

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement

class AdvertiseBannerBinder(private val advertisement: Advertisement) :
    (AppCompatImageView?) -> Unit {
    override fun invoke(view: AppCompatImageView?) {
        // An empty carousel list leaves the view untouched and sends no report.
        if (advertisement.main_carouselList.isNotEmpty()) {
            val ad = advertisement.main_carouselList[0]
            // A null view skips image loading, but the show event below is still sent. The GIF URL
            // is used when it is non-empty, and the static image URL otherwise.
            view?.loadBitmap(
                ad.ad_gif_url.ifEmpty { ad.ad_img_url },
                EImagePlaceholder.BIG_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            // The event carries the first entry's unique_id and the fixed value "1".
            ReportUtils.sendReportEvent(
                ReportUtils.createPersonalBannerEvent(
                    advertisement.main_carouselList.getOrNull(0)?.unique_id,
                    "1"
                ),
                ECtrLogAction.SHOW
            )
        }
    }
}
