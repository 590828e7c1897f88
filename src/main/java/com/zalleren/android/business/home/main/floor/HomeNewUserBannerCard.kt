/*
 * Inflates a single-image new-user banner and binds it from the first layout block of a floor
 * entity. If that block has an image URL, the banner is shown and loaded center-cropped with a
 * placeholder. It is also reported as shown and given a click listener that opens the block's URL
 * as a deep link, records trace parameters and reports a click. Otherwise the banner is hidden.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

class HomeNewUserBannerCard constructor(
    context: Context,
    private val attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_new_user_banner, this, true)

    }

    /**
     * Opens url through the deep-link activity, then records root trace parameters on the view
     * only when needTrace is set.
     */
    private fun itemClick(view: View, type: Int, url: String?, needTrace: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, url)
        if (needTrace) {
            TrackHooker.traceRootParam(view)
        }
    }


    fun bindNewUserProductsBanner(
        item: HomeFloorEntity, categoryName: String, tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        val thisRun = item.layout?.blocks
        // A null layout or an empty block list leaves the banner untouched: its visibility, image
        // and listener stay as they were.
        if (thisRun.isNullOrEmpty()) return
        val ivNewViewBanner = findViewById<AppCompatImageView>(R.id.iv_new_view_banner)
        // Tags the banner as child index 1 of its trace area before either branch runs, so the tag
        // is set even when the banner ends up hidden.
        TrackHooker.setTraceAreaChildIndexParam(ivNewViewBanner, 1)
        if (!TextUtils.isEmpty(thisRun[0].imgUrl)) {
            // TextUtils.isEmpty is true for null as well as for an empty string, so trackCall
            // fires only when the first block has an image.
            trackCall?.invoke(true)
            ivNewViewBanner.visibility = View.VISIBLE
            //banner
            ivNewViewBanner.loadBitmap(
                thisRun[0].imgUrl,
                EImagePlaceholder.BIG_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )

            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserBannerEvent(
                    categoryName,
                    tabPosition,
                    item.templateSort,
                    item.templateId,
                    item.floorItemId
                ), ECtrLogAction.SHOW
            )
            ivNewViewBanner.setOnClickListener {
                LogUtils.i("LITB_NEWUSER", "NEW USER BANNER ${thisRun[0].url}")
                itemClick(it, item.itemType, thisRun[0].url, true)
                ReportUtils.sendReportEvent(
                    ReportUtils.createNewUserBannerEvent(
                        categoryName,
                        tabPosition,
                        item.templateSort,
                        item.templateId,
                        item.floorItemId
                    ), ECtrLogAction.CLICK
                )
            }
        } else {
            ivNewViewBanner.visibility = View.GONE
        }
    }
}
