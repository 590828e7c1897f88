// Stand-in for ThreatMetrix's com.threatmetrix.TrustDefender.RL.TMXEndNotifier: told when a
// profile ends.
package com.threatmetrix.TrustDefender.RL;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
