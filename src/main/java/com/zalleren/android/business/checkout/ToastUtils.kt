package com.zalleren.android.business.checkout

import com.zalleren.android.util.ToastUtil

/** The checkout's short notices (an unchecked agreement, no pay method, a refused address). */
object ToastUtils {
    fun show(text: String) = ToastUtil.showToast(text)
}
