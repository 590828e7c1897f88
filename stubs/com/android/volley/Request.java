// Stand-in for Volley's com.android.volley.Request (not served as a plain jar): a request that
// RequestQueue sends over HttpURLConnection; subclasses parse the response and deliver it.
package com.android.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class Request<T> implements Comparable<Request<T>> {
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();
    private boolean shouldCache = true;
    private volatile boolean canceled;
    private Object tag;
    private int sequence;

    public Request(int method, String url, Response.ErrorListener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = listener;
    }

    public int getMethod() { return method; }

    public String getUrl() { return url; }

    public Object getTag() { return tag; }

    public Request<?> setTag(Object tag) { this.tag = tag; return this; }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) { this.retryPolicy = retryPolicy; return this; }

    public RetryPolicy getRetryPolicy() { return retryPolicy; }

    public final int getTimeoutMs() { return retryPolicy.getCurrentTimeout(); }

    public final Request<?> setShouldCache(boolean shouldCache) { this.shouldCache = shouldCache; return this; }

    public final boolean shouldCache() { return shouldCache; }

    public void cancel() { canceled = true; }

    public boolean isCanceled() { return canceled; }

    final void setSequence(int sequence) { this.sequence = sequence; }

    public Map<String, String> getHeaders() throws AuthFailureError { return Collections.emptyMap(); }

    protected Map<String, String> getParams() throws AuthFailureError { return null; }

    protected String getParamsEncoding() { return "UTF-8"; }

    public String getBodyContentType() { return "application/x-www-form-urlencoded; charset=" + getParamsEncoding(); }

    /** The form-encoded params by default; subclasses send their own bytes. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), getParamsEncoding())).append('=')
                        .append(URLEncoder.encode(e.getValue(), getParamsEncoding()));
            }
            return sb.toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected VolleyError parseNetworkError(VolleyError volleyError) { return volleyError; }

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public Response.ErrorListener getErrorListener() { return errorListener; }

    /**
     * Orders by sequence alone, while Volley's Request first orders by priority and uses the
     * sequence only to break ties.
     */
    @Override
    public int compareTo(Request<T> other) { return sequence - other.sequence; }
}
