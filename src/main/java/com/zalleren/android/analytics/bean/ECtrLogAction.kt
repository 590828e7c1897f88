package com.zalleren.android.analytics.bean

/**
 * The CTR log actions; param is the value sent as "action".
 */
enum class ECtrLogAction(val param: String) {
    CLICK("click"),
    SHOW("show")
}
