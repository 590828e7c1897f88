// Stand-in for Zendesk's com.zendesk.service.ErrorResponse: why a request failed.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();

    boolean isNetworkError();
}
