// Stand-in for ThreatMetrix's com.threatmetrix.TrustDefender.RL.TMXConfig (a device-profiling
// service, not rebuilt): the settings that TMXProfiling.init takes.
package com.threatmetrix.TrustDefender.RL;

import android.content.Context;

import com.threatmetrix.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections;

public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;
    boolean registerForLocationServices;
    TMXProfilingConnections connections;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnections connections) {
        this.connections = connections;
        return this;
    }
}
