/*
 * Declares the gRPC service "vip.Vip" and its four unary calls, each a request message paired with
 * a response message from VipOuterClass. Each call has a method descriptor that is built once, on
 * first use, behind double-checked locking on VipGrpc.class, and then cached in a volatile field.
 * Clients wrap an io.grpc.Channel in one of three stubs (callback, blocking or ListenableFuture),
 * and each stub method opens a new call through that descriptor. On the server, bindService maps
 * each descriptor to a MethodHandlers instance keyed by an int id, which forwards the request to
 * the matching AsyncService method. getServiceDescriptor collects the same four descriptors under
 * SERVICE_NAME.
 */
package com.velsatia.protoapi.vip;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class VipGrpc {

  /**
   * The private constructor stops instances, so the class is used only through its static members
   * and nested types.
   */
  private VipGrpc() {}

  /**
   * Prefix of every full method name, so getVipInfo travels as "vip.Vip/getVipInfo"; it also names
   * the service descriptor. Clients and servers must agree on it exactly, or calls fail as unknown
   * methods.
   */
  public static final java.lang.String SERVICE_NAME = "vip.Vip";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod;

  /**
   * The annotation repeats the descriptor's name, types and unary kind as constants, so tools can
   * read them without calling the method; it must stay in step with the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVipInfo",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod() {
    // Copying the volatile field into a local means only one volatile read on the fast path, and
    // the method returns exactly the instance it checked.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod;
    // First check without the lock: once the descriptor exists, callers skip synchronization
    // entirely.
    if ((getGetVipInfoMethod = VipGrpc.getGetVipInfoMethod) == null) {
      // All four descriptors and the service descriptor lock on VipGrpc.class, so only one thread
      // builds any of them at a time.
      synchronized (VipGrpc.class) {
        // Second check under the lock: another thread may have built the descriptor while this one
        // waited, and rebuilding would publish two different instances.
        if ((getGetVipInfoMethod = VipGrpc.getGetVipInfoMethod) == null) {
          // The field is written only after build() returns a complete object; because the field
          // is volatile, any thread that sees it non-null sees it fully built.
          VipGrpc.getGetVipInfoMethod = getGetVipInfoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getVipInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller gets the same instance, which the stubs, bindService and getServiceDescriptor
    // all depend on to refer to one method.
    return getGetVipInfoMethod;
  }

  /**
   * Cache for the getAvailableVipRule descriptor; it stays null until the getter below first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> getGetAvailableVipRuleMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAvailableVipRule",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> getGetAvailableVipRuleMethod() {
    // Same lazy, double-checked build as getGetVipInfoMethod, with the name "getAvailableVipRule"
    // and its own request and response types.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq, com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> getGetAvailableVipRuleMethod;
    if ((getGetAvailableVipRuleMethod = VipGrpc.getGetAvailableVipRuleMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getGetAvailableVipRuleMethod = VipGrpc.getGetAvailableVipRuleMethod) == null) {
          // The marshallers are taken from each type's default instance, so requests and responses
          // are read and written as protobuf-lite messages of exactly these types.
          VipGrpc.getGetAvailableVipRuleMethod = getGetAvailableVipRuleMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq, com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getAvailableVipRule"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAvailableVipRuleMethod;
  }

  /**
   * Cache for the checkRuleAndGiftVip descriptor, filled on first call of the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
      com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkRuleAndGiftVip",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
      com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod() {
    // Same lazy pattern again; the wire name comes from generateFullMethodName, giving
    // "vip.Vip/checkRuleAndGiftVip".
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq, com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod;
    if ((getCheckRuleAndGiftVipMethod = VipGrpc.getCheckRuleAndGiftVipMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getCheckRuleAndGiftVipMethod = VipGrpc.getCheckRuleAndGiftVipMethod) == null) {
          VipGrpc.getCheckRuleAndGiftVipMethod = getCheckRuleAndGiftVipMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq, com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "checkRuleAndGiftVip"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckRuleAndGiftVipMethod;
  }

  /**
   * Cache for the getManageVipAmountInfo descriptor. Its request type is GetManageVipAmountReq,
   * whose name differs from the method name, unlike the other three calls.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getManageVipAmountInfo",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod() {
    // Same double-checked build; the full name is "vip.Vip/getManageVipAmountInfo".
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq, com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod;
    if ((getGetManageVipAmountInfoMethod = VipGrpc.getGetManageVipAmountInfoMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getGetManageVipAmountInfoMethod = VipGrpc.getGetManageVipAmountInfoMethod) == null) {
          VipGrpc.getGetManageVipAmountInfoMethod = getGetManageVipAmountInfoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq, com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getManageVipAmountInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetManageVipAmountInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VipStub newStub(io.grpc.Channel channel) {
    // This factory is the only way to reach VipStub's private constructor from
    // AbstractStub.newStub.
    io.grpc.stub.AbstractStub.StubFactory<VipStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VipStub>() {
        @java.lang.Override
        public VipStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VipStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub uses the factory with default CallOptions; deadlines and similar
    // options are added later on copies of the stub.
    return VipStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VipBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for VipBlockingStub, whose constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<VipBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VipBlockingStub>() {
        @java.lang.Override
        public VipBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VipBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub on the given channel with default CallOptions.
    return VipBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VipFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for VipFutureStub, whose constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<VipFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VipFutureStub>() {
        @java.lang.Override
        public VipFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VipFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub on the given channel with default CallOptions.
    return VipFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default void getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> responseObserver) {
      // Unless an implementation overrides this method, the caller receives an UNIMPLEMENTED
      // status for this call; the request is not read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVipInfoMethod(), responseObserver);
    }

    /**
     */
    default void getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> responseObserver) {
      // Default reply for getAvailableVipRule is an UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAvailableVipRuleMethod(), responseObserver);
    }

    /**
     */
    default void checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> responseObserver) {
      // Default reply for checkRuleAndGiftVip is an UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckRuleAndGiftVipMethod(), responseObserver);
    }

    /**
     */
    default void getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> responseObserver) {
      // Default reply for getManageVipAmountInfo is an UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetManageVipAmountInfoMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Vip.
   */
  public static abstract class VipImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so that every subclass registers through the static bindService; subclasses
     * override only the four call methods they serve.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return VipGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Vip.
   */
  public static final class VipStub
      extends io.grpc.stub.AbstractAsyncStub<VipStub> {
    /**
     * Private, so instances come only from VipGrpc.newStub or from build on an existing stub.
     */
    private VipStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with... method (for example withDeadline) needs a copy
     * with changed options, so the stub type is kept across such copies.
     */
    @java.lang.Override
    protected VipStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VipStub(channel, callOptions);
    }

    /**
     */
    public void getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> responseObserver) {
      // Each invocation opens a new ClientCall with this stub's current options; the response or
      // the failure status reaches responseObserver, and this method returns without waiting.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVipInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> responseObserver) {
      // Non-blocking call; the result arrives through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAvailableVipRuleMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> responseObserver) {
      // Non-blocking call; the result arrives through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckRuleAndGiftVipMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> responseObserver) {
      // Non-blocking call; the result arrives through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetManageVipAmountInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Vip.
   */
  public static final class VipBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VipBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or build.
     */
    private VipBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with... methods to copy this blocking stub with new CallOptions.
     */
    @java.lang.Override
    protected VipBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VipBlockingStub(channel, callOptions);
    }

    /**
     */
    public com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request) {
      // Waits on the calling thread until the server replies; a non-OK status is thrown as a
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVipInfoMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request) {
      // Blocks until the reply; a non-OK status is thrown as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAvailableVipRuleMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request) {
      // Blocks until the reply; a non-OK status is thrown as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckRuleAndGiftVipMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request) {
      // Blocks until the reply; a non-OK status is thrown as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetManageVipAmountInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Vip.
   */
  public static final class VipFutureStub
      extends io.grpc.stub.AbstractFutureStub<VipFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or build.
     */
    private VipFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with... methods to copy this future stub with new CallOptions.
     */
    @java.lang.Override
    protected VipFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VipFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getVipInfo(
        com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request) {
      // Starts the call at once and returns a future that completes with the response or fails
      // with the call's status; cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVipInfoMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp> getAvailableVipRule(
        com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request) {
      // Starts the call and returns a future for its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAvailableVipRuleMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> checkRuleAndGiftVip(
        com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request) {
      // Starts the call and returns a future for its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckRuleAndGiftVipMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getManageVipAmountInfo(
        com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request) {
      // Starts the call and returns a future for its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetManageVipAmountInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select a case in MethodHandlers.invoke. Each id must be unique and must be passed in
   * bindService together with the descriptor whose types match that case.
   */
  private static final int METHODID_GET_VIP_INFO = 0;
  private static final int METHODID_GET_AVAILABLE_VIP_RULE = 1;
  private static final int METHODID_CHECK_RULE_AND_GIFT_VIP = 2;
  private static final int METHODID_GET_MANAGE_VIP_AMOUNT_INFO = 3;

  /**
   * A single handler class serves every method, with the method chosen by methodId. It implements
   * all four server handler interfaces, but bindService wraps it only with asyncUnaryCall, so only
   * the unary invoke below is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives each dispatched request; the same object is shared by the
     * four handlers that bindService creates.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the descriptor of the same
     * request and response types, e.g. id 0 with getGetVipInfoMethod.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_VIP_INFO:
          serviceImpl.getVipInfo((com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>) responseObserver);
          break;
        case METHODID_GET_AVAILABLE_VIP_RULE:
          serviceImpl.getAvailableVipRule((com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp>) responseObserver);
          break;
        case METHODID_CHECK_RULE_AND_GIFT_VIP:
          serviceImpl.checkRuleAndGiftVip((com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>) responseObserver);
          break;
        case METHODID_GET_MANAGE_VIP_AMOUNT_INFO:
          serviceImpl.getManageVipAmountInfo((com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>) responseObserver);
          break;
        // Reached only if an id without a case is passed in; the four ids in use all have cases.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point. With no case in the switch, any id ends in AssertionError, since this
     * service declares only unary calls.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition. Each of the four descriptors is registered with a unary
   * handler carrying its id, and getServiceDescriptor must list the same methods, which it does by
   * calling the same getters.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetVipInfoMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
              com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>(
                service, METHODID_GET_VIP_INFO)))
        .addMethod(
          getGetAvailableVipRuleMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
              com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleFakeResp>(
                service, METHODID_GET_AVAILABLE_VIP_RULE)))
        .addMethod(
          getCheckRuleAndGiftVipMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
              com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>(
                service, METHODID_CHECK_RULE_AND_GIFT_VIP)))
        .addMethod(
          getGetManageVipAmountInfoMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
              com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>(
                service, METHODID_GET_MANAGE_VIP_AMOUNT_INFO)))
        .build();
  }

  /**
   * Lazily built cache of the service descriptor, guarded the same way as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Local copy so the volatile field is read once on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VipGrpc.class) {
        // Re-read under the lock in case another thread built it first.
        result = serviceDescriptor;
        if (result == null) {
          // Calls the four descriptor getters while holding the VipGrpc.class lock; they take the
          // same lock, which Java allows because monitors are reentrant.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetVipInfoMethod())
              .addMethod(getGetAvailableVipRuleMethod())
              .addMethod(getCheckRuleAndGiftVipMethod())
              .addMethod(getGetManageVipAmountInfoMethod())
              .build();
        }
      }
    }
    // Returns the single shared descriptor, built on the first call.
    return result;
  }
}
