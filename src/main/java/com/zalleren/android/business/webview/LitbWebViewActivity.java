/*
 * Hosts a WebView that loads a URL taken from the intent, sends in-page navigation either to the
 * page itself or to native screens, and reports page events to analytics. onCreate reads the
 * intent extras and picks a layout and status-bar style from the URL's query. configureWebView
 * then installs the shared webViewClient and webChromeClient and starts the load. Those clients
 * call back into the activity for titles, progress, back handling, file picking and
 * checkout-success detection. A check-in countdown is cancelled in onPause and rebuilt in onResume
 * from remainingTime, and network results arrive through onSuccess and onFailure.
 */
package com.zalleren.android.business.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telnedor.litbcore.utils.KeyboardUtils;
import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.widget.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.vm.CartDataSource;
import com.zalleren.android.business.cart.vm.CartViewModel;
import com.zalleren.android.business.flash.SkuImageLiveData;
import com.zalleren.android.business.listing.CheckitemInfo;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.signin.LoginHelper;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.common.router.config.LitbUrlPatternEnum;
import com.zalleren.android.common.router.config.LitbWebStatusStyle;
import com.zalleren.android.common.router.config.RouterJumpFromEnum;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.config.GoogleAdsManager;
import com.zalleren.android.entity.product.ProductAddCartEntity;
import com.zalleren.android.enumtype.CheckInTaskType;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkIn.CheckTaskRequest;
import com.zalleren.android.request.checkout.CheckOutSuccessRequest;
import com.zalleren.android.request.order.OrderGrossProfitGet;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.widget.GetWebViewInterface;
import com.zalleren.android.util.AnimationUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CartAnimationUtilKt;
import com.zalleren.android.util.CheckInTask;
import com.zalleren.android.util.CustomContinuation;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.viewmodel.InjectorUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements GetWebViewInterface by returning the webView field, which stays null until initView
 * runs, so a caller that asks before onCreate sets it, or after an empty URL made the activity
 * finish, gets null.
 */
public class LitbWebViewActivity extends SwipeBackBaseActivity implements GetWebViewInterface {

    public static final String TAG = "THF_COOKIES";
    public WebView webView = null;
    private JSCallBackHelper jsCallBackHelper;

    private static final ILogger logger = LoggerFactory.getLogger("LitbWebViewActivity");
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque,
     * converted once from 120dp with the application context; at density 3 it is 360px.
     */
    private static final float DEFAULT_ALPHA_OFFSET = KeyboardUtils.dp2px(AppUtil.getAppContext(), 120.0f);
    /**
     * Headers sent only with the initial loadUrl in configureWebView; later navigations started by
     * the page do not carry them, so subclasses must fill the map before that call.
     */
    public Map<String,String> extraHeaders = new HashMap<>();
    public boolean isCheckoutPage = false;
    public boolean isShowTitle = false;
    public String mLoadUrl = null;
    public String titleText	=null;
    public TextView titleView = null;
    public ImageView closeButton = null;

    /**
     * Set the first time updateGaVersion sees a checkout success path, so the success request and
     * the purchase events fire at most once per activity instance.
     */
    public boolean isSuccessRequested = false;
    private LitbWebStatusStyle statusBarStyle;
    public TextView rightButton;
    /**
     * Comes from the rename-title extra and defaults to true; when false, onReceivedTitle returns
     * at once, so page titles never change the title bar.
     */
    private boolean mShouldRenameTitle = true;

    /**
     * Single-URI callback answered under request code 1, as opposed to filePathCallbacks, which
     * takes an array under code 2.
     */
    public ValueCallback<Uri> fileCallback;
    public boolean forceFinish = false;
    /**
     * Bound as the Android object in pages, first in configureWebView and again after every
     * finished page.
     */
    public LitbJavaScriptInterface mLitbJavaScriptInterface = new LitbJavaScriptInterface(this);
    private ShouldOverrideUrlLoadingListener shouldOverrideUrlLoading;
    private String mCategoryId;
    private String mCategoryName;
    /**
     * Pending callback from onShowFileChooser; it must receive exactly one value, an array or
     * null, before the WebView will offer another chooser, which is why each delivery clears it.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Request code, 1 or 2, of the chooser that is waiting on the permission prompt;
     * onRequestPermissionsResult reuses it so the result lands on the matching callback.
     */
    public int photoRequestCode = 1;
    /**
     * file: URI of the temp file handed to the camera; onActivityResult falls back to it when the
     * result intent carries no data string.
     */
    private String mCameraPhotoPath;
    /**
     * Counts checkout-success detail requests: the first one in updateGaVersion makes it 1, and
     * onFailure retries only while it is below 3, so at most three requests are sent.
     */
    private int mCheckoutDetailRequestTimes = 0;

    /**
     * Replaced in initParams by the web_from_key extra, so it is null when that extra is absent;
     * sendGAScreenName checks for null before using it.
     */
    public WebFromEnum webFrom = WebFromEnum.NORMAL;
    private long mStartTime;
    private CartViewModel cartViewModel;
    private SpecificationNew mSpecificationNew;

    /**
     * These two are compared by ordinal against the task type returned by the check-in request, so
     * the enum order must match the numbering in that response.
     */
    public CheckInTaskType searchTaskType = CheckInTaskType.SEARCH_TASK;
    public CheckInTaskType browsingTaskType = CheckInTaskType.BROWSING_TASK;

    private ConstraintLayout clProgress;
    public ConstraintLayout cartContainer;
    private ShapeableImageView productCover;
    private TextView tvTime;
    private ProgressBar pbProgress;
    private TextView tvGetPoint;
    /**
     * Read in initView from the taskId extra, with -1 meaning no task; showCountDownTime and
     * onResume skip the countdown for -1.
     */
    private int taskId;
    /**
     * Set from backRefresh queries and from login events; when true, onResume reloads the current
     * page after a delay.
     */
    public boolean refreshOnBack = false;
    private CountDownTimer mCountDownTimer = null;
    private CheckTaskRequest request;
    /**
     * True only when onPause cancelled a running timer, which tells onResume to rebuild the
     * countdown from remainingTime.
     */
    private Boolean isPaused = false;
    /**
     * Milliseconds left on the countdown; every tick updates it, and it becomes the start length
     * when onResume rebuilds the timer.
     */
    private long remainingTime = 0;
    /**
     * Full task length in milliseconds: the server's seconds times 1000, so a 30-second task is
     * 30000.
     */
    private long taskTime = 0;
    private Boolean isCtrReported = false;

    public RelativeLayout titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content view is set, so it comes ahead of
        // super.onCreate and initView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        jsCallBackHelper = new JSCallBackHelper();

        // Registers before the empty-URL check below, so the unregister in onDestroy always has a
        // matching registration, even when the activity finishes at once.
        EventBus.getDefault().register(this);
        // Start time that onPageStarted uses to log how long a checkout page took to begin
        // loading.
        mStartTime = System.currentTimeMillis();

        initParams();
        // A missing or empty url extra leaves nothing to show; finish still leads to onDestroy,
        // where webView is null and its cleanup is skipped.
        if(TextUtils.isEmpty(mLoadUrl)){
            finish();
            return;
        }

        //show file
        if(mLoadUrl.startsWith("file")){
            // Local files skip the status-bar style and the extra setup below, so statusBarStyle
            // stays null and the base layout is used, while configureWebView still installs the
            // clients and settings.
            initView();
            webView.loadUrl(mLoadUrl);
            hideProgressBar();
            configureWebView();
            return;
        }

        if( ! mLoadUrl.startsWith("http")){
            mLoadUrl = "https://" + mLoadUrl;
        }

        // The style must be known before initView, because setContentViewForStatusStyle chooses
        // the layout from it.
        initStatusBarStyle();
        initView();
        initExtraLogic(savedInstanceState);
    }

    /**
     * Runs after initView because it writes to titleView and webView. A saved state restores the
     * page history instead, and in that case configureWebView, which holds the settings, clients
     * and first load, is not called here.
     */
    private void initExtraLogic(Bundle savedInstanceState) {
        logger.v("url = " + mLoadUrl);
        getGoogleAds(mLoadUrl);
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
        handleIntent(getIntent());
        // Posted so that focus is requested after the view has been attached and laid out.
        webView.post(this::focusWebView);
        if(savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            //加载网页
            configureWebView();
        }
        //更新H5参数
        handleParameters(mLoadUrl);
        TrackHooker.INSTANCE.traceH5Params(mLoadUrl);

        // Each product image URL published by SkuImageLiveData is drawn into the cover that the
        // add-to-cart animation moves, while this activity's lifecycle is active.
        SkuImageLiveData.Companion.getInstance().observe(this, this::loadProductCover);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSeting = webView.getSettings();
        webSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //设置一系列属性
        webSeting.setBuiltInZoomControls(true);
        webSeting.setJavaScriptEnabled(true);
        webSeting.setAllowFileAccess(true);
        webSeting.setSavePassword(false);
        webSeting.setLoadWithOverviewMode(true);
        webSeting.setUseWideViewPort(true);

        String ua = webSeting.getUserAgentString();
        webSeting.setUserAgentString(ua + HttpManager.getWebUserAgent());

        if (mLoadUrl != null && mLoadUrl.contains("checkout")) {
            webSeting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSeting.setDomStorageEnabled(true);
            webSeting.setDatabaseEnabled(true);
            webSeting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // 获取滚动距离
        if (webView instanceof LitbWebView) {
            LitbWebView litbWebView = (LitbWebView) webView;
            // The listener is a Kotlin function returning Unit, hence the null return; only the
            // two immersive styles fade the title bar as the page scrolls.
            litbWebView.setOnPageScrollChanged((scrollX, scrollY, oldX, oldScrollY) -> {
                if (statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE
                        || statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE_HAS_TITLE) {
                    onWebViewScrollChanged(scrollX, scrollY, oldX, oldScrollY);
                }
                return null;
            });
        }

        WebView.setWebContentsDebuggingEnabled(false);

        if (!TextUtils.isEmpty(mLoadUrl)) {
            logSyncCookies(LitbWebViewActivity.this, mLoadUrl);
            // Hook that runs just before the first load, so subclasses can prepare headers or
            // cookies.
            onWebViewReady();
            webView.loadUrl(mLoadUrl, extraHeaders);
            // An interface added here becomes visible to scripts only from the next page load, and
            // onPageFinished adds it again after every page.
            webView.addJavascriptInterface(mLitbJavaScriptInterface, "Android");
        }

        showCountDownTime();
    }

    /**
     * Starts the check-in countdown only when the URL mentions taskId. With a real taskId it asks
     * the server for the task and starts a timer only for browsing or search tasks whose status is
     * 0; with -1 it hides the progress panel. Each timer update writes the remaining time into
     * remainingTime, so onPause and onResume can carry it over.
     */
    private void showCountDownTime() {
        if (!TextUtils.isEmpty(mLoadUrl) && mLoadUrl.contains("taskId")) {
            request = new CheckTaskRequest();
            if (taskId != -1) {
                request.getCheckTask(taskId, new Function1<CheckitemInfo, Unit>() {
                    @Override
                    public Unit invoke(CheckitemInfo checkitemInfo) {
                        if (checkitemInfo.getTaskType() == browsingTaskType.ordinal()
                                || checkitemInfo.getTaskType() == searchTaskType.ordinal()) {
                            if (checkitemInfo.getStatus() == 0) {
                                taskTime = checkitemInfo.getTaskTime() * 1000;
                                if (isPaused) {
                                    remainingTime = taskTime - remainingTime;
                                } else {
                                    remainingTime = taskTime;
                                }
                                mCountDownTimer = new CheckInTask(clProgress)
                                        .startTaskCountDown(taskTime, taskId, new Function1<Long, Unit>() {
                                            @Override
                                            public Unit invoke(Long aLong) {
                                                remainingTime = aLong;
                                                return null;
                                            }
                                        });
                                mCountDownTimer.start();
                            }
                        }
                        return null;
                    }
                });
            } else {
                clProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for http or https links whose address contains /promotions/ or /active/;
     * shouldOverrideUrlLoading lets the WebView load these itself before any other rule applies.
     */
    private boolean checkTightsLink(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http")
                && (url.contains("/promotions/") || url.contains("/active/"));
    }

    /**
     * Shared client installed by configureWebView; subclasses take part only through the hooks it
     * calls, such as onPageStartedHook and handleUrlOverride.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Runs for every navigation the page requests, before any filtering.
            jsCallBackHelper.init(url);

            // 对 tights 链接跳转进行埋点
            TrackHooker.INSTANCE.traceH5InnerArea(mLoadUrl, url);
            // Checked first, so a matching link stays in the page even when it would also match a
            // later rule.
            if (checkTightsLink(url)) {
                return false;
            }
            Uri requestUri = Uri.parse(url);
            logger.v("override url = " + url);
            // Reaching a survey thanks page stores a per-device flag, keyed by the unique id
            // followed by feedback_mark.
            if (url.contains("survey-thanks/")) {
                FileUtil.saveBoolean(AppUtil.getUniqueId(LitbWebViewActivity.this) + "feedback_mark", true);
            }

            // The deep-link prefix comes from a string resource, so the close link is that scheme
            // followed by close.
            String deeplinkScheme = BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB) + "://";
            if (url.equals(deeplinkScheme + "close")) {
                // Clearing the client first stops further callbacks from reaching the activity
                // while it finishes.
                webView.setWebViewClient(null);
                finish();
                return true;
            } else if (requestUri.isHierarchical() && TextUtils.equals("back", requestUri.getHost())) {
                executeWebViewBack();
                return true;
            } else if ("homepage".equals(requestUri.getHost())) {
                // 关闭当前 WebViewer 跳转到首页
                LitbRouter.INSTANCE.navigation(url);
                webView.setWebViewClient(null);
                finish();
                return true;
            } else if (url.contains("delete_account/5")) {
                AppUtil.logOff();
                return super.shouldOverrideUrlLoading(view, url);
            } else if(webFrom == WebFromEnum.FORGET_PASSWORD && requestUri.getPath() != null && requestUri.getPath().contains("signin")){
                if (requestUri.getQueryParameter("t") != null) {
                    if (requestUri.getQueryParameter("t").contains("email")) {
                        setResult(LoginHelper.INSTANCE.getFORGOTPW_EMAIL_CODE());
                    } else {
                        setResult(LoginHelper.INSTANCE.getFORGOTPW_PHONE_CODE());
                    }
                }
                finish();
                return true;
            } else {
                // Navigating to the same path as the first URL, or from one coupon page to
                // another, stays in the WebView. A null path makes the matcher throw; that is
                // caught, and the routing below runs.
                try {
                    String pathSecurityPurpose = Uri.parse(mLoadUrl).getPath();
                    String pathOverridePurpose = Uri.parse(url).getPath();
                    Pattern p = Pattern.compile(LitbUrlPatternEnum.COUPONS.getPattern());
                    boolean isBothCoupon = p.matcher(pathSecurityPurpose).matches() && p.matcher(pathOverridePurpose).matches();
                    if (TextUtils.equals(pathSecurityPurpose, pathOverridePurpose) || isBothCoupon) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (requestUri.isHierarchical()) {
                    // Each routed hierarchical URL resets refreshOnBack from its backRefresh
                    // query, default false, so onResume reloads only when the latest routed link
                    // asked for it.
                    refreshOnBack = requestUri.getBooleanQueryParameter("backRefresh", false);
                }
                // Whatever the rules above did not handle is routed natively or kept in the page,
                // as handleUrlOverride decides.
                return handleUrlOverride(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // For checkout pages, logs the time elapsed since onCreate.
            if (url != null) {
                if (url.contains("checkout")) {
                    long currt = System.currentTimeMillis();
                    android.util.Log.d("JupiterCheckout", "Time for init: " + (currt - mStartTime));
                }
            }

            LogUtils.d("WebViewClient onPageStarted url = " + url);
            sendStartedEvent(url);
            super.onPageStarted(view, url, favicon);
            // The subclass hook runs after tracking and super, and before the progress bar is
            // shown.
            onPageStartedHook(view, url);

            showProgressBar();
        }

        // Reports the screen name and the page-finished event, refreshes the title and rebinds the
        // JavaScript interface. On checkout pages it asks the page scripts to bind their app
        // events; the guards inside the script make that a no-op when those objects are absent.
        @Override
        public void onPageFinished(WebView webview, String url) {
            super.onPageFinished(webview, url);
            sendGAScreenName(url);
            sendEventLog(url);

            String title = webview.getTitle();

            if (!TextUtils.isEmpty(title)) {
                onTitleReceived(title);
            }

            webView.addJavascriptInterface(mLitbJavaScriptInterface, "Android");
            if (isCheckoutPage){
                webview.loadUrl("javascript:LITB.Checkout&&LITB.Checkout.bindAppEvent();LITB.Groupbuy&&LITB.Groupbuy.bindAppEvent();");
            }
            String cookie = CookieManager.getInstance().getCookie(url);
            LogUtils.d("WebViewClient onPageFinished url = " + url);
            LogUtils.d("onPageFinished  cookie  =   " + cookie);

            // The cookie string for one payment host is saved to preferences under paypalCookie.
            if (url.contains("paypal.com")) {
                FileUtil.saveString("paypalCookie", cookie);
            }

            logger.v("onpage finish url = " + url);

            // 释放无用的资源
            webview.clearAnimation();
            webview.clearDisappearingChildren();
            webview.destroyDrawingCache();
        }

        // Called for every resource, not only top-level pages, and off the main thread, so
        // updateGaVersion also sees sub-requests. Returning the default, null, lets the WebView
        // fetch the resource normally.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            String url = request.getUrl().toString();
            updateGaVersion(url);
            logger.v("==override url = " + request.getUrl() + " method=" + request.getMethod());
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView webview, int resultCode, String
                error, String url) {

            super.onReceivedError(webview, resultCode, error, url);
            LogUtils.d("onReceivedError  error = " + error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Pages with certificate errors are not loaded
            handler.cancel();
            // The cancel above runs even while finishing, so a page with a certificate error is
            // never loaded; only the log is skipped.
            if (LitbWebViewActivity.this.isFinishing()) {
                return;
            }
            LogUtils.d("onReceivedSslError  error = " + error);

        }
    };

    // 留给子类实现，用户设置Cookie
    public void addUseShippingDecoupleCookie(CookieManager cookieManager, String url) {

    }

    /**
     * Empty hooks for subclasses: onPageStartedHook runs in every onPageStarted, and
     * onWebViewReady runs just before the first load.
     */
    public void onPageStartedHook(WebView view, String url) {

    }

    public void onWebViewReady() {

    }

    public boolean handleUrlOverride(WebView view,
                                     String url) {
        logSyncCookies(LitbWebViewActivity.this, url);
        Intent intent = null;
        if (!TextUtils.isEmpty(url) && url.startsWith("intent://") && url.contains("com.facebook.katana")) {// open Facebook App
            try {
                intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return false;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }

        if (shouldNavigateNative()) {
            // 如果是跳转到原生 app，进行导航，否则继续使用 ｗeb 进行处理
            return LitbRouter.INSTANCE.navigation(url, RouterJumpFromEnum.H5_REDIRECT);
        }
        return false;
    }

    /**
     * Sends a page-finished tracking event for every URL, then a JupiterLogUtil message for
     * external pages only. Deep links, /active/ pages, URLs without a host, the Jupiter host and
     * one other host are skipped. With an empty path the host fills the first format argument;
     * otherwise the path does, followed by the host.
     */
    private void sendEventLog(String url) {
        Map<String, Object> events = new HashMap<>();
        events.put("link", url);

        AppsFlyerHelper.INSTANCE.trackEvent("webview_finished", events);

        String deeplinkScheme = BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB) + "://";
        if (url.startsWith(deeplinkScheme) || url.contains("/active/")) {
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (host.equalsIgnoreCase(MatchInterfaceFactory.getMatchInterface().getJupiterHost()) || host.contains("shopsite.example")) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("%s?host=%s", host, "", "");
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("%s?host=%s", path, host, "");
        }
    }

    /**
     * Path of the last screen that was reported, so reloads or repeat loads of the same path are
     * not reported twice.
     */
    private String trackPrePath = "";

    /**
     * Reports one screen name for each new http or https path, checked in order: /active/ pages,
     * /promotions/ pages, the help, ticket, check-in and forgot pages, and finally the webFrom
     * screen name. Only a branch that reports updates trackPrePath.
     */
    private void sendGAScreenName(String url) {

        Uri uri = Uri.parse(url);
        String protocol = uri.getScheme();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            return;
        }

        String path = uri.getPath();
        if (TextUtils.equals(trackPrePath, path)) {
            return;
        }

        // For /active/summer/sale.html the last two segments give webview.tights.summer.sale.
        if (path.matches(".*\\/active\\/.*\\/.*.html.*")) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() < 2) {
                return;
            }
            String tName = String.format("webview.tights.%1$s.%2$s", pathSegments.get(pathSegments.size() - 2), pathSegments.get(pathSegments.size() - 1).replace(".html", ""));
            Track.getSingleton().GAScreenTrack(40, tName);
            TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", tName, ""));

            trackPrePath = path;
            return;
        }
        // For /promotions/deal.html?id=7 the name is webview.tights.7.deal, with the segment
        // URI-encoded; without an id the first part is empty.
        if (path.matches(".*\\/promotions\\/.*.html.*")) {
            try {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments.size() < 1) {
                    return;
                }
                String paName = pathSegments.get(pathSegments.size() - 1).replace(".html", "");
                String paid = uri.getQueryParameter("id");
                String tName = String.format("webview.tights.%1$s.%2$s", TextUtils.isEmpty(paid) ? "" : paid, Uri.encode(paName));
                Track.getSingleton().GAScreenTrack(40, tName);
                TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", tName, ""));

                trackPrePath = path;
            } catch (Exception t) {
                t.printStackTrace();
                String tName = String.format("webview.tights.%1$s.%2$s", "error", url);
                Track.getSingleton().GAScreenTrack(40, tName);

            }
            return;
        }
        if (path.matches(".*\\/ticket/detail.*") || path.matches(".*\\/ticket/list.*") || path.matches(".*\\/help_center.*")
                || path.matches(".*\\/app/checkin.*")
                || path.matches(".*\\/forgot.*") || path.matches(".*\\/ticket/create.*")) {
            String ticketlisting = "";
            // The outer check has already matched one of these patterns, so this chain always
            // picks a name.
            if (path.matches(".*\\/ticket/list.*")) {
                ticketlisting = "webview.ticketlisting";
            } else if (path.matches(".*\\/help_center.*")) {
                ticketlisting = "webview.helpcenter";
            } else if (path.matches(".*\\/app/checkin.*")) {
                ticketlisting = "webview.checkin";
            } else if (path.matches(".*\\/ticket/detail.*") || path.matches(".*\\/ticket/create.*")) {
                ticketlisting = "webview.submitticket";
            } else if (path.matches(".*\\/forgot.*")) {
                ticketlisting = "webview.retrievepassword";
            }

            if (TextUtils.isEmpty(ticketlisting)) {
                return;
            }

            Track.getSingleton().GAScreenTrack(40, ticketlisting);
            TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", ticketlisting, ""));

            trackPrePath = path;
            return;
        }

        // 设置关键字指定WebView来源信息
        if (webFrom != null && !TextUtils.isEmpty(webFrom.screenName)) {
            Track.getSingleton().GAScreenTrack(40, webFrom.screenName);
            TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", webFrom.screenName, ""));

            trackPrePath = path;
        }
    }

    /**
     * Shared chrome client that drives the progress bar, the title and the file choosers.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Above 20 percent the progress bar is hidden, so it shows only during the early part
            // of each load.
            if (newProgress > 20) {
                hideProgressBar();
            } else {
                showProgressBar();
            }
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Returns before super when renaming is off, so neither onTitleReceived nor the title
            // view sees the title.
            if (!mShouldRenameTitle) return;
            onTitleReceived(title);
            super.onReceivedTitle(view,title);

            if (isCheckoutPage || isShowTitle){

                // Drops everything from the first " | ", so a title of Cart | Store shows as Cart.
                if (title != null && title.contains(" | ")) {
                    title = title.substring(0,title.indexOf(" | "));
                }

                titleView.setText(title);

            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser that is still waiting is answered with null first, since each callback
            // must get exactly one value.
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
            }
            filePathCallbacks = filePathCallback;
            // Code 2 selects the array callback in onActivityResult; the openFileChooser overloads
            // below use code 1 for the single-URI callback.
            showSelectDialog(2);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            fileCallback = valueCallback;
            showSelectDialog(1);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            fileCallback = valueCallback;
            showSelectDialog(1);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            fileCallback = valueCallback;
            showSelectDialog(1);
        }

    };

    /**
     * Requests, with request code 3, the camera permission plus the storage or media permissions
     * that fit the platform level. When all are already held it opens the chooser at once;
     * otherwise onRequestPermissionsResult continues.
     */
    private void showSelectDialog(int requestCode) {
        photoRequestCode = requestCode;
        String[] perms;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        }else{
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        if (!EasyPermissions.hasPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, 3);
        } else
            this.makePhoto(requestCode);
    }

    /**
     * Builds a chooser for image or video files. It adds a camera entry only when the camera
     * permission is held, a camera app exists and a temp file could be created; the camera writes
     * into that file, and mCameraPhotoPath keeps its file: URI. The result arrives in
     * onActivityResult under the given request code.
     */
    private void makePhoto(int requestCode) {
        // The camera is offered only with its permission; the files can be chosen without it.
        Intent takePictureIntent = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : null;
        if (takePictureIntent != null && takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                logger.v("Unable to create Image File",  ex);
            }
            if (photoFile != null) {
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        AppUtil.getUriFromFile(photoFile));
            } else {
                takePictureIntent = null;
            }
        }
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        startActivityForResult(chooserIntent, requestCode);
    }

    /**
     * Returns true if at least one permission was granted, so a prompt where only storage was
     * allowed still opens the chooser, without the camera entry.
     */
    private boolean hasPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (PackageManager.PERMISSION_GRANTED == grantResult) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a full denial, both pending callbacks get null, so the page is not left waiting and a
        // later chooser can open.
        if (requestCode == 3 && hasPermissionsGranted(grantResults)) {
            makePhoto(photoRequestCode);
        } else if (requestCode == 3) {
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    /**
     * Names the file with the current date and time, lets createTempFile add a unique part, and
     * places it in the public Pictures directory; throws IOException if it cannot be created.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
    }


    /**
     * Called from onPageFinished when the title is non-empty and from onReceivedTitle whenever
     * renaming is on; here it only logs, and subclasses may override it.
     */
    public void onTitleReceived(String title) {
        LogUtils.d("title " + title);

    }

    public void setShouldOverrideUrlLoading(ShouldOverrideUrlLoadingListener l){
        shouldOverrideUrlLoading=l;
    }

    public static interface ShouldOverrideUrlLoadingListener{
        public boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * Back handling shared by the back button, the back key and back links. On a coupon page it
     * finishes directly. Otherwise it steps back over the current entry and over any earlier
     * entries whose address before ? matches the current one. The activity finishes when there is
     * no earlier entry or the history cannot move that far.
     */
    private void executeWebViewBack(){
        boolean needFinish = true;
        if (webView != null) {
            String currUrl = webView.getUrl();
            if (!TextUtils.isEmpty(currUrl)) {
                Uri uri = Uri.parse(currUrl);
                if (uri.isHierarchical() && uri.getPath().contains("/coupons/")) {
                    finish();
                    return;
                }
            }
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            int index = webBackForwardList.getCurrentIndex();
            if (index > 0) {
                int skipCount = -1;
                String currentUrl = webBackForwardList.getCurrentItem().getUrl();
                // Also step back over earlier entries with the same address before the query
                for (int i = index - 1; i >= 0; i--) {
                    String backUrl = webBackForwardList.getItemAtIndex(i).getUrl();
                    if (!TextUtils.isEmpty(currentUrl) && !TextUtils.isEmpty(backUrl)) {
                        int idx = currentUrl.indexOf("?");
                        int idx2 = backUrl.indexOf("?");
                        if (idx > 0 && idx2 > 0) {
                            String newCurrentUrl = currentUrl.substring(0, idx);
                            String newBackUrl = backUrl.substring(0, idx2);
                            if (!TextUtils.equals(newCurrentUrl, newBackUrl)) {
                                break;
                            }
                            skipCount--;
                        }
                    }
                }
                needFinish = false;
                if (webView.canGoBackOrForward(skipCount)) {
                    webView.goBackOrForward(skipCount);
                } else {
                    needFinish = true;
                }

            }
        }
        if (needFinish) {
            finish();
        }
    }

    /** 返回 Litb 页面是否跳转到原生的页面 **/
    public boolean shouldNavigateNative() {
        return true;
    }

    /**
     * 设置状态条样式
     */
    public void setContentViewForStatusStyle(){
        // All three translucent styles share the full-bleed layout; any other style, or none, gets
        // the base layout.
        if (statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR
                || statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE
                || statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE_HAS_TITLE) {
            setContentView(R.layout.activity_litb_webview);
        } else {
            setContentView(R.layout.activity_base_webview);
        }
    }

    /**
     * 传递进来的参数，单独当做一个函数处理，方便处理
     */
    private void initParams(){
        // Reads every intent extra the screen needs before the URL is checked; swipe-back is
        // turned off for every web page.
        titleText = getIntent().getStringExtra("title");
        mCategoryId = getIntent().getStringExtra("extra_category_id");
        mCategoryName = getIntent().getStringExtra("extra_category_name");

        forceFinish = getIntent().getBooleanExtra("force_finish", false);
        mShouldRenameTitle = getIntent().getBooleanExtra("EXTRA_LITB_WEB_VIEW_RENAME_TITLE", true);
        webFrom = (WebFromEnum) getIntent().getSerializableExtra("web_from_key");
        setSwipeBackEnable(false);
        mLoadUrl = getIntent().getStringExtra("url");
        isShowTitle = getIntent().getBooleanExtra("is_show_title", false);
        getIntent().getBooleanExtra("shoul_close_current_page", true);
    }

    private void initStatusBarStyle(){
        // A non-empty hs query picks the style through hsOf. Otherwise hideNavi selects the
        // no-navigation style, and hideStatusBar, checked last, overrides it, so both true give
        // NO_NAVI_NO_STATUS. Parse failures are printed and leave the style null.
        try {
            Uri uri = Uri.parse(mLoadUrl);
            if (uri.isHierarchical()) {
                String hsValue = uri.getQueryParameter("hs");
                if (!TextUtils.isEmpty(hsValue)) {
                    statusBarStyle = LitbWebStatusStyle.Companion.hsOf(hsValue);
                }else {
                    boolean hideStatusBar = uri.getBooleanQueryParameter("hideStatusBar", false);
                    boolean hideNavi = uri.getBooleanQueryParameter("hideNavi", false);
                    if (hideNavi) {
                        statusBarStyle = LitbWebStatusStyle.NO_NAVI_HAS_STATUS;
                    }
                    if (hideStatusBar) {
                        statusBarStyle = LitbWebStatusStyle.NO_NAVI_NO_STATUS;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here: the layout must be set before any findViewById, and setTitleTheme runs
     * before initStatusBar so that a translucent style can overwrite the title colors.
     */
    private void initView(){
        setContentViewForStatusStyle();
        setupBackButton();
        webView = (WebView) findViewById(R.id.webviewshow);
        titleView = (TextView) findViewById(R.id.title);
        closeButton = (ImageView) findViewById(R.id.close);
        rightButton = (TextView) findViewById(R.id.tvRight);
        cartContainer = findViewById(R.id.addCartContainer);
        productCover = findViewById(R.id.ivProductCover);

        closeButton.setVisibility(View.GONE);
        findViewById(R.id.buycar).setVisibility(View.GONE);

        titleBar = (RelativeLayout) findViewById(R.id.relativeLayout1);
        // The extra holds a color resource id, not a color value, because setTitleTheme resolves
        // it with ContextCompat.
        int titleBgColor = getIntent().getIntExtra("extra_title_bg_color", R.color.white);
        clProgress = findViewById(R.id.clProgress);
        tvTime = findViewById(R.id.tvTime);
        pbProgress = findViewById(R.id.pbProgress);
        tvGetPoint = findViewById(R.id.tvGetPoint);
        taskId = getIntent().getIntExtra("taskId", -1);

        setTitleTheme(titleBgColor);
        initStatusBar();
    }

    /**
     * 导航条上的 back 点击事件
     */
    private void handleBackClick(View v) {
        // forceFinish, from the force_finish extra, makes the title-bar back button close the
        // screen without walking the page history.
        if(forceFinish){
            finish();
        }else{
            executeWebViewBack();
        }
    }

    /**
     * Static entry point that lets code outside this class trigger the private back-click
     * handling.
     */
    public static void handleBackClickBridge(LitbWebViewActivity activity, View v) {
        activity.handleBackClick(v);
    }

    private void focusWebView() {
        if (webView != null) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.requestFocusFromTouch();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed here and walks the page history; other keys keep the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        executeWebViewBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        // webView is null only when onCreate finished early because of an empty URL.
        if (webView != null) {
            executeWebViewBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 读取是否需要刷新某个 H5 页面
     */
    private void readRefreshStatus() {
        // Can only set refreshOnBack to true, never clear it; a current page with backRefresh=true
        // makes onResume reload.
        String currUrl = webView.getUrl();
        if (!TextUtils.isEmpty(currUrl)) {
            Uri uri = Uri.parse(currUrl);
            if (uri.isHierarchical()) {
                boolean refresh = uri.getBooleanQueryParameter("backRefresh", false);
                if (refresh) {
                    // 需要刷新 H5 页面
                    refreshOnBack = true;
                }
            }
        }
    }

    void reloadWebPage() {
        // Reloads by loading the current address again; does nothing while the WebView has no URL.
        String currUrl = webView.getUrl();
        if (!TextUtils.isEmpty(currUrl)) {
            webView.loadUrl(currUrl);
        }
    }

    private void handleParameters(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // getBooleanQueryParameter throws on opaque URIs, so those are skipped and the current
        // flag is kept.
        if (uri.isOpaque()) {
            return;
        }
        refreshOnBack = uri.getBooleanQueryParameter("backRefresh", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set only when a timer was running, so onResume rebuilds only a countdown
        // that was actually interrupted.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            isPaused = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        readRefreshStatus();
        // 如果通知打开,刷新当前页面
        if (AppUtil.OPEN_TYPE.equals("Notification")) {
            // Clearing the open type first means the notification reload happens only once.
            AppUtil.OPEN_TYPE = "";
            webView.reload();
        } else if (refreshOnBack && !jsCallBackHelper.needCallJavaScriptFun()){// 如果 refreshOnBack = true ,  则刷新界面
            logSyncCookies(LitbWebViewActivity.this, mLoadUrl);
            if (webView != null) {
                // The reload runs 2000 ms later and is skipped if the view has no URL by then.
                webView.postDelayed(this::reloadWebPage, 2000);
            }
        } else if (jsCallBackHelper.needCallJavaScriptFun()) {
            executeH5Call();
        }
        if (cartContainer != null && cartContainer.getVisibility() == View.VISIBLE) {
            refreshCartBadge();
        }
        // Rebuilds the paused countdown from remainingTime with one-second ticks. For example,
        // with taskTime 30000 and 12000 left, a tick shows 12s and sets progress to 18000. At
        // zero, the check-in task for taskId is finished.
        if (isPaused && taskId != -1 && remainingTime > 0) {
            mCountDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onFinish() {
                    remainingTime = 0;
                    new CheckInTask(clProgress).finishCheckTask(taskTime, taskId);
                }
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished / 1000;

                    clProgress.setVisibility(View.VISIBLE);
                    tvTime.setText(time + "s");
                    pbProgress.setProgress((int) (taskTime - millisUntilFinished));
                    remainingTime = millisUntilFinished;
                }
            }.start();
            isPaused = false;
        } else {
            // With no paused task the progress panel is hidden.
            clProgress.setVisibility(View.GONE);
        }
    }

    public void setupBackButton(){
        View back_btn = findViewById(R.id.back);
        if(back_btn != null){
            back_btn.setOnClickListener(this::handleBackClick);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the page history lets initExtraLogic restore it instead of loading the first URL
        // again.
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the view, stops loading, clears form data, history and drawing caches, and
        // detaches children; destroy is posted to run after the zoom-controls timeout rather than
        // right away.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            WebView webview = webView;
            if (webview != null) {
                webview.stopLoading();
                webview.clearFormData();
                webview.clearAnimation();
                webview.clearDisappearingChildren();
                webview.clearHistory();
                webview.destroyDrawingCache();
                titleBar.removeView(webview);
                webview.removeAllViews();
            }
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.destroy();
                    }
                }
            }, timeout);

        }

        // An empty url extra, as opposed to a missing one, posts the sign-in finished event when
        // the screen closes.
        if ("".equals(mLoadUrl)) {
            EventBus.getDefault().post(new BusEvent("busevent_msg_youtube_signin_finished"));
        }


        EventBus.getDefault().unregister(this);
        super.onDestroy();
        System.gc();

        // Cancels a countdown that is still running, so its ticks stop updating views of the
        // destroyed screen.
        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);

        Uri imageUri = null;
        if(request == 1)
        {
            if (null == fileCallback) return;
            if (result == Activity.RESULT_OK) {
                if (intent != null && intent.getDataString() != null) {
                    imageUri = Uri.parse(intent.getDataString());
                }else if (mCameraPhotoPath != null) {
                    imageUri =  Uri.parse(mCameraPhotoPath);
                }

            }
            fileCallback.onReceiveValue(imageUri);
            fileCallback = null;
            LogUtils.d("FILECHOOSER_RESULTCODE", String.valueOf(imageUri));
        }
        else if(request == 2)
        {

            Uri[] result_uri = null;
            if (result == Activity.RESULT_OK) {

                if (intent != null && intent.getDataString() != null) {
                    result_uri = new Uri[]{Uri.parse(intent.getDataString())};
                } else if (mCameraPhotoPath != null) {
                    result_uri = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }

            }

            if (null != filePathCallbacks) {
                filePathCallbacks.onReceiveValue(result_uri);
                filePathCallbacks = null;
                mCameraPhotoPath = null;
            }

            if (result_uri != null) {
                LogUtils.d("L_FILECHOOSER_RESULTCODE", Arrays.toString(result_uri));
            }


        }
        else if (request == 1223) {

            LogUtils.d("LOGIN_REQUEST_CODE  recreate ");

        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void hideNavigation() {

        View webViewTitleId = findViewById(R.id.webViewtitle);
        if (webViewTitleId != null) {
            webViewTitleId.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the status-bar spacer and then the title bar, so NO_NAVI_NO_STATUS removes both.
     */
    public void hideStatusBar(){
        View statusBarView = findViewById(R.id.statusBar);
        if(statusBarView != null){
            statusBarView.setVisibility(View.GONE);
        }
        hideNavigation();
    }

    /**
     * 根据状态栏的样式，初始化状态栏的显示
     */
    private void initStatusBar(){

        // Null for file URLs and for URLs without style queries, which keeps the layout's default
        // bars.
        if (statusBarStyle == null) return;
        switch (statusBarStyle){
            case NO_NAVI_HAS_STATUS:
                hideNavigation();
                break;
            case NO_NAVI_NO_STATUS:
                hideStatusBar();
                break;
            case TRANSLUCENT_STATUS_BAR_IMMERSIVE_HAS_TITLE:
            case TRANSLUCENT_STATUS_BAR_IMMERSIVE:
            case TRANSLUCENT_STATUS_BAR:
                // Translucent styles start fully transparent with white icons; for the immersive
                // ones, scrolling then raises the alpha.
                hideStatusBar();
                translucentStatusBar(0);
                break;
            default:
                break;
        }
    }


    /**
     * 0 ~ 1, 根据透明度是否大于 0.5，修改状态栏文字颜色
     */
    public void translucentStatusBar(@FloatRange(from=0.0, to=1.0) float alpha) {
        // Turns alpha into a white background with alpha times 255 for the status and title bars;
        // 0.5 gives 127. Above 0.5 the icons turn black and the title shows. At or below 0.5 the
        // icons are white and the title is hidden, except that the HAS_TITLE style shows a white
        // title below 0.5, so at exactly 0.5 no title shows.
        StatusBarView statusBarView = findViewById(R.id.statusBar);
        View webViewTitleId = findViewById(R.id.webViewtitle);

        int colorAlpha = 255;

        int textColor;

        int colorNoAlpha = Color.argb((int) (colorAlpha * alpha), 255, 255, 255);

        if (statusBarView != null) {
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setStatusColor(colorNoAlpha);
        }

        if (webViewTitleId != null) {
            webViewTitleId.setVisibility(View.VISIBLE);
            webViewTitleId.setBackgroundColor(colorNoAlpha);
            ImageView imageView = webViewTitleId.findViewById(R.id.back);
            TextView titleTv = webViewTitleId.findViewById(R.id.title);
            TextView rightTv = webViewTitleId.findViewById(R.id.tvRight);
            ImageView imgCart = webViewTitleId.findViewById(R.id.iv_cart);

            if (alpha > 0.5) { // set to black
                textColor = Color.BLACK;
                ColorStateList colorStateList = ColorStateList.valueOf(textColor);
                imageView.setImageTintList(colorStateList);
                imgCart.setImageTintList(colorStateList);
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

            } else { // set to white
                textColor = Color.WHITE;
                ColorStateList colorStateList = ColorStateList.valueOf(textColor);
                imageView.setImageTintList(colorStateList);
                imgCart.setImageTintList(colorStateList);
                rightTv.setTextColor(Color.WHITE);
                titleTv.setVisibility(View.GONE);
            }

            if (statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE_HAS_TITLE) {
                if (alpha < 0.5) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
            }

            // Dark status-bar text appears only once the bar is mostly opaque, in step with the
            // black icons above.
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(alpha > 0.5)
                    .init();
        }
    }

    @SuppressLint("LogNotTimber")
    public void onWebViewScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A scrollY of half the offset gives 0.5; past the full offset the value is capped at 1.
        float alpha = scrollY / DEFAULT_ALPHA_OFFSET;
        translucentStatusBar(alpha > 1.0f ? 1.0f : alpha);
    }

    public void getGoogleAds(String url) {
        //根据传入的URL匹配出是否含有GoogleAds的地址,如果有就缓存起来
        GoogleAdsManager.INSTANCE.cacheAdsId(url);
    }

    /**
     * 留给子类覆写
     */
    public void onAddCartSuccess(final ProductAddCartEntity entity) {
        // Shows the add-to-cart toast, then animates the product cover into the cart badge; when
        // the animation calls back, the badge is set to totalResults, or 0 when that is null.
        ProductAddCartEntity.Companion.toastMessage(entity, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnimationUtil.INSTANCE.addCartSuccessAnimation(
                        new AnimationUtil.AddCartAnimationParams(productCover, cartContainer.findViewById(R.id.tvCartCount), 200, 800, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                int cartNum = entity.getTotalResults() == null ? 0 : entity.getTotalResults().intValue();
                                CartAnimationUtilKt.refreshCartNum(cartContainer.findViewById(R.id.tvCartCount), cartNum, true);
                                return null;
                            }
                        }, 0)
                );
                return null;
            }

        });
    }

    private void loadProductCover(String imgUrl) {
        ImageLoaderKtxKt.loadBitmap(productCover,imgUrl);
    }

    public void handleIntent(Intent intent) {

    }

    /**
     * Looks the URL up among the attribute links of the specifications passed in the intent,
     * caching them on first use, and opens a filtered product list for a match. The break stops
     * only the inner loop, so when items in several groups match, the last one found wins.
     */
    private void handleSpecificationUrl(String url) {
        if (mSpecificationNew == null) {
            mSpecificationNew = (SpecificationNew) getIntent().getSerializableExtra("extra_specifications_new");
        }
        if (mSpecificationNew != null) {
            ArrayList<SpecificationNew.SpecificationNewItem> specificationItemList = mSpecificationNew.specificationItemList;
            if (specificationItemList != null && specificationItemList.size() > 0) {
                SpecificationNew.SpecificationIntentItem matchedItem = null;
                for (SpecificationNew.SpecificationNewItem specificationItem : specificationItemList) {
                    for (SpecificationNew.SpecificationIntentItem intentItem : specificationItem.intent_items) {
                        if (TextUtils.equals(intentItem.attribute_url, url)) {
                            matchedItem = intentItem;
                            break;
                        }
                    }
                }
                if (matchedItem != null) {
                    openProductListActivity(matchedItem);
                }
            }
        }
    }

    /**
     * Builds a selected narrow category whose group is the second part of attribute_url split on
     * underscores, so size_12 gives 12; the URL must contain at least one underscore. It adds one
     * selected sub item for the value and opens the product list for the current category with it.
     */
    private void openProductListActivity(SpecificationNew.SpecificationIntentItem specificationIntentItem){
        String attribute_url = specificationIntentItem.attribute_url;
        String[] strs = attribute_url.split("_");
        NarrowCategory intentNarrowCategory = new NarrowCategory();
        intentNarrowCategory.cid = "";
        intentNarrowCategory.display_text = specificationIntentItem.values_title;
        intentNarrowCategory.group = strs[1];
        intentNarrowCategory.is_selected = true;
        intentNarrowCategory.count = "1";

        NarrowCategory subIntentNarrowCategory = new NarrowCategory();
        subIntentNarrowCategory.display_text = specificationIntentItem.attribute_value;
        subIntentNarrowCategory.key = specificationIntentItem.attribute_value_id + "";
        subIntentNarrowCategory.count = "0";
        subIntentNarrowCategory.is_selected = true;
        intentNarrowCategory.subItemList.add(subIntentNarrowCategory);

        ProductListData productListData = new ProductListData();
        productListData.mCId = mCategoryId;
        productListData.mTitle = mCategoryName;
        productListData.mFromType = "category_type";
        productListData.isNARROW = false;

        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("data", productListData);
        intent.putExtra("AID", specificationIntentItem.attribute_value_id + "");
        intent.putExtra("INTENTCATEGORY", intentNarrowCategory);

        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * EventBus subscriber: a login success marks the page for reload on the next resume, a
     * back-home event closes this screen, and other events are ignored.
     */
    @Subscribe
    public void loginSuccess(BusEvent event) {
        if ("busevent_login_success".equals(event.getEventContent())) {
            refreshOnBack = true;
        } else if ("BUSEVENT_BACK_HOME".equals(event.getEventContent())) {
            finish();
        }
    }

    /**
     * Fetches the cart for the current preorder id and sums the item quantities on the UI thread,
     * skipping null items or quantities, so quantities 2, null and 3 show 5. A failed fetch leaves
     * the badge unchanged.
     */
    public void refreshCartBadge(){
        cartViewModel = getCartViewModel();
        cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId() + "", new CustomContinuation<CartDataSource>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(CartDataSource result) {
                runOnUiThread(() -> {
                    if (result != null && result.getEntity() != null) {
                        CartEntity entity = result.getEntity();

                        int newCartNums = 0;
                        List<CartEntity.CartItem> cartItems = entity.getCartItems();
                        if (cartItems != null) {
                            for (CartEntity.CartItem items : cartItems) {
                                if (items != null && items.getItemQty() != null) {
                                    newCartNums += items.getItemQty();
                                }
                            }
                        }
                        TextView cartBadge = cartContainer.findViewById(R.id.tvCartCount);
                        ProductExtKt.refreshCartIcon(cartBadge, newCartNums + "");
                    }

                });
            }

            @Override
            public void resumeException(@NonNull Throwable throwable) {

            }
        });
    }

    /**
     * Created lazily through the injector factory and reused after that.
     */
    private CartViewModel getCartViewModel(){
        if(cartViewModel == null) {
            cartViewModel = new ViewModelProvider(this, InjectorUtil.INSTANCE.getCartViewModelFactory()).get(CartViewModel.class);
        }
        return cartViewModel;
    }

    /**
     * Hides both right-side buttons first, so at most one is shown. For shoppingcart, the cart
     * icon is shown and reported, given a click listener only if it has none yet, and its badge is
     * refreshed. Any other kind shows a text button that opens link.
     */
    public void showNavRightBtn(String kind, String text, String link) {
        hideNaviRightBtns();
        if ("shoppingcart".equals(kind)) {
            cartContainer.setVisibility(View.VISIBLE);
            ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createAddCartIconEvent(link), ECtrLogAction.SHOW);
            if (!cartContainer.hasOnClickListeners()) {
                cartContainer.setOnClickListener(view -> {
                    startActivity(new Intent(LitbWebViewActivity.this, CartActivityV2.class));
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createAddCartIconEvent(link), ECtrLogAction.CLICK);
                });
            }

            refreshCartBadge();

        } else {
            showTitleRightButton(text, link);
        }
    }

    public void showTitleRightButton(String buttonTitle, String buttonLink) {
        hideNaviRightBtns();
        LogUtils.d("showTitleRightButton text = " + buttonTitle + " ,link");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(buttonTitle);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.jumpDeepLink(buttonLink);
            }
        });
    }

    private void hideNaviRightBtns(){
        rightButton.setVisibility(View.GONE);
        cartContainer.setVisibility(View.GONE);
    }

    /**
     * Applies a light title theme: transparent status bar with dark text, the given color resource
     * on the status and title bars, and dark back, close and title.
     */
    private void setTitleTheme(@ColorRes int colorRes) {
        View webViewTitleId = findViewById(R.id.webViewtitle);
        StatusBarView statusBarView = findViewById(R.id.statusBar);
        ImageView backView = findViewById(R.id.back);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        statusBarView.setStatusBarColor(colorRes);
        webViewTitleId.setBackgroundColor(ContextCompat.getColor(this,colorRes));
        backView.setImageResource(R.drawable.ic_search_back);
        closeButton.setImageResource(R.drawable.checkout_close_dark_icon);
        titleView.setTextColor(ContextCompat.getColor(this,R.color.color_333333));

    }

    /**
     * Only logs here; it is public so subclasses can sync cookies for url, and it runs before the
     * first load, each native route, each delayed reload and each native-to-page call.
     */
    public void logSyncCookies(Context context, String url) {
        LogUtils.d(" synCookies     " + url);
    }

    /**
     * Looks for a checkout success path in any http or https request. The first time one is seen
     * in this activity, it requests the success detail for that preorder id and sends the purchase
     * events.
     */
    private void updateGaVersion(String url) {

        Uri uri = Uri.parse(url);
        String protocol = uri.getScheme();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            return;
        }
        String currUrl = uri.getPath();
        Pattern p = Pattern.compile("^/([a-zA-Z]{2}/)?checkout/(\\d+)/success/");
        if (p.matcher(currUrl).find()) {
            // For /en/checkout/123/success/, the text between the end of the ten-character
            // /checkout/ and the start of /success/ is 123; the pattern allows an optional
            // two-letter segment before checkout.
            String preorderId = currUrl.substring(currUrl.indexOf("/checkout/") + 10,
                    currUrl.indexOf("/success/"));
            if (!isSuccessRequested) {
                isSuccessRequested = true;
                mCheckoutDetailRequestTimes++;
                CheckOutSuccessRequest checkOutSuccessRequest = new CheckOutSuccessRequest(this);
                checkOutSuccessRequest.setPreOrderId(preorderId);
                checkOutSuccessRequest.getByPreOrderId(preorderId);

                //GA: 访问支付成功页面—页面
                Track.getSingleton().GAEventTrack(100, "Pay_Success_Page", "CheckoutSuccessActivity", "show",
                        "访问支付成功页", null);
                Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "ecommerce_purchase"
                        , "ecommerce_purchase", "", null);
                Track.getSingleton().GAScreenTrack(100, "ecommerce_purchase");
            }
        }
    }

    /**
     * 统计购物成功
     *
     */
    private void requestGrossProfit(CheckoutSuccessDetail detail) {
        // Posts the success detail to fetch gross profit; onSuccess then records the order
        // statistics.
        OrderGrossProfitGet request = new OrderGrossProfitGet(this);
        request.post(detail);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        // For checkout success, a CallbackModel result is ignored. A detail result tracks the
        // payment and adds its order id to a comma-joined preference. Gross profit is requested
        // only for ids not yet in that string; the order statistics are then recorded and the
        // notification settings checked. The break leaves the switch, so super.onSuccess always
        // runs.
        switch (type) {
            case TYPE_ORDER_GROSSPROFIT_GET:
                BoxApplication.getInstance().statisticsOrderSuccess((CheckoutSuccessDetail) data);
                Log.e("LitbWebViewActivity", "getGrossProfitSuccess");
                break;
            case TYPE_CHECKOUT_SUCCESS_GET:
                if (data instanceof CallbackModel) {
                    break;
                }
                synchronized (LitbWebViewActivity.class) {
                    CheckoutSuccessDetail detail = (CheckoutSuccessDetail) data;
                    String preOrderId = detail.checkout_success_detail.pre_order_id;
                    if (!TextUtils.isEmpty(preOrderId)) {
                        Track.getSingleton().GAEventTrack(100, "pay success", preOrderId, detail.checkout_success_detail.order_id, "获取支付成功信息success", null);
                    }

                    String lastOrders = FileUtil.loadString("prefer_checked_successfully_orders");
                    if (TextUtils.isEmpty(lastOrders)) {
                        FileUtil.saveString("prefer_checked_successfully_orders", detail.checkout_success_detail.order_id);
                        requestGrossProfit(detail);
                    } else if (!lastOrders.contains(detail.checkout_success_detail.order_id)) {
                        FileUtil.saveString("prefer_checked_successfully_orders", lastOrders + "," + detail.checkout_success_detail.order_id);
                        requestGrossProfit(detail);
                    }
                    BoxApplication.getInstance().statisticsOrderSuccess(detail);
                    AppUtil.checkNotificationStatus(this);
                    break;
                }
            default:
                break;
        }
        super.onSuccess(type, data);
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        // For checkout success, data arrives as an array of the payload and the preorder id. With
        // an id, the failure is tracked and the request is retried while fewer than three have
        // been sent. Every failure records which request failed, and super receives the unwrapped
        // payload.
        String detail = "";
        switch (type) {
            case TYPE_ORDER_GROSSPROFIT_GET:
                detail = "TYPE_ORDER_GROSSPROFIT_GET";
                break;
            case TYPE_CHECKOUT_SUCCESS_GET:
                detail = "TYPE_CHECKOUT_SUCCESS_GET";
                Object[] mData = (Object[]) data;
                data = mData[0];
                if (mData[1] != null) {
                    String preOrderId = (String) mData[1];
                    Track.getSingleton().GAEventTrack(100, "pay success", preOrderId, "", "获取支付成功信息failed", null);
                    if (mCheckoutDetailRequestTimes < 3) {
                        CheckOutSuccessRequest checkOutSuccessRequest = new CheckOutSuccessRequest(this);
                        checkOutSuccessRequest.setPreOrderId(preOrderId);
                        checkOutSuccessRequest.getByPreOrderId(preOrderId);
                        mCheckoutDetailRequestTimes++;
                    }
                }
                break;
        }
        FileUtil.saveString("pref_checkout_success_statistics", "request " + detail + "error");
        super.onFailure(type, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the base class's screen name each time the screen starts, with its track
        // properties attached for the second tracker.
        Track.getSingleton().GAScreenTrack(40, screenName());
        TrackerEvent event = new TrackerEvent("", screenName(), "");
        event.addProperties(trackProperties());
        TrackerUtilsKt.trackScreenEvent(event);
    }

    private void sendStartedEvent(String url) {
        Map<String, Object> events = new HashMap<>();
        events.put("link", url);

        AppsFlyerHelper.INSTANCE.trackEvent("webview_started", events);
    }

    /**
     * 调用 H5 的 NativeCallJS
     */
    public void callH5Action(String action) {
        // Places the action inside single quotes in a NativeCallJS call; the script's return value
        // is ignored.
        webView.evaluateJavascript("javascript:NativeCallJS('" + action + "')", value -> {
        });
    }

    /**
     * @param jsCallbackType 自定义的回调枚举
     * @param params         json 对象的封装
     */
    public void callH5Action(JSCallbackType jsCallbackType, NCJParams params) {
        // Parameters are first cached in jsCallBackHelper, which onResume also checks, and are
        // then sent at once.
        if (jsCallBackHelper != null) {
            jsCallBackHelper.cacheParams(jsCallbackType, params);
            executeH5Call();
        }
    }

    /**
     * 处理缓存的H5 js step 2：开始回调
     */
    private void executeH5Call() {
        // Sends the cached parameters from jsCallBackHelper to NativeCallJS; webView must already
        // exist.
        logSyncCookies(LitbWebViewActivity.this, mLoadUrl);
        String jsString = jsCallBackHelper.getJSParams();
        webView.evaluateJavascript("javascript:NativeCallJS('" + jsString + "')", value -> {
        });
    }

}
