package com.zalleren.android.util

import android.content.Context

/**
 * The "turn on notifications" reminder of a screen: shown while notifications are off, until the
 * user closes it there (recorded per screen key, e.g. "order").
 */
object OpenPushRecordUtil {
    private const val KEY_PREFIX = "open_push_remind_closed_"

    @JvmStatic
    fun checkCanShowPushRemind(key: String, context: Context): Boolean =
        !AppUtil.isNotificationEnable(context) && !FileUtil.loadBoolean(KEY_PREFIX + key, false)

    @JvmStatic
    fun saveCloseRecord(key: String) = FileUtil.saveBoolean(KEY_PREFIX + key, true)
}
