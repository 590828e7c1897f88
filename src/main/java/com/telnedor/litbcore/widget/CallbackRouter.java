/*
 * Bundles two captured objects and an integer tag into one object that can be registered as any of
 * the thirteen callback interfaces it implements, from refresh, sharing, player, error-tracking,
 * tab, list-adapter, network, translation and accessibility libraries. Each callback method casts
 * the stored owner and extra objects to the types it expects and forwards them, with the
 * callback's own arguments, to a static handler. Only onConfigureTab and onItemClick read kind to
 * choose among several handlers; the other callbacks ignore it. The creator must pair the right
 * objects with the right kind and register the instance only as the interface those objects fit,
 * since a mismatch throws ClassCastException when the callback fires.
 */
package com.telnedor.litbcore.widget;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.share.internal.OpenGraphJSONUtility;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.model.SharePhoto;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalleren.SentryManager;
import com.zalleren.android.business.flash.alias.FlashSaleActivity;
import com.zalleren.android.business.pay.widget.ChooseBankLayout;
import com.zalleren.android.business.pay.widget.ChooseCreditTypeLayout;
import com.zalleren.android.business.pay.widget.PayCurrencyLayout;
import com.zalleren.android.business.product.adapter.CombineSaleTabAdapter;
import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.business.product.adapter.ProductReviewAdapter;
import com.zalleren.android.business.product.beans.ProductViewInfo;
import com.zalleren.android.business.product.widget.ProductCardView;
import com.zalleren.android.business.review.ReviewTogetherActivity;
import com.zalleren.android.business.review.ReviewTogetherAdapter;
import com.zalleren.android.model.Message.NotificationTab;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.ui.adapter.viewholder.RecommendTabViewHolder;
import com.zalleren.android.util.TranslateUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stripe.android.view.PaymentMethodsAdapter;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CallbackRouter
        implements OnRefreshListener,
        ViewIndexingTrigger.OnShakeListener,
        OpenGraphJSONUtility.PhotoJSONProcessor,
        ListenerSet.IterationFinishedEvent,
        Sentry.OptionsConfiguration,
        TabLayoutMediator.TabConfigurationStrategy,
        OnItemClickListener,
        OnLoadMoreListener,
        Response.ErrorListener,
        TranslateUtil.TranslateCallback,
        AccessibilityViewCommand,
        ScopeCallback,
        Scope.IWithTransaction {
    /**
     * Selects the handler in onConfigureTab and onItemClick; no other callback reads it.
     */
    public final int kind;
    /**
     * First captured object; its runtime type must match the cast in whichever callback fires.
     */
    public final Object owner;
    /**
     * Second captured object, cast per callback in the same way as owner.
     */
    public final Object extra;

    /**
     * Stores function1 as owner and linearLayout as extra, the reverse of the argument order. The
     * pay layouts in onItemClick kinds 6 to 8 read them that way, so new
     * CallbackRouter(bankLayout, onPick, 6) reaches ChooseBankLayout.onBankItemClick(bankLayout,
     * onPick, ...).
     */
    public CallbackRouter(LinearLayout linearLayout, Function1 function1, int kind) {
        this.kind = kind;
        this.extra = linearLayout;
        this.owner = function1;
    }

    /**
     * General form: owner and extra are kept in argument order.
     */
    public CallbackRouter(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void accept(ITransaction transaction) {
        // Scope.IWithTransaction hook; owner must be a SentryGestureListener and extra the Scope
        // being updated.
        SentryGestureListener.bindActiveTransaction((SentryGestureListener) this.owner, (Scope) this.extra, transaction);
    }

    @Override
    public final void configure(SentryOptions options) {
        // Both captured objects must be Strings, and the options are cast to SentryAndroidOptions,
        // so any other options type fails here.
        SentryManager.configure((String) this.owner, (String) this.extra, (SentryAndroidOptions) options);
    }

    @Override
    public final void invoke(Object listener, ExoFlags flags) {
        // Owner must be the AnalyticsCollector and extra the Player; each listener from the set is
        // passed on with the flags.
        AnalyticsCollector.f((AnalyticsCollector) this.owner, (Player) this.extra, (AnalyticsListener) listener, flags);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 9 selects product tabs and 5 flash-sale tabs; any other kind, such as 0, falls
        // through to the notification tab binder, so an unexpected kind fails only at the casts.
        switch (kind) {
            case 9:
                ProductAdapter.configureTab((ProductAdapter) owner, (List) extra, tab, position);
                break;
            case 5:
                FlashSaleActivity.bindTabCustomView((FlashSaleActivity) owner, (ViewPager2) extra, tab, position);
                break;
            default:
                RecommendTabViewHolder.bindTabText((NotificationTab) this.owner, (TabLayout) this.extra, tab, position);
                break;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 11, 8, 7, 6 and 10 pick their own handler; every other kind goes to the
        // review-image handler. For 6 to 8, extra holds the layout and owner the Function1,
        // matching the LinearLayout constructor.
        switch (kind) {
            case 11:
                ProductCardView.handleInnerMainItemClick((ProductCardView) this.owner, (ProductViewInfo) this.extra, adapter, view, position);
                break;
            case 8:
                PayCurrencyLayout.onCurrencyItemClick((PayCurrencyLayout) this.extra, (Function1) this.owner, adapter, view, position);
                break;
            case 7:
                ChooseCreditTypeLayout.onCreditTypeItemClick((ChooseCreditTypeLayout) this.extra, (Function1) this.owner, adapter, view, position);
                break;
            case 6:
                ChooseBankLayout.onBankItemClick((ChooseBankLayout) this.extra, (Function1) this.owner, adapter, view, position);
                break;
            case 10:
                ProductAdapter.onCombineSaleItemClick((CombineSaleTabAdapter) this.owner, (RecyclerView) this.extra, adapter, view, position);
                break;
            default:
                ReviewTogetherAdapter.onReviewImageItemClicked((ReviewTogetherAdapter) this.owner, (ProductReviewAdapter) this.extra, adapter, view, position);
                break;
        }
    }

    @Override
    public final void onLoadMore() {
        ReviewTogetherActivity.onLoadMoreRequested((ReviewTogetherActivity) this.owner, (BaseLoadMoreModule) this.extra);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        HttpManager.onUploadError((HttpManager) this.owner, (OctetStreamUploadRequest) this.extra, error);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Here owner is the Function1 and extra the EzRefreshLayout, and they are passed in that
        // order.
        EzRefreshLayout.invokeRefresh((Function1) this.owner, (EzRefreshLayout) this.extra, refreshLayout);
    }

    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.owner, (String) this.extra);
    }

    @Override
    public final void onTranslateResult(String result) {
        // Owner must be a String and extra a Handler; both are passed ahead of the translated
        // result.
        TranslateUtil.deliverTranslateResult((String) this.owner, (Handler) this.extra, result);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arg) {
        // The handler's return value becomes the accessibility command's result.
        return PaymentMethodsAdapter.c((PaymentMethodsAdapter) this.owner, (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder) this.extra, view, arg);
    }

    @Override
    public final void run(Scope scope) {
        SentryGestureListener.bindTransactionToScope((SentryGestureListener) this.owner, (ITransaction) this.extra, scope);
    }

    @Override
    public final JSONObject toJSONObject(SharePhoto photo) {
        // Owner must be a UUID and extra an ArrayList; the returned JSON comes straight from the
        // handler.
        return ShareInternalUtility.a((UUID) this.owner, (ArrayList) this.extra, photo);
    }
}
