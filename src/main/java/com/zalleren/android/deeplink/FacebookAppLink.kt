package com.zalleren.android.deeplink

import android.content.Context
import com.facebook.applinks.AppLinkData
import com.zalleren.android.util.AppUtil

/** Opens the deferred app link of the ad that brought the user, once the ad service hands it over. */
object FacebookAppLink {

    fun fetchAppLink(context: Context) {
        AppLinkData.fetchDeferredAppLinkData(context.applicationContext) { handleDeferredAppLinkData(it) }
    }

    @JvmStatic
    fun handleDeferredAppLinkData(appLinkData: AppLinkData?) {
        val link = appLinkData?.targetUri?.toString() ?: return
        ParseDeepLinkActivity.openDeepLinkActivity(AppUtil.getAppContext(), link)
    }
}
