/*
 * Process-wide configuration for RPC calls: request queue, endpoint URLs, cookie, user agent,
 * extra headers, URL filter and callbacks. getInstance lazily creates the single instance, which
 * RpcRequest reads when building headers and checking URLs. The builder writes into that same
 * instance through static assign helpers, so the validation in the instance setters is skipped.
 * The queue and URL getters throw until their values are set.
 */
package com.zalleren;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TRpc {
    /**
     * Guarded by the TRpc.class lock inside getInstance.
     */
    private static TRpc tRpc = null;
    public static final String WEB_API_ORIGIN = "http://www.storefront.example";
    private String customerCookie;
    private String jsonRpcUrl;
    private Map<String, String> mapHeader;
    private RequestQueue queue;
    private UrlUtils urlUtils;
    private String userAgent;
    private String webApiUrl;
    /**
     * Public and mutable; null means no handler is set.
     */
    public IVolleyError volleyError = null;
    public ILog logJson = null;

    public interface ILog {
        void LogHttp(Object httpModal);

        void LogString(String message);
    }

    /**
     * Every builder wraps the singleton rather than a new object, so two builders change the same
     * state and build returns the shared instance.
     */
    public static class builder {
        public TRpc rpc = TRpc.getInstance();

        public builder setQueue(RequestQueue queue) {
            TRpc.assignQueue(this.rpc, queue);
            return this;
        }

        public builder setJsonRpcUrl(String jsonRpcUrl) {
            TRpc.assignJsonRpcUrl(this.rpc, jsonRpcUrl);
            return this;
        }

        public builder setWebApiUrl(String webApiUrl) {
            TRpc.assignWebApiUrl(this.rpc, webApiUrl);
            return this;
        }

        public builder setCustomerCookie(String customerCookie) {
            TRpc.assignCustomerCookie(this.rpc, customerCookie);
            return this;
        }

        public builder appendHeader(Map<String, String> mapHeader) {
            TRpc.assignAppendHeader(this.rpc, mapHeader);
            return this;
        }

        public builder setUrlUtils(UrlUtils urlUtils) {
            TRpc.assignUrlUtils(this.rpc, urlUtils);
            return this;
        }

        public builder setVolleyError(IVolleyError volleyError) {
            this.rpc.volleyError = volleyError;
            return this;
        }

        public builder setLogJson(ILog logJson) {
            this.rpc.logJson = logJson;
            return this;
        }

        public TRpc build() {
            return this.rpc;
        }
    }

    /**
     * Creation and reading both happen under the class lock, so concurrent first calls still get
     * one instance.
     */
    public static TRpc getInstance() {
        TRpc instance;
        synchronized (TRpc.class) {
            if (tRpc == null) {
                tRpc = new TRpc();
            }
            instance = tRpc;
        }
        return instance;
    }

    /**
     * Unlike setQueue, these assign helpers store null or empty values without complaint.
     */
    public static RequestQueue assignQueue(TRpc rpc, RequestQueue queue) {
        rpc.queue = queue;
        return queue;
    }

    public static String assignJsonRpcUrl(TRpc rpc, String jsonRpcUrl) {
        rpc.jsonRpcUrl = jsonRpcUrl;
        return jsonRpcUrl;
    }

    public static String assignWebApiUrl(TRpc rpc, String webApiUrl) {
        rpc.webApiUrl = webApiUrl;
        return webApiUrl;
    }

    public static String assignCustomerCookie(TRpc rpc, String customerCookie) {
        rpc.customerCookie = customerCookie;
        return customerCookie;
    }

    public static Map assignAppendHeader(TRpc rpc, Map header) {
        rpc.mapHeader = header;
        return header;
    }

    public static UrlUtils assignUrlUtils(TRpc rpc, UrlUtils urlUtils) {
        rpc.urlUtils = urlUtils;
        return urlUtils;
    }

    public void setQueue(RequestQueue queue) {
        Objects.requireNonNull(queue, "Parameter queue must not be null!!");
        this.queue = queue;
    }

    /**
     * An empty string is rejected the same way as null, with NullPointerException.
     */
    public void setJsonRpcUrl(String jsonRpcUrl) {
        if (jsonRpcUrl == null || jsonRpcUrl.isEmpty()) {
            throw new NullPointerException("Parameter jsonRpcUrl must not be null!!");
        }
        this.jsonRpcUrl = jsonRpcUrl;
    }

    public void setWebApiUrl(String webApiUrl) {
        if (webApiUrl == null || webApiUrl.isEmpty()) {
            throw new NullPointerException("Parameter webApiUrl must not be null!!");
        }
        this.webApiUrl = webApiUrl;
    }

    public void setCustomerCookie(String customerCookie) {
        this.customerCookie = customerCookie;
    }

    public String getCustomerCookie() {
        return this.customerCookie;
    }

    public void setAppendHeader(Map<String, String> header) {
        this.mapHeader = header;
    }

    /**
     * A null argument leaves the current logger in place; the builder's setLogJson stores null
     * instead.
     */
    public void setLogJson(ILog logJson) {
        if (logJson != null) {
            this.logJson = logJson;
        }
    }

    /**
     * A null or empty map yields a new empty HashMap on each call, so entries put into it are not
     * kept. A non-empty map is returned as the stored instance itself.
     */
    public Map<String, String> getAppendHeader() {
        Map<String, String> map = this.mapHeader;
        return (map == null || map.size() <= 0) ? new HashMap(16) : this.mapHeader;
    }

    /**
     * Throws when the URL is null or empty, so configuration must happen before the first request.
     */
    public String getJsonRpcUrl() {
        String url = this.jsonRpcUrl;
        if (url == null || url.isEmpty()) {
            throw new NullPointerException("TRpc.setJsonRpcUrl must be called before using!!");
        }
        return this.jsonRpcUrl;
    }

    public String getWebApiUrl() {
        String url = this.webApiUrl;
        if (url == null || url.isEmpty()) {
            throw new NullPointerException("TRpc.setWebApiUrl must be called before using!!");
        }
        return this.webApiUrl;
    }

    public RequestQueue getQueue() {
        RequestQueue result = this.queue;
        Objects.requireNonNull(result, "TRpc.setQueue must be called before using!!");
        return result;
    }

    /**
     * May return null; RpcRequest then skips the URL availability check.
     */
    public UrlUtils getUrlUtils() {
        return this.urlUtils;
    }

    public void setUrlUtils(UrlUtils urlUtils) {
        this.urlUtils = urlUtils;
    }

    public void setVolleyError(IVolleyError volleyError) {
        this.volleyError = volleyError;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public interface IVolleyError {
        void onVolleyError(Exception error, String url);
    }
}
