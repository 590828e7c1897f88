package com.zalleren.android.base

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.R
import com.zalleren.android.base.impl.IUiView

/**
 * The base of the app's screens: a loading dialog, the back action (clickBackClose) and the
 * screen event, reported on each resume under screenName with trackProperties.
 */
open class BaseActivityV2 : AppCompatActivity(), IScreenName, IUiView {
    private var loadingDialog: LoadingDialog? = null

    override fun showLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing && !isDestroyed }?.dismiss()
    }

    /** What the back button does; closes the screen unless overridden. */
    /** Shows a text button at the right of the action bar (its custom view's right_tv). */
    fun setRightText(@StringRes textRes: Int, click: () -> Unit) {
        supportActionBar?.customView?.findViewById<TextView>(R.id.right_tv)?.apply {
            setText(textRes)
            visibility = View.VISIBLE
            setOnClickListener { click() }
        }
    }

    open fun clickBackClose() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        clickBackClose()
    }

    override fun onResume() {
        super.onResume()
        val name = screenName()
        if (!TextUtils.isEmpty(name)) {
            trackScreenEvent(TrackerEvent(javaClass.canonicalName.orEmpty(), name).apply {
                addProperties(trackProperties())
            })
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
