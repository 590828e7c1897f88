/*
 * Every public method ends in the three-argument showMessage, which drops a null context or empty
 * text and posts the toast to a handler on the main looper. The overloads without a context use
 * AppUtil's app context.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows toasts on the main thread from any thread; empty texts are not shown.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String text) {
        showMessage(AppUtil.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(AppUtil.getAppContext().getString(resId));
    }

    public static void showLongToast(String text) {
        showMessage(AppUtil.getAppContext(), text, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String text) {
        showMessage(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        // A null context yields null text, which the next call drops.
        showMessage(context, context == null ? null : context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The toast is made with the application context, not the caller's, falling back to the
        // given context when that is null.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        MAIN.post(() -> Toast.makeText(app, text, duration).show());
    }
}
