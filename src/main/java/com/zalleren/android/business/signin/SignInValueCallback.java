/*
 * Provides three stateless ValueCallback singletons that forward WebView callbacks by id. Id 0
 * hands a Boolean cookie result to LoginHelper; ids 1 and 2 hand a String to LitbWebViewActivity's
 * JavaScript result or value handler.
 */
package com.zalleren.android.business.signin;

import android.webkit.ValueCallback;

import com.zalleren.android.business.webview.LitbWebViewActivity;

public final class SignInValueCallback implements ValueCallback {
    public static final SignInValueCallback LOGIN_CALLBACK = new SignInValueCallback(0);
    public static final SignInValueCallback JAVASCRIPT_RESULT_CALLBACK = new SignInValueCallback(1);
    public static final SignInValueCallback JAVASCRIPT_VALUE_CALLBACK = new SignInValueCallback(2);
    public final int id;

    public SignInValueCallback(int id) {
        this.id = id;
    }

    @Override
    public final void onReceiveValue(Object value) {
        if (id == 0) {
            LoginHelper.onCookieResult((Boolean) value);
        } else if (id == 1) {
            LitbWebViewActivity.onJavascriptResult((String) value);
        } else {
            LitbWebViewActivity.onJavascriptValue((String) value);
        }
    }
}
