package com.selviren.mobile.sdk.core.util.platform

import android.app.Activity
import android.content.pm.PackageManager
import com.selviren.mobile.sdk.core.di.SdkComponent

/**
 * Checks runtime permissions and asks the customer for the missing ones.
 */
internal object PermissionsUtil {
    private const val REQUEST_CODE = 4702

    /**
     * [callback] gets whether all [permissions] are granted now, the permissions, their grant
     * results and the request code; the missing ones are asked for, for the next time.
     */
    fun requestPermissions(
        component: SdkComponent?,
        activity: Activity,
        permissions: Array<String>,
        callback: (Boolean, Array<String>, IntArray, Int) -> Unit
    ) {
        val results = IntArray(permissions.size) { activity.checkSelfPermission(permissions[it]) }
        val missing = permissions.filterIndexed { i, _ -> results[i] != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        callback(missing.isEmpty(), permissions, results, REQUEST_CODE)
    }
}
