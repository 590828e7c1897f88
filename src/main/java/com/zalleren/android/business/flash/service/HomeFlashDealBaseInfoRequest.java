/*
 * Sends a GET to /flashChannel/baseInfo through the shared HttpManager and turns the JSON reply
 * into a list of FlashDealItemEntity with the parsing HomeFlashDealADRequest offers. If parsing
 * throws, the raw reply goes to the listener instead of a list.
 */
package com.zalleren.android.business.flash.service;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalleren.android.entity.flash.FlashDealItemEntity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.List;

/**
 * Fetches the sessions of a flash sale (by its id, or its id in the other store) as a list of
 * flash deal items.
 */
public class HomeFlashDealBaseInfoRequest extends ZeusJsonObjectRequest {
    public HomeFlashDealBaseInfoRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    public void get(String flashId, String mongoTypeFlashId) {
        // Each id is sent only when it is neither null nor empty: with both given both go, and
        // with neither the request goes with no id at all.
        if (!TextUtils.isEmpty(flashId)) {
            addRequiredParam("flashId", flashId);
        }
        if (!TextUtils.isEmpty(mongoTypeFlashId)) {
            addRequiredParam("mongoTypeFlashId", mongoTypeFlashId);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return HomeFlashDealADRequest.parseList(response, new TypeToken<List<FlashDealItemEntity>>() {}.getType());
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/baseInfo";
    }
}
