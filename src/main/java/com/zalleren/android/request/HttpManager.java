/*
 * Turns request objects into Volley requests on one shared queue and routes their answers back.
 * The get and post variants go through send, which is asynchronous, or await, which blocks. Both
 * call dispatch, which picks JSON-RPC or REST from the request method, builds the RpcRequest and
 * unwraps the answer. The answer then goes to deliver or fail, which call the request's callbacks.
 * The singleton, its queue and the TRpc set up by configureRpc are shared state. setInHttpsNetwork
 * rebuilds TRpc, and recycle drops the queue and the instance.
 */
package com.zalleren.android.request;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.zalleren.RpcRequest;
import com.zalleren.RpcResponse;
import com.zalleren.TRpc;
import com.zalleren.android.api.HttpException;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.api.LitbResponse;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends the app's requests through one Volley queue, which TRpc shares. "vela." methods are
 * JSON-RPC calls to TRpc's JSON-RPC URL; the other requests are REST calls to its web API URL,
 * their parameters in the query string. Both URLs are built from the match interface's hosts.
 */
public class HttpManager {
    /** The path of the JSON-RPC endpoint on the API host. */
    public static final String JSON_RPC_PATH = "/jsonrpc";
    /**
     * await gives up after this long and returns null.
     */
    private static final int SYNC_TIMEOUT_SECONDS = 30;
    /**
     * Read and reset under the class lock, in getInstance and in recycle.
     */
    private static HttpManager instance;

    private RequestQueue queue;
    /**
     * Starts on HTTPS unless the match interface's DEBUG flag is set.
     */
    private boolean inHttpsNetwork = !MatchInterfaceFactory.DEBUG;

    private HttpManager() {
        // Creating the queue here also configures TRpc before the first request.
        queue();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public static String getUserAgent() {
        return "Zalleren/" + AppUtil.getAppVersion() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** Added to the web views' own user agent, so that pages know they are inside the app. */
    public static String getWebUserAgent() {
        return " ZallerenApp/" + AppUtil.getAppVersion();
    }

    public boolean isHttpsEnvironment() {
        return inHttpsNetwork;
    }

    public void setInHttpsNetwork(boolean https) {
        inHttpsNetwork = https;
        // TRpc is rebuilt so its JSON-RPC and web API URLs take the new scheme.
        configureRpc();
    }

    public String getHttpScheme() {
        return inHttpsNetwork ? "https://" : "http://";
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(AppUtil.getAppContext());
            // configureRpc hands over the queue field, so it runs only after the queue has been
            // assigned.
            configureRpc();
        }
        return queue;
    }

    /** Points TRpc at the current hosts and scheme, with the app's headers. */
    private void configureRpc() {
        Map<String, String> header = new HashMap<>();
        header.put("cv", AppUtil.getAppVersion());
        header.put("client", "android");
        TRpc rpc = new TRpc.builder()
                .setQueue(queue)
                .setJsonRpcUrl(getHttpScheme() + MatchInterfaceFactory.getMatchInterface().getApiHost() + JSON_RPC_PATH)
                .setWebApiUrl(getHttpScheme() + MatchInterfaceFactory.getMatchInterface().getZeusHost())
                .appendHeader(header)
                .build();
        // The built TRpc gets the app's user agent, for example "Zalleren/<version> (Android
        // <release>; <model>)".
        rpc.setUserAgent(getUserAgent());
    }

    /** Drops the queue and this manager; the next getInstance starts afresh. */
    public void recycle() {
        synchronized (HttpManager.class) {
            if (queue != null) {
                // The filter matches every request, so all pending ones are cancelled before the
                // queue stops.
                queue.cancelAll((RequestQueue.RequestFilter) request -> true);
                queue.stop();
                queue = null;
            }
            // The next getInstance builds a new manager, queue and TRpc.
            instance = null;
        }
    }

    public void clearCookies() {
        // Clears TRpc's customer cookie and then the default CookieManager's store; a handler of
        // any other kind is left alone.
        TRpc.getInstance().setCustomerCookie(null);
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            ((CookieManager) handler).getCookieStore().removeAll();
        }
    }

    /** Cancels the requests sent with that tag (their listener, see BaseJsonObjectRequest.getTag). */
    public void cancelAll(Object tag) {
        // Does nothing after recycle, when the queue is null, or for a null tag.
        if (queue != null && tag != null) {
            queue.cancelAll(tag);
        }
    }

    // ---- sending ----

    public void get(BaseJsonObjectRequest request) {
        send(request, Request.Method.GET, null);
    }

    public void post(BaseJsonObjectRequest request) {
        send(request, Request.Method.POST, null);
    }

    /** POST with the request's body object as JSON. */
    public void postWithBody(BaseJsonObjectRequest request) {
        // With no body, REST POSTs fall back to the RpcRequest's own body, and JSON-RPC always
        // sends its arguments.
        send(request, Request.Method.POST, request.mBody == null ? null : new Gson().toJson(request.mBody));
    }

    /** POST with the request's body as the text it already is. */
    public void postWithBodyWithoutGson(BaseJsonObjectRequest request) {
        send(request, Request.Method.POST, request.mBody == null ? null : request.mBody.toString());
    }

    /** Sends a GET and waits for the whole response; off the main thread only. */
    public JSONObject syncGet(BaseJsonObjectRequest request) {
        // Returns null on an error, a timeout or an interruption, and the caller cannot tell which
        // happened.
        return await(request, Request.Method.GET, null);
    }

    public JSONObject syncPostWithBody(BaseJsonObjectRequest request) {
        return await(request, Request.Method.POST, request.mBody == null ? null : new Gson().toJson(request.mBody));
    }

    public void post(OctetStreamUploadRequest request) {
        OctetStreamUploadRequest.Call call = request.toVolleyRequest(
                response -> request.onResponse(response),
                error -> onUploadError(this, request, error));
        // Tagging the upload lets cancelAll(tag) reach it as well.
        call.setTag(request.getTag());
        queue().add(call);
    }

    public static void onUploadError(HttpManager manager, OctetStreamUploadRequest request, VolleyError error) {
        // The status code is -1 when Volley got no network response.
        request.onFailure(errorMessage(error), new LitbError(error, LitbResponse.Companion.error(Uri.parse(request.getUploadUrl()), errorMessage(error), statusCode(error))));
    }

    private void send(BaseJsonObjectRequest request, int method, String body) {
        // Successes go to deliver and errors to fail, both on Volley's delivery thread.
        dispatch(request, method, body, new Delivery() {
            @Override
            public void onJson(JSONObject json, String url) {
                deliver(request, json, url);
            }

            @Override
            public void onError(Exception error, String url) {
                fail(request, error, url);
            }
        });
    }

    private JSONObject await(BaseJsonObjectRequest request, int method, String body) {
        // The one-slot array lets the callback hand out the result; the latch is released on
        // success and on error alike.
        final JSONObject[] result = new JSONObject[1];
        final CountDownLatch latch = new CountDownLatch(1);
        dispatch(request, method, body, new Delivery() {
            @Override
            public void onJson(JSONObject json, String url) {
                result[0] = json;
                latch.countDown();
            }

            @Override
            public void onError(Exception error, String url) {
                latch.countDown();
            }
        });
        try {
            // The return value is ignored, so on a timeout result[0] is still null.
            latch.await(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers higher up can still see it.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    private interface Delivery {
        void onJson(JSONObject json, String url);

        void onError(Exception error, String url);
    }

    /**
     * JSON-RPC methods are posted to the JSON-RPC URL with all parameters as the arguments; the
     * answer's "result" is what the request gets. REST paths go to the web API URL.
     */
    private void dispatch(BaseJsonObjectRequest request, int method, String body, Delivery delivery) {
        String base = request.getUrl();
        String url = request.getUrlWithQueryString(base);
        // Routing depends only on the "vela." prefix. For example, "vela.advertisement.get" is
        // sent as JSON-RPC, while "/coupons/reward/receive" is a REST call.
        final boolean jsonRpc = request.getRequestMethod().startsWith("vela.");
        // JSON-RPC goes to the bare URL, because its parameters travel as arguments; REST uses the
        // URL with the query string.
        final String target = jsonRpc ? base : url;
        Map<String, Object> args = new HashMap<>();
        if (jsonRpc) {
            args.putAll(request.mParams);
            // Optional parameters are added after the required ones, so on a shared key the
            // optional value wins.
            args.putAll(request.mOptionalParams);
            if (request.mBody != null) {
                args.put("body", request.mBody);
            }
        }
        RpcResponse response = new RpcResponse() {
            @Override
            public void onSuccess(String text) {
                try {
                    Object value = new JSONTokener(text).nextValue();
                    // A top-level array or scalar becomes an empty object.
                    JSONObject json = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
                    if (jsonRpc) {
                        Object error = json.opt("error");
                        // A JSON null "error" counts as no error.
                        if (error != null && error != JSONObject.NULL) {
                            String message = error instanceof JSONObject ? ((JSONObject) error).optString("message", error.toString()) : error.toString();
                            // For example, {"error":{"code":500,"message":"x"}} gives
                            // HttpException(500, "x"); an error that is not an object gives code
                            // -1.
                            delivery.onError(new HttpException(error instanceof JSONObject ? ((JSONObject) error).optInt("code", -1) : -1, message), target);
                            return;
                        }
                        Object result = json.opt("result");
                        // A non-object result is wrapped, so "result": true becomes {"info":
                        // true}. A missing or null result becomes {}, because org.json drops a
                        // null put.
                        json = result instanceof JSONObject ? (JSONObject) result : new JSONObject().put("info", result);
                    }
                    delivery.onJson(json, target);
                } catch (Exception e) {
                    // Malformed JSON and org.json exceptions are reported as failures.
                    delivery.onError(e, target);
                }
            }

            @Override
            public void onFailure(Exception error) {
                delivery.onError(error, target);
            }
        };
        // JSON-RPC is always a POST with arguments; REST keeps the caller's method and sends no
        // arguments.
        RpcRequest rpcRequest = new RpcRequest(jsonRpc ? Request.Method.POST : method, target, response, jsonRpc ? args : null) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // A REST body string is sent as UTF-8; a REST GET without one sends no body.
                if (!jsonRpc && body != null) {
                    return body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }
                return method == Request.Method.GET && !jsonRpc ? null : super.getBody();
            }

            @Override
            public String getBodyContentType() {
                // The JSON content type is declared for every request, REST GETs included.
                return "application/json; charset=utf-8";
            }
        };
        rpcRequest.setTag(request.getTag());
        queue().add(rpcRequest);
    }

    /**
     * Hands a response to the request: a whole-response callback always gets it; the listener
     * gets the "info" of a successful result, or the failure when no callback handles it.
     */
    private void deliver(BaseJsonObjectRequest request, JSONObject json, String url) {
        // The whole-response callback runs first, before either success or failure.
        request.onResponse(json);
        // An envelope is a top-level "result" that is not an object, such as
        // {"result":"success","info":{...}}. Any other answer counts as successful.
        boolean envelope = json.has("result") && !(json.opt("result") instanceof JSONObject);
        if (!envelope || "success".equals(json.optString("result"))) {
            // An envelope's info comes from parseRequestResult; otherwise it is the "info" key, or
            // the whole object when that key is absent.
            Object info = envelope ? request.parseRequestResult(json).info : json.opt("info") != null ? json.opt("info") : json;
            request.onSuccess(info, json);
        } else if (!request.hasResultCallback()) {
            RequestResult result = request.parseRequestResult(json);
            String message = TextUtils.isEmpty(result.errorMsg) ? "An unknown error" : result.errorMsg;
            request.onFailure(message, new LitbError(new HttpException(result.code, message),
                    new LitbResponse(Uri.parse(url), result.code, message)));
        }
    }

    private void fail(BaseJsonObjectRequest request, Exception error, String url) {
        // For an error that is not from Volley, the message is its text, or "null" when it has
        // none.
        String message = error instanceof VolleyError ? errorMessage((VolleyError) error) : String.valueOf(error.getMessage());
        int code = error instanceof VolleyError ? statusCode((VolleyError) error) : -1;
        request.onFailure(message, new LitbError(error, new LitbResponse(Uri.parse(url), code, message)));
    }

    private static int statusCode(VolleyError error) {
        return error.networkResponse == null ? -1 : error.networkResponse.statusCode;
    }

    private static String errorMessage(VolleyError error) {
        // An unresolvable host and a timeout get fixed texts; otherwise Volley's message is used,
        // with a generic fallback.
        if (error.getCause() instanceof java.net.UnknownHostException) {
            return "can't resolve host";
        }
        if (error instanceof com.android.volley.TimeoutError) {
            return "socket time out";
        }
        return error.getMessage() == null ? "error, please try again" : error.getMessage();
    }
}
