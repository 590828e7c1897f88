package com.zalleren.android.util

import android.content.Context
import android.content.pm.PackageManager

/** Tells whether the app holds runtime permissions. */
class EzPermissionManager private constructor() {

    /** True when every one of the permissions is granted; false without a context. */
    fun checkSelfPermission(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    companion object {
        private val instance = EzPermissionManager()

        @JvmStatic
        fun getInstance(): EzPermissionManager = instance
    }
}
