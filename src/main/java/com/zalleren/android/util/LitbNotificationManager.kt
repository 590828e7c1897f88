/*
 * getInstance builds one manager from the application context, and its init creates the channel
 * before any notify can post to it. Each notify chooses an intent: the deep-link screen for a
 * link, or the app's launch intent for none. It then takes a new id from nextId and uses that id
 * both as the PendingIntent request code and as the notification id.
 */
package com.zalleren.android.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalleren.android.R
import com.zalleren.android.deeplink.ParseDeepLinkActivity

/**
 * Shows the shop's push messages as notifications; tapping one opens its link in the app (the
 * app's start when it has none).
 */
class LitbNotificationManager private constructor(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Android ignores the call when the channel already exists with these values.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
    }

    /** largeIconUrl is not fetched: the notification shows the app's icon. */
    fun notify(title: String?, body: String?, largeIconUrl: String?, url: String?) {
        val intent = if (url.isNullOrBlank()) {
            // When the package has no launch intent, nothing is shown.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        } else {
            // The trimmed link becomes the intent's data for the deep-link screen to parse.
            Intent(context, ParseDeepLinkActivity::class.java).setData(Uri.parse(url.trim()))
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A new id for each call means a second push adds a notification rather than replacing the
        // first, and each PendingIntent keeps its own intent.
        val id = nextId++
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "litb_push"
        /**
         * The count starts at 1 and rises with each notify for the life of the process.
         */
        private var nextId = 1
        private var instance: LitbNotificationManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LitbNotificationManager =
            instance ?: LitbNotificationManager(context.applicationContext).also { instance = it }
    }
}
