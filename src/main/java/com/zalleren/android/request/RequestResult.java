package com.zalleren.android.request;

/**
 * A response's envelope as BaseJsonObjectRequest.parseRequestResult reads it.
 */
public class RequestResult {
    public int code;
    public String result;
    public Object info;
    public String errorMsg;
}
