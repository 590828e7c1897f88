package com.zalleren;

/**
 * Decides whether a request URL may be sent; RpcRequest cancels requests to URLs it refuses.
 */
public interface UrlUtils {
    boolean urlAvailable(String url);
}
