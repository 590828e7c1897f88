/*
 * Enables or disables one app component through PackageManager, passing DONT_KILL_APP so the
 * change does not stop the running app process.
 */
package com.zalleren.android.util

import android.content.ComponentName
import android.content.pm.PackageManager

class PackageManagerUtils {
    fun updateAlias(packageManager: PackageManager, enable: Boolean, componentName: ComponentName) {
        val newState = if (enable) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }

        packageManager.setComponentEnabledSetting(
            componentName,
            newState,
            PackageManager.DONT_KILL_APP
        )
    }
}
