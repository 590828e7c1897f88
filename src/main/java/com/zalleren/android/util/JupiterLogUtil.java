package com.zalleren.android.util;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reports the app's page views and failures to the web site's log ("jupiter"), as the page path
 * that the web site would have shown, with the site's cookies.
 */
public class JupiterLogUtil {
    /** The web site's log endpoint. */
    public static final String LOG_PATH = "/app_log";
    private static JupiterLogUtil instance;
    private static RequestQueue requestQueue;

    public static synchronized JupiterLogUtil getInstance() {
        if (instance == null) {
            instance = new JupiterLogUtil();
        }
        return instance;
    }

    /** The cookie that picks the server group (A or B) on the web site. */
    public static String getCookieMSRV() {
        return "msrv=" + (MatchInterfaceFactory.getMatchInterface().getServerA() ? "A" : "B");
    }

    /** The cookies that the web site gets from the app: client, locale and server group. */
    public List<HttpCookie> getmCookies() {
        List<HttpCookie> cookies = new ArrayList<>();
        addCookie(cookies, "ci-client", "android");
        addCookie(cookies, "ci-language", FileUtil.loadString("pref_language"));
        addCookie(cookies, "ci-currency", FileUtil.loadString("pref_currency"));
        addCookie(cookies, "ci-country", FileUtil.loadString("pref_country"));
        addCookie(cookies, "msrv", MatchInterfaceFactory.getMatchInterface().getServerA() ? "A" : "B");
        return cookies;
    }

    private static void addCookie(List<HttpCookie> cookies, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            cookies.add(new HttpCookie(name, value));
        }
    }

    /** Logs the page path that format gives with args (each %s filled in turn). */
    public void sendMsgJupiterLog(String format, Object... args) {
        send(String.format(Locale.ROOT, format, args));
    }

    public void sendMsgJupiterLogV2(String format, Object... args) {
        send(String.format(Locale.ROOT, format, args));
    }

    /** Logs a web page's path, with its query when given. */
    public void sendMsgJupiterLogV3(String path, String... query) {
        send(query.length > 0 && !TextUtils.isEmpty(query[0]) ? path + "?" + query[0] : path);
    }

    private void send(String page) {
        String url = Uri.parse(HttpManager.getInstance().getHttpScheme() + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + LOG_PATH)
                .buildUpon().appendQueryParameter("page", page).build().toString();
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> { }, error -> { }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                List<String> pairs = new ArrayList<>();
                for (HttpCookie cookie : getmCookies()) {
                    pairs.add(cookie.getName() + "=" + cookie.getValue());
                }
                headers.put("Cookie", TextUtils.join("; ", pairs));
                return headers;
            }
        };
        getRequestQueue().add(request);
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppUtil.getAppContext());
        }
        return requestQueue;
    }
}
