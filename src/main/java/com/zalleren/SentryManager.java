/*
 * Sets up Sentry error and performance reporting for the app. init hands the context to
 * SentryAndroid along with a CallbackRouter built from the DSN url and environment name. configure
 * applies DSN, full trace sampling, no debug output and the environment name to a
 * SentryAndroidOptions object.
 */
package com.zalleren;

import android.content.Context;

import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.widget.CallbackRouter;

import io.sentry.ITransaction;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.HashMap;

public class SentryManager {
    private static HashMap<String, ITransaction> transactionHashMap = new HashMap<>();

    public static void init(Context context, String env, String url) {
        SentryAndroid.init(context, new CallbackRouter(url, env, 4));
    }

    private static void configureOptions(String url, String env, SentryAndroidOptions options) {
        options.setDsn(url);
        // A rate of 1.0 keeps every transaction.
        options.setTracesSampleRate(1.0);
        options.setDebug(false);
        // Example: env "shop" gives environment "shop-Production".
        String environment = env + "-Production";
        options.setEnvironment(environment);
        LogUtils.d("SentryManager  init done , Environment is " + environment);
    }

    public static void configure(String url, String env, SentryAndroidOptions options) {
        configureOptions(url, env, options);
    }

    public static ITransaction getLastActiveTransaction() {
        return null;
    }

    public static void startTransaction(String tag) {
    }

    public static void endTransaction(String tag) {
    }
}
