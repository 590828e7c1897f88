// Stand-in for ThreatMetrix's TMXProfilingConnections: retry and timeout settings of the profiling
// connection.
package com.threatmetrix.TrustDefender.RL.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections {
    int retryTimes;
    long connectionTimeoutMillis;

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        this.connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
