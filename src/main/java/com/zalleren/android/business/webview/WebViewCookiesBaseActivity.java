/*
 * Writes the cookies that the app's web pages read into the shared WebView CookieManager, on a
 * sync request and on resume. setCookiesForUrl loads stored locale, account and session values and
 * picks a cookie domain by matching the URL's host. Only for a matched host does it call
 * syncCookies, which writes jupiter_, feature, identity, device and tracking cookies for that
 * domain. loadOtherCookie and the reload hooks are empty points for subclasses.
 */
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

public class WebViewCookiesBaseActivity extends LitbWebViewActivity {
    @Override
    public void logSyncCookies(Context context, String url) {
        // Runs the parent's sync first, then adds this class's cookies for the same URL.
        super.logSyncCookies(context, url);
        setCookiesForUrl(url);
    }

    public void setCookiesForUrl(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");
        String cookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // Only currency gets a fallback; country, language and the other values are written into
        // cookies as loaded.
        if (TextUtils.isEmpty(currency)) {
            currency = "USD";
        }
        // Staging is tested before the shop domain and the match-interface host, so the first
        // match wins. A host that matches none gets no cookies from syncCookies, but the shipping
        // cookie below is still added.
        String host = Uri.parse(url).getHost();
        if (isHostInDomain(host, ".staging.example")) {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, ".staging.example");
        } else if (isHostInDomain(host, ".shop.example")) {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, ".shop.example");
        } else if (isHostInDomain(host, cookieHost)) {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, cookieHost);
        }
        addUseShippingDecoupleCookie(cookieManager, url);
        cookieManager.flush();
        LogUtils.d("setCookies  url  =   " + url);
    }

    /**
     * Matches a host against a domain, with or without a leading dot and ignoring case. Example:
     * host m.Shop.example against .shop.example becomes m.shop.example against shop.example and
     * matches through the dot suffix. myshop.example does not match, because the suffix must start
     * with a dot. An empty or null host or domain, or a domain that is only a dot, gives false.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.ROOT);
        return !d.isEmpty() && (h.equals(d) || h.endsWith("." + d));
    }

    /**
     * Every cookie here is Secure, SameSite=None, path /. Most carry domain= so they cover all
     * subdomains; the jupiter_ and tracker cookies omit it and so stay host-only for the URL.
     */
    private void syncCookies(String url, CookieManager cookieManager, String country, String sessionKey, String language, String currency, String sid, String email, String domain) {
        LogUtils.d("syncCookies url  =" + url + "  domain = " + domain + "  email = " + email);
        ArrayList cookies = new ArrayList();
        cookies.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (cookies.size() > 0) {
            Iterator it = cookies.iterator();
            while (it.hasNext()) {
                HttpCookie httpCookie = (HttpCookie) it.next();
                if (httpCookie != null && httpCookie.getName().startsWith("jupiter_")) {
                    cookieManager.setCookie(url, httpCookie.getName() + "=" + httpCookie.getValue() + ";path=/;Secure;SameSite=None");
                }
            }
        }
        // The stored feature value is read before the page cookie is scanned. A value saved by the
        // scan is therefore written on the next sync, while this call writes the one stored
        // earlier.
        String featureValue = FileUtil.loadString("m_site_feature_value", "");
        String cookie = cookieManager.getCookie(url);
        if (cookie != null) {
            // Remember the first "feature" cookie value the page has set
            for (String part : cookie.split(";")) {
                if (part.contains("feature=")) {
                    // Example: the part " feature=B" splits into " feature" and "B", and B is
                    // stored. A value with another = in it gives three pieces, so nothing is
                    // stored, but the loop still stops.
                    String[] pair = part.split("=");
                    if (pair.length == 2) {
                        FileUtil.saveString("m_site_feature_value", pair[1]);
                    }
                    break;
                }
            }
        }
        // With nothing stored, the literal text null is sent as the feature value.
        if (TextUtils.isEmpty(featureValue)) {
            cookieManager.setCookie(url, "feature=null;domain=" + domain + ";path=/;Secure;SameSite=None");
        } else {
            cookieManager.setCookie(url, "feature=" + featureValue + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        int userId = FileUtil.loadInt("pref_user_id");
        if (userId > 0) {
            cookieManager.setCookie(url, "user_id=" + userId + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + country + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        if (!TextUtils.isEmpty(sid)) {
            cookieManager.setCookie(url, "ci_sid=" + sid + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        cookieManager.setCookie(url, "ci-client=android;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-mini;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_key=YOUR_APP_KEY;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=YOUR_APP_SECRET;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "versionCode=" + AppUtil.getAppVersionCode() + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "device_uid=" + AppUtil.getUniqueId(this) + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        if (!TextUtils.isEmpty(sessionKey)) {
            cookieManager.setCookie(url, "sessionKey=" + sessionKey + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        if (!TextUtils.isEmpty(email)) {
            cookieManager.setCookie(url, "ci-email=" + email + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        String versionEncode = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(versionEncode)) {
            cookieManager.setCookie(url, "ex_args=" + versionEncode + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        // Visit and favourite lists from LatestRecord are sent only when their text is non-empty.
        String visitList = LatestRecord.getInstance().toString();
        if (!TextUtils.isEmpty(visitList)) {
            cookieManager.setCookie(url, "visitList=" + visitList + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        String favList = LatestRecord.getInstance().favToString();
        if (!TextUtils.isEmpty(favList)) {
            cookieManager.setCookie(url, "favList=" + favList + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        // Falls back to 1 when no first-visit status is stored.
        cookieManager.setCookie(url, "ci-firstvisit=" + FileUtil.loadInt(AppUtil.getAppContext(), "jupiter_first_visit_status", 1) + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        // Runs before the tracker and server cookies, so cookies added by a subclass override land
        // in the middle of the set.
        loadOtherCookie(cookieManager, url, domain);
        cookieManager.setCookie(url, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV() + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        UatWebViewCookieHelper helper = UatWebViewCookieHelper.INSTANCE;
        // When caching is enabled, each ;-separated piece that contains = is set again for the
        // domain, and pieces without = are dropped. For "a=1; b=2" the second piece keeps its
        // leading space.
        if (helper.isCacheCookieEnable()) {
            String cacheCookies = helper.getCacheCookies();
            if (!TextUtils.isEmpty(cacheCookies)) {
                for (String cacheCookie : cacheCookies.split(";")) {
                    if (cacheCookie.contains("=")) {
                        cookieManager.setCookie(url, cacheCookie + ";domain=" + domain + ";path=/;Secure;SameSite=None");
                    }
                }
            }
        }
    }

    /**
     * Empty hook that subclasses can override to add cookies for the same URL and domain.
     */
    public void loadOtherCookie(CookieManager cookieManager, String url, String domain) {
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
    public void onTitleReceived(String title) {
        super.onTitleReceived(title);
        // The page title is shown only when the screen has no title text set, so a set title is
        // never replaced.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleView.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When refreshOnBack is set, resuming writes the cookies for the loaded URL again, so
        // stored values changed since the last sync reach the page.
        if (this.refreshOnBack) {
            setCookiesForUrl(this.mLoadUrl);
        }
    }
}
