/*
 * Measures the device's screen once, keeps it as JSON under the key "PhoneInfoManager", and on
 * later launches reads it back into a shared PhoneInfo instead of measuring again. initIphoneInfo
 * must run before instance is read, since until then every field is zero or empty.
 */
package com.zalleren.android.application

import android.content.Context
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import java.io.Serializable

class PhoneInfoManager private constructor() {
    companion object {
        /**
         * Replaced by a new object when cached JSON is loaded, so a reference taken before
         * initIphoneInfo keeps the zeroed defaults.
         */
        var info = PhoneInfo()

        val instance: PhoneInfo
            get() = info

        fun initIphoneInfo(context: Context, deviceToken: String) {
            val json = FileUtil.loadString("PhoneInfoManager")
            if (TextUtils.isEmpty(json)) {
                info.height = AppUtil.getScreenHeight()
                info.width = AppUtil.getScreenWidth()
                info.statusBarHeight = AppUtil.getStatusBarHeight(context)
                info.oneDP = AppUtil.DensityUtil.dip2px(context, 1f)
                info.uuid = deviceToken
                FileUtil.saveString(
                    "PhoneInfoManager",
                    GsonUtils.getGsonInstance().toJson(info)
                )
            } else {
                info = GsonUtils.getGsonInstance().fromJson<PhoneInfo>(
                    json, PhoneInfo::class.java
                )
                // Cached JSON without a uuid gets one from deviceToken in memory only; the cache
                // itself is not rewritten.
                if (TextUtils.isEmpty(info.uuid)) {
                    info.uuid = deviceToken
                }
            }
            LogUtils.d("initIphoneInfo", info.toString())
        }
    }

    open class PhoneInfo : Serializable {
        var width: Int = 0
        var height: Int = 0
        var statusBarHeight: Int = 0
        var oneDP: Int = 0
        var oneSP: Int = 0
        var uuid = ""

        override fun toString(): String {
            return "PhoneInfo(width=$width, height=$height, statusBarHeight=$statusBarHeight, oneDP=$oneDP, oneSP=$oneSP, uuid='$uuid')"
        }
    }
}
