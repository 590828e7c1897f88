// Stand-in for ThreatMetrix's com.threatmetrix.TrustDefender.RL.TMXProfiling: the profiling
// service cannot be reached, so each profile ends, on a worker thread, with the session id it
// was given and THM_Connection_Error (THM_Internal_Error before init).
package com.threatmetrix.TrustDefender.RL;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        final String sessionId = options.sessionId;
        final TMXProfilingHandle.Status status = config == null ? TMXProfilingHandle.Status.THM_Internal_Error
                : TMXProfilingHandle.Status.THM_Connection_Error;
        new Thread(() -> notifier.complete(new TMXProfilingHandle.Result(sessionId, status)), "TMXProfiling").start();
        return new TMXProfilingHandle(sessionId);
    }

    /** Scans the installed packages for the service; there is none to send them to. */
    public void scanPackages() {
    }
}
