/*
 * Builds a Volley string request that sends a map of arguments as a JSON body to a JSON-RPC style
 * endpoint. The constructor records the URL, arguments and headers in rpcResponse.rpcHttpModal. It
 * checks the URL against the optional UrlUtils in TRpc and cancels the request up front if the URL
 * is refused. Headers come from TRpc's cookie, user agent and extra headers. On a 200 reply the
 * response headers are kept for later reading.
 */
package com.zalleren;

import helper.UrlBuilder;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zalleren.util.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RpcRequest extends StringRequest {
    private static final int DEFAULT_MAX_RETRIES = 0;
    private static final int TIME_OUT = 15000;
    /**
     * 15000 ms timeout and zero retries, so a timed-out call fails at once instead of being
     * resent.
     */
    private static DefaultRetryPolicy DRP = new DefaultRetryPolicy(TIME_OUT, DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    private final Map<String, Object> args;
    private final Gson gson = GsonUtils.getGsonInstance();
    private Map<String, String> responseHeaders;
    private final RpcResponse rpcResponse;
    private final Map<String, String> sendHeader = new HashMap(1);

    /**
     * DRP is not final; this re-creates the shared policy if it was ever set to null.
     */
    private static DefaultRetryPolicy getDefaultRetryPolicy() {
        if (DRP == null) {
            DRP = new DefaultRetryPolicy(TIME_OUT, DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        }
        return DRP;
    }

    public RpcRequest(int httpMethod, String url, RpcResponse rpcResponse, Map<String, Object> args) {
        // rpcResponse is both the success and the error listener, so it must implement both Volley
        // interfaces.
        super(httpMethod, url, rpcResponse, rpcResponse);
        rpcResponse.rpcHttpModal.url = url;
        String checkedUrl = url;
        // Example: url ".../rpc" with method "cart.get" gives a checked URL of ".../rpc" plus
        // "cart.get". The request itself is still sent to url; checkedUrl is used only for the
        // availability check.
        if (args != null && args.size() > 0 && args.containsKey("method")) {
            checkedUrl = UrlBuilder.startWith(url).append((String) args.get("method")).toString();
        }
        if (TRpc.getInstance().getUrlUtils() != null && !TRpc.getInstance().getUrlUtils().urlAvailable(checkedUrl)) {
            // A cancelled request is still built and returned. Volley's dispatcher drops it
            // without delivering a response.
            cancel();
        }
        setRetryPolicy(getDefaultRetryPolicy());
        setHeaders();
        setShouldCache(false);
        rpcResponse.rpcHttpModal.args = args;
        // The modal holds the same map instance as sendHeader, not a copy.
        rpcResponse.rpcHttpModal.header = this.sendHeader;
        this.rpcResponse = rpcResponse;
        this.args = args;
    }

    /**
     * Extra headers from TRpc are added last, so any with the same key replace Cookie, User-Agent
     * or Origin. Cookie is left out when it is null or empty.
     */
    private void setHeaders() {
        String customer = TRpc.getInstance().getCustomerCookie();
        String userAgent = TRpc.getInstance().getUserAgent();
        if (customer != null && !"".equals(customer)) {
            this.sendHeader.put("Cookie", customer);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            this.sendHeader.put("User-Agent", userAgent);
        }
        this.sendHeader.put("Origin", "http://www.storefront.example");
        this.sendHeader.putAll(TRpc.getInstance().getAppendHeader());
    }

    public void bindTo(RequestLifecycle callback) {
        if (callback != null) {
            callback.onBind(this);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Example: args {"method":"cart.get"} gives the UTF-8 bytes of {"method":"cart.get"}; null
        // args give "{}".
        if (this.args == null) {
            return "{}".getBytes(StandardCharsets.UTF_8);
        }
        return this.gson.toJson(this.args).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return this.sendHeader;
    }

    public Map<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Headers are kept only for status 200; otherwise responseHeaders keeps whatever it
            // held before.
            if (response.statusCode == 200) {
                this.responseHeaders = response.headers;
            }
            // Decodes with the charset named in Content-Type, falling back to utf-8.
            return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public RpcRequest setOnErrorListener(TRpc.IVolleyError listener) {
        this.rpcResponse.setOnErrorResponseListener(listener);
        return this;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
