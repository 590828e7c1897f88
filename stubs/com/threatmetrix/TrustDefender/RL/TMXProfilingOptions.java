// Stand-in for ThreatMetrix's com.threatmetrix.TrustDefender.RL.TMXProfilingOptions: a profile's
// session id and custom attributes.
package com.threatmetrix.TrustDefender.RL;

import java.util.List;

public class TMXProfilingOptions {
    String sessionId;
    List<String> customAttributes;

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public TMXProfilingOptions setCustomAttributes(List<String> attributes) {
        this.customAttributes = attributes;
        return this;
    }
}
