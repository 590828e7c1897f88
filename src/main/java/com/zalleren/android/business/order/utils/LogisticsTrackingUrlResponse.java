/*
 * Holds one logistics tracking record and builds it from the first object of a JSON array, using
 * defaults for absent keys and returning null when the array is empty or its first element cannot
 * be read.
 */
package com.zalleren.android.business.order.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsTrackingUrlResponse {
    public int languageId;
    public int logisticsId;
    public int packageId;
    public int onWebTime;

    public String tracking_number;
    public String slug17Track;
    public String pcUrl;
    public String mobileUrl;
    public String appUrl;

    public boolean exclusiveRoute;

    /**
     * Returns Object, so callers must cast the result. A null or empty array gives null, and only
     * index 0 is read. For [{"packageId":5,"exclusiveRoute":true}] the result has packageId 5 and
     * exclusiveRoute true, with the other ints at 0 and the read strings empty, because optInt,
     * optString and optBoolean return 0, "" and false for missing keys.
     */
    public static Object parser(JSONArray jsonArray) {
        LogisticsTrackingUrlResponse logisticsTrackingUrlResponse = new LogisticsTrackingUrlResponse();
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            logisticsTrackingUrlResponse.languageId = jsonObject.optInt("languageId");
            logisticsTrackingUrlResponse.logisticsId = jsonObject.optInt("logisticsId");
            logisticsTrackingUrlResponse.packageId = jsonObject.optInt("packageId");
            logisticsTrackingUrlResponse.onWebTime = jsonObject.optInt("onWebTime");
            logisticsTrackingUrlResponse.tracking_number = jsonObject.optString("tracking_number");
            logisticsTrackingUrlResponse.appUrl = jsonObject.optString("appUrl");
            logisticsTrackingUrlResponse.slug17Track = jsonObject.optString("slug17Track");
            logisticsTrackingUrlResponse.exclusiveRoute = jsonObject.optBoolean("exclusiveRoute");

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return logisticsTrackingUrlResponse;
    }

    @Override
    public String toString() {
        return "LogisticsTrackingUrlResponse{" +
                "languageId=" + languageId +
                ", logisticsId=" + logisticsId +
                ", packageId=" + packageId +
                ", onWebTime=" + onWebTime +
                ", tracking_number='" + tracking_number + '\'' +
                ", slug17Track='" + slug17Track + '\'' +
                ", pcUrl='" + pcUrl + '\'' +
                ", mobileUrl='" + mobileUrl + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", exclusiveRoute=" + exclusiveRoute +
                '}';
    }
}
