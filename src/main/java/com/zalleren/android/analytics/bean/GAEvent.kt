package com.zalleren.android.analytics.bean

/**
 * One analytics event: the screen it happened on and its category, action and label.
 */
class GAEvent {
    var screenName: String? = ""
    var eventCategory: String? = ""
    var eventAction: String? = ""
    var eventLabel: String? = ""
}
