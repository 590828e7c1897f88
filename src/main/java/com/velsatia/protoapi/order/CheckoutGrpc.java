/*
 * Defines the gRPC bindings for the four unary RPCs of the checkout.Checkout service, with
 * protobuf-lite message types. Each RPC has a MethodDescriptor that is built on first use and
 * cached in a volatile static field; it fixes the RPC's full name and how its request and response
 * are turned into bytes. Clients build one of three stubs over a Channel (callback, blocking or
 * ListenableFuture), and each stub method starts a call with the matching descriptor. On the
 * server, CheckoutImplBase.bindService wraps each RPC in a MethodHandlers keyed by an integer id,
 * which routes each incoming request back to the overridden handler method.
 */
package com.velsatia.protoapi.order;

public final class CheckoutGrpc {

  /**
   * The private constructor keeps the class from being instantiated, so only its static members
   * and nested types are used.
   */
  private CheckoutGrpc() {}

  /**
   * The RpcMethod annotations and getServiceDescriptor use this constant, but the descriptor
   * builders repeat the literal "checkout.Checkout", so renaming the service means changing both.
   */
  public static final String SERVICE_NAME = "checkout.Checkout";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getGetCheckoutInfoMethod;

  /**
   * Returns the descriptor for getCheckoutInfo, building it on the first call, and every later
   * call returns the same cached instance; the stubs, the server binding and the service
   * descriptor all use it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getCheckoutInfo",
      requestType = GetCheckoutInfoReq.class,
      responseType = GetCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getGetCheckoutInfoMethod() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read
    // and the method returns the value it checked.
    io.grpc.MethodDescriptor<GetCheckoutInfoReq, GetCheckoutFakeResp> getGetCheckoutInfoMethod;
    // Double-checked locking: the first test skips the lock once the descriptor exists, and only
    // the first callers pay for synchronization.
    if ((getGetCheckoutInfoMethod = CheckoutGrpc.getGetCheckoutInfoMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        // Checks again under the lock because another thread may have built the descriptor between
        // the first test and taking the monitor. Without this check, two threads could publish
        // different instances.
        if ((getGetCheckoutInfoMethod = CheckoutGrpc.getGetCheckoutInfoMethod) == null) {
          // Assigns the field only after build() returns; because the field is volatile, threads
          // that see a non-null value also see a fully built descriptor. generateFullMethodName
          // joins with a slash, giving "checkout.Checkout/getCheckoutInfo", which must equal the
          // annotation's fullMethodName.
          CheckoutGrpc.getGetCheckoutInfoMethod = getGetCheckoutInfoMethod = 
              io.grpc.MethodDescriptor.<GetCheckoutInfoReq, GetCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "checkout.Checkout", "getCheckoutInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, so the result is the value that passed
    // the null test.
    return getGetCheckoutInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getMakeCheckoutMethod;

  /**
   * Same lazy, double-checked pattern for makeCheckout; its full name comes out as
   * "checkout.Checkout/makeCheckout".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "makeCheckout",
      requestType = MakeCheckoutInfoReq.class,
      responseType = MakeCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getMakeCheckoutMethod() {
    io.grpc.MethodDescriptor<MakeCheckoutInfoReq, MakeCheckoutFakeResp> getMakeCheckoutMethod;
    if ((getMakeCheckoutMethod = CheckoutGrpc.getMakeCheckoutMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        if ((getMakeCheckoutMethod = CheckoutGrpc.getMakeCheckoutMethod) == null) {
          CheckoutGrpc.getMakeCheckoutMethod = getMakeCheckoutMethod = 
              io.grpc.MethodDescriptor.<MakeCheckoutInfoReq, MakeCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "checkout.Checkout", "makeCheckout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMakeCheckoutMethod;
  }

  /**
   * appendOrder carries the same request and response types as makeCheckout, so only the full
   * method name tells the two calls apart on the wire.
   */
  private static volatile io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getAppendOrderMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "appendOrder",
      requestType = MakeCheckoutInfoReq.class,
      responseType = MakeCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getAppendOrderMethod() {
    io.grpc.MethodDescriptor<MakeCheckoutInfoReq, MakeCheckoutFakeResp> getAppendOrderMethod;
    if ((getAppendOrderMethod = CheckoutGrpc.getAppendOrderMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        if ((getAppendOrderMethod = CheckoutGrpc.getAppendOrderMethod) == null) {
          // The marshallers parse incoming bytes into messages, using the default instances as
          // prototypes of the message types, so they must match the generic types.
          CheckoutGrpc.getAppendOrderMethod = getAppendOrderMethod = 
              io.grpc.MethodDescriptor.<MakeCheckoutInfoReq, MakeCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "checkout.Checkout", "appendOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAppendOrderMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getNotLoginGetCheckoutInfoMethod;

  /**
   * notLoginGetCheckoutInfo shares GetCheckoutInfoReq and GetCheckoutFakeResp with
   * getCheckoutInfo; it differs only by the name "notLoginGetCheckoutInfo".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "notLoginGetCheckoutInfo",
      requestType = GetCheckoutInfoReq.class,
      responseType = GetCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getNotLoginGetCheckoutInfoMethod() {
    io.grpc.MethodDescriptor<GetCheckoutInfoReq, GetCheckoutFakeResp> getNotLoginGetCheckoutInfoMethod;
    if ((getNotLoginGetCheckoutInfoMethod = CheckoutGrpc.getNotLoginGetCheckoutInfoMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        if ((getNotLoginGetCheckoutInfoMethod = CheckoutGrpc.getNotLoginGetCheckoutInfoMethod) == null) {
          CheckoutGrpc.getNotLoginGetCheckoutInfoMethod = getNotLoginGetCheckoutInfoMethod = 
              io.grpc.MethodDescriptor.<GetCheckoutInfoReq, GetCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "checkout.Checkout", "notLoginGetCheckoutInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getNotLoginGetCheckoutInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CheckoutStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the stub with default CallOptions
    // while the stub constructor stays private.
    io.grpc.stub.AbstractStub.StubFactory<CheckoutStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutStub>() {
        @java.lang.Override
        public CheckoutStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutStub(channel, callOptions);
        }
      };
    return CheckoutStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CheckoutBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Blocking stubs return the response directly and tie up the calling thread for the whole RPC.
    io.grpc.stub.AbstractStub.StubFactory<CheckoutBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutBlockingStub>() {
        @java.lang.Override
        public CheckoutBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutBlockingStub(channel, callOptions);
        }
      };
    return CheckoutBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CheckoutFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Future stubs return a ListenableFuture per call, so callers can add listeners instead of
    // blocking or passing an observer.
    io.grpc.stub.AbstractStub.StubFactory<CheckoutFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutFutureStub>() {
        @java.lang.Override
        public CheckoutFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutFutureStub(channel, callOptions);
        }
      };
    return CheckoutFutureStub.newStub(factory, channel);
  }

  /**
   * A server implementation subclasses this and overrides the RPCs it supports. Any method left
   * alone answers with an UNIMPLEMENTED status instead of failing when the server binds.
   */
  public static abstract class CheckoutImplBase implements io.grpc.BindableService {

    public void getCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      // Sends an UNIMPLEMENTED error to the observer without reading the request; every default
      // handler below does the same.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCheckoutInfoMethod(), responseObserver);
    }

    public void makeCheckout(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMakeCheckoutMethod(), responseObserver);
    }

    public void appendOrder(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAppendOrderMethod(), responseObserver);
    }

    public void notLoginGetCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNotLoginGetCheckoutInfoMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a MethodHandlers that carries this instance and an id. Every id
     * must match the case in MethodHandlers.invoke that calls the same RPC, or requests reach the
     * wrong handler. Because bindService is final, subclasses change behaviour only through the
     * handler methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetCheckoutInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetCheckoutInfoReq,
                GetCheckoutFakeResp>(
                  this, METHODID_GET_CHECKOUT_INFO)))
          .addMethod(
            getMakeCheckoutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MakeCheckoutInfoReq,
                MakeCheckoutFakeResp>(
                  this, METHODID_MAKE_CHECKOUT)))
          .addMethod(
            getAppendOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MakeCheckoutInfoReq,
                MakeCheckoutFakeResp>(
                  this, METHODID_APPEND_ORDER)))
          .addMethod(
            getNotLoginGetCheckoutInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetCheckoutInfoReq,
                GetCheckoutFakeResp>(
                  this, METHODID_NOT_LOGIN_GET_CHECKOUT_INFO)))
          .build();
    }
  }

  /**
   * Callback-style client stub. build() is what AbstractStub uses to make copies with changed
   * CallOptions, such as a deadline, so the copy keeps the same Channel.
   */
  public static final class CheckoutStub extends io.grpc.stub.AbstractAsyncStub<CheckoutStub> {
    private CheckoutStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CheckoutStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutStub(channel, callOptions);
    }

    public void getCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      // Starts the call and returns at once; the response arrives later on the observer, as onNext
      // followed by onCompleted, or as onError on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCheckoutInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void makeCheckout(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMakeCheckoutMethod(), getCallOptions()), request, responseObserver);
    }

    public void appendOrder(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAppendOrderMethod(), getCallOptions()), request, responseObserver);
    }

    public void notLoginGetCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNotLoginGetCheckoutInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub; build() plays the same role as in the callback stub, so derived copies
   * stay blocking.
   */
  public static final class CheckoutBlockingStub extends io.grpc.stub.AbstractBlockingStub<CheckoutBlockingStub> {
    private CheckoutBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CheckoutBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutBlockingStub(channel, callOptions);
    }

    public GetCheckoutFakeResp getCheckoutInfo(GetCheckoutInfoReq request) {
      // Blocks the calling thread until the single response arrives. A non-OK status is thrown as
      // a StatusRuntimeException rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCheckoutInfoMethod(), getCallOptions(), request);
    }

    public MakeCheckoutFakeResp makeCheckout(MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMakeCheckoutMethod(), getCallOptions(), request);
    }

    public MakeCheckoutFakeResp appendOrder(MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAppendOrderMethod(), getCallOptions(), request);
    }

    public GetCheckoutFakeResp notLoginGetCheckoutInfo(GetCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNotLoginGetCheckoutInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub; each method returns without waiting, and the outcome is delivered
   * through the returned future.
   */
  public static final class CheckoutFutureStub extends io.grpc.stub.AbstractFutureStub<CheckoutFutureStub> {
    private CheckoutFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CheckoutFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetCheckoutFakeResp> getCheckoutInfo(
        GetCheckoutInfoReq request) {
      // The future completes with the response, or fails with the call's error status, once the
      // server replies.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCheckoutInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MakeCheckoutFakeResp> makeCheckout(
        MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMakeCheckoutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MakeCheckoutFakeResp> appendOrder(
        MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAppendOrderMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetCheckoutFakeResp> notLoginGetCheckoutInfo(
        GetCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNotLoginGetCheckoutInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids are used only to choose a branch in MethodHandlers.invoke. Adding an RPC means adding
   * a new distinct id, a case in invoke and an addMethod entry in bindService.
   */
  private static final int METHODID_GET_CHECKOUT_INFO = 0;
  private static final int METHODID_MAKE_CHECKOUT = 1;
  private static final int METHODID_APPEND_ORDER = 2;
  private static final int METHODID_NOT_LOGIN_GET_CHECKOUT_INFO = 3;

  /**
   * Implements all four server method shapes, so one adapter class fits whatever ServerCalls
   * helper wraps it; bindService uses only the unary form.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation whose overridden methods receive the requests; it is fixed for the
     * adapter's lifetime.
     */
    private final CheckoutImplBase serviceImpl;
    /**
     * Picks which RPC this adapter forwards to; it never changes after construction.
     */
    private final int methodId;

    public MethodHandlers(CheckoutImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold only because bindService pairs each id with a descriptor of
      // matching types. For example, id 2 comes with the appendOrder descriptor, whose request is
      // a MakeCheckoutInfoReq.
      switch (methodId) {
        case METHODID_GET_CHECKOUT_INFO:
          serviceImpl.getCheckoutInfo((GetCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<GetCheckoutFakeResp>) responseObserver);
          break;
        case METHODID_MAKE_CHECKOUT:
          serviceImpl.makeCheckout((MakeCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<MakeCheckoutFakeResp>) responseObserver);
          break;
        case METHODID_APPEND_ORDER:
          serviceImpl.appendOrder((MakeCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<MakeCheckoutFakeResp>) responseObserver);
          break;
        case METHODID_NOT_LOGIN_GET_CHECKOUT_INFO:
          serviceImpl.notLoginGetCheckoutInfo((GetCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<GetCheckoutFakeResp>) responseObserver);
          break;
        default:
          // This branch is reached only if a MethodHandlers was built with an id outside 0 to 3,
          // which the public constructor does not prevent.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service declares no streaming RPCs, so this switch has only a default, and any call to
      // this streaming entry point throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, filled at most once under the class lock and read through the
   * volatile field afterwards.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor that lists all four methods under SERVICE_NAME. bindService passes it to
   * ServerServiceDefinition.builder, whose build fails if a listed method is not bound or a bound
   * method is not listed, so this list and bindService must name the same RPCs.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calls the descriptor getters while holding the class monitor; they lock the same monitor,
      // and Java monitors are reentrant, so this nesting does not deadlock.
      synchronized (CheckoutGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetCheckoutInfoMethod())
              .addMethod(getMakeCheckoutMethod())
              .addMethod(getAppendOrderMethod())
              .addMethod(getNotLoginGetCheckoutInfoMethod())
              .build();
        }
      }
    }
    // Returns the local that passed the null check, so the volatile field is not read a second
    // time.
    return result;
  }
}
