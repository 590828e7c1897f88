package com.zalleren.android.analytics.v2

/**
 * A screen that reports itself: its tracking name and the properties sent with it.
 */
interface IScreenName {
    fun screenName(): String = ""

    fun trackProperties(): Map<String, Any?> = emptyMap()
}
