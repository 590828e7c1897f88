// Stand-in for Volley's com.android.volley.ParseError: the reply could not be parsed.
package com.android.volley;

public class ParseError extends VolleyError {
    public ParseError() { }

    public ParseError(Throwable cause) { super(cause); }

    public ParseError(NetworkResponse response) { super(response); }
}
