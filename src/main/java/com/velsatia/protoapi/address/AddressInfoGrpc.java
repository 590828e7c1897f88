/*
 * Wires up a unary-only gRPC service, address.AddressInfo, with sixteen address operations on both
 * the client and the server side. Each operation has a MethodDescriptor that is built lazily and
 * cached in a static volatile field under the AddressInfoGrpc class lock, and every other part
 * reads descriptors only through those getters. The three client stubs open calls on a Channel
 * with a descriptor. A server subclasses AddressInfoImplBase, whose bindService pairs each
 * descriptor with a MethodHandlers object that dispatches by integer id back to the overridden
 * method. getServiceDescriptor gathers all sixteen descriptors into one shared ServiceDescriptor.
 */
package com.velsatia.protoapi.address;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types, so it keeps no per-instance state. Its only mutable
 * state is the set of static volatile caches, filled lazily and then left unchanged: sixteen
 * method descriptors plus one service descriptor.
 */
public final class AddressInfoGrpc {

  /**
   * Private and empty, so nothing outside can create an instance; callers use the static getters
   * and stub factories directly.
   */
  private AddressInfoGrpc() {}

  /**
   * Fully qualified service name, used by the annotations and by getServiceDescriptor. Each
   * descriptor builder below repeats the same text as a literal in generateFullMethodName, so a
   * change here must be copied into all sixteen builders. Otherwise the method names would no
   * longer carry the service name that the ServiceDescriptor is built with.
   */
  public static final String SERVICE_NAME = "address.AddressInfo";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq,
      GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod;

  /**
   * The annotation repeats the name, request and response classes and UNARY kind that the builder
   * below sets. Nothing here compares the two, so they must be kept in step by hand. Its
   * fullMethodName expands to address.AddressInfo/getShippingAddressListForCheckout.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getShippingAddressListForCheckout",
      requestType = GetShippingAddressListForCheckoutReq.class,
      responseType = GetShippingAddressListForCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq,
      GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod() {
    // A local copy, so the volatile field is read once on the fast path rather than twice, once
    // for the test and once for the return.
    io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq, GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod;
    // Fast path: once the field is set, each later call does one volatile read and returns without
    // taking any lock.
    if ((getGetShippingAddressListForCheckoutMethod = AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod) == null) {
      // This lock, on the class object, is shared with every other descriptor getter and with
      // getServiceDescriptor, so a race on first use builds at most one instance.
      synchronized (AddressInfoGrpc.class) {
        // Second check inside the lock. Another thread may have finished building while this one
        // waited. Without the check, a second descriptor object would overwrite the first, and
        // callers could hold two different instances for one RPC.
        if ((getGetShippingAddressListForCheckoutMethod = AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod) == null) {
          // The chained assignment publishes to the volatile field and fills the local in one
          // step. The builder sets the call kind to UNARY and the wire name from
          // generateFullMethodName, which joins service and method with a slash. It also marks the
          // method for local tracing sampling and sets marshallers that parse incoming bytes using
          // each type's default instance as the template.
          AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod = getGetShippingAddressListForCheckoutMethod =
              io.grpc.MethodDescriptor.<GetShippingAddressListForCheckoutReq, GetShippingAddressListForCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getShippingAddressListForCheckout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetShippingAddressListForCheckoutReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetShippingAddressListForCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, so the caller gets exactly the instance
    // this call saw or built.
    return getGetShippingAddressListForCheckoutMethod;
  }

  /**
   * Cache for the getAddressListForAddressBook descriptor. It stays null until the getter below
   * first runs and then stays fixed for the life of the class.
   */
  private static volatile io.grpc.MethodDescriptor<GetAddressListForAddressBookReq,
      GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAddressListForAddressBook",
      requestType = GetAddressListForAddressBookReq.class,
      responseType = GetAddressListForAddressBookFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetAddressListForAddressBookReq,
      GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod() {
    // Same double-checked pattern as the checkout getter; the local keeps the fast path to a
    // single volatile read.
    io.grpc.MethodDescriptor<GetAddressListForAddressBookReq, GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod;
    if ((getGetAddressListForAddressBookMethod = AddressInfoGrpc.getGetAddressListForAddressBookMethod) == null) {
      // The shared class lock serialises first-time builds across all getters. Contention happens
      // only until each field is set.
      synchronized (AddressInfoGrpc.class) {
        if ((getGetAddressListForAddressBookMethod = AddressInfoGrpc.getGetAddressListForAddressBookMethod) == null) {
          // Differs from the checkout descriptor only in the method name and the two message
          // types. Those types decide how the marshallers read and write the payload bytes for
          // this route.
          AddressInfoGrpc.getGetAddressListForAddressBookMethod = getGetAddressListForAddressBookMethod =
              io.grpc.MethodDescriptor.<GetAddressListForAddressBookReq, GetAddressListForAddressBookFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getAddressListForAddressBook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressListForAddressBookReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressListForAddressBookFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAddressListForAddressBookMethod;
  }

  /**
   * Cache for getAddressDetail. Its request and response types are also used by
   * getNotLoginAddress, but that RPC has its own descriptor and wire name, so the two are cached
   * and routed separately.
   */
  private static volatile io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetAddressDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAddressDetail",
      requestType = GetAddressDetailReq.class,
      responseType = GetAddressDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetAddressDetailMethod() {
    // The local shadows the static field of the same name, which is why the field is always
    // written with the class-name prefix in this method.
    io.grpc.MethodDescriptor<GetAddressDetailReq, GetAddressDetailFakeResp> getGetAddressDetailMethod;
    if ((getGetAddressDetailMethod = AddressInfoGrpc.getGetAddressDetailMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetAddressDetailMethod = AddressInfoGrpc.getGetAddressDetailMethod) == null) {
          // The request marshaller parses into GetAddressDetailReq and the response marshaller
          // into GetAddressDetailFakeResp. The getNotLoginAddress descriptor makes the same
          // marshaller choices under a different method name.
          AddressInfoGrpc.getGetAddressDetailMethod = getGetAddressDetailMethod =
              io.grpc.MethodDescriptor.<GetAddressDetailReq, GetAddressDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getAddressDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call, every caller gets the same instance, and bindService and
    // getServiceDescriptor register that instance.
    return getGetAddressDetailMethod;
  }

  /**
   * Cache for addAddress. AddAddressReq is also the request type of addNotLoginAddress, whose
   * response type differs.
   */
  private static volatile io.grpc.MethodDescriptor<AddAddressReq,
      AddAddressFakeResp> getAddAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "addAddress",
      requestType = AddAddressReq.class,
      responseType = AddAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<AddAddressReq,
      AddAddressFakeResp> getAddAddressMethod() {
    io.grpc.MethodDescriptor<AddAddressReq, AddAddressFakeResp> getAddAddressMethod;
    // Null means not yet built; on this path the lock is taken and the field is checked again.
    if ((getAddAddressMethod = AddressInfoGrpc.getAddAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getAddAddressMethod = AddressInfoGrpc.getAddAddressMethod) == null) {
          // The marshallers depend only on the message type. A change to AddAddressReq therefore
          // changes the payload of both addAddress and addNotLoginAddress requests.
          AddressInfoGrpc.getAddAddressMethod = getAddAddressMethod =
              io.grpc.MethodDescriptor.<AddAddressReq, AddAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "addAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddAddressMethod;
  }

  /**
   * Cache for editAddress. Its request type, EditAddressReq, is distinct from the
   * EditNotLoginAddressReq used by editNotLoginAddress.
   */
  private static volatile io.grpc.MethodDescriptor<EditAddressReq,
      EditAddressFakeResp> getEditAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "editAddress",
      requestType = EditAddressReq.class,
      responseType = EditAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<EditAddressReq,
      EditAddressFakeResp> getEditAddressMethod() {
    io.grpc.MethodDescriptor<EditAddressReq, EditAddressFakeResp> getEditAddressMethod;
    if ((getEditAddressMethod = AddressInfoGrpc.getEditAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getEditAddressMethod = AddressInfoGrpc.getEditAddressMethod) == null) {
          // The first caller to reach this assignment inside the lock fixes the instance. Later
          // callers, bindService and the service descriptor all see this same object.
          AddressInfoGrpc.getEditAddressMethod = getEditAddressMethod =
              io.grpc.MethodDescriptor.<EditAddressReq, EditAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "editAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getEditAddressMethod;
  }

  /**
   * Cache for getCountryCascadeInfo, filled on first use by the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<GetCountryCascadeInfoReq,
      GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getCountryCascadeInfo",
      requestType = GetCountryCascadeInfoReq.class,
      responseType = GetCountryCascadeInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetCountryCascadeInfoReq,
      GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod() {
    io.grpc.MethodDescriptor<GetCountryCascadeInfoReq, GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod;
    // Unlocked read first; the null case falls through to the locked rebuild check.
    if ((getGetCountryCascadeInfoMethod = AddressInfoGrpc.getGetCountryCascadeInfoMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetCountryCascadeInfoMethod = AddressInfoGrpc.getGetCountryCascadeInfoMethod) == null) {
          // The literal service name here must equal SERVICE_NAME. The result,
          // address.AddressInfo/getCountryCascadeInfo, is the path a client sends and a server
          // routes on.
          AddressInfoGrpc.getGetCountryCascadeInfoMethod = getGetCountryCascadeInfoMethod =
              io.grpc.MethodDescriptor.<GetCountryCascadeInfoReq, GetCountryCascadeInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getCountryCascadeInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCountryCascadeInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCountryCascadeInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCountryCascadeInfoMethod;
  }

  /**
   * Cache for getBillingAddressDetail. Like every descriptor field, it is volatile so that a
   * thread skipping the lock still sees a fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetBillingAddressDetailReq,
      GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getBillingAddressDetail",
      requestType = GetBillingAddressDetailReq.class,
      responseType = GetBillingAddressDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetBillingAddressDetailReq,
      GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod() {
    io.grpc.MethodDescriptor<GetBillingAddressDetailReq, GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod;
    if ((getGetBillingAddressDetailMethod = AddressInfoGrpc.getGetBillingAddressDetailMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetBillingAddressDetailMethod = AddressInfoGrpc.getGetBillingAddressDetailMethod) == null) {
          // Builds the descriptor with GetBillingAddressDetailReq and
          // GetBillingAddressDetailFakeResp marshallers under the name getBillingAddressDetail.
          AddressInfoGrpc.getGetBillingAddressDetailMethod = getGetBillingAddressDetailMethod =
              io.grpc.MethodDescriptor.<GetBillingAddressDetailReq, GetBillingAddressDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getBillingAddressDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBillingAddressDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBillingAddressDetailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBillingAddressDetailMethod;
  }

  /**
   * Cache for modifyBillingAddressWithOrder. ModifyBillingAddressWithOrderReq is the request type
   * of three RPCs in all: this one, modifyBillingAddressOnlyOrder and modifyOrderAddress.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyBillingAddressWithOrder",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyBillingAddressWithOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod;
    if ((getModifyBillingAddressWithOrderMethod = AddressInfoGrpc.getModifyBillingAddressWithOrderMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyBillingAddressWithOrderMethod = AddressInfoGrpc.getModifyBillingAddressWithOrderMethod) == null) {
          // Each of the three RPCs sharing this request type builds its own descriptor, so they
          // differ on the wire only by method name and response type.
          AddressInfoGrpc.getModifyBillingAddressWithOrderMethod = getModifyBillingAddressWithOrderMethod =
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyBillingAddressWithOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyBillingAddressWithOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModifyBillingAddressWithOrderMethod;
  }

  /**
   * Cache for modifyBillingAddressOnlyOrder. It shares its request type with
   * modifyBillingAddressWithOrder but has its own response type and name, so a server tells the
   * two apart by path, not by message.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod;

  /**
   * requestType names ModifyBillingAddressWithOrderReq, matching the generic parameter and the
   * request marshaller below; all three must agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyBillingAddressOnlyOrder",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyBillingAddressOnlyOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod;
    if ((getModifyBillingAddressOnlyOrderMethod = AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyBillingAddressOnlyOrderMethod = AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod) == null) {
          // The request marshaller uses the ModifyBillingAddressWithOrderReq default instance, so
          // its payload parses exactly as for modifyBillingAddressWithOrder.
          AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod = getModifyBillingAddressOnlyOrderMethod =
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyBillingAddressOnlyOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyBillingAddressOnlyOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressOnlyOrderFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModifyBillingAddressOnlyOrderMethod;
  }

  /**
   * Cache for the deleteAddress descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteAddressReq,
      DeleteAddressFakeResp> getDeleteAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "deleteAddress",
      requestType = DeleteAddressReq.class,
      responseType = DeleteAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<DeleteAddressReq,
      DeleteAddressFakeResp> getDeleteAddressMethod() {
    io.grpc.MethodDescriptor<DeleteAddressReq, DeleteAddressFakeResp> getDeleteAddressMethod;
    if ((getDeleteAddressMethod = AddressInfoGrpc.getDeleteAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getDeleteAddressMethod = AddressInfoGrpc.getDeleteAddressMethod) == null) {
          // The builder pairs DeleteAddressReq with DeleteAddressFakeResp under the name
          // deleteAddress.
          AddressInfoGrpc.getDeleteAddressMethod = getDeleteAddressMethod =
              io.grpc.MethodDescriptor.<DeleteAddressReq, DeleteAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "deleteAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteAddressMethod;
  }

  /**
   * Cache for the queryAddress descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<QueryAddressReq,
      QueryAddressFakeResp> getQueryAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "queryAddress",
      requestType = QueryAddressReq.class,
      responseType = QueryAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QueryAddressReq,
      QueryAddressFakeResp> getQueryAddressMethod() {
    io.grpc.MethodDescriptor<QueryAddressReq, QueryAddressFakeResp> getQueryAddressMethod;
    if ((getQueryAddressMethod = AddressInfoGrpc.getQueryAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getQueryAddressMethod = AddressInfoGrpc.getQueryAddressMethod) == null) {
          // Same construction as the others, with QueryAddressReq and QueryAddressFakeResp
          // marshallers under the name queryAddress.
          AddressInfoGrpc.getQueryAddressMethod = getQueryAddressMethod =
              io.grpc.MethodDescriptor.<QueryAddressReq, QueryAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "queryAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  QueryAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  QueryAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQueryAddressMethod;
  }

  /**
   * Cache for getOrderAddressModifyPreview. Its request type, GetOrderAddressReq, and its response
   * type, GetOrderAddressModifyFakeResp, do not follow the method name, so look them up here
   * rather than guessing from the name.
   */
  private static volatile io.grpc.MethodDescriptor<GetOrderAddressReq,
      GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderAddressModifyPreview",
      requestType = GetOrderAddressReq.class,
      responseType = GetOrderAddressModifyFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetOrderAddressReq,
      GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod() {
    io.grpc.MethodDescriptor<GetOrderAddressReq, GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod;
    if ((getGetOrderAddressModifyPreviewMethod = AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetOrderAddressModifyPreviewMethod = AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod) == null) {
          // The wire name is getOrderAddressModifyPreview, while the types come from the
          // GetOrderAddress message family.
          AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod = getGetOrderAddressModifyPreviewMethod =
              io.grpc.MethodDescriptor.<GetOrderAddressReq, GetOrderAddressModifyFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getOrderAddressModifyPreview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrderAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrderAddressModifyFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderAddressModifyPreviewMethod;
  }

  /**
   * Cache for modifyOrderAddress, the third RPC taking ModifyBillingAddressWithOrderReq; its
   * response type is ModifyOrderAddressFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyOrderAddressFakeResp> getModifyOrderAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyOrderAddress",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyOrderAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyOrderAddressFakeResp> getModifyOrderAddressMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyOrderAddressFakeResp> getModifyOrderAddressMethod;
    if ((getModifyOrderAddressMethod = AddressInfoGrpc.getModifyOrderAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyOrderAddressMethod = AddressInfoGrpc.getModifyOrderAddressMethod) == null) {
          // Builds the descriptor for address.AddressInfo/modifyOrderAddress. Reusing the request
          // marshaller type means this route accepts the same payload shape as the two billing
          // modify routes.
          AddressInfoGrpc.getModifyOrderAddressMethod = getModifyOrderAddressMethod =
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyOrderAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyOrderAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyOrderAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModifyOrderAddressMethod;
  }

  /**
   * Cache for addNotLoginAddress, which takes AddAddressReq like addAddress but answers with
   * AddNotLoginAddressFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<AddAddressReq,
      AddNotLoginAddressFakeResp> getAddNotLoginAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "addNotLoginAddress",
      requestType = AddAddressReq.class,
      responseType = AddNotLoginAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<AddAddressReq,
      AddNotLoginAddressFakeResp> getAddNotLoginAddressMethod() {
    io.grpc.MethodDescriptor<AddAddressReq, AddNotLoginAddressFakeResp> getAddNotLoginAddressMethod;
    if ((getAddNotLoginAddressMethod = AddressInfoGrpc.getAddNotLoginAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getAddNotLoginAddressMethod = AddressInfoGrpc.getAddNotLoginAddressMethod) == null) {
          // Only the method name and response marshaller separate this descriptor from the
          // addAddress one.
          AddressInfoGrpc.getAddNotLoginAddressMethod = getAddNotLoginAddressMethod =
              io.grpc.MethodDescriptor.<AddAddressReq, AddNotLoginAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "addNotLoginAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddNotLoginAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddNotLoginAddressMethod;
  }

  /**
   * Cache for getNotLoginAddress. Apart from getAddressDetail, it is the only RPC whose request
   * and response types are exactly GetAddressDetailReq and GetAddressDetailFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetNotLoginAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getNotLoginAddress",
      requestType = GetAddressDetailReq.class,
      responseType = GetAddressDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetNotLoginAddressMethod() {
    io.grpc.MethodDescriptor<GetAddressDetailReq, GetAddressDetailFakeResp> getGetNotLoginAddressMethod;
    if ((getGetNotLoginAddressMethod = AddressInfoGrpc.getGetNotLoginAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetNotLoginAddressMethod = AddressInfoGrpc.getGetNotLoginAddressMethod) == null) {
          // The descriptor is identical to getAddressDetail's in every setting except the method
          // name getNotLoginAddress.
          AddressInfoGrpc.getGetNotLoginAddressMethod = getGetNotLoginAddressMethod =
              io.grpc.MethodDescriptor.<GetAddressDetailReq, GetAddressDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getNotLoginAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetNotLoginAddressMethod;
  }

  /**
   * Cache for editNotLoginAddress, the last of the sixteen descriptors.
   */
  private static volatile io.grpc.MethodDescriptor<EditNotLoginAddressReq,
      EditNotLoginAddressFakeResp> getEditNotLoginAddressMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "editNotLoginAddress",
      requestType = EditNotLoginAddressReq.class,
      responseType = EditNotLoginAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<EditNotLoginAddressReq,
      EditNotLoginAddressFakeResp> getEditNotLoginAddressMethod() {
    io.grpc.MethodDescriptor<EditNotLoginAddressReq, EditNotLoginAddressFakeResp> getEditNotLoginAddressMethod;
    if ((getEditNotLoginAddressMethod = AddressInfoGrpc.getEditNotLoginAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getEditNotLoginAddressMethod = AddressInfoGrpc.getEditNotLoginAddressMethod) == null) {
          // Pairs EditNotLoginAddressReq with EditNotLoginAddressFakeResp under the name
          // editNotLoginAddress.
          AddressInfoGrpc.getEditNotLoginAddressMethod = getEditNotLoginAddressMethod =
              io.grpc.MethodDescriptor.<EditNotLoginAddressReq, EditNotLoginAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "editNotLoginAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditNotLoginAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditNotLoginAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Like every getter, it returns the cached instance once built, so repeated calls cost one
    // volatile read.
    return getEditNotLoginAddressMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AddressInfoStub newStub(io.grpc.Channel channel) {
    // Passes an anonymous factory through which the library constructs the stub from the channel
    // and its starting call options. The stub's own build method serves any later copies.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<AddressInfoStub>() {
          @java.lang.Override
          public AddressInfoStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Calls the private constructor, which only this factory and the stub's build method
            // can reach.
            return new AddressInfoStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AddressInfoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the blocking flavour whose calls wait on the calling thread.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<AddressInfoBlockingStub>() {
          @java.lang.Override
          public AddressInfoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // A new stub per factory call; stubs keep no mutable state of their own, so one can be
            // shared across threads.
            return new AddressInfoBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AddressInfoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the stub whose calls return ListenableFuture objects.
    return io.grpc.stub.AbstractFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<AddressInfoFutureStub>() {
          @java.lang.Override
          public AddressInfoFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Constructed with whatever channel and call options the library passes in.
            return new AddressInfoFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server base class. Each RPC method replies UNIMPLEMENTED until a subclass overrides it.
   * bindService is final, so all sixteen routes are always registered, whether or not they are
   * overridden.
   */
  public static abstract class AddressInfoImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     *获取结账地址
     * </pre>
     */
    public void getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request,
        io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp> responseObserver) {
      // The default body has asyncUnimplementedUnaryCall close the observer with an UNIMPLEMENTED
      // status naming this method. A client then gets an error rather than waiting forever when a
      // subclass leaves this RPC out.
      asyncUnimplementedUnaryCall(getGetShippingAddressListForCheckoutMethod(), responseObserver);
    }

    /**
     * <pre>
     *获取地址簿
     * </pre>
     */
    public void getAddressListForAddressBook(GetAddressListForAddressBookReq request,
        io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp> responseObserver) {
      // Rejected by default like every other RPC in this base class; override to serve
      // address-book lists.
      asyncUnimplementedUnaryCall(getGetAddressListForAddressBookMethod(), responseObserver);
    }

    /**
     * <pre>
     *获取地址详情
     * </pre>
     */
    public void getAddressDetail(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      // Default rejection. Note that getNotLoginAddress has the same signature, but the two are
      // reached by different routes.
      asyncUnimplementedUnaryCall(getGetAddressDetailMethod(), responseObserver);
    }

    /**
     * <pre>
     *添加地址
     * </pre>
     */
    public void addAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddAddressFakeResp> responseObserver) {
      // Default rejection for addAddress; addNotLoginAddress takes the same request type and needs
      // its own override.
      asyncUnimplementedUnaryCall(getAddAddressMethod(), responseObserver);
    }

    /**
     * <pre>
     *编辑地址
     * </pre>
     */
    public void editAddress(EditAddressReq request,
        io.grpc.stub.StreamObserver<EditAddressFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getEditAddressMethod(), responseObserver);
    }

    /**
     * <pre>
     ** 获取国家联动列表
     * </pre>
     */
    public void getCountryCascadeInfo(GetCountryCascadeInfoReq request,
        io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp> responseObserver) {
      // Default rejection for getCountryCascadeInfo, reached through method id 5.
      asyncUnimplementedUnaryCall(getGetCountryCascadeInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     *获取billing地址详情
     * </pre>
     */
    public void getBillingAddressDetail(GetBillingAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetBillingAddressDetailMethod(), responseObserver);
    }

    /**
     * <pre>
     *修改账单地址(账单地址&订单包裹地址)
     * </pre>
     */
    public void modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp> responseObserver) {
      // Default rejection for modifyBillingAddressWithOrder. Of the three methods taking
      // ModifyBillingAddressWithOrderReq, each must be overridden on its own.
      asyncUnimplementedUnaryCall(getModifyBillingAddressWithOrderMethod(), responseObserver);
    }

    /**
     * <pre>
     * 仅修改订单包裹地址，不修改用户账单地址
     * </pre>
     */
    public void modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp> responseObserver) {
      // Default rejection for modifyBillingAddressOnlyOrder, reached through method id 8 only.
      asyncUnimplementedUnaryCall(getModifyBillingAddressOnlyOrderMethod(), responseObserver);
    }

    /**
     * <pre>
     *删除地址
     * </pre>
     */
    public void deleteAddress(DeleteAddressReq request,
        io.grpc.stub.StreamObserver<DeleteAddressFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getDeleteAddressMethod(), responseObserver);
    }

    /**
     * <pre>
     *查询地址
     * </pre>
     */
    public void queryAddress(QueryAddressReq request,
        io.grpc.stub.StreamObserver<QueryAddressFakeResp> responseObserver) {
      // Default rejection for queryAddress, reached through method id 10.
      asyncUnimplementedUnaryCall(getQueryAddressMethod(), responseObserver);
    }

    /**
     * Like its siblings, this default only rejects the call. An override must finish
     * responseObserver exactly once, with onNext then onCompleted or with onError, for the unary
     * call to complete.
     */
    public void getOrderAddressModifyPreview(GetOrderAddressReq request,
        io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetOrderAddressModifyPreviewMethod(), responseObserver);
    }

    public void modifyOrderAddress(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp> responseObserver) {
      // Default rejection for modifyOrderAddress, reached through method id 12.
      asyncUnimplementedUnaryCall(getModifyOrderAddressMethod(), responseObserver);
    }

    public void addNotLoginAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddNotLoginAddressFakeResp> responseObserver) {
      // Default rejection for addNotLoginAddress, reached through method id 13.
      asyncUnimplementedUnaryCall(getAddNotLoginAddressMethod(), responseObserver);
    }

    /**
     * The request and response types match getAddressDetail, yet calls reach this method only
     * through the getNotLoginAddress route and its method id 14.
     */
    public void getNotLoginAddress(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetNotLoginAddressMethod(), responseObserver);
    }

    public void editNotLoginAddress(EditNotLoginAddressReq request,
        io.grpc.stub.StreamObserver<EditNotLoginAddressFakeResp> responseObserver) {
      // Default rejection for editNotLoginAddress, reached through method id 15.
      asyncUnimplementedUnaryCall(getEditNotLoginAddressMethod(), responseObserver);
    }

    /**
     * Builds the server's routing table from the shared service descriptor. Each addMethod pairs
     * one descriptor with a MethodHandlers bound to this instance and a method id, and
     * asyncUnaryCall adapts that pair into a call handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Every RPC in getServiceDescriptor has an entry in this chain. Adding an operation means
      // updating the descriptor list, this chain, the id constants and the dispatch switch
      // together, with each descriptor here paired with the id whose casts match its types.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetShippingAddressListForCheckoutMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetShippingAddressListForCheckoutReq,
                GetShippingAddressListForCheckoutFakeResp>(
                  this, METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT)))
          .addMethod(
            getGetAddressListForAddressBookMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetAddressListForAddressBookReq,
                GetAddressListForAddressBookFakeResp>(
                  this, METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK)))
          .addMethod(
            getGetAddressDetailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetAddressDetailReq,
                GetAddressDetailFakeResp>(
                  this, METHODID_GET_ADDRESS_DETAIL)))
          .addMethod(
            getAddAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AddAddressReq,
                AddAddressFakeResp>(
                  this, METHODID_ADD_ADDRESS)))
          .addMethod(
            getEditAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                EditAddressReq,
                EditAddressFakeResp>(
                  this, METHODID_EDIT_ADDRESS)))
          .addMethod(
            getGetCountryCascadeInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetCountryCascadeInfoReq,
                GetCountryCascadeInfoFakeResp>(
                  this, METHODID_GET_COUNTRY_CASCADE_INFO)))
          .addMethod(
            getGetBillingAddressDetailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetBillingAddressDetailReq,
                GetBillingAddressDetailFakeResp>(
                  this, METHODID_GET_BILLING_ADDRESS_DETAIL)))
          .addMethod(
            getModifyBillingAddressWithOrderMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyBillingAddressWithOrderFakeResp>(
                  this, METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER)))
          .addMethod(
            getModifyBillingAddressOnlyOrderMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyBillingAddressOnlyOrderFakeResp>(
                  this, METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER)))
          .addMethod(
            getDeleteAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteAddressReq,
                DeleteAddressFakeResp>(
                  this, METHODID_DELETE_ADDRESS)))
          .addMethod(
            getQueryAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                QueryAddressReq,
                QueryAddressFakeResp>(
                  this, METHODID_QUERY_ADDRESS)))
          .addMethod(
            getGetOrderAddressModifyPreviewMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetOrderAddressReq,
                GetOrderAddressModifyFakeResp>(
                  this, METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW)))
          .addMethod(
            getModifyOrderAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyOrderAddressFakeResp>(
                  this, METHODID_MODIFY_ORDER_ADDRESS)))
          .addMethod(
            getAddNotLoginAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AddAddressReq,
                AddNotLoginAddressFakeResp>(
                  this, METHODID_ADD_NOT_LOGIN_ADDRESS)))
          .addMethod(
            getGetNotLoginAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetAddressDetailReq,
                GetAddressDetailFakeResp>(
                  this, METHODID_GET_NOT_LOGIN_ADDRESS)))
          .addMethod(
            getEditNotLoginAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                EditNotLoginAddressReq,
                EditNotLoginAddressFakeResp>(
                  this, METHODID_EDIT_NOT_LOGIN_ADDRESS)))
          .build();
    }
  }

  /**
   * Non-blocking client. Each method starts a call and returns at once, and the response or error
   * arrives later on the supplied observer.
   */
  public static final class AddressInfoStub extends io.grpc.stub.AbstractAsyncStub<AddressInfoStub> {
    /**
     * Private, so instances come only from newStub or from build when the library copies the stub
     * with new options.
     */
    private AddressInfoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // The superclass keeps the channel and call options that getChannel and getCallOptions
      // return below.
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with-style methods, such as withDeadline, to produce a copy carrying
     * the altered options; the original stub keeps its own.
     */
    @java.lang.Override
    public AddressInfoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AddressInfoStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取结账地址
     * </pre>
     */
    public void getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request,
        io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp> responseObserver) {
      // newCall creates a fresh call for each invocation from the cached descriptor and this
      // stub's options. asyncUnaryCall sends the single request, half-closes, and delivers the
      // reply or failure to responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getGetShippingAddressListForCheckoutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取地址簿
     * </pre>
     */
    public void getAddressListForAddressBook(GetAddressListForAddressBookReq request,
        io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp> responseObserver) {
      // Same pattern: one new call per invocation, with the result delivered only through the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getGetAddressListForAddressBookMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取地址详情
     * </pre>
     */
    public void getAddressDetail(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetAddressDetailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *添加地址
     * </pre>
     */
    public void addAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getAddAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *编辑地址
     * </pre>
     */
    public void editAddress(EditAddressReq request,
        io.grpc.stub.StreamObserver<EditAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getEditAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     ** 获取国家联动列表
     * </pre>
     */
    public void getCountryCascadeInfo(GetCountryCascadeInfoReq request,
        io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetCountryCascadeInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *获取billing地址详情
     * </pre>
     */
    public void getBillingAddressDetail(GetBillingAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetBillingAddressDetailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *修改账单地址(账单地址&订单包裹地址)
     * </pre>
     */
    public void modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp> responseObserver) {
      // Same pattern as the other async calls. The request type is shared with two other RPCs, so
      // only the descriptor chosen here decides which server method runs.
      asyncUnaryCall(
          getChannel().newCall(getModifyBillingAddressWithOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 仅修改订单包裹地址，不修改用户账单地址
     * </pre>
     */
    public void modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp> responseObserver) {
      // Sends a ModifyBillingAddressWithOrderReq on the modifyBillingAddressOnlyOrder route and
      // expects ModifyBillingAddressOnlyOrderFakeResp back on the observer.
      asyncUnaryCall(
          getChannel().newCall(getModifyBillingAddressOnlyOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *删除地址
     * </pre>
     */
    public void deleteAddress(DeleteAddressReq request,
        io.grpc.stub.StreamObserver<DeleteAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *查询地址
     * </pre>
     */
    public void queryAddress(QueryAddressReq request,
        io.grpc.stub.StreamObserver<QueryAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getQueryAddressMethod(), getCallOptions()), request, responseObserver);
    }

    public void getOrderAddressModifyPreview(GetOrderAddressReq request,
        io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp> responseObserver) {
      // Uses the getOrderAddressModifyPreview descriptor, so the request must be a
      // GetOrderAddressReq.
      asyncUnaryCall(
          getChannel().newCall(getGetOrderAddressModifyPreviewMethod(), getCallOptions()), request, responseObserver);
    }

    public void modifyOrderAddress(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp> responseObserver) {
      // Third async method sending ModifyBillingAddressWithOrderReq, this time on the
      // modifyOrderAddress route.
      asyncUnaryCall(
          getChannel().newCall(getModifyOrderAddressMethod(), getCallOptions()), request, responseObserver);
    }

    public void addNotLoginAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddNotLoginAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getAddNotLoginAddressMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotLoginAddress(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      // Sends a GetAddressDetailReq on the getNotLoginAddress route, not the getAddressDetail one,
      // despite the shared types.
      asyncUnaryCall(
          getChannel().newCall(getGetNotLoginAddressMethod(), getCallOptions()), request, responseObserver);
    }

    public void editNotLoginAddress(EditNotLoginAddressReq request,
        io.grpc.stub.StreamObserver<EditNotLoginAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getEditNotLoginAddressMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client. Each call waits on the calling thread until the server answers, and a
   * non-OK status is thrown as a StatusRuntimeException instead of being returned.
   */
  public static final class AddressInfoBlockingStub extends io.grpc.stub.AbstractBlockingStub<AddressInfoBlockingStub> {
    /**
     * Private and reached only through newBlockingStub or build.
     */
    private AddressInfoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub with the given options; used when the library derives a
     * reconfigured copy.
     */
    @java.lang.Override
    public AddressInfoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AddressInfoBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取结账地址
     * </pre>
     */
    public GetShippingAddressListForCheckoutFakeResp getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request) {
      // blockingUnaryCall takes the channel and descriptor directly instead of a ready call,
      // creates the call itself, and returns the single response once it arrives.
      return blockingUnaryCall(
          getChannel(), getGetShippingAddressListForCheckoutMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *获取地址簿
     * </pre>
     */
    public GetAddressListForAddressBookFakeResp getAddressListForAddressBook(GetAddressListForAddressBookReq request) {
      return blockingUnaryCall(
          getChannel(), getGetAddressListForAddressBookMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *获取地址详情
     * </pre>
     */
    public GetAddressDetailFakeResp getAddressDetail(GetAddressDetailReq request) {
      return blockingUnaryCall(
          getChannel(), getGetAddressDetailMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *添加地址
     * </pre>
     */
    public AddAddressFakeResp addAddress(AddAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getAddAddressMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *编辑地址
     * </pre>
     */
    public EditAddressFakeResp editAddress(EditAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getEditAddressMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     ** 获取国家联动列表
     * </pre>
     */
    public GetCountryCascadeInfoFakeResp getCountryCascadeInfo(GetCountryCascadeInfoReq request) {
      return blockingUnaryCall(
          getChannel(), getGetCountryCascadeInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *获取billing地址详情
     * </pre>
     */
    public GetBillingAddressDetailFakeResp getBillingAddressDetail(GetBillingAddressDetailReq request) {
      return blockingUnaryCall(
          getChannel(), getGetBillingAddressDetailMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *修改账单地址(账单地址&订单包裹地址)
     * </pre>
     */
    public ModifyBillingAddressWithOrderFakeResp modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request) {
      // Blocks until modifyBillingAddressWithOrder answers; a deadline set on this stub's options
      // bounds the wait.
      return blockingUnaryCall(
          getChannel(), getModifyBillingAddressWithOrderMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 仅修改订单包裹地址，不修改用户账单地址
     * </pre>
     */
    public ModifyBillingAddressOnlyOrderFakeResp modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyBillingAddressOnlyOrderMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *删除地址
     * </pre>
     */
    public DeleteAddressFakeResp deleteAddress(DeleteAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getDeleteAddressMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     *查询地址
     * </pre>
     */
    public QueryAddressFakeResp queryAddress(QueryAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getQueryAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call on the getOrderAddressModifyPreview route; it returns the parsed
     * GetOrderAddressModifyFakeResp or throws on a failed status.
     */
    public GetOrderAddressModifyFakeResp getOrderAddressModifyPreview(GetOrderAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getGetOrderAddressModifyPreviewMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call on the modifyOrderAddress route, sending the shared
     * ModifyBillingAddressWithOrderReq type.
     */
    public ModifyOrderAddressFakeResp modifyOrderAddress(ModifyBillingAddressWithOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyOrderAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call on the addNotLoginAddress route with an AddAddressReq request.
     */
    public AddNotLoginAddressFakeResp addNotLoginAddress(AddAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getAddNotLoginAddressMethod(), getCallOptions(), request);
    }

    /**
     * Returns GetAddressDetailFakeResp, like getAddressDetail, but travels on the
     * getNotLoginAddress route.
     */
    public GetAddressDetailFakeResp getNotLoginAddress(GetAddressDetailReq request) {
      return blockingUnaryCall(
          getChannel(), getGetNotLoginAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call on editNotLoginAddress, the last of the sixteen routes.
     */
    public EditNotLoginAddressFakeResp editNotLoginAddress(EditNotLoginAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getEditNotLoginAddressMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client whose calls return a ListenableFuture, for callers that want to compose or wait on
   * results themselves.
   */
  public static final class AddressInfoFutureStub extends io.grpc.stub.AbstractFutureStub<AddressInfoFutureStub> {
    /**
     * Private and reached only through newFutureStub or build.
     */
    private AddressInfoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Builds the reconfigured copy used by the inherited with-style methods.
     */
    @java.lang.Override
    public AddressInfoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AddressInfoFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取结账地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetShippingAddressListForCheckoutFakeResp> getShippingAddressListForCheckout(
        GetShippingAddressListForCheckoutReq request) {
      // futureUnaryCall starts the call at once and returns a future that completes with the
      // response or fails with the call's status; cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getGetShippingAddressListForCheckoutMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *获取地址簿
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetAddressListForAddressBookFakeResp> getAddressListForAddressBook(
        GetAddressListForAddressBookReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetAddressListForAddressBookMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *获取地址详情
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetAddressDetailFakeResp> getAddressDetail(
        GetAddressDetailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetAddressDetailMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *添加地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<AddAddressFakeResp> addAddress(
        AddAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getAddAddressMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *编辑地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<EditAddressFakeResp> editAddress(
        EditAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getEditAddressMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     ** 获取国家联动列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetCountryCascadeInfoFakeResp> getCountryCascadeInfo(
        GetCountryCascadeInfoReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetCountryCascadeInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *获取billing地址详情
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetBillingAddressDetailFakeResp> getBillingAddressDetail(
        GetBillingAddressDetailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetBillingAddressDetailMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *修改账单地址(账单地址&订单包裹地址)
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ModifyBillingAddressWithOrderFakeResp> modifyBillingAddressWithOrder(
        ModifyBillingAddressWithOrderReq request) {
      // Future-style call on the modifyBillingAddressWithOrder route; the future fails, rather
      // than throwing here, when the server returns an error status.
      return futureUnaryCall(
          getChannel().newCall(getModifyBillingAddressWithOrderMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 仅修改订单包裹地址，不修改用户账单地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ModifyBillingAddressOnlyOrderFakeResp> modifyBillingAddressOnlyOrder(
        ModifyBillingAddressWithOrderReq request) {
      return futureUnaryCall(
          getChannel().newCall(getModifyBillingAddressOnlyOrderMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *删除地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<DeleteAddressFakeResp> deleteAddress(
        DeleteAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getDeleteAddressMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     *查询地址
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<QueryAddressFakeResp> queryAddress(
        QueryAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getQueryAddressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetOrderAddressModifyFakeResp> getOrderAddressModifyPreview(
        GetOrderAddressReq request) {
      // Future-style call on getOrderAddressModifyPreview with a GetOrderAddressReq request.
      return futureUnaryCall(
          getChannel().newCall(getGetOrderAddressModifyPreviewMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ModifyOrderAddressFakeResp> modifyOrderAddress(
        ModifyBillingAddressWithOrderReq request) {
      // Future-style call on the modifyOrderAddress route with the shared modify request type.
      return futureUnaryCall(
          getChannel().newCall(getModifyOrderAddressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<AddNotLoginAddressFakeResp> addNotLoginAddress(
        AddAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getAddNotLoginAddressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetAddressDetailFakeResp> getNotLoginAddress(
        GetAddressDetailReq request) {
      // Future-style call on the getNotLoginAddress route, with the same message types as
      // getAddressDetail.
      return futureUnaryCall(
          getChannel().newCall(getGetNotLoginAddressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<EditNotLoginAddressFakeResp> editNotLoginAddress(
        EditNotLoginAddressReq request) {
      // Future-style call on editNotLoginAddress; each invocation creates its own call from the
      // cached descriptor.
      return futureUnaryCall(
          getChannel().newCall(getEditNotLoginAddressMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used by bindService and MethodHandlers.invoke. Each value must be unique, since
   * duplicates would not compile as switch labels, and each must have its own case, since an id
   * without one throws AssertionError at call time.
   */
  private static final int METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT = 0;
  private static final int METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK = 1;
  private static final int METHODID_GET_ADDRESS_DETAIL = 2;
  private static final int METHODID_ADD_ADDRESS = 3;
  private static final int METHODID_EDIT_ADDRESS = 4;
  private static final int METHODID_GET_COUNTRY_CASCADE_INFO = 5;
  private static final int METHODID_GET_BILLING_ADDRESS_DETAIL = 6;
  /**
   * Ids 7, 8 and 12 all carry ModifyBillingAddressWithOrderReq requests; the id alone picks which
   * override receives them.
   */
  private static final int METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER = 7;
  private static final int METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER = 8;
  private static final int METHODID_DELETE_ADDRESS = 9;
  private static final int METHODID_QUERY_ADDRESS = 10;
  private static final int METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW = 11;
  private static final int METHODID_MODIFY_ORDER_ADDRESS = 12;
  private static final int METHODID_ADD_NOT_LOGIN_ADDRESS = 13;
  /**
   * Ids 2 and 14 share the getAddressDetail message types but lead to different server methods.
   */
  private static final int METHODID_GET_NOT_LOGIN_ADDRESS = 14;
  /**
   * The highest id in use. A new RPC would take the next unused number, 16, and need a matching
   * case in invoke.
   */
  private static final int METHODID_EDIT_NOT_LOGIN_ADDRESS = 15;

  /**
   * Adapter that the server library calls for each incoming request. It holds the service object
   * and one method id and forwards the call; of its four handler interfaces, only the unary one is
   * used by bindService.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The subclass instance that bindService was called on. Every route's MethodHandlers points to
     * this same object.
     */
    private final AddressInfoImplBase serviceImpl;
    /**
     * Chooses the branch in invoke; set once at construction and never changed.
     */
    private final int methodId;

    /**
     * Called only from bindService here, once per route, so sixteen handlers exist per bound
     * service.
     */
    public MethodHandlers(AddressInfoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point that casts the untyped request and observer to the concrete types of the
     * chosen RPC. The unchecked casts hold only because bindService pairs each id with the
     * descriptor carrying those same types. A mismatched pairing would fail with
     * ClassCastException when a call arrives.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // For id 0, bound with the checkout descriptor, the request arrives already parsed as
        // GetShippingAddressListForCheckoutReq. It goes to the subclass override, or to the
        // UNIMPLEMENTED default.
        case METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT:
          serviceImpl.getShippingAddressListForCheckout((GetShippingAddressListForCheckoutReq) request,
              (io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp>) responseObserver);
          // Each case ends with break, so exactly one service method runs per request.
          break;
        case METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK:
          serviceImpl.getAddressListForAddressBook((GetAddressListForAddressBookReq) request,
              (io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp>) responseObserver);
          break;
        case METHODID_GET_ADDRESS_DETAIL:
          serviceImpl.getAddressDetail((GetAddressDetailReq) request,
              (io.grpc.stub.StreamObserver<GetAddressDetailFakeResp>) responseObserver);
          break;
        case METHODID_ADD_ADDRESS:
          serviceImpl.addAddress((AddAddressReq) request,
              (io.grpc.stub.StreamObserver<AddAddressFakeResp>) responseObserver);
          break;
        case METHODID_EDIT_ADDRESS:
          serviceImpl.editAddress((EditAddressReq) request,
              (io.grpc.stub.StreamObserver<EditAddressFakeResp>) responseObserver);
          break;
        // Id 5 forwards to getCountryCascadeInfo with its own request and observer types.
        case METHODID_GET_COUNTRY_CASCADE_INFO:
          serviceImpl.getCountryCascadeInfo((GetCountryCascadeInfoReq) request,
              (io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp>) responseObserver);
          break;
        case METHODID_GET_BILLING_ADDRESS_DETAIL:
          serviceImpl.getBillingAddressDetail((GetBillingAddressDetailReq) request,
              (io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp>) responseObserver);
          break;
        case METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER:
          serviceImpl.modifyBillingAddressWithOrder((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp>) responseObserver);
          break;
        // Ids 8 and 12, like 7, cast the request to ModifyBillingAddressWithOrderReq; only the
        // response observer type and the target method differ.
        case METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER:
          serviceImpl.modifyBillingAddressOnlyOrder((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp>) responseObserver);
          break;
        case METHODID_DELETE_ADDRESS:
          serviceImpl.deleteAddress((DeleteAddressReq) request,
              (io.grpc.stub.StreamObserver<DeleteAddressFakeResp>) responseObserver);
          break;
        case METHODID_QUERY_ADDRESS:
          serviceImpl.queryAddress((QueryAddressReq) request,
              (io.grpc.stub.StreamObserver<QueryAddressFakeResp>) responseObserver);
          break;
        case METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW:
          serviceImpl.getOrderAddressModifyPreview((GetOrderAddressReq) request,
              (io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp>) responseObserver);
          break;
        case METHODID_MODIFY_ORDER_ADDRESS:
          serviceImpl.modifyOrderAddress((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp>) responseObserver);
          break;
        case METHODID_ADD_NOT_LOGIN_ADDRESS:
          serviceImpl.addNotLoginAddress((AddAddressReq) request,
              (io.grpc.stub.StreamObserver<AddNotLoginAddressFakeResp>) responseObserver);
          break;
        // Id 14 uses the same casts as id 2 but calls getNotLoginAddress, keeping the two routes
        // apart despite the shared types.
        case METHODID_GET_NOT_LOGIN_ADDRESS:
          serviceImpl.getNotLoginAddress((GetAddressDetailReq) request,
              (io.grpc.stub.StreamObserver<GetAddressDetailFakeResp>) responseObserver);
          break;
        case METHODID_EDIT_NOT_LOGIN_ADDRESS:
          serviceImpl.editNotLoginAddress((EditNotLoginAddressReq) request,
              (io.grpc.stub.StreamObserver<EditNotLoginAddressFakeResp>) responseObserver);
          break;
        // Reached only for an id with no case. Handlers built by bindService with the constants
        // above never carry such an id.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the other three interfaces. No RPC here streams, so the
     * switch has no cases and any call throws AssertionError.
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
   * Cache for the whole-service descriptor, guarded by the same class lock and double check as the
   * method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one ServiceDescriptor listing all sixteen methods; bindService starts its builder
   * from it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read for the fast path once the descriptor exists.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Inside this lock it calls the sixteen method getters, which lock the same class monitor.
      // Java monitors are reentrant, so this nested locking by the same thread does not deadlock.
      synchronized (AddressInfoGrpc.class) {
        // Rereads the field under the lock, since another thread may have built it while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Collects every method descriptor under SERVICE_NAME. Each method's full name must
          // begin with that same service name, which is why the literals in the builders must
          // match it. Order here follows the id constants, 0 to 15.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetShippingAddressListForCheckoutMethod())
              .addMethod(getGetAddressListForAddressBookMethod())
              .addMethod(getGetAddressDetailMethod())
              .addMethod(getAddAddressMethod())
              .addMethod(getEditAddressMethod())
              .addMethod(getGetCountryCascadeInfoMethod())
              .addMethod(getGetBillingAddressDetailMethod())
              .addMethod(getModifyBillingAddressWithOrderMethod())
              .addMethod(getModifyBillingAddressOnlyOrderMethod())
              .addMethod(getDeleteAddressMethod())
              .addMethod(getQueryAddressMethod())
              .addMethod(getGetOrderAddressModifyPreviewMethod())
              .addMethod(getModifyOrderAddressMethod())
              .addMethod(getAddNotLoginAddressMethod())
              .addMethod(getGetNotLoginAddressMethod())
              .addMethod(getEditNotLoginAddressMethod())
              .build();
        }
      }
    }
    // Returns the shared instance, built once and then reused by every caller and by each
    // bindService call.
    return result;
  }
}
