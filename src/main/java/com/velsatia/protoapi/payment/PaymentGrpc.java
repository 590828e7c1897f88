/*
 * Client stubs and server binding for the unary gRPC method getPayName of service payment.Payment.
 * Stubs and server both use the one method descriptor, which getGetPayNameMethod builds lazily.
 * The three stub kinds differ only in how the caller receives the reply. On the server side,
 * bindService pairs that descriptor with MethodHandlers, which passes each request to the
 * AsyncService implementation.
 */
package com.velsatia.protoapi.payment;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class PaymentGrpc {

  /**
   * Only static members are used, so the class is never instantiated.
   */
  private PaymentGrpc() {}

  public static final java.lang.String SERVICE_NAME = "payment.Payment";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq,
      com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod;

  /**
   * The descriptor is built once, on first use, under double-checked locking. The field is
   * volatile, so other threads see it fully built.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPayName",
      requestType = com.velsatia.protoapi.payment.GetPayNameReq.class,
      responseType = com.velsatia.protoapi.payment.GetPayNameFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq,
      com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod() {
    // The local reads the volatile field once per check, so later code uses one consistent value.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq, com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod;
    if ((getGetPayNameMethod = PaymentGrpc.getGetPayNameMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getGetPayNameMethod = PaymentGrpc.getGetPayNameMethod) == null) {
          // Requests and responses are encoded with protobuf lite marshallers built from each
          // message's default instance. The full method name is "payment.Payment/getPayName".
          PaymentGrpc.getGetPayNameMethod = getGetPayNameMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.GetPayNameReq, com.velsatia.protoapi.payment.GetPayNameFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPayName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPayNameReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPayNameFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPayNameMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaymentStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the stub with its default call options.
    io.grpc.stub.AbstractStub.StubFactory<PaymentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentStub>() {
        @java.lang.Override
        public PaymentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentStub(channel, callOptions);
        }
      };
    return PaymentStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PaymentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same pattern as newStub, for the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub>() {
        @java.lang.Override
        public PaymentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentBlockingStub(channel, callOptions);
        }
      };
    return PaymentBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaymentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern, for the future stub.
    io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub>() {
        @java.lang.Override
        public PaymentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentFutureStub(channel, callOptions);
        }
      };
    return PaymentFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default void getPayName(com.velsatia.protoapi.payment.GetPayNameReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp> responseObserver) {
      // Unless overridden, the call is answered with an UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPayNameMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Payment.
   */
  public static abstract class PaymentImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * This is final, so every subclass is bound through the shared bindService below.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return PaymentGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Payment.
   */
  public static final class PaymentStub
      extends io.grpc.stub.AbstractAsyncStub<PaymentStub> {
    private PaymentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when the stub is copied with changed call options, for example a
     * deadline.
     */
    @java.lang.Override
    protected PaymentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentStub(channel, callOptions);
    }

    /**
     */
    public void getPayName(com.velsatia.protoapi.payment.GetPayNameReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp> responseObserver) {
      // The call returns at once; the reply or error arrives through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPayNameMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Payment.
   */
  public static final class PaymentBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PaymentBlockingStub> {
    private PaymentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PaymentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentBlockingStub(channel, callOptions);
    }

    /**
     */
    public com.velsatia.protoapi.payment.GetPayNameFakeResp getPayName(com.velsatia.protoapi.payment.GetPayNameReq request) {
      // Blocks the calling thread until the reply comes and throws a StatusRuntimeException when
      // the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPayNameMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Payment.
   */
  public static final class PaymentFutureStub
      extends io.grpc.stub.AbstractFutureStub<PaymentFutureStub> {
    private PaymentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PaymentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.GetPayNameFakeResp> getPayName(
        com.velsatia.protoapi.payment.GetPayNameReq request) {
      // The returned future completes with the reply, or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPayNameMethod(), getCallOptions()), request);
    }
  }

  /**
   * Routes server calls to the right method inside MethodHandlers.
   */
  private static final int METHODID_GET_PAY_NAME = 0;

  /**
   * One handler type covers all four call shapes, but only the unary one is registered in
   * bindService.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Unchecked casts are needed because the server hands over plain Req and Resp types.
        case METHODID_GET_PAY_NAME:
          serviceImpl.getPayName((com.velsatia.protoapi.payment.GetPayNameReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp>) responseObserver);
          break;
        default:
          // Only method id 0 exists, so any other id is an error.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming method, so every id fails here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs the descriptor with a unary handler that forwards requests to service.getPayName.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetPayNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.velsatia.protoapi.payment.GetPayNameReq,
              com.velsatia.protoapi.payment.GetPayNameFakeResp>(
                service, METHODID_GET_PAY_NAME)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once with the same double-checked locking as the method descriptor. It lists getPayName
   * as the service's only method.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PaymentGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPayNameMethod())
              .build();
        }
      }
    }
    return result;
  }
}
