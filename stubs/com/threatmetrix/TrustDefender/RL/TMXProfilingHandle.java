// Stand-in for ThreatMetrix's com.threatmetrix.TrustDefender.RL.TMXProfilingHandle: a running
// profile and its result.
package com.threatmetrix.TrustDefender.RL;

public class TMXProfilingHandle {
    public enum Status {
        THM_OK,
        THM_NotYet,
        THM_Connection_Error,
        THM_Internal_Error
    }

    public static class Result {
        private final String sessionId;
        private final Status status;

        Result(String sessionId, Status status) {
            this.sessionId = sessionId;
            this.status = status;
        }

        public String getSessionID() {
            return sessionId;
        }

        public Status getStatus() {
            return status;
        }
    }

    private final String sessionId;

    TMXProfilingHandle(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionID() {
        return sessionId;
    }
}
