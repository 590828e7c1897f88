// Stand-in for the AppsFlyer SDK's com.appsflyer.deeplink.DeepLink: the click event's parameters.
package com.appsflyer.deeplink;

import org.json.JSONObject;

/**
 * AppsFlyer's DeepLink also has getters such as getDeepLinkValue, which this stub lacks.
 */
public class DeepLink {
    private final JSONObject clickEvent;
    private final Boolean deferred;

    public DeepLink(JSONObject clickEvent, Boolean deferred) {
        this.clickEvent = clickEvent;
        this.deferred = deferred;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }

    public Boolean isDeferred() {
        return deferred;
    }

    @Override
    public String toString() {
        return clickEvent.toString();
    }
}
