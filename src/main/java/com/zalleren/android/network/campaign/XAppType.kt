package com.zalleren.android.network.campaign

/** The app that sends the campaign report, sent as its ordinal. */
@Suppress("EnumEntryName")
enum class XAppType {
    mini,
    zalleren,
    eechic
}
