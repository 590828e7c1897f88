// Stand-in for Volley's com.android.volley.VolleyError: the failure a request delivers.
package com.android.volley;

/**
 * Volley's message-and-cause constructor and networkTimeMs are absent from this stub.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError() { networkResponse = null; }

    public VolleyError(String message) { super(message); networkResponse = null; }

    public VolleyError(Throwable cause) { super(cause); networkResponse = null; }

    public VolleyError(NetworkResponse response) { networkResponse = response; }
}
