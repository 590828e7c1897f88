package com.zalleren.android.util

import java.io.File

/** Where the app keeps the files it writes. */
object FilePathUtil {
    /** The folder for the product page's share images, in the app's cache. */
    @JvmStatic
    fun getDetailSharePath(): File = File(AppUtil.getAppContext().cacheDir, "detail_share")
}
