/*
 * Records one network call and, when a tracing span has been attached, closes that span with a
 * description, status and tags. startRequest picks a start path from requestMethod, and each path
 * builds a description such as "GET /users" and hands it to startTransaction. Callers fill the
 * public fields, may set statusType through one of the two setStatusType overloads, and then call
 * endHttpTransaction, which falls back to the successes flag when no status was set.
 */
package com.zalleren.grpc;

import androidx.annotation.NonNull;

import io.grpc.Status;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.Map;
import java.util.regex.Pattern;

public class NetworkLogRequest {
    public Map<String, Object> request;

    public String responds_status;

    public String responds_error;

    public String api;

    public String operation;

    public boolean successes;

    public SpanStatus statusType;

    // request path
    public String method;

    public int requestMethod;

    // custom tags
    public Map<String, String> tagsMap;

    private boolean checkIgnore(String method) {
        return Pattern.compile(".*/categories/.*/path.*").matcher(method).matches();
    }

    public void endHttpTransaction() {
        if (span == null) {
            return;
        }

        span.setDescription(operation);
        // A status already set through setStatusType wins; otherwise successes true gives OK and
        // false gives UNKNOWN_ERROR.
        if (statusType == null) {
            statusType = successes ? SpanStatus.OK : SpanStatus.UNKNOWN_ERROR;
        }

        span.setStatus(statusType);
        putTag(span);
        span.finish(statusType);
    }


    /**
     * Custom tags are written first, so the api tag set after the loop overrides any "api" key in
     * tagsMap with operation.
     */
    public void putTag(ISpan span) {
        if (tagsMap != null) {
            for (Map.Entry<String, String> entry : tagsMap.entrySet()) {
                span.setTag(entry.getKey(), entry.getValue());
            }
        }
        span.setTag("api", operation);
    }

    /**
     * Matches on the numeric code value. Most names carry over, but INTERNAL becomes
     * INTERNAL_ERROR, UNKNOWN stays UNKNOWN rather than the UNKNOWN_ERROR of the final branch, and
     * the final branch covers any value not matched above.
     */
    public void setStatusType(Status.Code code) {
        if (code.value() == Status.OK.getCode().value()) {
            this.statusType = SpanStatus.OK;
        } else if (code.value() == Status.CANCELLED.getCode().value()) {
            this.statusType = SpanStatus.CANCELLED;
        } else if (code.value() == Status.DEADLINE_EXCEEDED.getCode().value()) {
            this.statusType = SpanStatus.DEADLINE_EXCEEDED;
        } else if (code.value() == Status.NOT_FOUND.getCode().value()) {
            this.statusType = SpanStatus.NOT_FOUND;
        } else if (code.value() == Status.UNKNOWN.getCode().value()) {
            this.statusType = SpanStatus.UNKNOWN;
        } else if (code.value() == Status.INVALID_ARGUMENT.getCode().value()) {
            this.statusType = SpanStatus.INVALID_ARGUMENT;
        } else if (code.value() == Status.ALREADY_EXISTS.getCode().value()) {
            this.statusType = SpanStatus.ALREADY_EXISTS;
        } else if (code.value() == Status.PERMISSION_DENIED.getCode().value()) {
            this.statusType = SpanStatus.PERMISSION_DENIED;
        } else if (code.value() == Status.RESOURCE_EXHAUSTED.getCode().value()) {
            this.statusType = SpanStatus.RESOURCE_EXHAUSTED;
        } else if (code.value() == Status.FAILED_PRECONDITION.getCode().value()) {
            this.statusType = SpanStatus.FAILED_PRECONDITION;
        } else if (code.value() == Status.ABORTED.getCode().value()) {
            this.statusType = SpanStatus.ABORTED;
        } else if (code.value() == Status.OUT_OF_RANGE.getCode().value()) {
            this.statusType = SpanStatus.OUT_OF_RANGE;
        } else if (code.value() == Status.UNIMPLEMENTED.getCode().value()) {
            this.statusType = SpanStatus.UNIMPLEMENTED;
        } else if (code.value() == Status.INTERNAL.getCode().value()) {
            this.statusType = SpanStatus.INTERNAL_ERROR;
        } else if (code.value() == Status.UNAVAILABLE.getCode().value()) {
            this.statusType = SpanStatus.UNAVAILABLE;
        } else if (code.value() == Status.DATA_LOSS.getCode().value()) {
            this.statusType = SpanStatus.DATA_LOSS;
        } else if (code.value() == Status.UNAUTHENTICATED.getCode().value()) {
            this.statusType = SpanStatus.UNAUTHENTICATED;
        } else {
            this.statusType = SpanStatus.UNKNOWN_ERROR;
        }
    }

    /**
     * Only assigned from outside this class; while it is null, endHttpTransaction returns at once
     * and nothing is tagged or finished.
     */
    public ISpan span;

    /**
     * Maps an HTTP status to a span status, e.g. 404 to NOT_FOUND; a code the library cannot map
     * yields null and becomes UNKNOWN_ERROR.
     */
    public void setStatusType(int code) {
        this.statusType = SpanStatus.fromHttpStatusCode(code);
        if (this.statusType == null) {
            this.statusType = SpanStatus.UNKNOWN_ERROR;
        }
    }

    public void startGRPC() {
        // There is no slash check here, so a method of "/a" gives "GRPC //a".
        String prefix = "GRPC /";
        startTransaction(prefix + method);
    }

    public String toJson() {
        return toString();
    }

    @Override
    public @NonNull
    String toString() {
        // The span is left out of the text, and tagsMap is printed under the label map.
        return "NetworkLogRequest{" +
                "request=" + request +
                ", responds_status='" + responds_status + '\'' +
                ", responds_error='" + responds_error + '\'' +
                ", api='" + api + '\'' +
                ", duration=" + duration +
                ", method='" + method + '\'' +
                ", requestMethod=" + requestMethod +
                ", successes=" + successes +
                ", statusType=" + statusType +
                ", map=" + tagsMap +
                ", operation='" + operation + '\'' +
                '}';
    }

    private void startTransaction(String api) {
        // Span creation is disabled; span stays unset.
    }

    /**
     * Printed by toString but not set anywhere in this class.
     */
    public long duration;

    public void startHttpGet() {
        String prefix = "GET /";
        String localM = prefix + method;

        // Avoids a doubled slash: "users" and "/users" both give "GET /users". method must be
        // non-null or startsWith throws.
        if (method.startsWith("/")) {
            localM = "GET " + method;
        }
        startTransaction(localM);
    }

    public void startHttpPost() {
        String prefix = "POST /";

        String localM = prefix + method;

        // Same slash handling as startHttpGet, with POST in place of GET.
        if (method.startsWith("/")) {
            localM = "POST " + method;
        }
        startTransaction(localM);
    }

    public void startRequest() {
        // 0 selects GET, 10086 selects gRPC, and every other value, including negatives, falls
        // through to POST.
        if (requestMethod == 0) {
            startHttpGet();
        } else if (requestMethod == 10086) {
            startGRPC();
        } else {
            startHttpPost();
        }
    }
}
