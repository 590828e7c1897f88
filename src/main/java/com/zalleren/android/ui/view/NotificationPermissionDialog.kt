/*
 * Dialog built entirely in init from the notification layout; the caller only adds a listener. The
 * OK button calls the listener first, then opens the system notification settings for this package
 * and dismisses; the close image only dismisses, without the listener.
 */
package com.zalleren.android.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.zalleren.android.R

/**
 * Asks the user to turn notifications on: the button opens the app's notification settings and
 * tells the listener, the close image dismisses.
 */
open class NotificationPermissionDialog(context: Context) : Dialog(context) {

    private var listener: (() -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_notification_turn_on)
        // Each view must exist in the layout, or the constructor throws.
        findViewById<TextView>(R.id.tv_notification_tips)!!
            .setText(R.string.turn_on_notifications_to_keep_you_updated_on_the_order_status)
        findViewById<Button>(R.id.btn_litb_turn_on)!!.apply {
            setText(R.string.OK)
            setOnClickListener {
                listener?.invoke()
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the dialog's context is not an
                // activity.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                dismiss()
            }
        }
        findViewById<View>(R.id.close_img)!!.setOnClickListener { dismiss() }
    }

    /**
     * Read at tap time, so a listener set after the dialog is shown still counts.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
