/*
 * Loads a WebView cookie store for a page URL and can wipe the store when the fragment is
 * destroyed. syncCookies reads saved preferences, the session key and cookies from the analytics
 * and log utilities. It writes each of them as a Secure, SameSite=None cookie, mostly scoped to
 * the host from the match interface, and then syncs the store. The shouldClearCookies flag, set by
 * callers, decides in onDestroy whether all cookies are removed.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.net.HttpCookie;
import java.util.ArrayList;

public class WebViewCookiesBaseFragment extends BaseWebViewfragment {
    /**
     * Defaults to false, so cookies outlive the fragment unless a caller passes true to
     * shouldClearCookies.
     */
    private boolean shouldClearCookies = false;

    @Override
    public void syncCookies(Context context, String webUrl) {
        // createInstance must come before the CookieSyncManager.getInstance() call at the end of
        // this method, which has no instance to return otherwise.
        android.webkit.CookieSyncManager.createInstance(context);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String l_country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String bs_sid = FileUtil.loadString("pref_sid");
        String bs_email = FileUtil.loadString("pref_email");
        String hostname = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // The analytics cookie string has no domain attribute, so it is scoped to webUrl's own
        // host rather than the shared cookie host.
        cookieManager.setCookie(webUrl, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");

        // Every cookie below follows name=value;domain=host;path=/;Secure;SameSite=None. If a
        // stored preference is null, string concatenation writes the literal text null as the
        // value, for example ci-language=null.
        String c_language = "ci-language=" + language + ";domain=" + hostname + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, c_language);

        String c_currency = "ci-currency=" + currency + ";domain=" + hostname +";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl,c_currency);

        String c_country = "ci-country=" + l_country + ";domain=" + hostname + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl,c_country);

        //bs cookie
        String cms_sid= "ci_sid="+ bs_sid+";domain="+hostname+";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl,cms_sid);

        String c_os_type = "ci-client=" + "android" + ";domain="+hostname + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, c_os_type);

        String syst_style = "case-origin=android-mini;domain="+hostname + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, syst_style);
        String app_key = "app_key=YOUR_APP_KEY;domain="+hostname+";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, app_key);
        String app_secret = "app_secret=YOUR_APP_SECRET;domain="+hostname;
        app_secret = app_secret + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, app_secret);
        // sessionKey is reused to hold the full cookie string, so the raw key is no longer
        // available after this line.
        sessionKey="sessionKey="+sessionKey+";domain="+hostname+";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, sessionKey);
        String c_email = "ci-email="+bs_email+";domain="+hostname+";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl, c_email);

        //msrv cookie
        String msrvCookie = JupiterLogUtil.getCookieMSRV()+ ";domain=" +
                hostname + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(webUrl,msrvCookie);
        String versionCode = AppUtil.getVersionEncode();
        // ex_args is written only when the encoded version is non-empty; a null or empty value
        // leaves any earlier ex_args cookie in place.
        if (!TextUtils.isEmpty(versionCode) ) {
            String methodCode = "ex_args=" + versionCode + ";domain=" +
                    hostname + ";path=/;Secure;SameSite=None";
            cookieManager.setCookie(webUrl, methodCode);
        }

        //cookie jupiter
        ArrayList<HttpCookie> mlist = new ArrayList<>();
        // Copies the log utility's cookies into a local list, so the loop below walks a snapshot
        // taken at this point.
        mlist.addAll(JupiterLogUtil.getInstance().getmCookies());
        if(mlist.size()>0){
            for (HttpCookie cookie : mlist) {
                // Only cookies whose names start with jupiter_ are forwarded, again without a
                // domain, so they bind to webUrl's host.
                if (cookie.getName().startsWith("jupiter_")) {

                    String cookies = cookie.getName()+"="+cookie.getValue() + ";path=/;Secure;SameSite=None";
                    cookieManager.setCookie(webUrl, cookies);
                }
            }
        }
        // The extra cookie is added before sync(), so it is flushed together with the rest.
        addUseShippingDecoupleCookie(cookieManager, webUrl);
        android.webkit.CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {
        // CookieManager is process-wide, so removeAllCookie clears cookies for every WebView in
        // the app, not only this fragment's; the clearing runs before super.onDestroy.
        if (shouldClearCookies) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieSyncManager.stopSync();
        }
        super.onDestroy();
    }


    public void shouldClearCookies(boolean shouldClearCookies) {
        this.shouldClearCookies = shouldClearCookies;
    }
}
