// Stand-in for Zendesk's com.zendesk.service.ZendeskCallback: a request's result or error.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
