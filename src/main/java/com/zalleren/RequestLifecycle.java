package com.zalleren;

import com.android.volley.Request;
import com.zalleren.grpc.GrpcRequest;

/**
 * Holds the requests bound to a screen so that they can all be cancelled when it goes away.
 */
public interface RequestLifecycle {
    void cancelAllRequest();

    void onBind(GrpcRequest request);

    void onBind(Request request);
}
