package com.zalleren.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.config.GoogleAdsManager;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.request.system.DeviceRequest;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.regex.Pattern;

/**
 * App-wide helpers: login state and the login screen, device and version info, screen sizes,
 * notification and store checks.
 */
public class AppUtil {

    /** Asks before the cart's items are deleted; the delete button hands them to onDelete. */
    public static void deleteCartItemsBlock(List<CartEntity.CartItem> items, Context context,
                                            Function1<List<CartEntity.CartItem>, Unit> onDelete) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.Delete, (dialog, which) -> onDelete.invoke(items))
                .show();
    }

    /** The same question as deleteCartItemsBlock, asked over the given screen. */
    public static void confirmTwiceDeleteBlock(Fragment fragment, List<CartEntity.CartItem> items,
                                               Function1<List<CartEntity.CartItem>, Unit> onDelete) {
        deleteCartItemsBlock(items, fragment.requireContext(), onDelete);
    }
    /** Where a screen was opened from, e.g. "Notification"; cleared once read. */
    public static String OPEN_TYPE = "";
    /** The application context; the application's own until set otherwise. */
    public static Context appContext;

    private static final String LOGIN_ACTIVITY = "com.zalleren.android.business.signin.SignInActivity";
    private static final String KEY_SESSION = "pref_sessionkey";
    private static final String KEY_DEVICE_UID = "pref_device_uid";
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String KEY_FIRST_START = "is_first_start";
    private static final Pattern URL_WITHOUT_SCHEME = Pattern.compile("(?<![/\\w.])(www\\.[^\\s]+)");

    public static Context getAppContext() {
        if (appContext == null) {
            appContext = BoxApplication.getInstance();
        }
        return appContext;
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the product's category is one whose pictures may not be shown: the server's
     * FORBIDDEN_PIC_BASECID setting, category ids joined by ",".
     */
    public static boolean isNudityProduct(com.zalleren.android.model.ProductInfo product) {
        String forbidden = FileUtil.loadString("LITB.PAGE.ORDER" + com.zalleren.android.request.NameSpaceAttrName.FORBIDDEN_PIC_BASECID);
        return product != null && !TextUtils.isEmpty(product.cid) && !TextUtils.isEmpty(forbidden)
                && java.util.Arrays.asList(forbidden.split(",")).contains(product.cid);
    }

    /**
     * The categories whose products' pictures hide the colour name: the server's COLOR_IMAGE_NAME
     * setting, category ids joined by ",".
     */
    public static List<String> loadGoneColorNameCateList() {
        String ids = FileUtil.loadString("LITB.PAGE" + com.zalleren.android.request.NameSpaceAttrName.COLOR_IMAGE_NAME);
        return TextUtils.isEmpty(ids) ? new java.util.ArrayList<>() : java.util.Arrays.asList(ids.split(","));
    }

    /** True when the product can't be bought: its status is "outofstock" or "soldout". */
    public static boolean isOutofStockOrSoldOut(com.zalleren.android.model.ProductInfo product) {
        return product != null && ("outofstock".equals(product.item_status) || "soldout".equals(product.item_status));
    }

    /**
     * Loads the app-wide server settings, then asks for an update when the version code that the
     * server's forced_updating setting names is newer than this app's.
     */
    public static void checkVersion(Activity activity) {
        com.zalleren.android.request.NameSpaceManager.getInstance().fetchNormalNameSpaceConfig(() -> {
            String required = FileUtil.loadString("LITB.APP" + com.zalleren.android.request.NameSpaceAttrName.FORCED_UPDATING);
            boolean needUpdate = isNumric(required) && Long.parseLong(required) > getAppVersionCode();
            new com.zalleren.android.application.BoxApplicationCallback(BoxApplication.getInstance(), 2).invoke(needUpdate);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Whether personal recommendations are on for this user (the personalize feature's A/B flag). */
    public static boolean isAvailableToRecommend() {
        return FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
    }

    /** Keeps a signed-in user's session going: asks for a fresh session id. */
    public static void continuousLogin(Context context) {
        com.zalleren.android.request.RequestUtil.getSessionId(context, null);
    }

    /** True when the text is a whole number (digits only). */
    public static boolean isNumric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("\\d+");
    }

    // ---- login ----

    /**
     * Reads (type 0) or stores (type 1) the session key of the signed-in user; returns it.
     */
    public static String handleSessionKey(Context context, int type, String sessionKey) {
        if (type == 1) {
            FileUtil.saveString(KEY_SESSION, sessionKey == null ? "" : sessionKey);
            return sessionKey;
        }
        return FileUtil.loadString(KEY_SESSION);
    }

    public static String handleSessionKey(int type, String sessionKey) {
        return handleSessionKey(getAppContext(), type, sessionKey);
    }

    /** The date (yyyy-MM-dd) of a time in seconds since the epoch, given as text; "" when it isn't a number. */
    public static String getDate(String timeSecond) {
        try {
            return new DateFormatter(Long.parseLong(timeSecond)).format();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(handleSessionKey(getAppContext(), 0, null));
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    /** Whether the server's error message says the session key is no longer valid. */
    public static boolean matchInvalidSessionKey(String errorMsg) {
        if (errorMsg == null) {
            return false;
        }
        String msg = errorMsg.toLowerCase(Locale.ROOT).replace(" ", "");
        return msg.contains("sessionkey") && (msg.contains("invalid") || msg.contains("expired"));
    }

    /** Tells the open screens that the user signed in (RootActivity listens for "action.user.login"). */
    public static void sendLoginIntent() {
        Intent intent = new Intent("action.user.login");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /** Signs the user out on this device: the session and the user's cached data go. */
    public static void logOff() {
        handleSessionKey(getAppContext(), 1, "");
        FileUtil.saveInt("pref_user_id", 0);
        FileUtil.saveString("pref_customer_id", "");
        FileUtil.saveInt("pref_user_group_id", 0);
        Constants.CART_COUNT = "0";
    }

    public static boolean jumpLogin(Context context) {
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        return jumpLogin(context, params);
    }

    /** Starts sign-in, coming from the named place, unless the user is signed in; true when it started. */
    public static boolean jumpLogin(Context context, String from) {
        if (isLogin()) {
            return false;
        }
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        params.setFromType(from);
        startLogin(context, params);
        return true;
    }

    /** Starts sign-in with these parameters unless the user is signed in; true when it started. */
    public static boolean jumpLogin(Context context, LoginParams params) {
        if (isLogin()) {
            return false;
        }
        startLogin(context, params);
        return true;
    }

    public static void jumpRegister(Context context) {
        startLogin(context, new LoginParams());
    }

    /**
     * Opens the login screen for a result when no one is signed in; returns whether it did.
     */
    public static boolean jumpLoginForResult(Activity activity, String from, int requestCode) {
        if (isLogin()) {
            return false;
        }
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        params.setFromType(from);
        params.setRequestCode(requestCode);
        startLogin(activity, params);
        return true;
    }

    public static boolean jumpLoginForOrderDetail(Activity activity, String orderId, String preOrderId, String from) {
        if (isLogin()) {
            return false;
        }
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        params.setFromType(from);
        params.setOrderId(orderId);
        params.setPreOrderId(preOrderId);
        startLogin(activity, params);
        return true;
    }

    public static boolean jumpLoginForTicketDetail(Activity activity, String ticketId) {
        if (isLogin()) {
            return false;
        }
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        params.setTicketId(ticketId);
        startLogin(activity, params);
        return true;
    }

    private static void startLogin(Context context, LoginParams params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        intent.putExtra("params", params);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, params.getRequestCode());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens an app link (scheme or web URL) through the deep link screen. */
    public static void jumpDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        ParseDeepLinkActivity.openDeepLinkActivity(getAppContext(), link);
    }

    // ---- device ----

    /** A stable id of this installation: the device's Android id, else a generated one, kept. */
    public static String getUniqueId(Context context) {
        String id = FileUtil.loadString(KEY_DEVICE_UID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        Context ctx = context == null ? getAppContext() : context;
        id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        FileUtil.saveString(KEY_DEVICE_UID, id);
        return id;
    }

    public static String getPhoneSign() {
        return getUniqueId(getAppContext());
    }

    /** Registers this device (push token, click ids) with the server. */
    public static void registerDevice(Context context) {
        registerDevice(context, false);
    }

    public static void registerDevice(Context context, boolean coldLaunch) {
        Context ctx = context == null ? getAppContext() : context;
        GoogleAdsManager ads = GoogleAdsManager.INSTANCE;
        new DeviceRequest().get(getUniqueId(ctx), FileUtil.loadString("registration_id"), "android",
                Build.VERSION.RELEASE, Build.MODEL, TimeZone.getDefault().getID(),
                isNotificationEnable(ctx) ? 1 : 0, ads.getGCLID(), ads.getGBRAID(), ads.getWBRAID(),
                ads.getFBCLID());
    }

    /** When the app first ran here (epoch ms), recorded on the first call. */
    public static long getFirstLaunchTime() {
        long time = FileUtil.loadLong(KEY_FIRST_LAUNCH_TIME);
        if (time <= 0) {
            time = System.currentTimeMillis();
            FileUtil.saveLong(KEY_FIRST_LAUNCH_TIME, time);
        }
        return time;
    }

    /** True on the app's first start only. */
    public static boolean isFirstStart() {
        boolean first = FileUtil.loadBoolean(KEY_FIRST_START, true);
        if (first) {
            FileUtil.saveBoolean(KEY_FIRST_START, false);
        }
        return first;
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The app's version, encoded for the web site's ex_args cookie. */
    public static String getVersionEncode() {
        String args = "android:" + getAppVersion() + ":" + getAppVersionCode();
        return Base64.encodeToString(args.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static PackageInfo packageInfo() {
        Context context = getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInForeground() {
        Context context = getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    // ---- screen ----

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics(getAppContext()).widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics(getAppContext()).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The id of the app's string resource with that name, 0 when there is none. */
    public static int getStringResId(String name) {
        Context context = getAppContext();
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static Uri getUriFromFile(File file) {
        Context context = getAppContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    // ---- text ----

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /** A customer id encoded (Base64) for storing beside the plain one. */
    public static String kdc(String customerId) {
        return Base64.encodeToString((customerId == null ? "" : customerId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Puts https:// before the links in text that start with www. */
    public static String addSchemeForUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return URL_WITHOUT_SCHEME.matcher(text).replaceAll("https://$1");
    }

    /**
     * Makes the web links of the text that the view shows clickable, when content (that text) has
     * any; the text itself stays, and empty content adds no links.
     */
    public static void addLinkForTextView(TextView textView, Context context, String content) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }

    /**
     * Makes countryId the shopper's country; a null name is taken from the bundled country list,
     * and withCodes also stores the country's ISO codes from it.
     */
    public static void changeAppCountry(Context context, String countryId, String countryName, boolean withCodes) {
        if (TextUtils.isEmpty(countryId)) {
            return;
        }
        CountryInitUtil countries = new CountryInitUtil();
        countries.setCountryMap();
        com.zalleren.android.model.Country country = AppConfigUtil.getInstance().getCountryMap().get(countryId);
        FileUtil.saveString("pref_country", countryId);
        if (countryName == null && country != null) {
            countryName = country.country_name;
        }
        if (countryName != null) {
            FileUtil.saveString("pref_country_name", countryName);
        }
        if (withCodes) {
            countries.setCountryCode();
        }
    }

    public static void changeAppLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        FileUtil.saveString("pref_language", language);
        Constants.CURRENT_LOCAL = new Locale(language);
    }

    public static void updateCartCount(String count) {
        Constants.CART_COUNT = TextUtils.isEmpty(count) ? "0" : count;
    }

    /** Whether prices in the chosen country include VAT (a country-list setting of the server). */
    public static boolean isShowVatIncluded() {
        return countryListed("LITB.OTHER.COUNTRIESVAT_INCLUDED");
    }

    public static boolean isShowGstIncluded() {
        return countryListed("LITB.OTHER.COUNTRIESGST_INCLUDED");
    }

    private static boolean countryListed(String key) {
        String country = FileUtil.loadString("pref_country_code3");
        String countries = FileUtil.loadString(key);
        return !TextUtils.isEmpty(country) && countries != null && countries.contains(country);
    }

    // ---- notifications and stores ----

    public static boolean isNotificationEnable(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /** Sends the user to the app's notification settings when notifications are off. */
    public static void checkNotificationStatus(Activity activity) {
        if (activity != null && !isNotificationEnable(activity)) {
            intentToNotificationPolicy(activity);
        }
    }

    public static void intentToNotificationPolicy(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    public static boolean checkGooglePlayInstall() {
        return isInstalled("com.android.vending");
    }

    public static boolean googleServiceAvailable(Context context) {
        return isInstalled("com.google.android.gms");
    }

    private static boolean isInstalled(String packageName) {
        try {
            getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGooglePlay(Context context, String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchAppDetailInGooglePlay() {
        openGooglePlay(getAppContext(), getAppContext().getPackageName());
    }

    public static class DensityUtil {
        public static int dip2px(Context context, float dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
        }

        public static int sp2px(Context context, float sp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context)));
        }
    }

    /** Told when the in-app review request is over, whether or not the review was shown. */
    public interface RequestGoogleReviewResultListener {
        void onRequestResult();
    }

    /** Asks the store for its in-app review and shows it when granted; then tells the listener. */
    public static void requestGoogleReview(Activity activity, RequestGoogleReviewResultListener listener) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequestResult(listener, manager, activity, task));
    }

    public static void onReviewRequestResult(RequestGoogleReviewResultListener listener, ReviewManager manager,
                                             Activity activity, Task<ReviewInfo> task) {
        if (task.isSuccessful() && activity != null && !activity.isFinishing()) {
            manager.launchReviewFlow(activity, task.getResult());
        }
        if (listener != null) {
            listener.onRequestResult();
        }
    }
}
