package com.zalleren.android.request;

import com.zalleren.TRpc;

/**
 * A REST request: getRequestMethod is the path on TRpc's web API URL.
 */
public abstract class ZeusJsonObjectRequest extends BaseJsonObjectRequest {

    public ZeusJsonObjectRequest(RequestType requestType) {
        super(requestType);
    }

    public ZeusJsonObjectRequest(RequestType requestType, RequestResultListener listener) {
        super(requestType, listener);
    }

    @Override
    public String getUrl() {
        HttpManager.getInstance();
        return TRpc.getInstance().getWebApiUrl() + getRequestMethod();
    }

    /** REST requests are not signed. */
    @Override
    public void setSign() {
    }
}
