package com.selviren.mobile.sdk.api

import android.app.Application
import android.content.Context

/**
 * State shared by every component: the application the SDK runs in, taken from the context that
 * a component's web view is created with.
 */
object KlarnaMobileSDKCommon {
    @get:JvmName("application")
    var application: Application? = null
        private set

    fun getApplication(): Application? = application

    fun register(context: Context) {
        (context.applicationContext as? Application)?.let { application = it }
    }
}
