package com.zalleren.android.business.listing

/** Flags that the listing raises for the session's tracking, by name (e.g. "listpage_exception"). */
object ShareEntity {
    val ftrackFlagMap = HashMap<String, Boolean>()
}
