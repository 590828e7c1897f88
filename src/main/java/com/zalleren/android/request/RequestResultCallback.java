package com.zalleren.android.request;

import org.json.JSONObject;

/**
 * Receives a request's whole JSON response, to parse it itself.
 */
public interface RequestResultCallback {
    void onResponse(JSONObject response);
}
