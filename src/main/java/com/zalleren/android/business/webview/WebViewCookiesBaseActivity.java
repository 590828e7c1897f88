package com.zalleren.android.business.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.uat.UatWebViewCookieHelper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * This activity pushes app state into WebView cookies for the page URL. It does so on every cookie
 * sync, and again on resume when refreshOnBack is set.
 */
public class WebViewCookiesBaseActivity extends LitbWebViewActivity {
    @Override
    public void logSyncCookies(Context context, String str) {
        super.logSyncCookies(context, str);
        setCookiesForUrl(str);
    }

    /**
     * Writes cookies only when the URL host is one of the known domains. The others are checked
     * first, and the match-interface host is tried last. Other hosts get only the shipping cookie.
     * flush persists the cookie store either way.
     */
    public void setCookiesForUrl(String str) {
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        String loadString = FileUtil.loadString("pref_country");
        String handleSessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String loadString2 = FileUtil.loadString("pref_language");
        String loadString3 = FileUtil.loadString("pref_currency");
        String loadString4 = FileUtil.loadString("pref_sid");
        String loadString5 = FileUtil.loadString("pref_email");
        String cookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // An empty stored currency falls back to USD, so the ci-currency cookie always has a
        // value.
        if (TextUtils.isEmpty(loadString3)) {
            loadString3 = "USD";
        }
        String host = Uri.parse(str).getHost();
        if (isHostInDomain(host, ".staging.example")) {
            syncCookies(str, instance, loadString, handleSessionKey, loadString2, loadString3, loadString4, loadString5, ".staging.example");
        } else if (isHostInDomain(host, ".shop.example")) {
            syncCookies(str, instance, loadString, handleSessionKey, loadString2, loadString3, loadString4, loadString5, ".shop.example");
        } else if (isHostInDomain(host, cookieHost)) {
            syncCookies(str, instance, loadString, handleSessionKey, loadString2, loadString3, loadString4, loadString5, cookieHost);
        }
        addUseShippingDecoupleCookie(instance, str);
        instance.flush();
        LogUtils.d("setCookies  url  =   " + str);
    }

    /**
     * Matches the domain itself or any subdomain, ignoring case and one leading dot. For example,
     * "m.shop.example" and "shop.example" both match ".shop.example", but "evilshop.example" does
     * not. Empty input never matches.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.ROOT);
        // The non-empty check stops a bare "." domain from matching every host.
        return !d.isEmpty() && (h.equals(d) || h.endsWith("." + d));
    }

    /**
     * Later setCookie calls with the same name, domain and path replace earlier ones. Because the
     * cache-cookie loop runs last, its values win over the fixed cookies above.
     */
    private void syncCookies(String str, CookieManager cookieManager, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        LogUtils.d("syncCookies url  =" + str + "  domain = " + str8 + "  email = " + str7);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                HttpCookie httpCookie = (HttpCookie) it.next();
                // Only cookies whose names start with "jupiter_" are copied. They are scoped to
                // the page URL, not to the shared domain.
                if (httpCookie != null && httpCookie.getName().startsWith("jupiter_")) {
                    cookieManager.setCookie(str, httpCookie.getName() + "=" + httpCookie.getValue() + ";path=/;Secure;SameSite=None");
                }
            }
        }
        // The stored value is read before the scan below may overwrite it. The feature cookie set
        // afterwards is therefore based on the earlier value.
        String loadString2 = FileUtil.loadString("m_site_feature_value", "");
        String cookie = cookieManager.getCookie(str);
        if (cookie != null) {
            // Remember the first "feature" cookie value the page has set
            for (String part : cookie.split(";")) {
                // Only the first part containing "feature=" is considered. A value that itself
                // contains "=" splits into more than two pieces and is not saved.
                if (part.contains("feature=")) {
                    String[] pair = part.split("=");
                    if (pair.length == 2) {
                        FileUtil.saveString("m_site_feature_value", pair[1]);
                    }
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(loadString2)) {
            cookieManager.setCookie(str, "feature=null;domain=" + str8 + ";path=/;Secure;SameSite=None");
        } else {
            cookieManager.setCookie(str, "feature=" + loadString2 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        int iLoadInt = FileUtil.loadInt("pref_user_id");
        // The user_id cookie is set only for positive stored ids.
        if (iLoadInt > 0) {
            cookieManager.setCookie(str, "user_id=" + iLoadInt + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        cookieManager.setCookie(str, "ci-language=" + str4 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "ci-currency=" + str5 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "ci-country=" + str2 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        if (!TextUtils.isEmpty(str6)) {
            cookieManager.setCookie(str, "ci_sid=" + str6 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        cookieManager.setCookie(str, "ci-client=android;domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "case-origin=android-mini;domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "app_key=YOUR_APP_KEY;domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "app_secret=YOUR_APP_SECRET;domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "versionCode=" + AppUtil.getAppVersionCode() + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, "device_uid=" + AppUtil.getUniqueId(this) + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        if (!TextUtils.isEmpty(str3)) {
            cookieManager.setCookie(str, "sessionKey=" + str3 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        if (!TextUtils.isEmpty(str7)) {
            cookieManager.setCookie(str, "ci-email=" + str7 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        String versionEncode = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(versionEncode)) {
            cookieManager.setCookie(str, "ex_args=" + versionEncode + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        // Empty visit or favourite lists produce no cookie.
        String string = LatestRecord.getInstance().toString();
        if (!TextUtils.isEmpty(string)) {
            cookieManager.setCookie(str, "visitList=" + string + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        String string2 = LatestRecord.getInstance().favToString();
        if (!TextUtils.isEmpty(string2)) {
            cookieManager.setCookie(str, "favList=" + string2 + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        }
        cookieManager.setCookie(str, "ci-firstvisit=" + FileUtil.loadInt(AppUtil.getAppContext(), "jupiter_first_visit_status", 1) + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        loadOtherCookie(cookieManager, str, str8);
        // This string carries no domain attribute, so the cookie is scoped to the URL host only.
        cookieManager.setCookie(str, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(str, JupiterLogUtil.getCookieMSRV() + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
        UatWebViewCookieHelper helper = UatWebViewCookieHelper.INSTANCE;
        if (helper.isCacheCookieEnable()) {
            String cacheCookies = helper.getCacheCookies();
            if (!TextUtils.isEmpty(cacheCookies)) {
                // Entries without "=" are skipped, so empty pieces from stray semicolons never
                // become cookies.
                for (String cacheCookie : cacheCookies.split(";")) {
                    if (cacheCookie.contains("=")) {
                        cookieManager.setCookie(str, cacheCookie + ";domain=" + str8 + ";path=/;Secure;SameSite=None");
                    }
                }
            }
        }
    }

    /**
     * These are empty hooks that subclasses may override. Other domain cookies are added here,
     * before the tracker and MSRV cookies.
     */
    public void loadOtherCookie(CookieManager cookieManager, String str, String str2) {
    }

    public void resetVelaStatus() {
    }

    /** Hooks for a page that must load again when the screen comes back; this one needs none. */
    public void markReloadNeeded() {
    }

    public void markReloadNeededOnError() {
    }

    public void markReloadNeededOnNavigate() {
    }

    public void markReloadNeededOnRetry() {
    }

    @Override
    public void onTitleReceived(String str) {
        super.onTitleReceived(str);
        // An explicit title takes precedence. The page title is shown only when no title text was
        // set.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleView.setText(str);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cookies are re-synced only when refreshOnBack is set, using the originally loaded URL
        // rather than the current page.
        if (this.refreshOnBack) {
            setCookiesForUrl(this.mLoadUrl);
        }
    }
}
