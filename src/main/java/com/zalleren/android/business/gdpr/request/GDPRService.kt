/*
 * Fetches the GDPR config and applies it through GDPRHelper. On a GDPRResp it stores the channels,
 * then either runs dealIntent or enables tracking, and saves the open flag as openTrack. Any other
 * outcome skips that work, but every path still posts true to GDPRHelper.callBack so observers are
 * released even on failure.
 */
package com.zalleren.android.business.gdpr.request

import com.zalleren.android.api.LitbService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.business.gdpr.model.GDPRResp
import com.zalleren.android.util.FileUtil

class GDPRService {

    fun getGDPRChannels() {
        val request = LitbService.with().path("/gdpr/getGdprConfig")
        request.get<GDPRResp>({ info ->
            when (info) {
                is GDPRResp -> dealResp(info)
                else -> {
                    GDPRHelper.callBack.postValue(true)
                }
            }
        }, {
            GDPRHelper.callBack.postValue(true)
        })
    }

    fun dealResp(it: GDPRResp) {
        GDPRHelper.channels = it.channels
        // A stored version code of 0, or none at all, since 0 is the default, routes the channels
        // to dealIntent with the top activity.
        if (FileUtil.loadInt(
                BoxApplication.getInstance().topActivity,
                "pref_first_launch_versioncode",
                0
            ) == 0
        ) {
            GDPRHelper.dealIntent(
                BoxApplication.getInstance().topActivity,
                BoxApplication.getInstance().topActivity.javaClass.simpleName,
                it.channels
            )
        } else {
            // Tracking is switched on only while no openAnalyticalTracking choice has been saved,
            // so an earlier user choice is kept.
            if (!FileUtil.hasValue("openAnalyticalTracking")
                && !FileUtil.hasValue("openAnalyticalTracking")
            ) {
                GDPRHelper.gdprTracking(true)
            }
        }
        FileUtil.saveBoolean("openTrack", it.open)
        GDPRHelper.callBack.postValue(true)
    }
}
