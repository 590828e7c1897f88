// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEventFailure: a tracked event's failure report from the service.
package com.adjust.sdk;

import org.json.JSONObject;

public class AdjustEventFailure {
    public String message;
    public String eventToken;
    public JSONObject jsonResponse;
}
