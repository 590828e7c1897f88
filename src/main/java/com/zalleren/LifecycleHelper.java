/*
 * Collects Volley and gRPC requests started on behalf of one owner so they can all be cancelled
 * together. Requests register through onBind (RpcRequest.bindTo calls it). cancelAllRequest then
 * cancels and forgets each one.
 */
package com.zalleren;

import com.android.volley.Request;
import com.zalleren.grpc.GrpcRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LifecycleHelper implements RequestLifecycle {
    /**
     * Plain ArrayLists, so binding and cancelling are expected on one thread.
     */
    private final List<Request> list = new ArrayList();
    private final List<GrpcRequest> threadList = new ArrayList();

    private LifecycleHelper() {
    }

    public static LifecycleHelper create() {
        return new LifecycleHelper();
    }

    /**
     * Non-null entries are cancelled and removed. Null entries are skipped and stay in the list.
     * Removing through the iterator avoids ConcurrentModificationException.
     */
    @Override
    public void cancelAllRequest() {
        Iterator<Request> iterator = this.list.iterator();
        while (iterator.hasNext()) {
            Request entity = iterator.next();
            if (entity != null) {
                entity.cancel();
                iterator.remove();
            }
        }
        Iterator<GrpcRequest> grpcIterator = this.threadList.iterator();
        while (grpcIterator.hasNext()) {
            GrpcRequest grpcRequest = grpcIterator.next();
            if (grpcRequest != null) {
                grpcRequest.cancel();
                grpcIterator.remove();
            }
        }
    }

    @Override
    public void onBind(GrpcRequest request) {
        this.threadList.add(request);
    }

    @Override
    public void onBind(Request request) {
        this.list.add(request);
    }
}
