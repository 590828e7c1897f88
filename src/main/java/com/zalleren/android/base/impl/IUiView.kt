package com.zalleren.android.base.impl

/**
 * A screen that can show a loading indicator while it waits for data.
 */
interface IUiView {
    fun showLoadingDialog()

    fun hideLoadingDialog()
}
