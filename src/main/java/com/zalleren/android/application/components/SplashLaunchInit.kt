/*
 * Registers the device once per process: firstColdLaunch lives only in memory, so each new process
 * registers again on its first initLaunch.
 */
package com.zalleren.android.application.components

import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.AppUtil

object SplashLaunchInit {
    private fun registerDevice() {
        AppUtil.registerDevice(BoxApplication.getInstance(), true)
    }

    private var firstColdLaunch = true
    fun initLaunch() {
        if (firstColdLaunch) {
            registerDevice()
            firstColdLaunch = false
        }

    }
}
