/*
 * Handles Firebase Cloud Messaging callbacks for token refresh, incoming messages and deleted
 * messages. A new token is stored, used to re-register the device and sent to AppsFlyer, and a
 * local broadcast announces the change. Each incoming message is counted as received. Its Urban
 * Airship data fields are read first, with the notification payload as fallback, and the message
 * is then either shown through LitbNotificationManager or reported as a failure event.
 */
package com.zalleren.android.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LitbNotificationManager;

import java.util.Map;

import org.json.JSONObject;

public class LitbFirebasePushService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is stored under registration_id before the device registration and the channel
        // broadcast run.
        FileUtil.saveString("registration_id", token);
        Context root = RootActivity.mInstance;
        // The root activity is used as the context when one is alive; otherwise the application
        // context is used.
        AppUtil.registerDevice(root == null ? getApplicationContext() : root);
        AppsFlyerHelper.INSTANCE.updateServerUninstallToken(getApplicationContext(), token);
        Intent i = new Intent("action.push.update_channel");
        BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
    }

    private void reportPushFailEvent(String exception) {
        TrackerEvent trackerEvent = new TrackerEvent();
        trackerEvent.setEvent("push/receiveFailed");
        trackerEvent.propertiesMap().put("exception", exception);
        // inForeground is sent as "1" or "0", taken from AppUtil.isInForeground at the moment of
        // reporting.
        String isForeground;
        if (AppUtil.isInForeground()) {
            isForeground = "1";
        } else {
            isForeground = "0";
        }
        trackerEvent.propertiesMap().put("inForeground", isForeground);
        TrackerService.INSTANCE.reportEvent(trackerEvent);
    }

    private void reportPushReceived() {
        TrackerEvent trackerEvent = new TrackerEvent();
        trackerEvent.setEvent("push/messageReceived");
        String isForeground;
        if (AppUtil.isInForeground()) {
            isForeground = "1";
        } else {
            isForeground = "0";
        }
        trackerEvent.propertiesMap().put("inForeground", isForeground);
        TrackerService.INSTANCE.reportEvent(trackerEvent);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // The refresh broadcast goes out whenever an activity is on top, whether or not the push
        // is later shown. It sits outside the try, so a failure here is not reported.
        if(BoxApplication.getInstance().getTopActivity() != null){
            Intent i = new Intent("ACTION_REFRESH_MSG_STATUS");
            BoxApplication.getLocalBroadcastManager().sendBroadcast(i);
        }

        try {
            // This is reported first, so every message counts as received even if it is later
            // dropped as empty or fails to parse.
            reportPushReceived();
            RemoteMessage.Notification notification = message.getNotification();
            String title = "";
            String description = "";
            String url = "";
            String largeIconUrl = "";
            Map<String, String> data = message.getData();
            if (!data.isEmpty()) {
                String urbanTitle = data.get("com.urbanairship.title");
                // A missing key leaves title or description null, and the TextUtils.isEmpty checks
                // below treat null as empty.
                title = urbanTitle;
                description = data.get("com.urbanairship.push.ALERT");
                String actions = data.get("com.urbanairship.actions");
                if (!AppUtil.isEmptyString(actions)) {
                    // Malformed actions or style JSON throws here and ends in the catch, which
                    // reports the exception message and shows nothing.
                    JSONObject jsonObject = new JSONObject(actions);
                    // optString yields an empty string when "^d" is missing, so the notification
                    // is still shown.
                    url = jsonObject.optString("^d");
                }

                String style = data.get("com.urbanairship.style");
                if (!AppUtil.isEmptyString(style)) {
                    JSONObject jsonObject = new JSONObject(style);
                    largeIconUrl = jsonObject.optString("big_picture");
                }
            }
            // Data fields take precedence over the notification payload. A data title "Sale" with
            // notification title "Hi" shows "Sale", while a missing data title falls back to "Hi".
            if (notification != null) {
                title = (TextUtils.isEmpty(title) ? notification.getTitle() : title);
                description = (TextUtils.isEmpty(description) ? notification.getBody() : description);
            }
            //判断推送消息中是否包含 图片,url,标题,body 中是不是都没有任何数据
            if (AppUtil.isEmptyString(title) && AppUtil.isEmptyString(description) && AppUtil.isEmptyString(largeIconUrl) && AppUtil.isEmptyString(url)) {
                // Only a push with all four fields empty is dropped. One carrying just a url is
                // still shown, with an empty title and text.
                reportPushFailEvent("empty push");
                return;
            }
            LitbNotificationManager.getInstance(getApplicationContext()).notify(title, description, largeIconUrl, url);
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage may be null, in which case the failure event carries a null exception
            // value.
            reportPushFailEvent(e.getMessage());
        }
    }

    @Override
    public void onDeletedMessages() {
        // Messages dropped before delivery are counted as a failure with a fixed reason.
        reportPushFailEvent("PushDeletedCalled.");
    }

}
