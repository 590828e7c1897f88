package com.zalleren.android.base

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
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
    private var loadingDialogInstance: LoadingDialog? = null
    private var dialogCancelable = true

    /** The loading dialog, made when first needed. */
    internal val loadingDialog: LoadingDialog
        get() = loadingDialogInstance ?: LoadingDialog(this).also {
            it.setCancelable(dialogCancelable)
            loadingDialogInstance = it
        }

    override fun showLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun hideLoadingDialog() {
        loadingDialogInstance?.takeIf { it.isShowing && !isDestroyed }?.dismiss()
    }

    /** Whether Back may close the loading dialog. */
    fun showCancelableDialog(cancelable: Boolean) {
        dialogCancelable = cancelable
        loadingDialogInstance?.setCancelable(cancelable)
    }

    private var rightImage: ImageView? = null

    /** Shows the image at the right of the screen's action bar; a click on it goes to the listener. */
    fun setRightImage(@DrawableRes resId: Int, listener: View.OnClickListener) {
        rightImage = ImageView(this).apply {
            setImageResource(resId)
            setOnClickListener(listener)
        }
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        rightImage?.let { menu.add(title).setActionView(it).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
        return super.onCreateOptionsMenu(menu)
    }

    fun setActionBarElevation(elevation: Float) {
        supportActionBar?.setElevation(elevation)
    }

    /** Shows a text button at the right of the action bar (its custom view's right_tv). */
    fun setRightText(@StringRes textRes: Int, click: () -> Unit) {
        supportActionBar?.customView?.findViewById<TextView>(R.id.right_tv)?.apply {
            setText(textRes)
            visibility = View.VISIBLE
            setOnClickListener { click() }
        }
    }

    /** What the back button does; closes the screen unless overridden. */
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
        loadingDialogInstance?.dismiss()
        loadingDialogInstance = null
        super.onDestroy()
    }
}
