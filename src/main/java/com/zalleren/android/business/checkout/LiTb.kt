package com.zalleren.android.business.checkout

import androidx.annotation.StringRes
import com.zalleren.android.util.AppUtil

/** The app's texts where no screen is at hand. */
object LiTb {
    fun getString(@StringRes resId: Int): String = AppUtil.getAppContext().getString(resId)
}
