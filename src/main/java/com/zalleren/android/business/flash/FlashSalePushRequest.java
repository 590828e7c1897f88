/*
 * Adds three required parameters, sends the request through the shared HttpManager to
 * /push/subscribe, and turns the success reply into a Boolean. FlashSaleCheckSubscribeRequest
 * reuses the same parsing.
 */
package com.zalleren.android.business.flash;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

/**
 * Subscribes the user to a kind of push (subscribe 1) or unsubscribes (0); the reply is true when
 * it took effect.
 */
public class FlashSalePushRequest extends ZeusJsonObjectRequest {
    public FlashSalePushRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    public void get(int subscribe, int userId, String type) {
        addRequiredParam("subscribe", subscribe);
        addRequiredParam("userId", userId);
        addRequiredParam("type", type);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return parseBoolean(response);
    }

    public static Boolean parseBoolean(Object response) {
        // A Boolean reply passes through unchanged. Anything else is read as text, so "true" in
        // any letter case gives true, and every other value, null included, gives false.
        return response instanceof Boolean ? (Boolean) response : Boolean.valueOf(String.valueOf(response));
    }

    @Override
    public String getRequestMethod() {
        return "/push/subscribe";
    }
}
