/*
 * Holds a shared Gson instance and declares GoogleAdsResponse, whose link field carries a string.
 */
package com.zalleren.android.network.campaign;

import com.google.gson.Gson;
import com.zalleren.util.GsonUtils;

public class GoogleAdsRequest {

    private static final Gson gson = GsonUtils.getGsonInstance();

    private GoogleAdsRequest() {
    }

    public class GoogleAdsResponse {
        public String link;
    }
}
