/*
 * Records itself as the static instance and the app context in onCreate, then listens to its own
 * activity lifecycle callbacks to keep topActivity as the activity in front. After that it runs
 * the icon alias and launch setup. The activity in front is where the force-update dialog appears,
 * and the dialog's "not now" path closes it. The purchase report reads the app's currency from
 * AppInfoManager.
 */
package com.zalleren.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnedor.litbcore.widget.ezdialog.EzDialog;
import com.zalleren.android.analytics.track.PurchaseParams;
import com.zalleren.android.analytics.track.TrackManager;
import com.zalleren.android.application.components.AppLaunchInit;
import com.zalleren.android.business.mine.AppIconAliasManager;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.util.AppUtil;

import kotlin.Unit;

/**
 * The manifest's Application: keeps the instance, the main-thread handler, the local broadcasts and
 * the activity in front, and runs the launch work of AppLaunchInit.
 */
public class BoxApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so getInstance and getLocalBroadcastManager return or use null until the
     * application has been created.
     */
    private static BoxApplication instance;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean mFeatureAbRequestComplete = false;

    public boolean startRoot = false;
    /**
     * The last activity created or resumed; it may therefore point at a paused or stopped activity
     * until another one resumes.
     */
    private Activity topActivity;

    public static BoxApplication getInstance() {
        return instance;
    }

    public static LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before the launch work below, so code run from AppLaunchInit
        // already finds them.
        instance = this;
        AppUtil.appContext = this;
        // Registered before launch, so any activity created during the launch work is tracked too.
        registerActivityLifecycleCallbacks(this);
        AppIconAliasManager.INSTANCE.initRegister(this);
        AppLaunchInit.INSTANCE.launch(this);
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    /** The app's currency (AppInfoManager's), that the cart's totals are shown in. */
    public String getMCurrencyMode() {
        return AppInfoManager.getInstance().getCurrency();
    }

    /** Reports a placed order to the purchase trackers. */
    public void statisticsOrderSuccess(CheckoutSuccessDetail detail) {
        // A detail without its checkout part reports nothing.
        if (detail == null || detail.checkout_success_detail == null) {
            return;
        }
        PurchaseParams params = new PurchaseParams();
        params.setOrderId(detail.checkout_success_detail.order_id);
        // The currency is the app's current one at report time, not one read from the order.
        params.setCurrency(getMCurrencyMode());
        TrackManager.INSTANCE.purchase(params);
    }

    /** Shows the update dialog over the activity in front when an update is required. */
    public static Object onForceUpdateResult(BoxApplication application, Boolean needUpdate) {
        Activity activity = application.topActivity;
        // Shown only when the answer is exactly true and an activity that is not finishing is in
        // front; a null answer counts as no update.
        if (Boolean.TRUE.equals(needUpdate) && activity != null && !activity.isFinishing()) {
            EzDialog dialog = new EzDialog(activity);
            // The buttons get no custom text here; each click goes to a BoxApplicationCallback,
            // told apart by 0 or 1.
            dialog.positiveButton(null, null, new BoxApplicationCallback(application, 0), null);
            dialog.negativeButton(null, null, new BoxApplicationCallback(application, 1), null);
            dialog.show();
        }
        // Returning Unit.INSTANCE lets this method stand in for a Kotlin function that returns
        // Unit.
        return Unit.INSTANCE;
    }

    /** Update: opens the app's store page. */
    public static Object onFirstDialogCallback(BoxApplication application, EzDialog dialog) {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /** Not now: the app can't go on without the update, so the activity in front closes. */
    public static Object onSecondDialogCallback(BoxApplication application, EzDialog dialog) {
        if (application.topActivity != null) {
            application.topActivity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on creation as well as on resume, so topActivity is known before the first resume.
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the recorded activity clears the field, so an activity that has already taken its
        // place is kept.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
