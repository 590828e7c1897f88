/*
 * Builds a Toast from the points layout with the given text and duration, centred with no offset.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zalleren.android.R

/**
 * Toast that shows earned points in the points toast layout, centred on the screen.
 */
object LitbPointsToast {

    @JvmStatic
    fun makeText(context: Context, text: CharSequence?, duration: Int): Toast {
        val view = LayoutInflater.from(context).inflate(R.layout.litb_add_points_toast_layout, null)
        // The layout must contain toast_tv, or this throws.
        view.findViewById<TextView>(R.id.toast_tv)!!.text = text
        // Custom toast views are deprecated on the platform, hence the suppression.
        @Suppress("DEPRECATION")
        return Toast(context).apply {
            this.view = view
            this.duration = duration
            setGravity(Gravity.CENTER, 0, 0)
        }
    }
}
