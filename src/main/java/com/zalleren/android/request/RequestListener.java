package com.zalleren.android.request;

import com.zalleren.android.api.LitbError;

/**
 * Receives a typed request's outcome: the parsed result with the page's foot, the raw response
 * and whether it came from the local cache; or the error with the called service's name.
 */
public abstract class RequestListener<T> {
    public abstract void onRequestSuccess(T result, String foot, String response, boolean fromDb);

    public abstract void onRequestError(LitbError error, String webServiceName);
}
