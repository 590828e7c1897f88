/*
 * Sends a GET to /flashChannel/remind through the shared HttpManager with the flash id, product
 * id, image url and wanted reminder state, all taken from one FlashRemindProductParams.
 * FlashSalePushRequest.parseBoolean reads the reply as a boolean for the listener.
 */
package com.zalleren.android.business.flash.service;

import com.zalleren.android.business.flash.FlashSalePushRequest;
import com.zalleren.android.entity.flash.FlashRemindProductParams;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

/**
 * Turns a flash deal product's start reminder on or off; the reply tells whether it is now set.
 */
public class HomeFlashDealRemindRequest extends ZeusJsonObjectRequest {
    public HomeFlashDealRemindRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    /**
     * All four values are added as required parameters whatever they hold, so the caller sets the
     * remind value to the state it wants.
     */
    public void get(FlashRemindProductParams params) {
        addRequiredParam("flashId", params.getFlashId());
        addRequiredParam("productId", params.getProductId());
        addRequiredParam("imageUrl", params.getImageUrl());
        addRequiredParam("remind", params.getRemind());
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return FlashSalePushRequest.parseBoolean(response);
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/remind";
    }
}
