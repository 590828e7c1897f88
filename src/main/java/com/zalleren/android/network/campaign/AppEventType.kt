package com.zalleren.android.network.campaign

/** The app events of the campaign report, sent as their ordinal. */
@Suppress("EnumEntryName")
enum class AppEventType {
    first_open,
    session_start,
    in_app_purchase
}
