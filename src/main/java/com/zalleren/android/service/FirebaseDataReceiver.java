/*
 * Receives push broadcasts directly and turns them into local notifications for logged-in users.
 * It requires a non-empty "from" extra, reads the title, body and link from the extras and logs
 * every extra. It shows a notification only when the title is non-empty.
 */
package com.zalleren.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LitbNotificationManager;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //未登录用户不需要接受消息
        if (!AppUtil.isLogin()){
            return;
        }
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("from"))) {
                String body = bundle.getString("gcm.notification.body");
                String message = bundle.getString("link");
                String title = bundle.getString("gcm.notification.title");
                for (String key : bundle.keySet()) {
                    LogUtils.d("FirebaseDataReceiver", "key = " + key + " value = " + bundle.getString(key));
                }
                LogUtils.d("FirebaseDataReceiver", "body " + body + "     link  " + message + "   title  " + title);
                // A push that has a body or link but no title is logged and dropped. The empty
                // third argument passes no large-icon URL.
                if (!TextUtils.isEmpty(title)) {
                    LitbNotificationManager.getInstance(BoxApplication.getInstance()).notify(title, body, "", message);
                }
            } else {
                LogUtils.e("FirebaseDataReceiver", "不是指定ID 发过来的消息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
