// Stand-in for Volley's com.android.volley.AuthFailureError: the server refused the credentials (401/403).
package com.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() { }

    public AuthFailureError(Throwable cause) { super(cause); }

    public AuthFailureError(NetworkResponse response) { super(response); }
}
