/*
 * Defines the client and server plumbing for a gRPC service exposing a single unary call,
 * queryTag. Its method and service descriptors are created on first access and cached in volatile
 * static fields, so stubs and server bindings all reuse one copy. Callers get an async, blocking
 * or future stub, each of which passes the cached method descriptor plus its call options to
 * ClientCalls. A server extends QueryImplBase, and bindService connects it through MethodHandlers,
 * which uses an integer id to dispatch each incoming request.
 */
package com.velsatia.protoapi.apollotag;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.RpcMethod;

public final class QueryGrpc {
    /**
     * Dispatch id for queryTag, equal to the literal 0 used in bindService and in the case label
     * of invoke.
     */
    private static final int METHODID_QUERY_TAG = 0;
    public static final String SERVICE_NAME = "apollotag.Query";
    /**
     * Filled in once by getServiceDescriptor; volatile so unlocked readers see null or a complete
     * descriptor, never a partial one.
     */
    private static volatile ServiceDescriptor serviceDescriptor;
    /**
     * Holds the descriptor returned by getQueryTagMethod once it has been built; null before that.
     */
    private static volatile MethodDescriptor<QueryOuterClass.QueryTagReq, QueryOuterClass.QueryTagFakeResp> getQueryTagMethod;

    private QueryGrpc() {
    }

    @RpcMethod(fullMethodName = "apollotag.Query/queryTag", methodType = MethodDescriptor.MethodType.UNARY, requestType = QueryOuterClass.QueryTagReq.class, responseType = QueryOuterClass.QueryTagFakeResp.class)
    public static MethodDescriptor<QueryOuterClass.QueryTagReq, QueryOuterClass.QueryTagFakeResp> getQueryTagMethod() {
        MethodDescriptor methodDescriptor;
        // The unlocked read keeps later calls cheap; only a null value takes the class lock and
        // re-checks, so concurrent first callers still build a single descriptor.
        MethodDescriptor<QueryOuterClass.QueryTagReq, QueryOuterClass.QueryTagFakeResp> methodDescriptor2 = getQueryTagMethod;
        if (methodDescriptor2 == null) {
            synchronized (QueryGrpc.class) {
                methodDescriptor = getQueryTagMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    // Request and response marshallers come from the lite default instances, and
                    // the full name joins service and method with a slash, producing
                    // apollotag.Query/queryTag as declared in the annotation.
                    MethodDescriptor<QueryOuterClass.QueryTagReq, QueryOuterClass.QueryTagFakeResp> build = newBuilder.setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "queryTag")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(QueryOuterClass.QueryTagReq.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(QueryOuterClass.QueryTagFakeResp.getDefaultInstance())).build();
                    methodDescriptor = build;
                    // Assigned only after the builder finishes, so the volatile write publishes a
                    // complete object.
                    getQueryTagMethod = build;
                }
            }
            return methodDescriptor;
        }
        return methodDescriptor2;
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor serviceDescriptor2;
        ServiceDescriptor serviceDescriptor3 = serviceDescriptor;
        if (serviceDescriptor3 == null) {
            synchronized (QueryGrpc.class) {
                serviceDescriptor2 = serviceDescriptor;
                if (serviceDescriptor2 == null) {
                    // Building the service descriptor pulls in getQueryTagMethod under the same
                    // lock; reentrancy lets that nested call take the lock again.
                    serviceDescriptor = ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getQueryTagMethod()).build();
                    serviceDescriptor2 = serviceDescriptor;
                }
            }
            return serviceDescriptor2;
        }
        return serviceDescriptor3;
    }

    public static QueryStub newStub(Channel channel) {
        // The factory is what AbstractStub.newStub calls to make the initial stub with default
        // call options.
        return QueryStub.newStub(new AbstractStub.StubFactory<QueryStub>() {
            @Override
            public QueryStub newStub(Channel channel2, CallOptions callOptions) {
                return new QueryStub(channel2, callOptions);
            }
        }, channel);
    }

    public static QueryBlockingStub newBlockingStub(Channel channel) {
        return QueryBlockingStub.newStub(new AbstractStub.StubFactory<QueryBlockingStub>() {
            @Override
            public QueryBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return new QueryBlockingStub(channel2, callOptions);
            }
        }, channel);
    }

    public static QueryFutureStub newFutureStub(Channel channel) {
        return QueryFutureStub.newStub(new AbstractStub.StubFactory<QueryFutureStub>() {
            @Override
            public QueryFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return new QueryFutureStub(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Asynchronous client; the response or error status is pushed to the StreamObserver passed
     * with each call.
     */
    public static final class QueryStub extends AbstractAsyncStub<QueryStub> {
        private QueryStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public QueryStub build(Channel channel, CallOptions callOptions) {
            return new QueryStub(channel, callOptions);
        }

        public void queryTag(QueryOuterClass.QueryTagReq request, StreamObserver<QueryOuterClass.QueryTagFakeResp> responseObserver) {
            // Each request opens its own ClientCall, so per-stub options such as deadlines are
            // applied call by call.
            ClientCalls.asyncUnaryCall(getChannel().newCall(QueryGrpc.getQueryTagMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class QueryBlockingStub extends AbstractBlockingStub<QueryBlockingStub> {
        private QueryBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public QueryBlockingStub build(Channel channel, CallOptions callOptions) {
            return new QueryBlockingStub(channel, callOptions);
        }

        /**
         * Waits on the calling thread for the reply; failures surface as a StatusRuntimeException.
         */
        public QueryOuterClass.QueryTagFakeResp queryTag(QueryOuterClass.QueryTagReq request) {
            return ClientCalls.blockingUnaryCall(getChannel(), QueryGrpc.getQueryTagMethod(), getCallOptions(), request);
        }
    }

    public static final class QueryFutureStub extends AbstractFutureStub<QueryFutureStub> {
        private QueryFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public QueryFutureStub build(Channel channel, CallOptions callOptions) {
            return new QueryFutureStub(channel, callOptions);
        }

        public ListenableFuture<QueryOuterClass.QueryTagFakeResp> queryTag(QueryOuterClass.QueryTagReq request) {
            // Does not wait; the returned future later holds the reply or the failure status.
            return ClientCalls.futureUnaryCall(getChannel().newCall(QueryGrpc.getQueryTagMethod(), getCallOptions()), request);
        }
    }

    public static abstract class QueryImplBase implements BindableService {
        public void queryTag(QueryOuterClass.QueryTagReq request, StreamObserver<QueryOuterClass.QueryTagFakeResp> responseObserver) {
            // Without an override the server replies with UNIMPLEMENTED for every queryTag
            // request.
            ServerCalls.asyncUnimplementedUnaryCall(QueryGrpc.getQueryTagMethod(), responseObserver);
        }

        @Override
        public final ServerServiceDefinition bindService() {
            // Adds queryTag as a unary method on the shared descriptors, with handler id 0 sending
            // requests back into this object's queryTag.
            return ServerServiceDefinition.builder(QueryGrpc.getServiceDescriptor()).addMethod(QueryGrpc.getQueryTagMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0))).build();
        }
    }

    /**
     * One class covers all four call shapes, yet only its unary invoke with id 0 is wired up by
     * bindService.
     */
    public static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final int methodId;
        private final QueryImplBase serviceImpl;

        public MethodHandlers(QueryImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.queryTag((QueryOuterClass.QueryTagReq) request, (StreamObserver<QueryOuterClass.QueryTagFakeResp>) responseObserver);
                    return;
                default:
                    // Unknown ids cannot occur through bindService, so this branch only fires if a
                    // handler is built by hand with another id.
                    throw new AssertionError();
            }
        }

        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // Streaming path; queryTag is unary, so this runs only if the handler is bound as a
            // streaming method.
            throw new AssertionError();
        }
    }
}
