package com.zalleren.android.business.flash.service;

import com.google.gson.reflect.TypeToken;
import com.zalleren.android.entity.flash.AdvertisingEntity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the advertisement rows of a flash channel category as a list of advertising entities.
 */
public class HomeFlashDealADRequest extends ZeusJsonObjectRequest {
    public HomeFlashDealADRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    public void get(String cid) {
        addRequiredParam("cid", cid);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return parseList(response, new TypeToken<List<AdvertisingEntity>>() {}.getType());
    }

    /** The JSON array reply as a list of the given type; the reply itself when it isn't one. */
    static Object parseList(Object response, Type type) {
        try {
            return GsonUtils.getGsonInstance().fromJson(String.valueOf(response), type);
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/adList";
    }
}
