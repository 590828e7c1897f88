package com.zalleren.android.business.flash;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

/**
 * Asks whether the user subscribed to a kind of push (the flash sale reminder); the reply is true
 * when subscribed.
 */
public class FlashSaleCheckSubscribeRequest extends ZeusJsonObjectRequest {
    public FlashSaleCheckSubscribeRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    public void get(int userId, String type) {
        addRequiredParam("userId", userId);
        addRequiredParam("type", type);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return FlashSalePushRequest.parseBoolean(response);
    }

    @Override
    public String getRequestMethod() {
        return "/push/checkSubscribe";
    }
}
