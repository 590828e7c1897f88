/*
 * Describes a gRPC service with one unary call, eventAdd, and provides client stubs and a server
 * base class for it. The method descriptor and the service descriptor are each built lazily on
 * first use and cached in volatile static fields, so every stub and the server binding share the
 * same instances. Clients choose an async, blocking or future stub, and each one hands the shared
 * method descriptor and its own call options to a ClientCalls helper. On the server, bindService
 * wraps the implementation in MethodHandlers, whose numeric id picks the service method that
 * receives each request.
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

public final class EventCollectGrpc {
    /**
     * Routing id for eventAdd; it matches the literal 0 passed to MethodHandlers in bindService
     * and the case 0 in invoke.
     */
    private static final int METHODID_EVENT_ADD = 0;
    public static final String SERVICE_NAME = "apollotag.EventCollect";
    /**
     * Set once by getServiceDescriptor; volatile so a thread reading it without the lock sees
     * either null or a fully built descriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor;
    /**
     * Cache behind getEventAddMethod, null until the first call builds it.
     */
    private static volatile MethodDescriptor<EventCollectOuterClass.EventAddReq, EventCollectOuterClass.EventAddFakeResp> getEventAddMethod;

    private EventCollectGrpc() {
    }

    @RpcMethod(fullMethodName = "apollotag.EventCollect/eventAdd", methodType = MethodDescriptor.MethodType.UNARY, requestType = EventCollectOuterClass.EventAddReq.class, responseType = EventCollectOuterClass.EventAddFakeResp.class)
    public static MethodDescriptor<EventCollectOuterClass.EventAddReq, EventCollectOuterClass.EventAddFakeResp> getEventAddMethod() {
        MethodDescriptor methodDescriptor;
        // Double-checked locking: the volatile field is read once without the lock, and only a
        // null result enters the synchronized block, where it is read again so that racing threads
        // build just one descriptor.
        MethodDescriptor<EventCollectOuterClass.EventAddReq, EventCollectOuterClass.EventAddFakeResp> methodDescriptor2 = getEventAddMethod;
        if (methodDescriptor2 == null) {
            synchronized (EventCollectGrpc.class) {
                methodDescriptor = getEventAddMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    // Both marshallers are built from the protobuf-lite default instances of the
                    // request and response types, and generateFullMethodName joins service and
                    // method with a slash, giving apollotag.EventCollect/eventAdd as in the
                    // annotation.
                    MethodDescriptor<EventCollectOuterClass.EventAddReq, EventCollectOuterClass.EventAddFakeResp> build = newBuilder.setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "eventAdd")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(EventCollectOuterClass.EventAddReq.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(EventCollectOuterClass.EventAddFakeResp.getDefaultInstance())).build();
                    methodDescriptor = build;
                    // Published to the volatile field only after build returns, so other threads
                    // never see a partly built descriptor.
                    getEventAddMethod = build;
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
            synchronized (EventCollectGrpc.class) {
                serviceDescriptor2 = serviceDescriptor;
                if (serviceDescriptor2 == null) {
                    // getEventAddMethod runs while this thread already holds the class lock; Java
                    // monitors are reentrant, so a first call here can build the method descriptor
                    // too without deadlock.
                    serviceDescriptor = ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getEventAddMethod()).build();
                    serviceDescriptor2 = serviceDescriptor;
                }
            }
            return serviceDescriptor2;
        }
        return serviceDescriptor3;
    }

    public static EventCollectStub newStub(Channel channel) {
        // AbstractStub.newStub uses this factory to create the first stub on the channel with
        // default call options.
        return EventCollectStub.newStub(new AbstractStub.StubFactory<EventCollectStub>() {
            @Override
            public EventCollectStub newStub(Channel channel2, CallOptions callOptions) {
                return new EventCollectStub(channel2, callOptions);
            }
        }, channel);
    }

    public static EventCollectBlockingStub newBlockingStub(Channel channel) {
        return EventCollectBlockingStub.newStub(new AbstractStub.StubFactory<EventCollectBlockingStub>() {
            @Override
            public EventCollectBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return new EventCollectBlockingStub(channel2, callOptions);
            }
        }, channel);
    }

    public static EventCollectFutureStub newFutureStub(Channel channel) {
        return EventCollectFutureStub.newStub(new AbstractStub.StubFactory<EventCollectFutureStub>() {
            @Override
            public EventCollectFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return new EventCollectFutureStub(channel2, callOptions);
            }
        }, channel);
    }

    /**
     * Non-blocking client: the reply or the failure status is delivered to the caller's
     * StreamObserver.
     */
    public static final class EventCollectStub extends AbstractAsyncStub<EventCollectStub> {
        private EventCollectStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventCollectStub build(Channel channel, CallOptions callOptions) {
            return new EventCollectStub(channel, callOptions);
        }

        public void eventAdd(EventCollectOuterClass.EventAddReq request, StreamObserver<EventCollectOuterClass.EventAddFakeResp> responseObserver) {
            // A fresh ClientCall is made for every request, so options set on this stub, such as a
            // deadline, apply to each call separately.
            ClientCalls.asyncUnaryCall(getChannel().newCall(EventCollectGrpc.getEventAddMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class EventCollectBlockingStub extends AbstractBlockingStub<EventCollectBlockingStub> {
        private EventCollectBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventCollectBlockingStub build(Channel channel, CallOptions callOptions) {
            return new EventCollectBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the reply arrives; a failed call is thrown as a
         * StatusRuntimeException.
         */
        public EventCollectOuterClass.EventAddFakeResp eventAdd(EventCollectOuterClass.EventAddReq request) {
            return ClientCalls.blockingUnaryCall(getChannel(), EventCollectGrpc.getEventAddMethod(), getCallOptions(), request);
        }
    }

    public static final class EventCollectFutureStub extends AbstractFutureStub<EventCollectFutureStub> {
        private EventCollectFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventCollectFutureStub build(Channel channel, CallOptions callOptions) {
            return new EventCollectFutureStub(channel, callOptions);
        }

        public ListenableFuture<EventCollectOuterClass.EventAddFakeResp> eventAdd(EventCollectOuterClass.EventAddReq request) {
            // Returns immediately; the future completes with the reply or fails with the call's
            // status.
            return ClientCalls.futureUnaryCall(getChannel().newCall(EventCollectGrpc.getEventAddMethod(), getCallOptions()), request);
        }
    }

    public static abstract class EventCollectImplBase implements BindableService {
        public void eventAdd(EventCollectOuterClass.EventAddReq request, StreamObserver<EventCollectOuterClass.EventAddFakeResp> responseObserver) {
            // Default behaviour answers with an UNIMPLEMENTED status; a server subclass overrides
            // this method to handle the request.
            ServerCalls.asyncUnimplementedUnaryCall(EventCollectGrpc.getEventAddMethod(), responseObserver);
        }

        @Override
        public final ServerServiceDefinition bindService() {
            // Registers eventAdd as a unary handler against the shared descriptors; id 0 makes
            // MethodHandlers.invoke forward requests to this object's eventAdd.
            return ServerServiceDefinition.builder(EventCollectGrpc.getServiceDescriptor()).addMethod(EventCollectGrpc.getEventAddMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0))).build();
        }
    }

    /**
     * Implements every gRPC call shape so one class can serve any method, but only the unary path
     * with id 0 is registered here.
     */
    public static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final int methodId;
        private final EventCollectImplBase serviceImpl;

        public MethodHandlers(EventCollectImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.eventAdd((EventCollectOuterClass.EventAddReq) request, (StreamObserver<EventCollectOuterClass.EventAddFakeResp>) responseObserver);
                    return;
                default:
                    // Reached only when a handler was created with an id other than 0, which
                    // bindService never does.
                    throw new AssertionError();
            }
        }

        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // Streaming entry point; with eventAdd being the only method and unary, reaching it
            // means the handler was registered as the wrong call type.
            throw new AssertionError();
        }
    }
}
