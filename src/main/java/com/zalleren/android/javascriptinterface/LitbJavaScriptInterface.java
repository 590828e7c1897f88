/*
 * Connects JavaScript in a WebView to native app behavior through methods marked
 * @JavascriptInterface, which Android calls on a WebView background thread. Most of these methods
 * post the call to the UI thread with mActivity.runOnUiThread and pass their arguments to the
 * JavaScriptInterface callback registered through setJavaScriptInterface. A call is dropped when
 * no callback is set. Others act directly: analytics reporting, push-notification state, opening
 * an external browser and storing the cart count. jsCallNative reads a JSON command, picks a
 * private handler by its "function" field and acts only when the host activity is a
 * LitbWebViewActivity.
 */
package com.zalleren.android.javascriptinterface;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.signin.LoginHelper;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.entity.CallBackParams;
import com.zalleren.android.entity.login.SwitchAccountParam;
import com.zalleren.android.featureAB.FeatureAbHelper;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.util.GsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName LitbJavaScriptInterface
 * @Description 与h5交互
 */
public class LitbJavaScriptInterface {

    /**
     * Host activity, used for posting to the UI thread, starting intents and reaching the window;
     * most bridge methods dereference it without a check, so a usable activity must be supplied
     * before the page calls in.
     */
    private Activity mActivity;
    /**
     * Receiver of forwarded calls; it is checked for null when each call runs, so setting it late
     * only loses the calls made before it was set.
     */
    private JavaScriptInterface mInterface;

    public LitbJavaScriptInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * A null fragment leaves mActivity null; otherwise the fragment's current activity is taken
     * once and kept, even if the fragment later moves.
     */
    public LitbJavaScriptInterface(Fragment fragment) {
        if (fragment == null) return;
        mActivity = fragment.getActivity();
    }

    /**
     * May be called at any time, and the newest receiver wins; posted runnables read the field
     * when they run, not when they were posted.
     */
    public void setJavaScriptInterface(JavaScriptInterface javaScriptInterface) {
        mInterface = javaScriptInterface;
    }

    /**
     * Every callback has an empty default (getPushState returns false), so a host overrides only
     * the events it handles; unhandled page calls become no-ops.
     */
    public static abstract class JavaScriptInterface {
        public void close() {
        }

        public void openBrowser() {
        }

        public void orderList(String orders_list) {
        }

        public void pay(String data) {
        }

        public void paypal(String data) {
        }

        public void onLocalLogin(String email, String phone, String pwd, String firstName, String lastName, boolean isNewUser) {

        }

        /**
         * Receives the seven-argument onLocalLoginSuccess overload, which carries checkUrl; the
         * six-argument overload goes to onLocalLogin instead.
         */
        public void onLocalLoginV2(String email, String phone, String pwd, String firstName, String lastName, String checkUrl, boolean isNewUser) {

        }

        public void onFaceBookLogin(String token) {

        }

        public void onGoogleLogin(String token) {

        }

        public void onGoHome() {

        }

        public void onPlaceOrder(String placeorderObj, String payOptsObj) {

        }

        public void onCallBackToCart(String title, String subtitle) {

        }

        public boolean getPushState() {
            return false;
        }

        public void openAppPushSetting() {

        }

        public void onFaceBookLoginSuccess(String token, String email, String name) {

        }

        public void onPaymentSuccess() {

        }

        public void onPaymentSuccessV2(String payment_method, String billing_address_id, String extension) {

        }

        public void onGroupBuyingShare(String title, String sub_title, String url) {

        }

        public void onOpenUrl(String url) {

        }

        public void onEidtBillingAddress(String account_id, String address_id) {

        }

        public void onEditShippingAddress(String account_id, String address_id, String order_id) {

        }

        public void onEditPreOrder(String preorder_id) {

        }

        public void onOrderDetailProductClicked(String productId) {

        }

        public void onOrderDetailWriteReview(String orderId, String packageId, String skuId, String productId, String productImgUrl, String productName) {

        }

        public void onOrderDetailWritePackageReview(String orderId, String packageId, String skuId, String productId, String packageImgUrl, String packageStatus, String extra, String extension) {

        }

        public void goOrderDetail(String orderId) {

        }

        public void goOrders() {

        }

        public void hasNewCoupons() {

        }

        /**
         * Gets the values parsed from the page's JSON in report_ga_checkout; keys the page leaves
         * out arrive as empty strings, 0 or false.
         */
        public void report_ga_checkout(String func, int checkout_step, boolean nonInteraction, String checkout_option, String coupon, long order_id, long preorder_id) {

        }

        public void updateCookie(String name, String value) {

        }

        public void setCheckoutSessionKey(String key) {

        }

        public void setUserInfo(String llogin_state) {

        }

        public void trackFeature(String featureA, String featrueB) {

        }

        public void trackGAEvent(String category, String action, String label, String screen) {

        }
    }

    /**
     * GA打点
     */
    @JavascriptInterface

    public void appReportEvent(String obj) {
        // Maps the page's JSON onto GAEvent by field name and reports it right away on the bridge
        // thread, with no UI-thread hop and no callback involved.
        GAEvent gaEvent = GsonUtils.getGsonInstance().fromJson(obj, GAEvent.class);
        Track.getSingleton().GAEventTrack(gaEvent);
    }

    /**
     * Facebook 登录
     */
    @JavascriptInterface
    public void FBLoginByApp(String params) {
        // Posted to the UI thread because bridge methods run on a WebView background thread, and
        // the receiver usually touches views or starts activities.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onFaceBookLogin(params);
                }
            }
        });
    }

    /**
     * Google 登录
     */
    @JavascriptInterface
    public void GLoginByApp(String params) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onGoogleLogin(params);
                }
            }
        });
    }

    /**
     * 本地账号登录成功
     */
    @JavascriptInterface
    public void onLocalLoginSuccess(final String email, final String phone, final String pwd, final String firstName, final String lastName, final String checkUrl, final boolean isNewUser) {
        // This overload and the next one share a name and differ only in argument count; this one
        // has seven arguments, including checkUrl.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onLocalLoginV2(email, phone, pwd, firstName, lastName, checkUrl, isNewUser);
                }
            }
        });
    }

    /**
     * 本地账号登录成功
     */
    @JavascriptInterface
    public void onLocalLoginSuccess(final String email, final String phone, final String pwd, final String firstName, final String lastName, final boolean isNewUser) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onLocalLogin(email, phone, pwd, firstName, lastName, isNewUser);
                }
            }
        });
    }

    /**
     * 下订单成功
     */
    @JavascriptInterface
    public void placeOrder(String placeOrder, String payOpts) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPlaceOrder(placeOrder, payOpts);
                }
            }
        });
    }

    /**
     * 跳转购物车
     */
    @JavascriptInterface
    public void onCallBackToCart(String title, String subtitle) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onCallBackToCart(title, subtitle);
                }
            }
        });
    }

    /**
     * webview 页面的通知状态
     */
    @JavascriptInterface
    public boolean getPushState() {
        // Uses the application context rather than mActivity, so it answers even when no host
        // activity is held; the boolean goes straight back to the calling script.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(AppUtil.getAppContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * 跳转App -> 通知
     */
    @JavascriptInterface
    public void openAppPushSetting() {
        // Launches from the application's current top activity rather than mActivity, so the
        // settings screen opens over whatever is in the foreground; this call is not posted to the
        // UI thread.
        Activity topActivity = BoxApplication.getInstance().getTopActivity();
        AppUtil.intentToNotificationPolicy(topActivity);
    }

    /**
     * FacebookLogin
     */
    @JavascriptInterface
    public void onFaceBookLoginSuccess(final String token, final String email, final String name) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onFaceBookLoginSuccess(token, email, name);
                }
            }
        });
    }

    /**
     * 支付成功
     */
    @JavascriptInterface
    public void payment_success() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPaymentSuccess();
                }
            }
        });
    }

    /**
     * 支付成功
     */
    @JavascriptInterface
    public void payment_success_v2(final String payment_method, final String billing_address_id, final String extension) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPaymentSuccessV2(payment_method, billing_address_id, extension);
                }
            }
        });
    }

    /**
     * 拼团页面分享
     */
    @JavascriptInterface
    public void groupBuyingShare(final String title, final String sub_title, final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onGroupBuyingShare(title, sub_title, url);
                }
            }
        });
    }


    /**
     * Gives the page URL to the receiver to handle; unlike openBrowser, this method starts no
     * intent itself.
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOpenUrl(url);
                }
            }
        });
    }

    /**
     * order list
     */
    @JavascriptInterface
    public void orderList(final String orders_list) {
        Log.e("litb", "orderList====>" + orders_list);
        // The callback is called directly on the bridge thread, not posted, so the receiver's
        // orderList runs off the UI thread; close, closePage, pay and paypal behave the same way.
        if (mInterface != null) {
            mInterface.orderList(orders_list);
        }
    }

    /**
     * close activity
     */
    @JavascriptInterface
    public void close() {
        Log.e("litb", "close...");
        if (mInterface != null) {
            mInterface.close();
        }
    }

    /**
     * Second name for close that page scripts can call; it triggers the same receiver close
     * callback.
     */
    @JavascriptInterface
    public void closePage() {
        Log.e("litb", "closePage...");
        if (mInterface != null) {
            mInterface.close();
        }
    }

    /**
     * open brower
     */
    @JavascriptInterface
    public void openBrowser(final String url) {
        Log.e("litb", "openBrowser====>" + url);

        // The receiver is told on the bridge thread first; the intent below is then started on the
        // UI thread whether or not a receiver exists.
        if (mInterface != null) {
            mInterface.openBrowser();
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The action string is the value of Intent.ACTION_VIEW, and the URL is parsed as
                // given, so its scheme decides which apps can take it.
                Intent it = new Intent();
                it.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                it.setData(content_url);
                // opened as a browser opens a link: by an app that takes a browser's links; a link that no app takes is dropped
                it.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    mActivity.startActivity(it);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * order details
     *
     * @param order_id order id
     */
    @JavascriptInterface
    public void orderDetail(final String order_id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.goOrderDetail(order_id);
                }
            }
        });
    }

    /**
     * Takes no arguments and goes straight to the receiver's order list screen, while orderDetail
     * opens one order by id.
     */
    @JavascriptInterface
    public void orders() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.goOrders();
                }
            }
        });
    }

    /**
     * Forwards to the receiver method spelled onEidtBillingAddress; a receiver must override that
     * exact name to get this call.
     */
    @JavascriptInterface
    public void editBillingAddress(final String account_id, final String address_id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEidtBillingAddress(account_id, address_id);
                }
            }
        });
    }

    @JavascriptInterface
    public void editShippingAddress(final String account_id, final String address_id, final String order_id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEditShippingAddress(account_id, address_id, order_id);
                }
            }
        });
    }

    @JavascriptInterface
    public void editPreOrder(final String preorder_id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEditPreOrder(preorder_id);
                }
            }
        });
    }

    /**
     * Reports a product tap on the order detail page; the product id is passed on unchanged.
     */
    @JavascriptInterface
    public void product_click(final String productId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOrderDetailProductClicked(productId);
                }
            }
        });
    }

    @JavascriptInterface
    public void write_package_review(final String orderId, final String packageNo, final String skuId, final String productId, final String productImgUrl, final String productName, final String extra, final String extension) {
        // All eight values are passed on in order, and the receiver's parameter names decide what
        // each position means.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOrderDetailWritePackageReview(orderId, packageNo, skuId, productId, productImgUrl, productName, extra, extension);
                }
            }
        });
    }

    @JavascriptInterface
    public void write_review(final String orderId, final String lineId, final String skuId, final String productId, final String productImgUrl, final String productName) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    // 将图片地址的域名替换为主站域名
                    String imgUrl = productImgUrl;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Uri parse = Uri.parse(imgUrl);
                        if (parse.getHost() != null) {
                            imgUrl = imgUrl.replace(parse.getHost(), "www.shop.example");
                        }
                    }
                    mInterface.onOrderDetailWriteReview(orderId, lineId, skuId, productId, imgUrl, productName);
                }
            }
        });
    }

    @JavascriptInterface
    public void pay(String data) {
        Log.e("litb", "pay====>" + data);
        if (mInterface != null) {
            mInterface.pay(data);
        }
    }

    @JavascriptInterface
    public void paypal(String data) {
        Log.e("litb", "paypal====>" + data);
        if (mInterface != null) {
            mInterface.paypal(data);
        }
    }

    @JavascriptInterface
    public void hasNewCoupons() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.hasNewCoupons();
                }
            }
        });
    }

    @JavascriptInterface
    public void report_ga_checkout(String data) {
        // Returns before posting when AppUtil.isEmptyString reports the data empty, so no runnable
        // is queued for a blank payload.
        if (AppUtil.isEmptyString(data)) return;
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    try {
                        // The opt* getters fill in defaults instead of throwing. For example,
                        // {"func":"step","checkout_step":2} yields ("step", 2, false, "", "", 0,
                        // 0). Malformed JSON throws JSONException, which is caught, and then no
                        // callback is made.
                        JSONObject obj = new JSONObject(data);
                        String func = obj.optString("func");
                        int checkout_step = obj.optInt("checkout_step");
                        boolean nonInteraction = obj.optBoolean("non_interaction", false);
                        String checkout_option = obj.optString("checkout_option");
                        String coupon = obj.optString("coupon");
                        long order_id = obj.optLong("order_id");
                        long preorder_id = obj.optLong("preorder_id");

                        mInterface.report_ga_checkout(func, checkout_step, nonInteraction, checkout_option, coupon, order_id, preorder_id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void jsCallNative(String data) {
        // The handlers cast mActivity to LitbWebViewActivity, so commands from any other host are
        // ignored; the instanceof test also excludes null.
        if (mActivity != null && mActivity instanceof LitbWebViewActivity) {
            mActivity.runOnUiThread(() -> handleJsCall(data));
        }
    }

    private void handleJsCall(String data) {
        try {
            JSONObject jsObj = new JSONObject(data);
            // getString throws when "function" is missing; "param" is optional, but if present it
            // must be a JSON object, or getJSONObject throws. Both cases end in the catch below.
            String function = jsObj.getString("function");
            JSONObject param = null;
            if (jsObj.has("param")) {
                param = jsObj.getJSONObject("param");
            }
            // Function names are matched exactly; an unknown name hits no case and does nothing.
            switch (function) {
                case "showNavRightBtn":
                    showNavRightBtn(param);
                    break;
                case "findOtherAccountOrder":
                    switchAccount(param);
                    break;
                case "getKeybordHeight":
                    getKeybordHeight(param);
                    break;
            }
        } catch (Exception e) {
            // Also catches exceptions from the handlers themselves, such as a null param reaching
            // getKeybordHeight, so a bad command only prints a stack trace.
            e.printStackTrace();
        }
    }

    /**
     * 显示导航栏右侧按钮
     */
    private void showNavRightBtn(@Nullable JSONObject param) throws Exception {
        // A missing param does nothing, and each absent key is passed on as null, so the activity
        // must accept null type, link or page.
        if (param != null) {
            String type = null;
            if (param.has("type")) {
                type = param.getString("type");
            }
            String link = null;
            if (param.has("link")) {
                link = param.getString("link");
            }
            String page = null;
            if (param.has("page")) {
                page = param.getString("page");
            }
            ((LitbWebViewActivity) mActivity).showNavRightBtn(type, link, page);
        }
    }


    /**
     * 切换登录账号
     */
    private void switchAccount(JSONObject param) {
        // Takes email and orderId from the param through SwitchAccountParam. When a user is logged
        // in, logout runs first and navigation happens only in its completion callback, so the new
        // login never starts while the old session is still active.
        if (param != null) {
            SwitchAccountParam switchAccountParam = GsonUtils.getGsonInstance().fromJson(param.toString(), SwitchAccountParam.class);
            if (AppUtil.isLogin()) {
                LoginHelper.INSTANCE.logout(mActivity, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        navigateToAccountLogin(switchAccountParam);
                        return null;
                    }
                });
            } else {
                navigateToAccountLogin(switchAccountParam);
            }
        }
    }

    /**
     * Public, so hosts can call it directly, but param must be non-null because its getters are
     * called. The steps run in order: the root activity is sent to its account screen, the login
     * flow starts, and then this web activity finishes.
     */
    public void navigateToAccountLogin(SwitchAccountParam param) {
        Intent i = new Intent(mActivity, RootActivity.class);
        i.putExtra("on_new_intent", "go_account");
        mActivity.startActivity(i);
        LoginParams loginParams = new LoginParams();
        // Email and order id are copied only when non-empty, so the login screen opens with those
        // fields prefilled only when the page supplied them.
        if (!TextUtils.isEmpty(param.getEmail())) {
            loginParams.setEmail(param.getEmail());
        }
        if (!TextUtils.isEmpty(param.getOrderId())) {
            loginParams.setOrderId(param.getOrderId());
        }
        // Marks the login as coming from finding an order under another account, matching the
        // "findOtherAccountOrder" command that leads here.
        loginParams.setFromType("FROM_FIND_ORDER");
        LoginHelper.INSTANCE.login(mActivity, loginParams);
        mActivity.finish();
    }

    @JavascriptInterface
    public void showTitleRightButton(final String type, final String link) {
        // Older two-argument form of showNavRightBtn with the page value fixed to "tights"; it is
        // ignored outside LitbWebViewActivity, as jsCallNative is.
        if (mActivity != null && mActivity instanceof LitbWebViewActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((LitbWebViewActivity) mActivity).showNavRightBtn(type, link, "tights");
                }
            });
        }
    }

    /**
     * 上报埋点
     */
    @JavascriptInterface
    public void trackBILog(String biUrl) {
        Uri parse;
        // A value starting with "http" (which includes https) is used as a full URL. Anything else
        // is treated as a path under the tracker host. For example, "ev/click?id=7" becomes HOST +
        // "/ev/click?id=7", whose path is sent with the query "id=7".
        if (biUrl.startsWith("http")) {
            parse = Uri.parse(biUrl);
        } else {
            parse = Uri.parse(TrackerService.getHOST() + "/" + biUrl);
        }
        // Whether a query exists is checked on the encoded form, but the decoded query from
        // getQuery is what gets sent.
        if (parse.getEncodedQuery() != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLogV3(parse.getPath(), parse.getQuery());
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLogV3(parse.getPath());
        }
    }

    /**
     * AB 上报
     *
     * @param groupKey AB组
     * @param itemKey  AB 组下的结果
     */
    @JavascriptInterface
    public void trackFeature(String groupKey, String itemKey) {
        // Reports the page's A/B group and item unchanged, on the bridge thread, through the
        // shared feature helper.
        FeatureAbHelper.Companion.reportFeature(groupKey, itemKey, true);
    }

    @JavascriptInterface
    public void trackGAEvent(String screenName, String category, String action, String label) {
        // The screen name comes first here, unlike in the receiver's trackGAEvent. Values are set
        // on GAEvent by setter, so only page callers depend on this order.
        GAEvent gaEvent = new GAEvent();
        gaEvent.setScreenName(screenName);
        gaEvent.setEventCategory(category);
        gaEvent.setEventLabel(label);
        gaEvent.setEventAction(action);
        Track.getSingleton().GAEventTrack(gaEvent);
    }

    @JavascriptInterface
    public void updateCookie(final String name, final String value) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.updateCookie(name, value);
                }
            }
        });
    }

    @JavascriptInterface
    public void updateCartCount(int cart_count) {
        // Stores the count as a string in a static shared field on the bridge thread, for example
        // 3 becomes "3"; nothing here refreshes a badge or notifies the receiver.
        Constants.CART_COUNT = String.valueOf(cart_count);
    }

    @JavascriptInterface
    public void setCheckoutSessionKey(final String key) {
        // Posted to the UI thread before it reaches the receiver, like updateCookie and
        // setUserInfo around it.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.setCheckoutSessionKey(key);
                }
            }
        });
    }

    @JavascriptInterface
    public void setUserInfo(final String info) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.setUserInfo(info);
                }
            }
        });
    }

    /**
     * 键盘高度
     */
    private void getKeybordHeight(JSONObject data) {
        // Called only through jsCallNative, where a missing param makes data null and toString
        // throw, which handleJsCall catches. The callback names come from CallBackParams.
        CallBackParams callBackParams = GsonUtils.getGsonInstance().fromJson(data.toString(), CallBackParams.class);
        final View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Measured once, when the call arrives, and used as the keyboard-closed reference for both
        // listeners below.
        int rootHeight = contentView.getHeight();
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        // Fires the show callback once. The keyboard height is the reference height minus the
        // visible frame's bottom, and it must exceed 15% of the reference height. For example,
        // with 2000 and 1200 the height is 800, which is above 300, and at a density of 2.75 the
        // page receives 290 dp after int truncation.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = rootHeight - rect.bottom;
                if (keyboardHeight > rootHeight * 0.15 && !TextUtils.isEmpty(callBackParams.getCallbackName())) {
                    if (mActivity instanceof LitbWebViewActivity) {
                        ((LitbWebViewActivity) mActivity).getWebView().evaluateJavascript("javascript:" + callBackParams.getCallbackName() + "(" + (int) (keyboardHeight / Resources.getSystem().getDisplayMetrics().density) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                        LogUtils.d("getKeybordHeight", "键盘显示" + keyboardHeight + "，root：" + rootHeight + "，rect：" + rect.bottom);
                    }
                    // Removed after the first report, so each jsCallNative request yields at most
                    // one show callback.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Pairs with the listener above to report the keyboard closing; this one casts mActivity
        // without its own instanceof check, relying on jsCallNative's.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Latches true once the keyboard has been seen open, and the |= keeps it set, so a
            // hide is reported only after a show.
            private boolean keyboardShown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = rootHeight - rect.bottom;
                keyboardShown |= keyboardHeight > rootHeight * 0.15;
                // Fires when a keyboard seen open drops back to 15% of the reference height or
                // less. For example, with a reference of 2000, a visible bottom of 1950 gives 50,
                // which is at most 300.
                if (keyboardShown && keyboardHeight <= rootHeight * 0.15 && !TextUtils.isEmpty(callBackParams.getHideCallbackName())) {
                    ((LitbWebViewActivity) mActivity).getWebView().evaluateJavascript("javascript:" + callBackParams.getHideCallbackName() + "()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                    // 关闭事件监听
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
