/*
 * Lists GDPR channels, each paired with the string value held in channel.
 */
package com.zalleren.android.business.gdpr.model

enum class GDPRChannel constructor(val channel: String) {
    ORGANIC("organic"),
    MSITE("mSite"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    OTHERS("others")
}
