/*
 * Defines the client and server plumbing for the unary RPC service "order.Order". Each RPC gets a
 * lazily built, cached MethodDescriptor that holds its full name, call type and protobuf-lite
 * marshallers, and getServiceDescriptor collects all of them into one ServiceDescriptor. On the
 * client side, newStub, newBlockingStub and newFutureStub wrap a Channel in an async, blocking or
 * future-style stub; each stub method opens a call on the channel with the matching descriptor. On
 * the server side, a subclass of OrderImplBase overrides the RPCs it serves. Its bindService pairs
 * every descriptor with a MethodHandlers instance, keyed by an integer method ID, that routes the
 * decoded request back to the right override. Every lazy cache locks on the same OrderGrpc.class
 * monitor.
 */
package com.velsatia.protoapi.order;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested stub and service types; the private constructor below keeps
 * it from being instantiated.
 */
public final class OrderGrpc {

    private OrderGrpc() {
    }

    /**
     * Fully qualified service name. Each RPC's full name is this value, a slash and the method
     * name, for example "order.Order/cancelOrder". The server routes incoming calls by that exact
     * string, so client and server must agree on it character for character.
     */
    public static final String SERVICE_NAME = "order.Order";

    /**
     * Cache for the getOrderInfo descriptor, null until the first call to getGetOrderInfoMethod.
     * It is volatile, so a thread that reads a non-null reference without locking also sees the
     * fully built descriptor that was published inside the synchronized block.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderInfoReq,
            GetOrderInfoFakeResp> getGetOrderInfoMethod;

    /**
     * Returns the unary descriptor for "order.Order/getOrderInfo", which carries GetOrderInfoReq
     * and GetOrderInfoFakeResp. It is created once and the same instance is returned on every
     * later call. The annotation repeats the full name and types so tools can find the RPC without
     * running this method. Its fullMethodName, built from SERVICE_NAME, '/' and the name, must
     * equal the string generateFullMethodName produces below.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderInfo",
            requestType = GetOrderInfoReq.class,
            responseType = GetOrderInfoFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderInfoReq,
            GetOrderInfoFakeResp> getGetOrderInfoMethod() {
        // Local copy, so the volatile field is read once on the fast path and the returned value
        // cannot change between the null check and the return.
        io.grpc.MethodDescriptor<GetOrderInfoReq, GetOrderInfoFakeResp> getGetOrderInfoMethod;
        // Fast path: once the descriptor has been built, this check is the only work done, with no
        // locking.
        if ((getGetOrderInfoMethod = OrderGrpc.getGetOrderInfoMethod) == null) {
            // Locks on the class object, the same monitor that every descriptor getter and
            // getServiceDescriptor use, so first-time builds across the whole class are
            // serialized.
            synchronized (OrderGrpc.class) {
                // Second check under the lock. Two threads may both pass the first check; the one
                // that enters second finds the field already set and reuses it instead of building
                // a second descriptor.
                if ((getGetOrderInfoMethod = OrderGrpc.getGetOrderInfoMethod) == null) {
                    // Builds the descriptor and stores it in both the field and the local in one
                    // chained assignment. ProtoLiteUtils.marshaller takes each message's default
                    // instance as a prototype whose parser decodes incoming bytes.
                    // setSampledToLocalTracing(true) marks the method as eligible for sampling by
                    // local tracing.
                    OrderGrpc.getGetOrderInfoMethod = getGetOrderInfoMethod =
                            io.grpc.MethodDescriptor.<GetOrderInfoReq, GetOrderInfoFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderInfoReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderInfoFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        // Non-null on every path: the value was either read from the field or just built.
        return getGetOrderInfoMethod;
    }

    /**
     * Cache for the getOrderTotalAmount descriptor. It is null until first use and never
     * reassigned after that, following the same volatile publication rule as the getOrderInfo
     * field.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderTotalReq,
            GetOrderTotalFakeResp> getGetOrderTotalAmountMethod;

    /**
     * Descriptor for the unary RPC "order.Order/getOrderTotalAmount", sending GetOrderTotalReq and
     * receiving GetOrderTotalFakeResp. It is built at most once by the same two-check locking as
     * getGetOrderInfoMethod, and later calls return the cached instance.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderTotalAmount",
            requestType = GetOrderTotalReq.class,
            responseType = GetOrderTotalFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderTotalReq,
            GetOrderTotalFakeResp> getGetOrderTotalAmountMethod() {
        io.grpc.MethodDescriptor<GetOrderTotalReq, GetOrderTotalFakeResp> getGetOrderTotalAmountMethod;
        if ((getGetOrderTotalAmountMethod = OrderGrpc.getGetOrderTotalAmountMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderTotalAmountMethod = OrderGrpc.getGetOrderTotalAmountMethod) == null) {
                    // generateFullMethodName(SERVICE_NAME, "getOrderTotalAmount") yields
                    // "order.Order/getOrderTotalAmount", the string the server matches. The
                    // request marshaller parses GetOrderTotalReq on the server side, and the
                    // response marshaller parses GetOrderTotalFakeResp on the client side.
                    OrderGrpc.getGetOrderTotalAmountMethod = getGetOrderTotalAmountMethod =
                            io.grpc.MethodDescriptor.<GetOrderTotalReq, GetOrderTotalFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderTotalAmount"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderTotalReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderTotalFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderTotalAmountMethod;
    }

    /**
     * Cache for the cancelOrder descriptor. It is written once inside the class-wide lock and read
     * without the lock afterwards.
     */
    private static volatile io.grpc.MethodDescriptor<CancelOrderReq,
            CancelOrderFakeResp> getCancelOrderMethod;

    /**
     * Descriptor for "order.Order/cancelOrder", CancelOrderReq to CancelOrderFakeResp. The async,
     * blocking and future stubs, bindService and getServiceDescriptor all fetch it from here, so
     * they share one instance.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "cancelOrder",
            requestType = CancelOrderReq.class,
            responseType = CancelOrderFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<CancelOrderReq,
            CancelOrderFakeResp> getCancelOrderMethod() {
        io.grpc.MethodDescriptor<CancelOrderReq, CancelOrderFakeResp> getCancelOrderMethod;
        if ((getCancelOrderMethod = OrderGrpc.getCancelOrderMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getCancelOrderMethod = OrderGrpc.getCancelOrderMethod) == null) {
                    // The full name becomes "order.Order/cancelOrder". If the string is changed
                    // here but not in the annotation, or on only one side of the connection, the
                    // server answers UNIMPLEMENTED for a full name it has no registration for.
                    OrderGrpc.getCancelOrderMethod = getCancelOrderMethod =
                            io.grpc.MethodDescriptor.<CancelOrderReq, CancelOrderFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "cancelOrder"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            CancelOrderReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            CancelOrderFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCancelOrderMethod;
    }

    /**
     * Cache for the getOrderRiskInfo descriptor. Its request type is the message GetOrderRiskInfo
     * itself rather than a type ending in Req.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderRiskInfo,
            GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod;

    /**
     * Descriptor for "order.Order/getOrderRiskInfo", GetOrderRiskInfo in and
     * GetOrderRiskInfoFakeResp out; created lazily and then reused.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderRiskInfo",
            requestType = GetOrderRiskInfo.class,
            responseType = GetOrderRiskInfoFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderRiskInfo,
            GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod() {
        io.grpc.MethodDescriptor<GetOrderRiskInfo, GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod;
        if ((getGetOrderRiskInfoMethod = OrderGrpc.getGetOrderRiskInfoMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderRiskInfoMethod = OrderGrpc.getGetOrderRiskInfoMethod) == null) {
                    // Both marshallers use a default instance only as a prototype.
                    // GetOrderRiskInfo.getDefaultInstance() supplies the parser for request bytes,
                    // while outgoing messages serialize themselves.
                    OrderGrpc.getGetOrderRiskInfoMethod = getGetOrderRiskInfoMethod =
                            io.grpc.MethodDescriptor.<GetOrderRiskInfo, GetOrderRiskInfoFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderRiskInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderRiskInfo.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderRiskInfoFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderRiskInfoMethod;
    }

    /**
     * Cache for the batchCancelOrder descriptor. It is volatile so the lock-free first read in the
     * getter sees either null or a finished object, never a partly built one.
     */
    private static volatile io.grpc.MethodDescriptor<BatchCancelOrderReq,
            BatchCancelOrderFakeResp> getBatchCancelOrderMethod;

    /**
     * Descriptor for "order.Order/batchCancelOrder": one BatchCancelOrderReq and one
     * BatchCancelOrderFakeResp per call, because the type is UNARY however many orders the request
     * holds.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "batchCancelOrder",
            requestType = BatchCancelOrderReq.class,
            responseType = BatchCancelOrderFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<BatchCancelOrderReq,
            BatchCancelOrderFakeResp> getBatchCancelOrderMethod() {
        io.grpc.MethodDescriptor<BatchCancelOrderReq, BatchCancelOrderFakeResp> getBatchCancelOrderMethod;
        if ((getBatchCancelOrderMethod = OrderGrpc.getBatchCancelOrderMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getBatchCancelOrderMethod = OrderGrpc.getBatchCancelOrderMethod) == null) {
                    // The descriptor is built only while the field is still null under the lock,
                    // so concurrent first callers all receive the same object. Its full name
                    // resolves to "order.Order/batchCancelOrder".
                    OrderGrpc.getBatchCancelOrderMethod = getBatchCancelOrderMethod =
                            io.grpc.MethodDescriptor.<BatchCancelOrderReq, BatchCancelOrderFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "batchCancelOrder"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BatchCancelOrderReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BatchCancelOrderFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getBatchCancelOrderMethod;
    }

    /**
     * Cache for the getAllOrderList descriptor. GetAllOrderListFakeResp is also the response type
     * of getOrderListV2, which takes a different request type.
     */
    private static volatile io.grpc.MethodDescriptor<GetAllOrderListReq,
            GetAllOrderListFakeResp> getGetAllOrderListMethod;

    /**
     * Descriptor for "order.Order/getAllOrderList" with GetAllOrderListReq requests. Server
     * dispatch is by full name, so sharing the response type with getOrderListV2 does not mix the
     * two RPCs.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getAllOrderList",
            requestType = GetAllOrderListReq.class,
            responseType = GetAllOrderListFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetAllOrderListReq,
            GetAllOrderListFakeResp> getGetAllOrderListMethod() {
        io.grpc.MethodDescriptor<GetAllOrderListReq, GetAllOrderListFakeResp> getGetAllOrderListMethod;
        if ((getGetAllOrderListMethod = OrderGrpc.getGetAllOrderListMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetAllOrderListMethod = OrderGrpc.getGetAllOrderListMethod) == null) {
                    // Full name "order.Order/getAllOrderList". The request marshaller parses
                    // GetAllOrderListReq, not the GetAllOrderListFakeReq used by getOrderListV2,
                    // and the descriptor's type parameters stop callers from sending one RPC's
                    // request to the other.
                    OrderGrpc.getGetAllOrderListMethod = getGetAllOrderListMethod =
                            io.grpc.MethodDescriptor.<GetAllOrderListReq, GetAllOrderListFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getAllOrderList"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetAllOrderListMethod;
    }

    /**
     * Cache for the getOrderDetail descriptor; its response type GetOrderDetailFakeResp is shared
     * with getOrderDetailV3.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderDetailReq,
            GetOrderDetailFakeResp> getGetOrderDetailMethod;

    /**
     * Descriptor for "order.Order/getOrderDetail", GetOrderDetailReq to GetOrderDetailFakeResp,
     * built on the first call and cached.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderDetail",
            requestType = GetOrderDetailReq.class,
            responseType = GetOrderDetailFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderDetailReq,
            GetOrderDetailFakeResp> getGetOrderDetailMethod() {
        io.grpc.MethodDescriptor<GetOrderDetailReq, GetOrderDetailFakeResp> getGetOrderDetailMethod;
        if ((getGetOrderDetailMethod = OrderGrpc.getGetOrderDetailMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderDetailMethod = OrderGrpc.getGetOrderDetailMethod) == null) {
                    // Produces "order.Order/getOrderDetail". getOrderDetailV3 returns the same
                    // response message but is a separate RPC that takes GetOrderBasicReq and has
                    // its own descriptor and handler ID.
                    OrderGrpc.getGetOrderDetailMethod = getGetOrderDetailMethod =
                            io.grpc.MethodDescriptor.<GetOrderDetailReq, GetOrderDetailFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderDetail"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderDetailReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderDetailFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderDetailMethod;
    }

    /**
     * Cache for the getLogisticsInfo descriptor. BaseOrderPackageReq is the request type here and
     * also for confirmDelivery and getPackagePreReview.
     */
    private static volatile io.grpc.MethodDescriptor<BaseOrderPackageReq,
            GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod;

    /**
     * Descriptor for "order.Order/getLogisticsInfo", returning GetLogisticsInfoFakeResp. The three
     * RPCs that take BaseOrderPackageReq differ only in name and response type, so the full name
     * is what selects the handler on the server.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getLogisticsInfo",
            requestType = BaseOrderPackageReq.class,
            responseType = GetLogisticsInfoFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<BaseOrderPackageReq,
            GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod() {
        io.grpc.MethodDescriptor<BaseOrderPackageReq, GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod;
        if ((getGetLogisticsInfoMethod = OrderGrpc.getGetLogisticsInfoMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetLogisticsInfoMethod = OrderGrpc.getGetLogisticsInfoMethod) == null) {
                    // Resolves to "order.Order/getLogisticsInfo". The request marshaller is built
                    // from BaseOrderPackageReq's default instance, exactly as for the other two
                    // RPCs that take that message.
                    OrderGrpc.getGetLogisticsInfoMethod = getGetLogisticsInfoMethod =
                            io.grpc.MethodDescriptor.<BaseOrderPackageReq, GetLogisticsInfoFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getLogisticsInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BaseOrderPackageReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetLogisticsInfoFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetLogisticsInfoMethod;
    }

    /**
     * Cache for the confirmDelivery descriptor, another RPC whose request is BaseOrderPackageReq.
     */
    private static volatile io.grpc.MethodDescriptor<BaseOrderPackageReq,
            ConfirmDeliveryFakeResp> getConfirmDeliveryMethod;

    /**
     * Descriptor for "order.Order/confirmDelivery": BaseOrderPackageReq in,
     * ConfirmDeliveryFakeResp out. The same request object could be sent to getLogisticsInfo or
     * getPackagePreReview; only the descriptor chosen decides which RPC runs.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "confirmDelivery",
            requestType = BaseOrderPackageReq.class,
            responseType = ConfirmDeliveryFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<BaseOrderPackageReq,
            ConfirmDeliveryFakeResp> getConfirmDeliveryMethod() {
        io.grpc.MethodDescriptor<BaseOrderPackageReq, ConfirmDeliveryFakeResp> getConfirmDeliveryMethod;
        if ((getConfirmDeliveryMethod = OrderGrpc.getConfirmDeliveryMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getConfirmDeliveryMethod = OrderGrpc.getConfirmDeliveryMethod) == null) {
                    // Full name "order.Order/confirmDelivery", bound on the server to
                    // METHODID_CONFIRM_DELIVERY (8).
                    OrderGrpc.getConfirmDeliveryMethod = getConfirmDeliveryMethod =
                            io.grpc.MethodDescriptor.<BaseOrderPackageReq, ConfirmDeliveryFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "confirmDelivery"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BaseOrderPackageReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            ConfirmDeliveryFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getConfirmDeliveryMethod;
    }

    /**
     * Cache for the updateOrder descriptor; SimpleFakeResp is also the response type of
     * applyForAllOrderList.
     */
    private static volatile io.grpc.MethodDescriptor<UpdateOrderReq,
            SimpleFakeResp> getUpdateOrderMethod;

    /**
     * Descriptor for "order.Order/updateOrder", UpdateOrderReq to SimpleFakeResp, created lazily
     * under the class lock.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "updateOrder",
            requestType = UpdateOrderReq.class,
            responseType = SimpleFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<UpdateOrderReq,
            SimpleFakeResp> getUpdateOrderMethod() {
        io.grpc.MethodDescriptor<UpdateOrderReq, SimpleFakeResp> getUpdateOrderMethod;
        if ((getUpdateOrderMethod = OrderGrpc.getUpdateOrderMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getUpdateOrderMethod = OrderGrpc.getUpdateOrderMethod) == null) {
                    // Resolves to "order.Order/updateOrder". The response marshaller parses
                    // SimpleFakeResp, the same message type that applyForAllOrderList's descriptor
                    // parses.
                    OrderGrpc.getUpdateOrderMethod = getUpdateOrderMethod =
                            io.grpc.MethodDescriptor.<UpdateOrderReq, SimpleFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "updateOrder"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            UpdateOrderReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SimpleFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getUpdateOrderMethod;
    }

    /**
     * Cache for the getOrderListCount descriptor. The field and getter follow the RPC name, while
     * the message types carry the GetAllOrderListCount prefix.
     */
    private static volatile io.grpc.MethodDescriptor<GetAllOrderListCountReq,
            GetAllOrderListCountFakeResp> getGetOrderListCountMethod;

    /**
     * Descriptor for "order.Order/getOrderListCount", GetAllOrderListCountReq to
     * GetAllOrderListCountFakeResp. The annotation's name and the builder's name must both stay
     * "getOrderListCount" rather than the message-type prefix, or client and server would disagree
     * on the full name.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderListCount",
            requestType = GetAllOrderListCountReq.class,
            responseType = GetAllOrderListCountFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetAllOrderListCountReq,
            GetAllOrderListCountFakeResp> getGetOrderListCountMethod() {
        io.grpc.MethodDescriptor<GetAllOrderListCountReq, GetAllOrderListCountFakeResp> getGetOrderListCountMethod;
        if ((getGetOrderListCountMethod = OrderGrpc.getGetOrderListCountMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderListCountMethod = OrderGrpc.getGetOrderListCountMethod) == null) {
                    // Full name "order.Order/getOrderListCount"; bound to
                    // METHODID_GET_ORDER_LIST_COUNT (10) in bindService.
                    OrderGrpc.getGetOrderListCountMethod = getGetOrderListCountMethod =
                            io.grpc.MethodDescriptor.<GetAllOrderListCountReq, GetAllOrderListCountFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderListCount"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListCountReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListCountFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderListCountMethod;
    }

    /**
     * Cache for the getPackagePreReview descriptor, the third RPC that takes BaseOrderPackageReq.
     */
    private static volatile io.grpc.MethodDescriptor<BaseOrderPackageReq,
            GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod;

    /**
     * Descriptor for "order.Order/getPackagePreReview" with GetPackagePreReviewFakeResp responses.
     * It is built once and shared by all three stubs and the server binding.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getPackagePreReview",
            requestType = BaseOrderPackageReq.class,
            responseType = GetPackagePreReviewFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<BaseOrderPackageReq,
            GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod() {
        io.grpc.MethodDescriptor<BaseOrderPackageReq, GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod;
        if ((getGetPackagePreReviewMethod = OrderGrpc.getGetPackagePreReviewMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetPackagePreReviewMethod = OrderGrpc.getGetPackagePreReviewMethod) == null) {
                    // Resolves to "order.Order/getPackagePreReview"; mapped to method ID 11 on the
                    // server.
                    OrderGrpc.getGetPackagePreReviewMethod = getGetPackagePreReviewMethod =
                            io.grpc.MethodDescriptor.<BaseOrderPackageReq, GetPackagePreReviewFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPackagePreReview"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BaseOrderPackageReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetPackagePreReviewFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetPackagePreReviewMethod;
    }

    /**
     * Cache for the addPackageReview descriptor; once set, it is read without the lock.
     */
    private static volatile io.grpc.MethodDescriptor<AddPackageReviewReq,
            AddPackageReviewFakeResp> getAddPackageReviewMethod;

    /**
     * Descriptor for "order.Order/addPackageReview", AddPackageReviewReq to
     * AddPackageReviewFakeResp, lazily built like the others.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "addPackageReview",
            requestType = AddPackageReviewReq.class,
            responseType = AddPackageReviewFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<AddPackageReviewReq,
            AddPackageReviewFakeResp> getAddPackageReviewMethod() {
        io.grpc.MethodDescriptor<AddPackageReviewReq, AddPackageReviewFakeResp> getAddPackageReviewMethod;
        if ((getAddPackageReviewMethod = OrderGrpc.getAddPackageReviewMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getAddPackageReviewMethod = OrderGrpc.getAddPackageReviewMethod) == null) {
                    // Full name "order.Order/addPackageReview". The server parses request bytes
                    // with AddPackageReviewReq's parser, and the client parses response bytes with
                    // AddPackageReviewFakeResp's.
                    OrderGrpc.getAddPackageReviewMethod = getAddPackageReviewMethod =
                            io.grpc.MethodDescriptor.<AddPackageReviewReq, AddPackageReviewFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "addPackageReview"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            AddPackageReviewReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            AddPackageReviewFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getAddPackageReviewMethod;
    }

    /**
     * Cache for the getUserOrderLocation descriptor, filled on the first call to its getter.
     */
    private static volatile io.grpc.MethodDescriptor<GetUserOrderLocationReq,
            GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod;

    /**
     * Descriptor for "order.Order/getUserOrderLocation", GetUserOrderLocationReq to
     * GetUserOrderLocationFakeResp, built lazily and reused.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getUserOrderLocation",
            requestType = GetUserOrderLocationReq.class,
            responseType = GetUserOrderLocationFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetUserOrderLocationReq,
            GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod() {
        io.grpc.MethodDescriptor<GetUserOrderLocationReq, GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod;
        if ((getGetUserOrderLocationMethod = OrderGrpc.getGetUserOrderLocationMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetUserOrderLocationMethod = OrderGrpc.getGetUserOrderLocationMethod) == null) {
                    // Resolves to "order.Order/getUserOrderLocation"; method ID 13 on the server
                    // side.
                    OrderGrpc.getGetUserOrderLocationMethod = getGetUserOrderLocationMethod =
                            io.grpc.MethodDescriptor.<GetUserOrderLocationReq, GetUserOrderLocationFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getUserOrderLocation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetUserOrderLocationReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetUserOrderLocationFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetUserOrderLocationMethod;
    }

    /**
     * Cache for the getPaymentCountdown descriptor; its response type is named
     * GetPaymentCountdownReqFakeResp.
     */
    private static volatile io.grpc.MethodDescriptor<GetPaymentCountdownReq,
            GetPaymentCountdownReqFakeResp> getGetPaymentCountdownMethod;

    /**
     * Descriptor for "order.Order/getPaymentCountdown", GetPaymentCountdownReq in and
     * GetPaymentCountdownReqFakeResp out.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getPaymentCountdown",
            requestType = GetPaymentCountdownReq.class,
            responseType = GetPaymentCountdownReqFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetPaymentCountdownReq,
            GetPaymentCountdownReqFakeResp> getGetPaymentCountdownMethod() {
        io.grpc.MethodDescriptor<GetPaymentCountdownReq, GetPaymentCountdownReqFakeResp> getGetPaymentCountdownMethod;
        if ((getGetPaymentCountdownMethod = OrderGrpc.getGetPaymentCountdownMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetPaymentCountdownMethod = OrderGrpc.getGetPaymentCountdownMethod) == null) {
                    // Full name "order.Order/getPaymentCountdown". The response marshaller is
                    // built from GetPaymentCountdownReqFakeResp, the type every stub method for
                    // this RPC returns or delivers.
                    OrderGrpc.getGetPaymentCountdownMethod = getGetPaymentCountdownMethod =
                            io.grpc.MethodDescriptor.<GetPaymentCountdownReq, GetPaymentCountdownReqFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPaymentCountdown"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetPaymentCountdownReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetPaymentCountdownReqFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetPaymentCountdownMethod;
    }

    /**
     * Cache for the getOrderAppendInfo descriptor. The request type is GetOrderAppendInfo and the
     * response type is GetOrderAppendFakeResp.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderAppendInfo,
            GetOrderAppendFakeResp> getGetOrderAppendInfoMethod;

    /**
     * Descriptor for "order.Order/getOrderAppendInfo", created on the first call under the
     * class-wide lock.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderAppendInfo",
            requestType = GetOrderAppendInfo.class,
            responseType = GetOrderAppendFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderAppendInfo,
            GetOrderAppendFakeResp> getGetOrderAppendInfoMethod() {
        io.grpc.MethodDescriptor<GetOrderAppendInfo, GetOrderAppendFakeResp> getGetOrderAppendInfoMethod;
        if ((getGetOrderAppendInfoMethod = OrderGrpc.getGetOrderAppendInfoMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderAppendInfoMethod = OrderGrpc.getGetOrderAppendInfoMethod) == null) {
                    // Resolves to "order.Order/getOrderAppendInfo"; method ID 15 on the server.
                    OrderGrpc.getGetOrderAppendInfoMethod = getGetOrderAppendInfoMethod =
                            io.grpc.MethodDescriptor.<GetOrderAppendInfo, GetOrderAppendFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderAppendInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderAppendInfo.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderAppendFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderAppendInfoMethod;
    }

    /**
     * Cache for the sendOrderEmailVerifyCode descriptor, null until its getter first runs.
     */
    private static volatile io.grpc.MethodDescriptor<SendOrderEmailVerifyCodeReq,
            SendOrderEmailVerifyCodeFakeResp> getSendOrderEmailVerifyCodeMethod;

    /**
     * Descriptor for "order.Order/sendOrderEmailVerifyCode", SendOrderEmailVerifyCodeReq to
     * SendOrderEmailVerifyCodeFakeResp. Like every RPC here it is UNARY, so each request produces
     * exactly one response message or an error.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "sendOrderEmailVerifyCode",
            requestType = SendOrderEmailVerifyCodeReq.class,
            responseType = SendOrderEmailVerifyCodeFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<SendOrderEmailVerifyCodeReq,
            SendOrderEmailVerifyCodeFakeResp> getSendOrderEmailVerifyCodeMethod() {
        io.grpc.MethodDescriptor<SendOrderEmailVerifyCodeReq, SendOrderEmailVerifyCodeFakeResp> getSendOrderEmailVerifyCodeMethod;
        if ((getSendOrderEmailVerifyCodeMethod = OrderGrpc.getSendOrderEmailVerifyCodeMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getSendOrderEmailVerifyCodeMethod = OrderGrpc.getSendOrderEmailVerifyCodeMethod) == null) {
                    // Full name "order.Order/sendOrderEmailVerifyCode", bound to method ID 16.
                    OrderGrpc.getSendOrderEmailVerifyCodeMethod = getSendOrderEmailVerifyCodeMethod =
                            io.grpc.MethodDescriptor.<SendOrderEmailVerifyCodeReq, SendOrderEmailVerifyCodeFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sendOrderEmailVerifyCode"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SendOrderEmailVerifyCodeReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SendOrderEmailVerifyCodeFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSendOrderEmailVerifyCodeMethod;
    }

    /**
     * Cache for the getVagueOrderByRelateInfo descriptor, published through the volatile field
     * once built.
     */
    private static volatile io.grpc.MethodDescriptor<GetVagueOrderByRelateInfoReq,
            GetVagueOrderByRelateInfoFakeResp> getGetVagueOrderByRelateInfoMethod;

    /**
     * Descriptor for "order.Order/getVagueOrderByRelateInfo", GetVagueOrderByRelateInfoReq to
     * GetVagueOrderByRelateInfoFakeResp.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getVagueOrderByRelateInfo",
            requestType = GetVagueOrderByRelateInfoReq.class,
            responseType = GetVagueOrderByRelateInfoFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetVagueOrderByRelateInfoReq,
            GetVagueOrderByRelateInfoFakeResp> getGetVagueOrderByRelateInfoMethod() {
        io.grpc.MethodDescriptor<GetVagueOrderByRelateInfoReq, GetVagueOrderByRelateInfoFakeResp> getGetVagueOrderByRelateInfoMethod;
        if ((getGetVagueOrderByRelateInfoMethod = OrderGrpc.getGetVagueOrderByRelateInfoMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetVagueOrderByRelateInfoMethod = OrderGrpc.getGetVagueOrderByRelateInfoMethod) == null) {
                    // Resolves to "order.Order/getVagueOrderByRelateInfo"; method ID 17.
                    OrderGrpc.getGetVagueOrderByRelateInfoMethod = getGetVagueOrderByRelateInfoMethod =
                            io.grpc.MethodDescriptor.<GetVagueOrderByRelateInfoReq, GetVagueOrderByRelateInfoFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getVagueOrderByRelateInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetVagueOrderByRelateInfoReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetVagueOrderByRelateInfoFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetVagueOrderByRelateInfoMethod;
    }

    /**
     * Cache for the applyForAllOrderList descriptor. The RPC name contains applyFor, while its
     * request type is ApplyAllOrderListReq.
     */
    private static volatile io.grpc.MethodDescriptor<ApplyAllOrderListReq,
            SimpleFakeResp> getApplyForAllOrderListMethod;

    /**
     * Descriptor for "order.Order/applyForAllOrderList", returning the same SimpleFakeResp that
     * updateOrder uses.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "applyForAllOrderList",
            requestType = ApplyAllOrderListReq.class,
            responseType = SimpleFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<ApplyAllOrderListReq,
            SimpleFakeResp> getApplyForAllOrderListMethod() {
        io.grpc.MethodDescriptor<ApplyAllOrderListReq, SimpleFakeResp> getApplyForAllOrderListMethod;
        if ((getApplyForAllOrderListMethod = OrderGrpc.getApplyForAllOrderListMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getApplyForAllOrderListMethod = OrderGrpc.getApplyForAllOrderListMethod) == null) {
                    // Full name "order.Order/applyForAllOrderList"; method ID 18.
                    OrderGrpc.getApplyForAllOrderListMethod = getApplyForAllOrderListMethod =
                            io.grpc.MethodDescriptor.<ApplyAllOrderListReq, SimpleFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "applyForAllOrderList"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            ApplyAllOrderListReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SimpleFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getApplyForAllOrderListMethod;
    }

    /**
     * Cache for the getOrderListV2 descriptor. This RPC takes GetAllOrderListFakeReq and returns
     * the GetAllOrderListFakeResp that getAllOrderList also uses.
     */
    private static volatile io.grpc.MethodDescriptor<GetAllOrderListFakeReq,
            GetAllOrderListFakeResp> getGetOrderListV2Method;

    /**
     * Descriptor for "order.Order/getOrderListV2". Despite the shared response type, it is a
     * separate RPC from getAllOrderList, with its own name, request type and method ID 19.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderListV2",
            requestType = GetAllOrderListFakeReq.class,
            responseType = GetAllOrderListFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetAllOrderListFakeReq,
            GetAllOrderListFakeResp> getGetOrderListV2Method() {
        io.grpc.MethodDescriptor<GetAllOrderListFakeReq, GetAllOrderListFakeResp> getGetOrderListV2Method;
        if ((getGetOrderListV2Method = OrderGrpc.getGetOrderListV2Method) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderListV2Method = OrderGrpc.getGetOrderListV2Method) == null) {
                    // The request marshaller parses GetAllOrderListFakeReq. The descriptor's type
                    // parameters make passing a GetAllOrderListReq here a compile-time error.
                    OrderGrpc.getGetOrderListV2Method = getGetOrderListV2Method =
                            io.grpc.MethodDescriptor.<GetAllOrderListFakeReq, GetAllOrderListFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderListV2"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListFakeReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetAllOrderListFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderListV2Method;
    }

    /**
     * Cache for the findOrderById descriptor; its request type ends in Request rather than Req.
     */
    private static volatile io.grpc.MethodDescriptor<FindOrderByIdRequest,
            FindOrderByIdFakeResp> getFindOrderByIdMethod;

    /**
     * Descriptor for "order.Order/findOrderById", FindOrderByIdRequest to FindOrderByIdFakeResp.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "findOrderById",
            requestType = FindOrderByIdRequest.class,
            responseType = FindOrderByIdFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<FindOrderByIdRequest,
            FindOrderByIdFakeResp> getFindOrderByIdMethod() {
        io.grpc.MethodDescriptor<FindOrderByIdRequest, FindOrderByIdFakeResp> getFindOrderByIdMethod;
        if ((getFindOrderByIdMethod = OrderGrpc.getFindOrderByIdMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getFindOrderByIdMethod = OrderGrpc.getFindOrderByIdMethod) == null) {
                    // Resolves to "order.Order/findOrderById"; method ID 20.
                    OrderGrpc.getFindOrderByIdMethod = getFindOrderByIdMethod =
                            io.grpc.MethodDescriptor.<FindOrderByIdRequest, FindOrderByIdFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "findOrderById"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            FindOrderByIdRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            FindOrderByIdFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getFindOrderByIdMethod;
    }

    /**
     * Cache for the getOrderDetailV3 descriptor, filled once under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor<GetOrderBasicReq,
            GetOrderDetailFakeResp> getGetOrderDetailV3Method;

    /**
     * Descriptor for "order.Order/getOrderDetailV3", GetOrderBasicReq to the same
     * GetOrderDetailFakeResp that getOrderDetail returns.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getOrderDetailV3",
            requestType = GetOrderBasicReq.class,
            responseType = GetOrderDetailFakeResp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<GetOrderBasicReq,
            GetOrderDetailFakeResp> getGetOrderDetailV3Method() {
        io.grpc.MethodDescriptor<GetOrderBasicReq, GetOrderDetailFakeResp> getGetOrderDetailV3Method;
        if ((getGetOrderDetailV3Method = OrderGrpc.getGetOrderDetailV3Method) == null) {
            synchronized (OrderGrpc.class) {
                if ((getGetOrderDetailV3Method = OrderGrpc.getGetOrderDetailV3Method) == null) {
                    // Full name "order.Order/getOrderDetailV3"; method ID 21.
                    OrderGrpc.getGetOrderDetailV3Method = getGetOrderDetailV3Method =
                            io.grpc.MethodDescriptor.<GetOrderBasicReq, GetOrderDetailFakeResp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderDetailV3"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderBasicReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            GetOrderDetailFakeResp.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetOrderDetailV3Method;
    }

    /**
     * Cache for the orderAddressModifyPreview descriptor. Its message types come from the
     * com.velsatia.protoapi.address package rather than this one.
     */
    private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest,
            com.velsatia.protoapi.address.OrderAddressModifyPreview> getOrderAddressModifyPreviewMethod;

    /**
     * Descriptor for "order.Order/orderAddressModifyPreview": OrderAddressModifyPreviewRequest in,
     * OrderAddressModifyPreview out. The RPC still belongs to the order.Order service; only its
     * messages live in the address package.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "orderAddressModifyPreview",
            requestType = com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest.class,
            responseType = com.velsatia.protoapi.address.OrderAddressModifyPreview.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest,
            com.velsatia.protoapi.address.OrderAddressModifyPreview> getOrderAddressModifyPreviewMethod() {
        io.grpc.MethodDescriptor<com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest, com.velsatia.protoapi.address.OrderAddressModifyPreview> getOrderAddressModifyPreviewMethod;
        if ((getOrderAddressModifyPreviewMethod = OrderGrpc.getOrderAddressModifyPreviewMethod) == null) {
            synchronized (OrderGrpc.class) {
                if ((getOrderAddressModifyPreviewMethod = OrderGrpc.getOrderAddressModifyPreviewMethod) == null) {
                    // The marshallers come from the address package's default instances; the
                    // server binds this RPC to method ID 22.
                    OrderGrpc.getOrderAddressModifyPreviewMethod = getOrderAddressModifyPreviewMethod =
                            io.grpc.MethodDescriptor.<com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest, com.velsatia.protoapi.address.OrderAddressModifyPreview>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "orderAddressModifyPreview"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.velsatia.protoapi.address.OrderAddressModifyPreview.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getOrderAddressModifyPreviewMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static OrderStub newStub(io.grpc.Channel channel) {
        // AbstractAsyncStub.newStub hands the channel to this factory, which calls the private
        // OrderStub constructor. Outside code therefore gets an OrderStub only from here or by
        // deriving one from an existing stub.
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<OrderStub>() {
            // Invoked by the library with the channel and the call options the new stub starts
            // from.
            @java.lang.Override
            public OrderStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new OrderStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static OrderBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Same factory pattern for the blocking stub; its methods hold the calling thread until
        // the single response or an error arrives.
        return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<OrderBlockingStub>() {
            @java.lang.Override
            public OrderBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new OrderBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static OrderFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Same factory pattern for the future stub, whose methods return a ListenableFuture
        // instead of taking an observer.
        return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<OrderFutureStub>() {
            @java.lang.Override
            public OrderFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new OrderFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Server base class. Every RPC method by default answers with an UNIMPLEMENTED status, so a
     * subclass overrides only the RPCs it serves and callers of the rest receive UNIMPLEMENTED.
     * bindService is final, so subclasses cannot change how calls are routed. An instance is
     * registered with a server through BindableService.
     */
    public static abstract class OrderImplBase implements io.grpc.BindableService {

        /**
         * Default for getOrderInfo: asyncUnimplementedUnaryCall reports UNIMPLEMENTED, naming this
         * method's full name, through responseObserver. To serve the RPC, override this method and
         * finish each call with onNext then onCompleted, or with onError, on responseObserver.
         */
        public void getOrderInfo(GetOrderInfoReq request,
                                 io.grpc.stub.StreamObserver<GetOrderInfoFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderInfoMethod(), responseObserver);
        }

        /**
         * Default for getOrderTotalAmount; it gives the same UNIMPLEMENTED reply until a subclass
         * overrides it.
         */
        public void getOrderTotalAmount(GetOrderTotalReq request,
                                        io.grpc.stub.StreamObserver<GetOrderTotalFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderTotalAmountMethod(), responseObserver);
        }

        /**
         * Override to serve cancelOrder. The handler keyed by METHODID_CANCEL_ORDER calls this
         * method with the decoded CancelOrderReq.
         */
        public void cancelOrder(CancelOrderReq request,
                                io.grpc.stub.StreamObserver<CancelOrderFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelOrderMethod(), responseObserver);
        }

        /**
         * The request parameter is of type GetOrderRiskInfo. The default ignores it and reports
         * UNIMPLEMENTED for "order.Order/getOrderRiskInfo".
         */
        public void getOrderRiskInfo(GetOrderRiskInfo request,
                                     io.grpc.stub.StreamObserver<GetOrderRiskInfoFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderRiskInfoMethod(), responseObserver);
        }

        public void batchCancelOrder(BatchCancelOrderReq request,
                                     io.grpc.stub.StreamObserver<BatchCancelOrderFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchCancelOrderMethod(), responseObserver);
        }

        public void getAllOrderList(GetAllOrderListReq request,
                                    io.grpc.stub.StreamObserver<GetAllOrderListFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAllOrderListMethod(), responseObserver);
        }

        public void getOrderDetail(GetOrderDetailReq request,
                                   io.grpc.stub.StreamObserver<GetOrderDetailFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderDetailMethod(), responseObserver);
        }

        /**
         * getLogisticsInfo, confirmDelivery and getPackagePreReview all receive a
         * BaseOrderPackageReq. The method ID bound in bindService, not the request contents,
         * decides which of the three runs.
         */
        public void getLogisticsInfo(BaseOrderPackageReq request,
                                     io.grpc.stub.StreamObserver<GetLogisticsInfoFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLogisticsInfoMethod(), responseObserver);
        }

        public void confirmDelivery(BaseOrderPackageReq request,
                                    io.grpc.stub.StreamObserver<ConfirmDeliveryFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmDeliveryMethod(), responseObserver);
        }

        /**
         * updateOrder and applyForAllOrderList both answer with SimpleFakeResp, each through its
         * own observer and call.
         */
        public void updateOrder(UpdateOrderReq request,
                                io.grpc.stub.StreamObserver<SimpleFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateOrderMethod(), responseObserver);
        }

        public void getOrderListCount(GetAllOrderListCountReq request,
                                      io.grpc.stub.StreamObserver<GetAllOrderListCountFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderListCountMethod(), responseObserver);
        }

        public void getPackagePreReview(BaseOrderPackageReq request,
                                        io.grpc.stub.StreamObserver<GetPackagePreReviewFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPackagePreReviewMethod(), responseObserver);
        }

        public void addPackageReview(AddPackageReviewReq request,
                                     io.grpc.stub.StreamObserver<AddPackageReviewFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAddPackageReviewMethod(), responseObserver);
        }

        public void getUserOrderLocation(GetUserOrderLocationReq request,
                                         io.grpc.stub.StreamObserver<GetUserOrderLocationFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserOrderLocationMethod(), responseObserver);
        }

        public void getPaymentCountdown(GetPaymentCountdownReq request,
                                        io.grpc.stub.StreamObserver<GetPaymentCountdownReqFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPaymentCountdownMethod(), responseObserver);
        }

        public void getOrderAppendInfo(GetOrderAppendInfo request,
                                       io.grpc.stub.StreamObserver<GetOrderAppendFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderAppendInfoMethod(), responseObserver);
        }

        /**
         * <pre>
         *发送邮箱验证码
         * </pre>
         */
        public void sendOrderEmailVerifyCode(SendOrderEmailVerifyCodeReq request,
                                             io.grpc.stub.StreamObserver<SendOrderEmailVerifyCodeFakeResp> responseObserver) {
            // Default for sendOrderEmailVerifyCode: reports UNIMPLEMENTED naming
            // "order.Order/sendOrderEmailVerifyCode" until a subclass overrides it.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendOrderEmailVerifyCodeMethod(), responseObserver);
        }

        public void getVagueOrderByRelateInfo(GetVagueOrderByRelateInfoReq request,
                                              io.grpc.stub.StreamObserver<GetVagueOrderByRelateInfoFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVagueOrderByRelateInfoMethod(), responseObserver);
        }

        public void applyForAllOrderList(ApplyAllOrderListReq request,
                                         io.grpc.stub.StreamObserver<SimpleFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getApplyForAllOrderListMethod(), responseObserver);
        }

        /**
         * Receives a GetAllOrderListFakeReq, not the GetAllOrderListReq of getAllOrderList,
         * although both reply with GetAllOrderListFakeResp.
         */
        public void getOrderListV2(GetAllOrderListFakeReq request,
                io.grpc.stub.StreamObserver<GetAllOrderListFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderListV2Method(), responseObserver);
        }

        public void findOrderById(FindOrderByIdRequest request,
                io.grpc.stub.StreamObserver<FindOrderByIdFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFindOrderByIdMethod(), responseObserver);
        }

        public void getOrderDetailV3(GetOrderBasicReq request,
                io.grpc.stub.StreamObserver<GetOrderDetailFakeResp> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderDetailV3Method(), responseObserver);
        }

        /**
         * The message types here come from the address package. The default reply is
         * UNIMPLEMENTED, like the other defaults.
         */
        public void orderAddressModifyPreview(com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest request,
                io.grpc.stub.StreamObserver<com.velsatia.protoapi.address.OrderAddressModifyPreview> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOrderAddressModifyPreviewMethod(), responseObserver);
        }

        /**
         * Builds the server-side definition. For each RPC, it pairs the descriptor with
         * asyncUnaryCall wrapped around a MethodHandlers that holds this instance and the RPC's
         * method ID. For example, a call to "order.Order/confirmDelivery" finds that entry, and
         * the handler built with METHODID_CONFIRM_DELIVERY (8) invokes this.confirmDelivery.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // The builder starts from the service descriptor, so build() checks the added methods
            // against that descriptor's list and throws IllegalStateException if one is missing or
            // not part of the service. A new RPC therefore needs a getter, an entry in
            // getServiceDescriptor, an ID, a switch case and an addMethod here.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetOrderInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderInfoReq,
                                            GetOrderInfoFakeResp>(
                                            this, METHODID_GET_ORDER_INFO)))
                    .addMethod(
                            getGetOrderTotalAmountMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderTotalReq,
                                            GetOrderTotalFakeResp>(
                                            this, METHODID_GET_ORDER_TOTAL_AMOUNT)))
                    .addMethod(
                            getCancelOrderMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            CancelOrderReq,
                                            CancelOrderFakeResp>(
                                            this, METHODID_CANCEL_ORDER)))
                    .addMethod(
                            getGetOrderRiskInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderRiskInfo,
                                            GetOrderRiskInfoFakeResp>(
                                            this, METHODID_GET_ORDER_RISK_INFO)))
                    .addMethod(
                            getBatchCancelOrderMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            BatchCancelOrderReq,
                                            BatchCancelOrderFakeResp>(
                                            this, METHODID_BATCH_CANCEL_ORDER)))
                    .addMethod(
                            getGetAllOrderListMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetAllOrderListReq,
                                            GetAllOrderListFakeResp>(
                                            this, METHODID_GET_ALL_ORDER_LIST)))
                    .addMethod(
                            getGetOrderDetailMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderDetailReq,
                                            GetOrderDetailFakeResp>(
                                            this, METHODID_GET_ORDER_DETAIL)))
                    .addMethod(
                            getGetLogisticsInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            BaseOrderPackageReq,
                                            GetLogisticsInfoFakeResp>(
                                            this, METHODID_GET_LOGISTICS_INFO)))
                    .addMethod(
                            getConfirmDeliveryMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            BaseOrderPackageReq,
                                            ConfirmDeliveryFakeResp>(
                                            this, METHODID_CONFIRM_DELIVERY)))
                    .addMethod(
                            getUpdateOrderMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            UpdateOrderReq,
                                            SimpleFakeResp>(
                                            this, METHODID_UPDATE_ORDER)))
                    .addMethod(
                            getGetOrderListCountMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetAllOrderListCountReq,
                                            GetAllOrderListCountFakeResp>(
                                            this, METHODID_GET_ORDER_LIST_COUNT)))
                    .addMethod(
                            getGetPackagePreReviewMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            BaseOrderPackageReq,
                                            GetPackagePreReviewFakeResp>(
                                            this, METHODID_GET_PACKAGE_PRE_REVIEW)))
                    .addMethod(
                            getAddPackageReviewMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            AddPackageReviewReq,
                                            AddPackageReviewFakeResp>(
                                            this, METHODID_ADD_PACKAGE_REVIEW)))
                    .addMethod(
                            getGetUserOrderLocationMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetUserOrderLocationReq,
                                            GetUserOrderLocationFakeResp>(
                                            this, METHODID_GET_USER_ORDER_LOCATION)))
                    .addMethod(
                            getGetPaymentCountdownMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetPaymentCountdownReq,
                                            GetPaymentCountdownReqFakeResp>(
                                            this, METHODID_GET_PAYMENT_COUNTDOWN)))
                    .addMethod(
                            getGetOrderAppendInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderAppendInfo,
                                            GetOrderAppendFakeResp>(
                                            this, METHODID_GET_ORDER_APPEND_INFO)))
                    .addMethod(
                            getSendOrderEmailVerifyCodeMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            SendOrderEmailVerifyCodeReq,
                                            SendOrderEmailVerifyCodeFakeResp>(
                                            this, METHODID_SEND_ORDER_EMAIL_VERIFY_CODE)))
                    .addMethod(
                            getGetVagueOrderByRelateInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetVagueOrderByRelateInfoReq,
                                            GetVagueOrderByRelateInfoFakeResp>(
                                            this, METHODID_GET_VAGUE_ORDER_BY_RELATE_INFO)))
                    .addMethod(
                            getApplyForAllOrderListMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            ApplyAllOrderListReq,
                                            SimpleFakeResp>(
                                            this, METHODID_APPLY_FOR_ALL_ORDER_LIST)))
                    .addMethod(
                            getGetOrderListV2Method(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetAllOrderListFakeReq,
                                            GetAllOrderListFakeResp>(
                                            this, METHODID_GET_ORDER_LIST_V2)))
                    .addMethod(
                            getFindOrderByIdMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            FindOrderByIdRequest,
                                            FindOrderByIdFakeResp>(
                                            this, METHODID_FIND_ORDER_BY_ID)))
                    .addMethod(
                            getGetOrderDetailV3Method(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            GetOrderBasicReq,
                                            GetOrderDetailFakeResp>(
                                            this, METHODID_GET_ORDER_DETAIL_V3)))
                    .addMethod(
                            getOrderAddressModifyPreviewMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest,
                                            com.velsatia.protoapi.address.OrderAddressModifyPreview>(
                                            this, METHODID_ORDER_ADDRESS_MODIFY_PREVIEW)))
                    .build();
        }
    }

    /**
     * Callback-style client. Each method starts the call and returns at once, and the outcome
     * reaches the given StreamObserver, normally as one onNext followed by onCompleted, or as a
     * single onError. Stubs are immutable; the with... methods inherited from AbstractStub produce
     * new instances through build.
     */
    public static final class OrderStub extends io.grpc.stub.AbstractAsyncStub<OrderStub> {
        private OrderStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the inherited with... methods to make a copy with changed call options, such
         * as a deadline, on the same or another channel; the original stub is left unchanged.
         */
        @java.lang.Override
        public OrderStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new OrderStub(channel, callOptions);
        }

        /**
         * Creates a fresh ClientCall on each invocation from this stub's channel and call options,
         * so every call uses the options this stub was built with. asyncUnaryCall sends the
         * request, half-closes the call and routes the response to responseObserver.
         */
        public void getOrderInfo(GetOrderInfoReq request,
                                 io.grpc.stub.StreamObserver<GetOrderInfoFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderInfoMethod(), getCallOptions()), request, responseObserver);
        }

        public void getOrderTotalAmount(GetOrderTotalReq request,
                                        io.grpc.stub.StreamObserver<GetOrderTotalFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderTotalAmountMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Returns before the server answers. CancelOrderFakeResp or an error reaches
         * responseObserver later, on the executor from the call options if one is set, otherwise
         * on one the channel provides.
         */
        public void cancelOrder(CancelOrderReq request,
                                io.grpc.stub.StreamObserver<CancelOrderFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request, responseObserver);
        }

        public void getOrderRiskInfo(GetOrderRiskInfo request,
                                     io.grpc.stub.StreamObserver<GetOrderRiskInfoFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderRiskInfoMethod(), getCallOptions()), request, responseObserver);
        }

        public void batchCancelOrder(BatchCancelOrderReq request,
                                     io.grpc.stub.StreamObserver<BatchCancelOrderFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getBatchCancelOrderMethod(), getCallOptions()), request, responseObserver);
        }

        public void getAllOrderList(GetAllOrderListReq request,
                                    io.grpc.stub.StreamObserver<GetAllOrderListFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetAllOrderListMethod(), getCallOptions()), request, responseObserver);
        }

        public void getOrderDetail(GetOrderDetailReq request,
                                   io.grpc.stub.StreamObserver<GetOrderDetailFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderDetailMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends the BaseOrderPackageReq on the getLogisticsInfo descriptor. The same request sent
         * through confirmDelivery or getPackagePreReview would reach a different server method.
         */
        public void getLogisticsInfo(BaseOrderPackageReq request,
                                     io.grpc.stub.StreamObserver<GetLogisticsInfoFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetLogisticsInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Uses the confirmDelivery descriptor, so the observer is typed for
         * ConfirmDeliveryFakeResp even though the request type matches getLogisticsInfo.
         */
        public void confirmDelivery(BaseOrderPackageReq request,
                                    io.grpc.stub.StreamObserver<ConfirmDeliveryFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getConfirmDeliveryMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The observer receives SimpleFakeResp, the same message type that applyForAllOrderList
         * delivers.
         */
        public void updateOrder(UpdateOrderReq request,
                                io.grpc.stub.StreamObserver<SimpleFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUpdateOrderMethod(), getCallOptions()), request, responseObserver);
        }

        public void getOrderListCount(GetAllOrderListCountReq request,
                                      io.grpc.stub.StreamObserver<GetAllOrderListCountFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderListCountMethod(), getCallOptions()), request, responseObserver);
        }

        public void getPackagePreReview(BaseOrderPackageReq request,
                                        io.grpc.stub.StreamObserver<GetPackagePreReviewFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetPackagePreReviewMethod(), getCallOptions()), request, responseObserver);
        }

        public void addPackageReview(AddPackageReviewReq request,
                                     io.grpc.stub.StreamObserver<AddPackageReviewFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getAddPackageReviewMethod(), getCallOptions()), request, responseObserver);
        }

        public void getUserOrderLocation(GetUserOrderLocationReq request,
                                         io.grpc.stub.StreamObserver<GetUserOrderLocationFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetUserOrderLocationMethod(), getCallOptions()), request, responseObserver);
        }

        public void getPaymentCountdown(GetPaymentCountdownReq request,
                                        io.grpc.stub.StreamObserver<GetPaymentCountdownReqFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetPaymentCountdownMethod(), getCallOptions()), request, responseObserver);
        }

        public void getOrderAppendInfo(GetOrderAppendInfo request,
                                       io.grpc.stub.StreamObserver<GetOrderAppendFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetOrderAppendInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         *发送邮箱验证码
         * </pre>
         */
        public void sendOrderEmailVerifyCode(SendOrderEmailVerifyCodeReq request,
                                             io.grpc.stub.StreamObserver<SendOrderEmailVerifyCodeFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSendOrderEmailVerifyCodeMethod(), getCallOptions()), request, responseObserver);
        }

        public void getVagueOrderByRelateInfo(GetVagueOrderByRelateInfoReq request,
                                              io.grpc.stub.StreamObserver<GetVagueOrderByRelateInfoFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetVagueOrderByRelateInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The descriptor getter runs on every invocation, but after the first build it costs only
         * a volatile read.
         */
        public void applyForAllOrderList(ApplyAllOrderListReq request,
                                         io.grpc.stub.StreamObserver<SimpleFakeResp> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getApplyForAllOrderListMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Synchronous client. Each method blocks the calling thread until the response arrives and
     * returns it; a failed call surfaces as a StatusRuntimeException carrying the gRPC status.
     */
    public static final class OrderBlockingStub extends io.grpc.stub.AbstractBlockingStub<OrderBlockingStub> {
        private OrderBlockingStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        public OrderBlockingStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new OrderBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until GetOrderInfoFakeResp arrives. A non-OK status, including expiry of a
         * deadline set in the stub's call options, is thrown as StatusRuntimeException instead of
         * returned.
         */
        public GetOrderInfoFakeResp getOrderInfo(GetOrderInfoReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderInfoMethod(), getCallOptions(), request);
        }

        public GetOrderTotalFakeResp getOrderTotalAmount(GetOrderTotalReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderTotalAmountMethod(), getCallOptions(), request);
        }

        public CancelOrderFakeResp cancelOrder(CancelOrderReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCancelOrderMethod(), getCallOptions(), request);
        }

        public GetOrderRiskInfoFakeResp getOrderRiskInfo(GetOrderRiskInfo request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderRiskInfoMethod(), getCallOptions(), request);
        }

        public BatchCancelOrderFakeResp batchCancelOrder(BatchCancelOrderReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getBatchCancelOrderMethod(), getCallOptions(), request);
        }

        public GetAllOrderListFakeResp getAllOrderList(GetAllOrderListReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAllOrderListMethod(), getCallOptions(), request);
        }

        public GetOrderDetailFakeResp getOrderDetail(GetOrderDetailReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderDetailMethod(), getCallOptions(), request);
        }

        /**
         * getLogisticsInfo, confirmDelivery and getPackagePreReview take the same
         * BaseOrderPackageReq; the descriptor passed to blockingUnaryCall decides which RPC is
         * called.
         */
        public GetLogisticsInfoFakeResp getLogisticsInfo(BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetLogisticsInfoMethod(), getCallOptions(), request);
        }

        public ConfirmDeliveryFakeResp confirmDelivery(BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getConfirmDeliveryMethod(), getCallOptions(), request);
        }

        /**
         * Returns SimpleFakeResp, the same response type as applyForAllOrderList in this stub.
         */
        public SimpleFakeResp updateOrder(UpdateOrderReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateOrderMethod(), getCallOptions(), request);
        }

        public GetAllOrderListCountFakeResp getOrderListCount(GetAllOrderListCountReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderListCountMethod(), getCallOptions(), request);
        }

        public GetPackagePreReviewFakeResp getPackagePreReview(BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPackagePreReviewMethod(), getCallOptions(), request);
        }

        public AddPackageReviewFakeResp addPackageReview(AddPackageReviewReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getAddPackageReviewMethod(), getCallOptions(), request);
        }

        public GetUserOrderLocationFakeResp getUserOrderLocation(GetUserOrderLocationReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUserOrderLocationMethod(), getCallOptions(), request);
        }

        public GetPaymentCountdownReqFakeResp getPaymentCountdown(GetPaymentCountdownReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPaymentCountdownMethod(), getCallOptions(), request);
        }

        public GetOrderAppendFakeResp getOrderAppendInfo(GetOrderAppendInfo request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderAppendInfoMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         *发送邮箱验证码
         * </pre>
         */
        public SendOrderEmailVerifyCodeFakeResp sendOrderEmailVerifyCode(SendOrderEmailVerifyCodeReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSendOrderEmailVerifyCodeMethod(), getCallOptions(), request);
        }

        public GetVagueOrderByRelateInfoFakeResp getVagueOrderByRelateInfo(GetVagueOrderByRelateInfoReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetVagueOrderByRelateInfoMethod(), getCallOptions(), request);
        }

        public SimpleFakeResp applyForAllOrderList(ApplyAllOrderListReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getApplyForAllOrderListMethod(), getCallOptions(), request);
        }

        /**
         * Blocking form of getOrderListV2: takes GetAllOrderListFakeReq and returns the
         * GetAllOrderListFakeResp that getAllOrderList also returns.
         */
        public GetAllOrderListFakeResp getOrderListV2(GetAllOrderListFakeReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderListV2Method(), getCallOptions(), request);
        }

        /**
         * Sends FindOrderByIdRequest on "order.Order/findOrderById" and waits for
         * FindOrderByIdFakeResp.
         */
        public FindOrderByIdFakeResp findOrderById(FindOrderByIdRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getFindOrderByIdMethod(), getCallOptions(), request);
        }

        /**
         * Takes GetOrderBasicReq but returns the same GetOrderDetailFakeResp type as
         * getOrderDetail.
         */
        public GetOrderDetailFakeResp getOrderDetailV3(GetOrderBasicReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetOrderDetailV3Method(), getCallOptions(), request);
        }

        /**
         * Both message types come from the address package; the call still goes to the order.Order
         * service.
         */
        public com.velsatia.protoapi.address.OrderAddressModifyPreview orderAddressModifyPreview(com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getOrderAddressModifyPreviewMethod(), getCallOptions(), request);
        }
    }

    /**
     * ListenableFuture client. Each method starts the call and returns a future that completes
     * with the response or fails with the call's status; cancelling the future cancels the RPC.
     */
    public static final class OrderFutureStub extends io.grpc.stub.AbstractFutureStub<OrderFutureStub> {
        private OrderFutureStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        public OrderFutureStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new OrderFutureStub(channel, callOptions);
        }

        /**
         * Returns immediately. get() on the future yields GetOrderInfoFakeResp or throws an
         * ExecutionException that wraps the StatusRuntimeException.
         */
        public com.google.common.util.concurrent.ListenableFuture<GetOrderInfoFakeResp> getOrderInfo(
                GetOrderInfoReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetOrderTotalFakeResp> getOrderTotalAmount(
                GetOrderTotalReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderTotalAmountMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<CancelOrderFakeResp> cancelOrder(
                CancelOrderReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetOrderRiskInfoFakeResp> getOrderRiskInfo(
                GetOrderRiskInfo request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderRiskInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<BatchCancelOrderFakeResp> batchCancelOrder(
                BatchCancelOrderReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getBatchCancelOrderMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetAllOrderListFakeResp> getAllOrderList(
                GetAllOrderListReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetAllOrderListMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetOrderDetailFakeResp> getOrderDetail(
                GetOrderDetailReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderDetailMethod(), getCallOptions()), request);
        }

        /**
         * Future form of getLogisticsInfo; the descriptor, not the BaseOrderPackageReq, selects
         * the RPC.
         */
        public com.google.common.util.concurrent.ListenableFuture<GetLogisticsInfoFakeResp> getLogisticsInfo(
                BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetLogisticsInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ConfirmDeliveryFakeResp> confirmDelivery(
                BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getConfirmDeliveryMethod(), getCallOptions()), request);
        }

        /**
         * Completes with SimpleFakeResp on success, the same type the applyForAllOrderList future
         * yields.
         */
        public com.google.common.util.concurrent.ListenableFuture<SimpleFakeResp> updateOrder(
                UpdateOrderReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getUpdateOrderMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetAllOrderListCountFakeResp> getOrderListCount(
                GetAllOrderListCountReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderListCountMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetPackagePreReviewFakeResp> getPackagePreReview(
                BaseOrderPackageReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetPackagePreReviewMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<AddPackageReviewFakeResp> addPackageReview(
                AddPackageReviewReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getAddPackageReviewMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetUserOrderLocationFakeResp> getUserOrderLocation(
                GetUserOrderLocationReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetUserOrderLocationMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetPaymentCountdownReqFakeResp> getPaymentCountdown(
                GetPaymentCountdownReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetPaymentCountdownMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetOrderAppendFakeResp> getOrderAppendInfo(
                GetOrderAppendInfo request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetOrderAppendInfoMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         *发送邮箱验证码
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<SendOrderEmailVerifyCodeFakeResp> sendOrderEmailVerifyCode(
                SendOrderEmailVerifyCodeReq request) {
            // Starts the sendOrderEmailVerifyCode call at once. Every invocation opens a new call,
            // so calling twice sends two requests.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSendOrderEmailVerifyCodeMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetVagueOrderByRelateInfoFakeResp> getVagueOrderByRelateInfo(
                GetVagueOrderByRelateInfoReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetVagueOrderByRelateInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<SimpleFakeResp> applyForAllOrderList(
                ApplyAllOrderListReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getApplyForAllOrderListMethod(), getCallOptions()), request);
        }
    }

    /**
     * Integer keys that link each addMethod entry in bindService to its case in
     * MethodHandlers.invoke. The values run from 0 to 22 with no gaps or repeats, and the ID given
     * at binding must match the case label. For example, METHODID_GET_ORDER_INFO = 0 binds
     * getGetOrderInfoMethod and selects serviceImpl.getOrderInfo.
     */
    private static final int METHODID_GET_ORDER_INFO = 0;
    private static final int METHODID_GET_ORDER_TOTAL_AMOUNT = 1;
    private static final int METHODID_CANCEL_ORDER = 2;
    private static final int METHODID_GET_ORDER_RISK_INFO = 3;
    private static final int METHODID_BATCH_CANCEL_ORDER = 4;
    private static final int METHODID_GET_ALL_ORDER_LIST = 5;
    private static final int METHODID_GET_ORDER_DETAIL = 6;
    /**
     * IDs 7, 8 and 11 belong to the three RPCs that share BaseOrderPackageReq, so inside
     * MethodHandlers the ID is the only thing that tells them apart.
     */
    private static final int METHODID_GET_LOGISTICS_INFO = 7;
    private static final int METHODID_CONFIRM_DELIVERY = 8;
    private static final int METHODID_UPDATE_ORDER = 9;
    private static final int METHODID_GET_ORDER_LIST_COUNT = 10;
    private static final int METHODID_GET_PACKAGE_PRE_REVIEW = 11;
    private static final int METHODID_ADD_PACKAGE_REVIEW = 12;
    private static final int METHODID_GET_USER_ORDER_LOCATION = 13;
    private static final int METHODID_GET_PAYMENT_COUNTDOWN = 14;
    private static final int METHODID_GET_ORDER_APPEND_INFO = 15;
    private static final int METHODID_SEND_ORDER_EMAIL_VERIFY_CODE = 16;
    private static final int METHODID_GET_VAGUE_ORDER_BY_RELATE_INFO = 17;
    private static final int METHODID_APPLY_FOR_ALL_ORDER_LIST = 18;
    /**
     * IDs 19 to 22 continue the sequence; an added RPC would take 23 and need matching entries in
     * bindService and invoke.
     */
    private static final int METHODID_GET_ORDER_LIST_V2 = 19;
    private static final int METHODID_FIND_ORDER_BY_ID = 20;
    private static final int METHODID_GET_ORDER_DETAIL_V3 = 21;
    private static final int METHODID_ORDER_ADDRESS_MODIFY_PREVIEW = 22;

    /**
     * Adapter that the server's call handlers invoke. It implements all four ServerCalls method
     * interfaces so one class can serve any call shape, and it stores the service instance and
     * method ID chosen in bindService. Each instance handles one RPC for one OrderImplBase.
     */
    public static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The OrderImplBase whose overrides receive the calls; set once in the constructor and
         * never reassigned.
         */
        private final OrderImplBase serviceImpl;
        /**
         * Which RPC this handler serves, as one of the METHODID constants; both invoke overloads
         * switch on it.
         */
        private final int methodId;

        /**
         * bindService creates one handler per RPC, passing the service instance being bound and
         * that RPC's ID.
         */
        public MethodHandlers(OrderImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Unary entry point, called once per incoming call with the decoded request. The switch
         * picks the override that matches methodId and casts the generic request and observer to
         * that RPC's types. The casts succeed because bindService builds each handler with the ID
         * whose descriptor declares the same types; pairing an ID with another RPC's descriptor
         * would fail with ClassCastException at call time.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                // Example: the handler created in bindService with METHODID_GET_ORDER_INFO (0)
                // lands here and hands the call to the service's getOrderInfo override.
                case METHODID_GET_ORDER_INFO:
                    serviceImpl.getOrderInfo((GetOrderInfoReq) request,
                            (io.grpc.stub.StreamObserver<GetOrderInfoFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_TOTAL_AMOUNT:
                    serviceImpl.getOrderTotalAmount((GetOrderTotalReq) request,
                            (io.grpc.stub.StreamObserver<GetOrderTotalFakeResp>) responseObserver);
                    break;
                case METHODID_CANCEL_ORDER:
                    serviceImpl.cancelOrder((CancelOrderReq) request,
                            (io.grpc.stub.StreamObserver<CancelOrderFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_RISK_INFO:
                    serviceImpl.getOrderRiskInfo((GetOrderRiskInfo) request,
                            (io.grpc.stub.StreamObserver<GetOrderRiskInfoFakeResp>) responseObserver);
                    break;
                case METHODID_BATCH_CANCEL_ORDER:
                    serviceImpl.batchCancelOrder((BatchCancelOrderReq) request,
                            (io.grpc.stub.StreamObserver<BatchCancelOrderFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ALL_ORDER_LIST:
                    serviceImpl.getAllOrderList((GetAllOrderListReq) request,
                            (io.grpc.stub.StreamObserver<GetAllOrderListFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_DETAIL:
                    serviceImpl.getOrderDetail((GetOrderDetailReq) request,
                            (io.grpc.stub.StreamObserver<GetOrderDetailFakeResp>) responseObserver);
                    break;
                // A handler built with ID 7 takes this branch and passes the BaseOrderPackageReq
                // to getLogisticsInfo; IDs 8 and 11 route the same request type to confirmDelivery
                // and getPackagePreReview.
                case METHODID_GET_LOGISTICS_INFO:
                    serviceImpl.getLogisticsInfo((BaseOrderPackageReq) request,
                            (io.grpc.stub.StreamObserver<GetLogisticsInfoFakeResp>) responseObserver);
                    break;
                case METHODID_CONFIRM_DELIVERY:
                    serviceImpl.confirmDelivery((BaseOrderPackageReq) request,
                            (io.grpc.stub.StreamObserver<ConfirmDeliveryFakeResp>) responseObserver);
                    break;
                case METHODID_UPDATE_ORDER:
                    serviceImpl.updateOrder((UpdateOrderReq) request,
                            (io.grpc.stub.StreamObserver<SimpleFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_LIST_COUNT:
                    serviceImpl.getOrderListCount((GetAllOrderListCountReq) request,
                            (io.grpc.stub.StreamObserver<GetAllOrderListCountFakeResp>) responseObserver);
                    break;
                case METHODID_GET_PACKAGE_PRE_REVIEW:
                    serviceImpl.getPackagePreReview((BaseOrderPackageReq) request,
                            (io.grpc.stub.StreamObserver<GetPackagePreReviewFakeResp>) responseObserver);
                    break;
                case METHODID_ADD_PACKAGE_REVIEW:
                    serviceImpl.addPackageReview((AddPackageReviewReq) request,
                            (io.grpc.stub.StreamObserver<AddPackageReviewFakeResp>) responseObserver);
                    break;
                case METHODID_GET_USER_ORDER_LOCATION:
                    serviceImpl.getUserOrderLocation((GetUserOrderLocationReq) request,
                            (io.grpc.stub.StreamObserver<GetUserOrderLocationFakeResp>) responseObserver);
                    break;
                case METHODID_GET_PAYMENT_COUNTDOWN:
                    serviceImpl.getPaymentCountdown((GetPaymentCountdownReq) request,
                            (io.grpc.stub.StreamObserver<GetPaymentCountdownReqFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_APPEND_INFO:
                    serviceImpl.getOrderAppendInfo((GetOrderAppendInfo) request,
                            (io.grpc.stub.StreamObserver<GetOrderAppendFakeResp>) responseObserver);
                    break;
                case METHODID_SEND_ORDER_EMAIL_VERIFY_CODE:
                    serviceImpl.sendOrderEmailVerifyCode((SendOrderEmailVerifyCodeReq) request,
                            (io.grpc.stub.StreamObserver<SendOrderEmailVerifyCodeFakeResp>) responseObserver);
                    break;
                case METHODID_GET_VAGUE_ORDER_BY_RELATE_INFO:
                    serviceImpl.getVagueOrderByRelateInfo((GetVagueOrderByRelateInfoReq) request,
                            (io.grpc.stub.StreamObserver<GetVagueOrderByRelateInfoFakeResp>) responseObserver);
                    break;
                case METHODID_APPLY_FOR_ALL_ORDER_LIST:
                    serviceImpl.applyForAllOrderList((ApplyAllOrderListReq) request,
                            (io.grpc.stub.StreamObserver<SimpleFakeResp>) responseObserver);
                    break;
                // Casts the request to GetAllOrderListFakeReq, whereas the
                // METHODID_GET_ALL_ORDER_LIST (5) branch casts to GetAllOrderListReq; both cast
                // the observer to the same GetAllOrderListFakeResp type.
                case METHODID_GET_ORDER_LIST_V2:
                    serviceImpl.getOrderListV2((GetAllOrderListFakeReq) request,
                            (io.grpc.stub.StreamObserver<GetAllOrderListFakeResp>) responseObserver);
                    break;
                case METHODID_FIND_ORDER_BY_ID:
                    serviceImpl.findOrderById((FindOrderByIdRequest) request,
                            (io.grpc.stub.StreamObserver<FindOrderByIdFakeResp>) responseObserver);
                    break;
                case METHODID_GET_ORDER_DETAIL_V3:
                    serviceImpl.getOrderDetailV3((GetOrderBasicReq) request,
                            (io.grpc.stub.StreamObserver<GetOrderDetailFakeResp>) responseObserver);
                    break;
                // Uses fully qualified address-package types, since those messages are not in this
                // package.
                case METHODID_ORDER_ADDRESS_MODIFY_PREVIEW:
                    serviceImpl.orderAddressModifyPreview((com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest) request,
                            (io.grpc.stub.StreamObserver<com.velsatia.protoapi.address.OrderAddressModifyPreview>) responseObserver);
                    break;
                // Reached only by a handler built with an ID outside 0 to 22; no case handles such
                // an ID, so the call fails with AssertionError.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming and bidirectional calls. No method ID has a branch here
         * because bindService registers every RPC through asyncUnaryCall, so any ID falls to
         * default and throws AssertionError.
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
     * Cache for the whole-service descriptor, built lazily and published with the same volatile
     * double-checked pattern as the method descriptors.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the descriptor of the "order.Order" service listing all twenty-three methods. It is
     * built on first use with the same double-checked locking as the per-method getters.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Single volatile read; result holds the value returned on every path.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // Holding the class monitor while the per-method getters below lock it again is
            // allowed because Java monitors are reentrant. The first call here can therefore build
            // many method descriptors inside this block without deadlock.
            synchronized (OrderGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Building the ServiceDescriptor checks that every added method belongs to
                    // SERVICE_NAME and that no full name repeats, so a copied name that was not
                    // changed fails here rather than at call time. The order matches the method
                    // IDs, but lookup is by name.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getGetOrderInfoMethod())
                            .addMethod(getGetOrderTotalAmountMethod())
                            .addMethod(getCancelOrderMethod())
                            .addMethod(getGetOrderRiskInfoMethod())
                            .addMethod(getBatchCancelOrderMethod())
                            .addMethod(getGetAllOrderListMethod())
                            .addMethod(getGetOrderDetailMethod())
                            .addMethod(getGetLogisticsInfoMethod())
                            .addMethod(getConfirmDeliveryMethod())
                            .addMethod(getUpdateOrderMethod())
                            .addMethod(getGetOrderListCountMethod())
                            .addMethod(getGetPackagePreReviewMethod())
                            .addMethod(getAddPackageReviewMethod())
                            .addMethod(getGetUserOrderLocationMethod())
                            .addMethod(getGetPaymentCountdownMethod())
                            .addMethod(getGetOrderAppendInfoMethod())
                            .addMethod(getSendOrderEmailVerifyCodeMethod())
                            .addMethod(getGetVagueOrderByRelateInfoMethod())
                            .addMethod(getApplyForAllOrderListMethod())
                            .addMethod(getGetOrderListV2Method())
                            .addMethod(getFindOrderByIdMethod())
                            .addMethod(getGetOrderDetailV3Method())
                            .addMethod(getOrderAddressModifyPreviewMethod())
                            .build();
                }
            }
        }
        // Non-null after either branch: read from the cache or just built under the lock.
        return result;
    }
}
