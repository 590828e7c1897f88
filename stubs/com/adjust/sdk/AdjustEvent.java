// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEvent: an event token with its revenue,
// order id and parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    public final String eventToken;
    public String currency;
    public Double revenue;
    public String orderId;
    public final Map<String, String> partnerParameters = new LinkedHashMap<>();
    public final Map<String, String> callbackParameters = new LinkedHashMap<>();

    /**
     * Takes any token; the Adjust SDK does not track events with malformed tokens.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}
