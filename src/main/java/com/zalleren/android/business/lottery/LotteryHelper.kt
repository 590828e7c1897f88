/*
 * Looks up lottery entry advertisement configs by position id, binds one to an ImageView, and
 * opens its link in WebViewCookiesActivity when tapped. fetchLotteryConfigInfo answers from an
 * in-memory map keyed by position id, or else sends an AdvertisementRequest. initLotteryView then
 * shows the image, routes clicks to onLotteryViewClick and reports an exposure. The click handler
 * calls jump2LotteryActivity and reports a click. Both reports use the same label for each
 * LotteryEnum type.
 */
package com.zalleren.android.business.lottery

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.advertisement.AdvertisementRequest

/**
 * use to manager lottery html pattern
 */
object LotteryHelper {
    const val HOME_PAGE_DRAW_ID = "42145"
    const val MY_ACCOUNT_DRAW_ID = "42146"
    const val ORDER_LIST_DRAW_ID = "42141"
    const val ORDER_DETAIL_DRAW_ID = "42142"
    const val ORDER_TRACKING_DRAW_ID = "42143"

    /**
     * Created empty on first use and read by fetchLotteryConfigInfo as a cache keyed by position
     * id.
     */
    private val lotteryConfigMap: MutableMap<String, Advertisement.AdvertisementItem> by lazy {
        mutableMapOf()
    }

    /**
     * Get Config Info From local cache or Network
     */
    fun fetchLotteryConfigInfo(positionId: String, successBlock: (Advertisement.AdvertisementItem) -> Unit) {
        // use local cache fist
        val configInfo = lotteryConfigMap[positionId]
        // On a miss, successBlock is handed to AdCallback instead of being called here. On a hit,
        // it runs synchronously before this method returns.
        if (configInfo == null) {
            AdvertisementRequest(AdCallback(successBlock)).apply {
                setPositionId(positionId)
                get()
            }
        } else {
            successBlock(configInfo)
        }
    }

    /**
     * @param adInfo  api info
     * @param imgView show lottery resolution
     */
    fun initLotteryView(
        adInfo: Advertisement.AdvertisementItem,
        imgView: ImageView?,
        type: LotteryEnum
    ) {
        // A null view means nothing is shown, bound or reported.
        if (imgView == null) return

        imgView?.visibility = View.VISIBLE
        // load image
        val imageUrl = if (!adInfo.ad_gif_url.isNullOrEmpty()) {
            adInfo.ad_gif_url
        } else {
            adInfo.ad_img_url
        }
        imgView?.loadBitmap(imageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // set onclick event
        imgView?.setOnClickListener(
            View.OnClickListener { v: View? ->
                onLotteryViewClick(imgView, adInfo, type, v)
            }
        )

        // report exp

        if (type == LotteryEnum.MY_ACCOUNT_TYPE) { //个人中心抽奖
            // The label depends on the type: MY_ACCOUNT_TYPE gives myaccount_draw, HOME_PAGE_TYPE
            // gives index_draw, and every other type gives draw_entrance. An exposure is sent on
            // each call, so binding the same view twice reports twice.
            ReportUtils.sendReportEvent(CTRLogBean(type.getMp(), "", "myaccount_draw"), ECtrLogAction.SHOW)
        } else if (type == LotteryEnum.HOME_PAGE_TYPE) { //首页抽奖
            ReportUtils.sendReportEvent(CTRLogBean(type.getMp(), "", "index_draw"), ECtrLogAction.SHOW)
        } else {
            ReportUtils.sendReportEvent(CTRLogBean(type.getMp(), "", "draw_entrance"), ECtrLogAction.SHOW)
        }
    }

    /**
     * 点击跳转抽奖
     */
    private fun onLotteryViewClick(
        htmlLotteryParent: ImageView,
        item: Advertisement.AdvertisementItem,
        le: LotteryEnum,
        v: View?
    ) {
        // jump 2 web:
        jump2LotteryActivity(htmlLotteryParent.context, item.adUrl)

        // Navigation starts before the click is reported, and the labels match the exposure labels
        // in initLotteryView.
        if (le == LotteryEnum.MY_ACCOUNT_TYPE) { //个人中心抽奖
            ReportUtils.sendReportEvent(CTRLogBean(le.getMp(), "", "myaccount_draw"), ECtrLogAction.CLICK)
        } else if (le == LotteryEnum.HOME_PAGE_TYPE) { //首页抽奖
            ReportUtils.sendReportEvent(CTRLogBean(le.getMp(), "", "index_draw"), ECtrLogAction.CLICK)
        } else {
            ReportUtils.sendReportEvent(CTRLogBean(le.getMp(), "", "draw_entrance"), ECtrLogAction.CLICK)
        }
    }

    /**
     * jump 2 lottery webView
     */
    fun jump2LotteryActivity(context: Context?, jumpLink: String?) {
        // A null context or a null or empty link does nothing, with no error.
        if (context != null && !jumpLink.isNullOrEmpty()) {
            Intent(context, WebViewCookiesActivity::class.java).apply {
                putExtra("url", jumpLink)

                // Starting an activity from a non-activity context, such as the application,
                // requires FLAG_ACTIVITY_NEW_TASK. Any context that is not an AppCompatActivity
                // gets the flag.
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }
    }
}
