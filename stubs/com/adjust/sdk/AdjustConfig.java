// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustConfig: the app token, environment and the
// listeners the service would call.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public interface OnDeeplinkResponseListener {
        boolean launchReceivedDeeplink(Uri deeplink);
    }

    public interface OnEventTrackingSucceededListener {
        void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
    }

    public interface OnEventTrackingFailedListener {
        void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
    }

    final Context context;
    final String appToken;
    final String environment;
    OnDeeplinkResponseListener onDeeplinkResponseListener;
    OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    OnEventTrackingFailedListener onEventTrackingFailedListener;

    /**
     * Takes any token and environment unchecked, unlike the Adjust SDK, whose onCreate refuses a
     * config with a malformed app token or an unknown environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        onDeeplinkResponseListener = listener;
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        onEventTrackingSucceededListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        onEventTrackingFailedListener = listener;
    }
}
