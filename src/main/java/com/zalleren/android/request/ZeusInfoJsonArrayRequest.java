package com.zalleren.android.request;

/**
 * A REST request whose result "info" is a JSON array.
 */
public abstract class ZeusInfoJsonArrayRequest extends ZeusJsonObjectRequest {

    public ZeusInfoJsonArrayRequest(RequestType requestType, RequestResultListener listener) {
        super(requestType, listener);
    }
}
