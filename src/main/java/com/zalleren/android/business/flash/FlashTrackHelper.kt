/*
 * Sends flash-deal analytics events through TrackDataManager. The two named helpers fix the
 * category, action and label strings and pass them to track.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.analytics.TrackDataManager

object FlashTrackHelper {
    //商品详情页进入特卖
    fun itemOnFlashChannelClick(screenName: String) {
        track(
            screenName, "flashitemdetailANDROID", "itemonflashchannel_click_android", "click"
        )
    }

    //产品列表中的特卖展示
    fun flashItemonListingShow() {
        track(
            "android_listing", "flashitemonlistingANDROID", "flashitemonlisting_show_android", "show"
        )
    }

    /**
     * The same category, action and label feed both the event data and the log data, which are
     * inserted together with the fixed value 40 and the event track type.
     */
    fun track(screenName: String, eventCategory: String, eventAction: String, eventLabel: String) {
        TrackDataManager.getInstance().insertTrackData(
            40,
            "track_type_event",
            screenName,
            TrackDataManager.getInstance().generateEventTrackData(
                eventCategory, eventAction, eventLabel
            ),
            TrackDataManager.getInstance().generateEventLogData(
                eventCategory, eventAction, eventLabel
            )
        )
    }
}
