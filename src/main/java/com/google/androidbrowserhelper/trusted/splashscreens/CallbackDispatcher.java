/*
 * Bundles several callback interfaces into one object so a single instance can be registered
 * wherever any of them is expected. The constructor captures three untyped objects plus an int
 * kind; each interface method casts those objects to the types its static handler needs and
 * forwards them along with the callback's own arguments. Only more and onItemClick read kind; the
 * other four methods always call the same handler. Nothing is checked when the object is built, so
 * a wrong type only shows up as a ClassCastException when the callback fires.
 */
package com.google.androidbrowserhelper.trusted.splashscreens;

import android.app.Activity;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnedor.litbcore.widget.pulllayout.RightMoreListCallback;
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.zalleren.android.business.flash.HomeFlashDealData;
import com.zalleren.android.business.flash.HomeFlashDealLayout;
import com.zalleren.android.business.home.adapter.HomeAdapter;
import com.zalleren.android.business.home.main.floor.HomeCollectionOneCard;
import com.zalleren.android.business.home.main.floor.HomeCollectionTwoCard;
import com.zalleren.android.business.home.main.floor.HomeNewUserCard;
import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.business.product.adapter.ProductReviewAdapter;
import com.zalleren.android.business.product.beans.ProductViewInfo;
import com.zalleren.android.business.product.services.ProductReviewQaModel;
import com.zalleren.android.business.product.widget.ProductCardView;
import com.zalleren.android.business.product.widget.ProductInnerSkuColorAdapter;
import com.zalleren.android.business.product.widget.ProductListView;
import com.zalleren.android.databinding.ViewProductCardBinding;
import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.util.AppUtil;
import com.permissionx.guolindev.callback.RequestCallback;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Shared callback object: "kind" selects which handler receives the three captured values.
public final class CallbackDispatcher implements SplashImageTransferTask.Callback,
        OnItemClickListener, RightMoreListCallback, RequestCallback, OnCompleteListener,
        Scope.IWithTransaction {
    /**
     * Read only by more and onItemClick; accept, onComplete, onFinished and onResult ignore it.
     */
    public final int kind;
    /**
     * The role of each slot changes per handler. For onComplete, target is the result listener,
     * value the ReviewManager and context the Activity. For onFinished, value is the
     * TrustedWebActivityIntentBuilder and context a Runnable.
     */
    public final Object target;
    public final Object value;
    public final Object context;

    /**
     * Arguments run target, value, context, then kind last; the order must match the cast order
     * used by the handler this instance will reach.
     */
    public CallbackDispatcher(Object target, Object value, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void accept(ITransaction transaction) {
        // Two transactions reach the handler: the one captured in context and the one passed to
        // this callback.
        SentryGestureListener.clearFinishedTransaction((SentryGestureListener) this.target, (Scope) this.value,
                (ITransaction) this.context, transaction);
    }

    @Override
    public final void more(View view) {
        // The slot order is not uniform across cases. Kind 2 puts the view in target and the data
        // in context, while kind 3 puts the LayoutModule in target and the adapter in value. Any
        // kind other than 2 to 5, including 1, 7 or 8, falls to the default branch and is cast as
        // HomeFloorEntity, List and HomeNewUserCard.
        switch (this.kind) {
            case 2:
                HomeFlashDealLayout.navigateToFlashHomeFromMore((RightMoreListView) this.target,
                        (String) this.value, (HomeFlashDealData) this.context, view);
                return;
            case 3:
                HomeAdapter.onFloorMoreClick((LayoutModule) this.target, (HomeAdapter) this.value,
                        (HomeFloorEntity) this.context, view);
                return;
            case 4:
                HomeCollectionOneCard.onBlockClick((List) this.target,
                        (HomeCollectionOneCard) this.value, (HomeFloorEntity) this.context, view);
                return;
            case 5:
                HomeCollectionTwoCard.onMoreClick((LayoutModule) this.target,
                        (HomeCollectionTwoCard) this.value, (HomeFloorEntity) this.context, view);
                return;
            default:
                HomeNewUserCard.onScrollMoreClick((HomeFloorEntity) this.target, (List) this.value,
                        (HomeNewUserCard) this.context, view);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The Play Core Task is passed through unchanged, so the handler is what inspects its
        // outcome.
        AppUtil.onReviewRequestResult((AppUtil.RequestGoogleReviewResultListener) this.target,
                (ReviewManager) this.value, (Activity) this.context, task);
    }

    @Override
    public final void onFinished(boolean defaultBg) {
        // The defaultBg flag from the transfer task is appended after the captured builder and
        // Runnable.
        PwaWrapperSplashScreenStrategy.onSplashImageTransferFinished((PwaWrapperSplashScreenStrategy) this.target,
                (TrustedWebActivityIntentBuilder) this.value, (Runnable) this.context,
                defaultBg);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only 1, 7 and 8 are explicit here; every other kind reaches ProductListView. Kind 8 and
        // the default both cast target as ProductInnerSkuColorAdapter and value as
        // ProductViewInfo. They differ only in context, a ViewProductCardBinding versus a
        // Function0, and in the handler they call.
        switch (this.kind) {
            case 1:
                HomeFlashDealLayout.navigateToFlashProduct((HomeFlashDealData) this.target,
                        (HomeFlashDealLayout) this.value, (String) this.context, adapter,
                        view, position);
                return;
            case 7:
                ProductAdapter.onReviewQaItemClick((ProductReviewAdapter) this.target,
                        (ProductReviewQaModel) this.value, (ProductAdapter) this.context,
                        adapter, view, position);
                return;
            case 8:
                ProductCardView.handleSkuColorItemClick(
                        (ProductInnerSkuColorAdapter) this.target, (ProductViewInfo) this.value,
                        (ViewProductCardBinding) this.context, adapter, view, position);
                return;
            default:
                ProductListView.handleSkuColorClick((ProductInnerSkuColorAdapter) this.target,
                        (ProductViewInfo) this.value, (Function0) this.context, adapter,
                        view, position);
                return;
        }
    }

    @Override
    public final void onResult(boolean allGranted, List acceptedList, List deniedList) {
        // The grant flag and both permission lists are forwarded as received, after the captured
        // window, activity and Runnable.
        LitbSharePopupWindow.invokeRequestPermissionLambda((LitbSharePopupWindow) this.target,
                (FragmentActivity) this.value, (Runnable) this.context, allGranted, acceptedList,
                deniedList);
    }
}
