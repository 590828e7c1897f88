package com.zalleren.android.request;

import com.zalleren.android.api.LitbError;

/**
 * Receives a request's outcome: the parsed result on success, the error and the parsed failure
 * otherwise. Both failure callbacks run on a failure; each does nothing unless overridden.
 */
public interface RequestResultListener {
    void onSuccess(RequestType requestType, Object result);

    default void onFailure(LitbError error) {
    }

    default void onFailure(RequestType requestType, Object result) {
    }
}
