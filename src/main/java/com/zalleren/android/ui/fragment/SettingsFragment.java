/*
 * Settings screen fragment: onCreateView inflates the layout and shows the app version, and
 * onViewCreated looks up the rows and routes them to the shared onClick. On each onResume the
 * saved language is applied to the resources, every label is rewritten through onLanguageChange
 * and refreshCurrentSystemText, and account-only rows appear when logged in. onClick dispatches on
 * view id to the pickers, store rating, follow pages, QR scanner, account page or a logout
 * confirmation. Logout goes through requestLoginff, whose success path onLoginOff wipes cookies,
 * cart and session state and restarts at RootActivity. onLanguageChange also issues a request
 * whose TYPE_TERMS reply in onSuccess rebuilds the policy rows.
 */
package com.zalleren.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.telnedor.litbcore.widget.ezdialog.EzDialog;
import com.telnedor.litbcore.widget.ezdialog.EzDialogExtKt;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.business.mine.MyAccountActivity;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.entity.Info;
import com.zalleren.android.entity.Polices;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.system.SessionIdRequest;
import com.zalleren.android.uat.UatTestActivity;
import com.zalleren.android.ui.activity.ContinuousCaptureActivity;
import com.zalleren.android.ui.activity.CountrySelectFeatureBActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.LanguageSelectFeatureBActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.FollowUtil;
import com.zalleren.android.util.OpenAppUtils;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingsFragment extends HomeBaseFragment implements View.OnClickListener{

    private View mView;
    private LinearLayout mAppContainer;

    private LinearLayout mAccount;
    private TextView mAccountTv;
    private TextView mSignOut;

    private TextView Rate_App;
    private TextView follow_Facebook;

    private TextView mCountry;
    private TextView mCountryName;
    private TextView mLanguage;
    private TextView mLanguageName;

    private TextView mCurrency;
    private TextView mCurrencyName;
    private TextView mVersion;

    private TextView mAppIcon;

    private LinearLayout mAppView;

    private LinearLayout scan_view;
    private TextView tvScan;

    private LinearLayout mLitb, mMini;
    private TextView mTvIntroMini;

    private LinearLayout llItemB;

    /**
     * Filled from the package info in onCreateView; stays null when the lookup throws.
     */
    private String mVersionName;

    private final String GA_PAGE_KEY = "myaccount";

    /**
     * Three-letter country code from preferences, defaulting to USA when none is stored; reloaded
     * in onViewCreated and again in onLanguageChange.
     */
    private String isocode = "";

    // Set to 1 by a handled click so that the category web page is not opened afterwards
    public int ifLogin = 0;

    /**
     * One listener shared by both sister-app rows; onViewCreated creates it only when null and
     * onDestroy clears it, so a rebuilt fragment gets a fresh instance.
     */
    private View.OnClickListener IM_Click;

    /**
     * Public no-argument constructor, which Android needs in order to re-instantiate the fragment
     * when its host is recreated.
     */
    public SettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.settings_fragment, container, false);
        mVersion = (TextView) mView.findViewById(com.miniinthebox.android.R.id.version);
        mVersion.setOnClickListener(this);

        // If the package lookup throws, the exception is swallowed and the label keeps whatever
        // text the layout gives it; an empty versionName also leaves it unchanged.
        try {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),PackageManager.GET_CONFIGURATIONS);
            mVersionName = packageInfo.versionName;
            if (!TextUtils.isEmpty(mVersionName)) {
                mVersion.setText("Version " + mVersionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 我的账号入口
        mAccount = (LinearLayout) view.findViewById(com.miniinthebox.android.R.id.llMyAccount);
        mAccount.setOnClickListener(this);
        mAccountTv = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvMyAccount);
        view.findViewById(R.id.ivMyAccount).setOnClickListener(this);
        mSignOut = (TextView) view.findViewById(com.miniinthebox.android.R.id.signOut);
        mSignOut.setOnClickListener(this);

        // Label, value text and row each route to onClick, and each id has its own case there, so
        // none of them falls through to the category page block.
        mCountry = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvCountry);
        mCountryName = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvCountryName);
        view.findViewById(com.miniinthebox.android.R.id.llCountryView).setOnClickListener(this);
        mCountry.setOnClickListener(this);
        mCountryName.setOnClickListener(this);

        mLanguage = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvLanguage);
        mLanguageName = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvLanguageName);
        view.findViewById(com.miniinthebox.android.R.id.llLanguageView).setOnClickListener(this);
        mLanguage.setOnClickListener(this);
        mLanguageName.setOnClickListener(this);

        mCurrency = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvCurrency);
        mCurrencyName = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvCurrencyName);
        view.findViewById(com.miniinthebox.android.R.id.llCurrencyView).setOnClickListener(this);
        mCurrency.setOnClickListener(this);
        mCurrencyName.setOnClickListener(this);

        Rate_App = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvRateApp);
        Rate_App.setOnClickListener(this);
        view.findViewById(R.id.ivRate).setOnClickListener(this);
        view.findViewById(com.miniinthebox.android.R.id.llRateAppView).setOnClickListener(this);

        follow_Facebook = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvFollowFacebook);
        view.findViewById(com.miniinthebox.android.R.id.ivFacebookFollow).setOnClickListener(this);
        view.findViewById(com.miniinthebox.android.R.id.ivInsFollow).setOnClickListener(this);

        scan_view = view.findViewById(com.miniinthebox.android.R.id.llScanView);
        scan_view.setOnClickListener(this);
        tvScan = view.findViewById(com.miniinthebox.android.R.id.tvScanQrCode);
        tvScan.setOnClickListener(this);
        view.findViewById(R.id.ivScanQrCode).setOnClickListener(this);

        isocode = FileUtil.loadString("pref_country_code3", "USA");

        // Only a stored channel equal to Amazon hides the rate row; any other value, including an
        // absent one, shows it.
        String channel = FileUtil.loadString("current_channel");
        mAppContainer = view.findViewById(R.id.app_container);
        mAppView = view.findViewById(com.miniinthebox.android.R.id.llRateAppView);
        if (!"Amazon".equals(channel)) {
            mAppView.setVisibility(View.VISIBLE);
        } else {
            mAppView.setVisibility(View.GONE);
        }

        mLitb = view.findViewById(R.id.litb_layout);
        mMini = view.findViewById(R.id.mini_layout);
        if (IM_Click == null) {
            // The lambda forwards the clicked view so openSisterApp can tell the two rows apart by
            // id.
            IM_Click = v -> openSisterApp(v);
        }

        mTvIntroMini = view.findViewById(R.id.tv_settings_fragment_mini_intro);

        mLitb.setOnClickListener(IM_Click);
        mMini.setOnClickListener(IM_Click);

        // llAppIcon is declared near the end of the class; it must be found here because onResume
        // toggles its visibility.
        llAppIcon = (LinearLayout) view.findViewById(com.miniinthebox.android.R.id.llAppIcon);
        mAppIcon = (TextView) view.findViewById(com.miniinthebox.android.R.id.tvAppIcon);
        llAppIcon.setOnClickListener(this);

        // Every view written by onLanguageChange is looked up above this call, so it must stay
        // after them; onResume runs it again once the saved locale is applied.
        onLanguageChange();
        mAppContainer.setVisibility(View.GONE);
        // Looked up after onLanguageChange has sent its request; onSuccess fills this container
        // when the TYPE_TERMS reply arrives.
        llItemB = (LinearLayout) view.findViewById(com.miniinthebox.android.R.id.llItemsB);
    }

    /**
     * Each row id maps to one package name passed to OpenAppUtils; a click from any other view
     * does nothing.
     */
    private void openSisterApp(View v) {
        if (v.getId() == R.id.mini_layout){
            OpenAppUtils.startNewActivity(getActivity(), "com.miniinthebox.android");
        }else if (v.getId() == R.id.litb_layout){
            OpenAppUtils.startNewActivity(getActivity(), "com.zalleren.android");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the rate case assigns this; every other path leaves it null, so the final block
        // puts an empty url.
        String rateUrl = null;

        switch (view.getId()) {
            case com.miniinthebox.android.R.id.version:
                // Three taps within three seconds open the UAT entry dialog
                System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
                tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
                // The array starts as zeros, so the first one or two taps only open the dialog if
                // uptime itself is under three seconds.
                if (SystemClock.uptimeMillis() - tapTimes[0] <= 3000){
                    EzDialog ezDialog = new EzDialog(getActivity());
                    EditText editText = new EditText(getActivity());
                    EzDialogExtKt.customView(ezDialog, null, editText);
                    ezDialog.positiveButton(null, "ok", new Function1<EzDialog, Unit>() {
                        @Override
                        public Unit invoke(EzDialog ezDialog) {
                            String content = editText.getText().toString();
                            // Input is compared case-insensitively with a fixed string; only a
                            // match opens the UAT screen, and any other text does nothing.
                            if (content.equalsIgnoreCase("metal86100")){
                                UatTestActivity.Companion.openActivity(getActivity());
                            }
                            return null;
                        }
                    });
                    ezDialog.show();
                }
                break;
            case com.miniinthebox.android.R.id.tvCurrency:
            case com.miniinthebox.android.R.id.tvCurrencyName:
            case com.miniinthebox.android.R.id.llCurrencyView:
            case R.id.ivCurrency:
                // Marks the click as handled so the block after the switch does not also open the
                // category web page.
                ifLogin = 1;
                Intent currencyIntent = new Intent(mActivity, CurrencySelectFeatureBActivity.class);
                mActivity.startActivity(currencyIntent);
                break;
            case com.miniinthebox.android.R.id.tvCountry:
            case com.miniinthebox.android.R.id.tvCountryName:
            case com.miniinthebox.android.R.id.llCountryView:
            case R.id.ivCountry:
                ifLogin = 1;
                CountrySelectFeatureBActivity.openActivity(getActivity());
                break;
            case com.miniinthebox.android.R.id.tvLanguage:
            case com.miniinthebox.android.R.id.tvLanguageName:
            case com.miniinthebox.android.R.id.llLanguageView:
            case R.id.ivLanguage:
                ifLogin = 1;
                Intent languageIntent0 = new Intent(mActivity, LanguageSelectFeatureBActivity.class);
                mActivity.startActivity(languageIntent0);
                break;
            case com.miniinthebox.android.R.id.tvRateApp:
            case R.id.ivRate:
            case com.miniinthebox.android.R.id.llRateAppView:
                ifLogin = 1;
                rateUrl = MatchInterfaceFactory.getMatchInterface().getRateAppUrl();

                PackageManager packageManager = mActivity.getPackageManager();
                // A non-null launch intent here means the Play Store app is installed.
                Intent googlePlayIntent = packageManager.getLaunchIntentForPackage("com.android.vending");

                // Store app missing or no rate URL configured: a plain VIEW intent for the URL is
                // tried, and if starting it throws, the URL is opened in the in-app web view
                // instead.
                if (googlePlayIntent == null || TextUtils.isEmpty(rateUrl)) {
                    try {
                        googlePlayIntent = new Intent(Intent.ACTION_VIEW);
                        googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        googlePlayIntent.setData(Uri.parse(rateUrl));
                        startActivity(googlePlayIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent webPageIntent = new Intent(mActivity, LitbWebViewActivity.class);
                        webPageIntent.putExtra("url", rateUrl);
                        mActivity.startActivity(webPageIntent);
                    }
                } else {
                    // Store present and URL set: the intent is pinned to the store's asset browser
                    // activity, and a failure shows a network-error toast rather than falling back
                    // to a web page.
                    try {
                        googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl));
                        googlePlayIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                        googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(googlePlayIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(R.string.common_network_error);
                    }
                }
                // The rate-us report event is sent whichever launch path ran and whether or not it
                // succeeded.
                ReportUtils reportUtils = ReportUtils.INSTANCE;
                reportUtils.sendReportEvent(reportUtils.createSettingEvent("rate us"), ECtrLogAction.CLICK);
                break;
            case R.id.ivMyAccount:
            case com.miniinthebox.android.R.id.llMyAccount:
                ifLogin = 1;
                // A false result from jumpLogin is taken to mean no login screen was opened, so
                // the account page opens directly; the GA click is tracked in both branches.
                if (!AppUtil.jumpLogin(getActivity())) {
                    startActivity(new Intent(mActivity, MyAccountActivity.class));
                }
                trackMyAccountClick();
                break;
            case com.miniinthebox.android.R.id.ivFacebookFollow:
                ifLogin = 1;
                FollowUtil.openFacebookPage();
                break;
            case com.miniinthebox.android.R.id.ivInsFollow:
                ifLogin = 1;
                FollowUtil.openInstagramPage();
                break;
            case com.miniinthebox.android.R.id.llScanView:
            case R.id.ivScanQrCode:
            case com.miniinthebox.android.R.id.tvScanQrCode:
                ifLogin = 1;
                // Without camera permission only the system request is made, with request code 3;
                // the scanner opens here only when the permission is already held.
                String[] perms = new String[]{Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                    ActivityCompat.requestPermissions(getActivity(), perms, 3);
                } else {
                    scanContinuous();
                }
                break;
            case com.miniinthebox.android.R.id.signOut:
                // Logout
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setDialogMessage(getString(R.string.logout_conform));
                builder.setNegativeBut(getString(R.string.Cancel), null);
                builder.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logOut(SettingsFragment.this);
                        ShoppingCartUtil.reSetUnPreorderId(0);
                    }
                });
                builder.create().show();
                break;

            default:
                break;
        }
        // Any click other than sign-out, the version label and the scan row reaches this block.
        // Each handled case above sets ifLogin to 1, so the category web page opens only for views
        // with no case of their own; the flag is reset to 0 after every click so the next click
        // starts clean.
        if (view.getId() != com.miniinthebox.android.R.id.signOut && view.getId() != com.miniinthebox.android.R.id.version && view.getId() != com.miniinthebox.android.R.id.llScanView) {
            Intent intent = new Intent(mActivity, CategoryWebViewActivity.class);
            // The cast to String selects the String overload of putExtra, storing an explicit null
            // title.
            intent.putExtra("title", (String) null);
            // Only the rate case can make rateUrl non-empty, and it also sets ifLogin to 1, so an
            // intent that actually starts always carries the empty url.
            if (!TextUtils.isEmpty(rateUrl)){
                intent.putExtra("url", rateUrl);
            }else{
                String url = "";
                intent.putExtra("url",
                        url);
            }
            if (mActivity != null && ifLogin == 0) {
                mActivity.startActivity(intent);
            }
        }
        ifLogin = 0;
    }

    /** A policy row's click in the static form that AdapterClickListener's kind 27 calls. */
    public static void openPolicyPage(SettingsFragment fragment, Polices polices, View view) {
        fragment.openPolicyPage(polices, view);
    }

    /**
     * Opens the policy's entry link in the cookie-aware web view; the title colour extra is the
     * resource id of white, not a resolved colour value.
     */
    private void openPolicyPage(Polices polices, View view) {
        Intent intent = new Intent(getContext(), WebViewCookiesActivity.class);
        intent.putExtra("url", polices.getEntryLink());
        intent.putExtra("extra_title_bg_color", R.color.white);
        startActivity(intent);
    }

    /**
     * Called by onClick once camera permission is held; it opens the capture screen directly, with
     * no further checks.
     */
    public void scanContinuous() {
        startActivity(new Intent(mActivity, ContinuousCaptureActivity.class));
    }

    /**
     * Logs the My Account click to GA under GA_PAGE_KEY; onClick calls it after either account
     * branch.
     */
    public void trackMyAccountClick() {
        Track.getSingleton().GAEventTrack(
                40,
                GA_PAGE_KEY,
                "My Account",
                "click",
                "open myaccount",
                null
        );
    }

    /**
     * Maps a saved language code to the shared Constants.CURRENT_LOCAL; seven codes map to
     * built-in Locale constants and the rest are built from the code.
     */
    private void changeAppLanguage(String language) {
        if (language.equalsIgnoreCase("en")) {
            Constants.CURRENT_LOCAL = Locale.ENGLISH;
        } else if (language.equalsIgnoreCase("fr")) {
            Constants.CURRENT_LOCAL = Locale.FRENCH;
        } else if (language.equalsIgnoreCase("zh")) {
            Constants.CURRENT_LOCAL = Locale.CHINESE;
        } else if (language.equalsIgnoreCase("de")) {
            Constants.CURRENT_LOCAL = Locale.GERMAN;
        } else if (language.equalsIgnoreCase("it")) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN;
        } else if (language.equalsIgnoreCase("ja")) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE;
        } else if (language.equalsIgnoreCase("ko")) {
            Constants.CURRENT_LOCAL = Locale.KOREAN;
        } else if (language.equalsIgnoreCase("cz")) {
            // The stored code cz is mapped to the ISO language code cs.
            Constants.CURRENT_LOCAL = new Locale("cs", "cs");
        } else {
            // Any other code is used as both language and country, e.g. pt gives language pt with
            // country PT, since Locale upper-cases the country.
            Constants.CURRENT_LOCAL = new Locale(language, language);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved preference is turned into a Locale first; the steps below depend on
        // Constants.CURRENT_LOCAL being set.
        changeAppLanguage(FileUtil.loadString(mActivity, "pref_language"));
        if (Constants.CURRENT_LOCAL != null) {
            Configuration config = mResources.getConfiguration();
            DisplayMetrics dm = mResources.getDisplayMetrics();
            // LocaleList and setLocales exist only from API 24; older devices take the
            // single-locale setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(new LocaleList(Constants.CURRENT_LOCAL));
            } else {
                config.setLocale(Constants.CURRENT_LOCAL);
            }
            // Writes the changed configuration back into the fragment's resources, which must
            // happen before onLanguageChange so its getString calls resolve in the new locale.
            mResources.updateConfiguration(config, dm);

            onLanguageChange();

            refreshCurrentSystemText();

            // Sign-out and the app-icon row are shown only while logged in, and only then is the
            // app-icon SHOW event reported, once per resume.
            if (AppUtil.isLogin(mActivity)) {
                mSignOut.setVisibility(View.VISIBLE);
                llAppIcon.setVisibility(View.VISIBLE);

                ReportUtils reportUtils = ReportUtils.INSTANCE;
                reportUtils.sendReportEvent(
                        reportUtils.onCreateSwitchAppIcon(
                                "setting", "appicon",
                                "", ""
                        ),
                        ECtrLogAction.SHOW
                );
            } else {
                mSignOut.setVisibility(View.GONE);
                llAppIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared listener; onViewCreated rebuilds it when null.
        IM_Click = null;
        super.onDestroy();
    }

    /**
     * Runs only after the server confirms logout in requestLoginff; it clears local login state,
     * returns to RootActivity and prepares a fresh session.
     */
    private void onLoginOff() {
        // 同步清除WebView的cookie
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });

        // 重置为未登录状态
        ShoppingCartUtil.reSetCartId(0);
        // A user group id of 0 is stored together with a cart id of 0 as the logged-out state.
        FileUtil.saveInt("pref_user_group_id", 0);

        // 退出后清除Cookies
        HttpManager.getInstance().clearCookies();

        // Hidden here directly because onResume, which normally sets this visibility, may not run
        // again before RootActivity takes over.
        mSignOut.setVisibility(View.GONE);
        AppUtil.logOff();

        // RootActivity is started before the session id is cleared and the HTTP client recycled;
        // those steps still run afterwards in this same call.
        Intent intent = new Intent(getActivity(), RootActivity.class);
        getActivity().startActivity(intent);

        // clear the session id string before new request comes.
        FileUtil.saveString("pref_sid", "");
        // The HTTPS flag is read before recycle and restored right after, so recycling the client
        // does not lose the environment setting.
        boolean inHttpsEnvironment = HttpManager.getInstance().isHttpsEnvironment();
        HttpManager.getInstance().recycle();
        HttpManager.getInstance().setInHttpsNetwork(inHttpsEnvironment);

        // 退出登录后重新请求session_id
        new SessionIdRequest(null).get();
    }

    /**
     * Rewrites every static label from mResources, refreshes the country, language and currency
     * values, and requests the list that onSuccess turns into policy rows.
     */
    public void onLanguageChange() {
        mAccountTv.setText(mResources.getString(R.string.my_account));
        mCountry.setText(mResources.getString(R.string.Country));
        mLanguage.setText(mResources.getString(R.string.Language));
        mCurrency.setText(mResources.getString(R.string.Currency));
        // The rate-us string is a format pattern whose single argument is the app name passed
        // here.
        String rateString = String.format(
                getString(R.string.rate_us),
                "ExampleShop"
        );
        Rate_App.setText(rateString);

        follow_Facebook.setText(mResources.getString(R.string.follow_us));

        tvScan.setText(mResources.getString(R.string.scan_qr_code));

        mSignOut.setText(mResources.getString(R.string.SignOut));

        mAppIcon.setText(mResources.getString(R.string.Application_icon));
        mTvIntroMini.setText(mResources.getString(R.string.Setting_MiniInTheBox));

        // Country name is written here and again by refreshCurrentSystemText below, both from the
        // same preference.
        String name = FileUtil.loadString(mActivity, "pref_country_name");
        mCountryName.setText(name);

        // This fragment is passed as the request callback, so the reply arrives in onSuccess or
        // onFailure.
        RequestUtil.getNewKnowledgeUrlList(this);
        refreshCurrentSystemText();

        isocode = FileUtil.loadString("pref_country_code3", "USA");
    }

    /**
     * Shows the saved language display name, currency name and country name, falling back to
     * English and US Dollar when nothing is stored.
     */
    private void refreshCurrentSystemText() {
        // 语言切换要更新数据
        String languageName = FileUtil.loadString(mActivity, "pref_language_show");
        if (TextUtils.isEmpty(languageName)) {
            languageName = "English";
        }

        String currency = FileUtil.loadString("pref_currency");
        // The saved currency code doubles as a string resource name: for EUR, a string resource
        // named EUR supplies the localized name; getIdentifier returns 0 when there is none.
        int resId = mActivity.getResources().getIdentifier(currency, "string",
                mActivity.getPackageName());
        String currencyWord;
        if (resId > 0) {
            currencyWord = mActivity.getResources().getString(resId);
        } else {
            // Without a matching resource, the currency text stored with the preference is shown
            // instead.
            currencyWord = FileUtil.loadString(mActivity, "pref_currency_text");
        }
        if (TextUtils.isEmpty(currencyWord)) {
            currencyWord = "US Dollar";
        }

        String countryName = FileUtil.loadString(mActivity, "pref_country_name");
        mCountryName.setText(countryName);
        mLanguageName.setText(languageName);
        mCurrencyName.setText(currencyWord);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        // Only TYPE_TERMS replies are handled; any other request type is ignored.
        switch (type) {
            case TYPE_TERMS:
                hideLoading();
                // The reply may arrive after the view is gone, and in that case the rows are not
                // touched.
                if (getView() == null || !getView().isAttachedToWindow()) {
                    return;
                }
                // Cleared before rebuilding because the request is re-sent on every resume;
                // without this each reply would append duplicate rows.
                llItemB.removeAllViews();
                // A reply that is not an Info, or has no company policies, leaves the container
                // empty.
                if (data instanceof Info && ((Info) data).getCompanyPolicies() != null) {
                    for (Polices polices : ((Info) data).getCompanyPolicies()) {
                        View vi = LayoutInflater.from(getContext()).inflate(R.layout.item_terms, llItemB, false);
                        TextView tv = (TextView) vi.findViewById(R.id.tvReportSomething);
                        tv.setText(polices.getEntryName());

                        // Each row's lambda captures its own policy, so a click opens the link of
                        // the row that was tapped.
                        vi.setOnClickListener(v -> openPolicyPage(polices, v));
                        llItemB.addView(vi);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        // Any failed request only hides the loading indicator; nothing is shown to the user here.
        hideLoading();
    }

    /**
     * Performs the server logout for requestLoginff and reports back through the success or
     * failure lambda.
     */
    private final AccountPresenter accountPresenter = new AccountPresenter();

    /**
     * Static entry used by the confirmation dialog's OK button; it starts the server logout for
     * the given fragment.
     */
    public static void logOut(SettingsFragment fragment){
        fragment.requestLoginff();
    }

    /**
     * The loading indicator is hidden on success and on failure. On failure, a toast is shown and local
     * login state is kept. After a successful logout, a fresh session id is requested again
     * through RequestUtil.
     */
    private void requestLoginff() {
        // The indicator is shown before the call and hidden first in both callbacks, so it never
        // stays visible after either outcome.
        showLoading();
        accountPresenter.logOut(
                () -> {
                    hideLoading();
                    //成功操作
                    onLoginOff();
                    // Runs after onLoginOff, which has already sent its own SessionIdRequest; this
                    // asks for a session id again with this fragment as the callback.
                    RequestUtil.getSessionId(getActivity(), SettingsFragment.this);
                    return null;
                },
                fault -> {
                    hideLoading();
                    //失败操作
                    ToastUtil.showToast(mResources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain));
                    return null;
                }
        );
    }

    /**
     * App-icon row: its click goes to the shared onClick, and onResume shows it only while logged
     * in.
     */
    private LinearLayout llAppIcon;

    /**
     * Uptimes of the last three taps on the version label, oldest first; onClick shifts the window
     * on each tap.
     */
    public long[] tapTimes = new long[3];
}
