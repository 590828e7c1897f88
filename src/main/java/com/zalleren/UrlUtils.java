package com.zalleren;

/**
 * Tells RpcRequest whether a url may be called.
 */
public interface UrlUtils {
    boolean urlAvailable(String url);
}
