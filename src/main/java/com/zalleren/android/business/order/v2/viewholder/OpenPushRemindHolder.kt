/*
 * Shows a dismissible bar that prompts the user to enable push notifications. onBind sets the tip
 * text and wires the enable button and the close icon. Both taps log the same pair of analytics
 * events for the given screen, a GA event and a pushenablebar TrackerEvent, which differ only in
 * the action label and the type property.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.util.AppUtil
import java.util.LinkedHashMap

class OpenPushRemindHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Defaults to a no-op; the owner replaces it to remove the bar, and it runs before the close
     * analytics are sent.
     */
    var onCloseListener: () -> Unit = {}

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.include_open_push_layout, parent, false)
    )

    fun onBind(@StringRes stringRes: Int, screenName: String) {
        view.findViewById<TextView>(R.id.tvOpenPushTips).setText(stringRes)
        view.findViewById<TextView>(R.id.tvOpenPush).setOnClickListener {
            val activity = view.context
            // The settings step needs an Activity, so when the view's context is not one, the tap
            // does nothing, not even tracking.
            if (activity is Activity) {
                Track.getSingleton().GAEventTrack(40, screenName, "app_push_bar", "Enable", screenName, null)

                val trackerEvent = TrackerEvent("", screenName, "pushenablebar")
                trackerEvent.addProperties(LinkedHashMap<String, String>().apply { put("type", "enable") })
                trackActionEvent(trackerEvent)
                AppUtil.intentToNotificationPolicy(activity)
            }
        }
        view.findViewById<ImageView>(com.velsatia.uimodel.R.id.ivClose).setOnClickListener {
            onCloseListener()
            Track.getSingleton().GAEventTrack(40, screenName, "app_push_bar", "close", screenName, null)

            val trackerEvent = TrackerEvent("", screenName, "pushenablebar")
            trackerEvent.addProperties(LinkedHashMap<String, String>().apply { put("type", "close") })
            trackActionEvent(trackerEvent)
        }
    }
}
