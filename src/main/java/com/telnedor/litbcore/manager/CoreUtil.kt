package com.telnedor.litbcore.manager

import android.annotation.SuppressLint
import android.app.Application

/**
 * Gives the library the running Application, read from the process's ActivityThread.
 */
object CoreUtil {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApp(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
