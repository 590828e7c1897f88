// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEventSuccess: a tracked event's success report from the service.
package com.adjust.sdk;

import org.json.JSONObject;

public class AdjustEventSuccess {
    public String message;
    public String eventToken;
    public JSONObject jsonResponse;
}
