/*
 * Routes callbacks from several libraries (Google Play Services failure listeners, Play Core task
 * completion, Facebook deferred app links, Sentry hint consumers, a pull-layout "more" action and
 * an app review-result listener) to static handlers elsewhere in the app. One class implements all
 * these interfaces and holds only the final kind field. Kind picks the target only in onFailure
 * and onRequestResult; every other callback forwards the same way for any kind. Shared instances
 * for kinds 0 to 8 let a caller register a ready-made object instead of allocating one.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListCallback;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.zalleren.android.business.home.adapter.HomeAdapter;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.review.v2.ReviewResultActivity;
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager;
import com.zalleren.android.deeplink.FacebookAppLink;
import com.zalleren.android.util.AppUtil;

import io.sentry.util.HintUtils;

public final class CallbackDispatcher implements OnFailureListener, RightMoreListCallback, AppUtil.RequestGoogleReviewResultListener, AppLinkData.CompletionHandler, OnCompleteListener, HintUtils.SentryHintFallback, HintUtils.SentryConsumer {
    /**
     * Only kind 0 changes onFailure and only kind 2 changes onRequestResult. Every other kind
     * takes the default branch of both, so FOUR_INSTANCE, for example, behaves exactly like
     * ONE_INSTANCE in every callback here.
     */
    public static final CallbackDispatcher ZERO_INSTANCE = new CallbackDispatcher(0);
    public static final CallbackDispatcher ONE_INSTANCE = new CallbackDispatcher(1);
    public static final CallbackDispatcher TWO_INSTANCE = new CallbackDispatcher(2);
    public static final CallbackDispatcher THREE_INSTANCE = new CallbackDispatcher(3);
    public static final CallbackDispatcher FOUR_INSTANCE = new CallbackDispatcher(4);
    public static final CallbackDispatcher FIVE_INSTANCE = new CallbackDispatcher(5);
    public static final CallbackDispatcher SIX_INSTANCE = new CallbackDispatcher(6);
    public static final CallbackDispatcher SEVEN_INSTANCE = new CallbackDispatcher(7);
    public static final CallbackDispatcher EIGHT_INSTANCE = new CallbackDispatcher(8);
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void more(View view) {
        HomeAdapter.onRightMoreClick(view);
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 0 goes to the address text-watcher failure handler; any other kind, such as 1, logs
        // through GoogleAuthManager instead.
        switch (this.kind) {
            case 0:
                AddAddressLayout$mTextWatcher$1.handleFailure(exc);
                return;
            default:
                GoogleAuthManager.logOneTapFailure(exc);
                return;
        }
    }

    @Override
    public void onRequestResult() {
        // Example: TWO_INSTANCE registered as a review listener runs the payment-result check,
        // while ZERO_INSTANCE or any other kind runs the review-result popup.
        switch (this.kind) {
            case 2:
                PayResultActivity.onGooglePlayReviewCheck();
                return;
            default:
                ReviewResultActivity.runInitReviewPop();
                return;
        }
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        FacebookAppLink.handleDeferredAppLinkData(appLinkData);
    }

    @Override
    public void onComplete(Task task) {
        AppUtil.onGoogleReviewTask(task);
    }

    @Override
    public void accept(Object hint) {
        HintUtils.d(hint);
    }

    @Override
    public void accept(Object hint, Class cls) {
        HintUtils.a(hint, cls);
    }
}
