/*
 * Provides the client and server bindings for the "account.Account" gRPC service, whose fourteen
 * methods are all unary: each takes one request message and returns one response message. The
 * class builds each method's description on first use and caches it in a volatile static field,
 * and the stubs, the server base class and the service descriptor all read it through its getter.
 * Clients wrap a Channel in one of three stub styles: callback, blocking or future. A server
 * extends AccountImplBase, and its bindService routes each incoming call through MethodHandlers
 * using an integer method id. getServiceDescriptor groups all fourteen method descriptors under
 * the one service name.
 */
package com.velsatia.protoapi.account;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * A static holder with no instances. The nested stubs, the server base class and the handler class
 * share the cached descriptors and the method-id constants declared at class level.
 */
public final class AccountGrpc {

  /**
   * Private, so the class serves only as a namespace for its static members and nested types.
   */
  private AccountGrpc() {}

  /**
   * Prefix of every full method name; for example, generateFullMethodName turns "login" into
   * "account.Account/login". Client and server must agree on this exact string, so changing it
   * stops calls between builds that use different values.
   */
  public static final String SERVICE_NAME = "account.Account";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<RegisterReq,
      RegisterFakeResp> getRegisterMethod;

  /**
   * Returns the register descriptor, building it on first use with double-checked locking so that
   * concurrent first callers end up with one shared instance. The annotation records the full name
   * "account.Account/register", the message classes and the UNARY type as metadata, and it must
   * stay in step with the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "register",
      requestType = RegisterReq.class,
      responseType = RegisterFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RegisterReq,
      RegisterFakeResp> getRegisterMethod() {
    // Local copy, so the volatile field is read once on the fast path and the method returns the
    // value it checked rather than reading the field again.
    io.grpc.MethodDescriptor<RegisterReq, RegisterFakeResp> getRegisterMethod;
    // Fast path: once the descriptor exists, callers return it without taking the lock.
    if ((getRegisterMethod = AccountGrpc.getRegisterMethod) == null) {
      // The lock is the class monitor. Every descriptor getter and getServiceDescriptor share it,
      // so only one of them initialises at a time.
      synchronized (AccountGrpc.class) {
        // Re-checks under the lock, because another thread may have built and published the
        // descriptor between the first read and acquiring the monitor. Without this check a
        // second, distinct instance would be created.
        if ((getRegisterMethod = AccountGrpc.getRegisterMethod) == null) {
          // Assigns the one built object to both the field and the local, and the volatile write
          // publishes the finished descriptor to other threads. Each marshaller takes a default
          // instance as the prototype for parsing incoming bytes. setSampledToLocalTracing(true)
          // marks the method for local trace sampling.
          AccountGrpc.getRegisterMethod = getRegisterMethod =
              io.grpc.MethodDescriptor.<RegisterReq, RegisterFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "register"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RegisterReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RegisterFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Not null here: either the fast-path read or the locked branch has set it.
    return getRegisterMethod;
  }

  /**
   * Cached login descriptor. It is null until getLoginMethod first runs, then written once and
   * never reset.
   */
  private static volatile io.grpc.MethodDescriptor<LoginReq,
      LoginFakeResp> getLoginMethod;

  /**
   * Same lazy, double-checked pattern as the register getter, for "account.Account/login" with
   * LoginReq in and LoginFakeResp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "login",
      requestType = LoginReq.class,
      responseType = LoginFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<LoginReq,
      LoginFakeResp> getLoginMethod() {
    io.grpc.MethodDescriptor<LoginReq, LoginFakeResp> getLoginMethod;
    // Any number of threads can pass this check at once before the descriptor exists; only the
    // locked re-check below decides which one builds it.
    if ((getLoginMethod = AccountGrpc.getLoginMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getLoginMethod = AccountGrpc.getLoginMethod) == null) {
          AccountGrpc.getLoginMethod = getLoginMethod =
              io.grpc.MethodDescriptor.<LoginReq, LoginFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LoginReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LoginFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginMethod;
  }

  /**
   * Cached logout descriptor, published by the volatile write inside getLogoutMethod.
   */
  private static volatile io.grpc.MethodDescriptor<LogoutReq,
      LogoutFakeResp> getLogoutMethod;

  /**
   * Lazily builds the "account.Account/logout" descriptor. The name appears both in the annotation
   * and in generateFullMethodName, and the two must match.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "logout",
      requestType = LogoutReq.class,
      responseType = LogoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<LogoutReq,
      LogoutFakeResp> getLogoutMethod() {
    io.grpc.MethodDescriptor<LogoutReq, LogoutFakeResp> getLogoutMethod;
    if ((getLogoutMethod = AccountGrpc.getLogoutMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getLogoutMethod = AccountGrpc.getLogoutMethod) == null) {
          AccountGrpc.getLogoutMethod = getLogoutMethod =
              io.grpc.MethodDescriptor.<LogoutReq, LogoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LogoutReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LogoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogoutMethod;
  }

  /**
   * Cached descriptor for sendResetPasswordEmail. Like every descriptor field here, it is assigned
   * only inside the synchronized block of its getter.
   */
  private static volatile io.grpc.MethodDescriptor<SendResetPasswordEmailReq,
      SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod;

  /**
   * Descriptor getter for "account.Account/sendResetPasswordEmail". The method-name segment keeps
   * its camel case, so a peer must use exactly that spelling.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendResetPasswordEmail",
      requestType = SendResetPasswordEmailReq.class,
      responseType = SendResetPasswordEmailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SendResetPasswordEmailReq,
      SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod() {
    io.grpc.MethodDescriptor<SendResetPasswordEmailReq, SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod;
    if ((getSendResetPasswordEmailMethod = AccountGrpc.getSendResetPasswordEmailMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getSendResetPasswordEmailMethod = AccountGrpc.getSendResetPasswordEmailMethod) == null) {
          AccountGrpc.getSendResetPasswordEmailMethod = getSendResetPasswordEmailMethod =
              io.grpc.MethodDescriptor.<SendResetPasswordEmailReq, SendResetPasswordEmailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sendResetPasswordEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendResetPasswordEmailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendResetPasswordEmailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendResetPasswordEmailMethod;
  }

  /**
   * Cached descriptor for verifyResetUrlToken; null before its first use.
   */
  private static volatile io.grpc.MethodDescriptor<VerifyResetUrlTokenReq,
      VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod;

  /**
   * Builds the "account.Account/verifyResetUrlToken" descriptor once. The request marshaller
   * parses with VerifyResetUrlTokenReq's default instance, and the response marshaller with
   * VerifyResetUrlTokenFakeResp's.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "verifyResetUrlToken",
      requestType = VerifyResetUrlTokenReq.class,
      responseType = VerifyResetUrlTokenFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<VerifyResetUrlTokenReq,
      VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod() {
    io.grpc.MethodDescriptor<VerifyResetUrlTokenReq, VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod;
    if ((getVerifyResetUrlTokenMethod = AccountGrpc.getVerifyResetUrlTokenMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getVerifyResetUrlTokenMethod = AccountGrpc.getVerifyResetUrlTokenMethod) == null) {
          AccountGrpc.getVerifyResetUrlTokenMethod = getVerifyResetUrlTokenMethod =
              io.grpc.MethodDescriptor.<VerifyResetUrlTokenReq, VerifyResetUrlTokenFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "verifyResetUrlToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyResetUrlTokenReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyResetUrlTokenFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyResetUrlTokenMethod;
  }

  /**
   * Cached descriptor for resetPassword.
   */
  private static volatile io.grpc.MethodDescriptor<ResetPasswordReq,
      ResetPasswordFakeResp> getResetPasswordMethod;

  /**
   * Returns the "account.Account/resetPassword" descriptor, built under the shared class lock on
   * first call and returned lock-free afterwards.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "resetPassword",
      requestType = ResetPasswordReq.class,
      responseType = ResetPasswordFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ResetPasswordReq,
      ResetPasswordFakeResp> getResetPasswordMethod() {
    io.grpc.MethodDescriptor<ResetPasswordReq, ResetPasswordFakeResp> getResetPasswordMethod;
    if ((getResetPasswordMethod = AccountGrpc.getResetPasswordMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getResetPasswordMethod = AccountGrpc.getResetPasswordMethod) == null) {
          AccountGrpc.getResetPasswordMethod = getResetPasswordMethod =
              io.grpc.MethodDescriptor.<ResetPasswordReq, ResetPasswordFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "resetPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ResetPasswordReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ResetPasswordFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResetPasswordMethod;
  }

  /**
   * Cached descriptor for getUserInfo. Its name doubles "Get" because every getter is named get
   * plus the RPC name plus Method.
   */
  private static volatile io.grpc.MethodDescriptor<GetUserInfoReq,
      GetUserInfoFakeResp> getGetUserInfoMethod;

  /**
   * Full name "account.Account/getUserInfo". Both the annotation and the builder carry it, so
   * renaming the RPC means editing both.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getUserInfo",
      requestType = GetUserInfoReq.class,
      responseType = GetUserInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetUserInfoReq,
      GetUserInfoFakeResp> getGetUserInfoMethod() {
    io.grpc.MethodDescriptor<GetUserInfoReq, GetUserInfoFakeResp> getGetUserInfoMethod;
    if ((getGetUserInfoMethod = AccountGrpc.getGetUserInfoMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getGetUserInfoMethod = AccountGrpc.getGetUserInfoMethod) == null) {
          AccountGrpc.getGetUserInfoMethod = getGetUserInfoMethod =
              io.grpc.MethodDescriptor.<GetUserInfoReq, GetUserInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserInfoMethod;
  }

  /**
   * Cached descriptor for modifyUserInfo.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyUserInfoReq,
      ModifyUserInfoFakeResp> getModifyUserInfoMethod;

  /**
   * Lazily builds the "account.Account/modifyUserInfo" descriptor, pairing ModifyUserInfoReq with
   * ModifyUserInfoFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyUserInfo",
      requestType = ModifyUserInfoReq.class,
      responseType = ModifyUserInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyUserInfoReq,
      ModifyUserInfoFakeResp> getModifyUserInfoMethod() {
    io.grpc.MethodDescriptor<ModifyUserInfoReq, ModifyUserInfoFakeResp> getModifyUserInfoMethod;
    if ((getModifyUserInfoMethod = AccountGrpc.getModifyUserInfoMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getModifyUserInfoMethod = AccountGrpc.getModifyUserInfoMethod) == null) {
          AccountGrpc.getModifyUserInfoMethod = getModifyUserInfoMethod =
              io.grpc.MethodDescriptor.<ModifyUserInfoReq, ModifyUserInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "modifyUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyUserInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyUserInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModifyUserInfoMethod;
  }

  /**
   * Cached descriptor for checkPunish.
   */
  private static volatile io.grpc.MethodDescriptor<CheckPunishReq,
      CheckPunishFakeResp> getCheckPunishMethod;

  /**
   * Returns the "account.Account/checkPunish" descriptor. Server-side dispatch for it uses
   * METHODID_CHECK_PUNISH.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkPunish",
      requestType = CheckPunishReq.class,
      responseType = CheckPunishFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CheckPunishReq,
      CheckPunishFakeResp> getCheckPunishMethod() {
    io.grpc.MethodDescriptor<CheckPunishReq, CheckPunishFakeResp> getCheckPunishMethod;
    if ((getCheckPunishMethod = AccountGrpc.getCheckPunishMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getCheckPunishMethod = AccountGrpc.getCheckPunishMethod) == null) {
          AccountGrpc.getCheckPunishMethod = getCheckPunishMethod =
              io.grpc.MethodDescriptor.<CheckPunishReq, CheckPunishFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "checkPunish"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckPunishReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckPunishFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckPunishMethod;
  }

  /**
   * Cached descriptor for sendEmailToUpdateMailbox.
   */
  private static volatile io.grpc.MethodDescriptor<SendEmailToUpdateMailboxReq,
      SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod;

  /**
   * Lazily builds the "account.Account/sendEmailToUpdateMailbox" descriptor with the same unary
   * type, tracing flag and lite marshallers as the others.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendEmailToUpdateMailbox",
      requestType = SendEmailToUpdateMailboxReq.class,
      responseType = SendEmailToUpdateMailboxFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SendEmailToUpdateMailboxReq,
      SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod() {
    io.grpc.MethodDescriptor<SendEmailToUpdateMailboxReq, SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod;
    if ((getSendEmailToUpdateMailboxMethod = AccountGrpc.getSendEmailToUpdateMailboxMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getSendEmailToUpdateMailboxMethod = AccountGrpc.getSendEmailToUpdateMailboxMethod) == null) {
          AccountGrpc.getSendEmailToUpdateMailboxMethod = getSendEmailToUpdateMailboxMethod =
              io.grpc.MethodDescriptor.<SendEmailToUpdateMailboxReq, SendEmailToUpdateMailboxFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sendEmailToUpdateMailbox"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendEmailToUpdateMailboxReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendEmailToUpdateMailboxFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendEmailToUpdateMailboxMethod;
  }

  /**
   * Cached descriptor for verifyCustomerEmailCode.
   */
  private static volatile io.grpc.MethodDescriptor<VerifyCustomerEmailCodeReq,
      VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod;

  /**
   * Returns the "account.Account/verifyCustomerEmailCode" descriptor, creating it once under the
   * class monitor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "verifyCustomerEmailCode",
      requestType = VerifyCustomerEmailCodeReq.class,
      responseType = VerifyCustomerEmailCodeFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<VerifyCustomerEmailCodeReq,
      VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod() {
    io.grpc.MethodDescriptor<VerifyCustomerEmailCodeReq, VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod;
    if ((getVerifyCustomerEmailCodeMethod = AccountGrpc.getVerifyCustomerEmailCodeMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getVerifyCustomerEmailCodeMethod = AccountGrpc.getVerifyCustomerEmailCodeMethod) == null) {
          AccountGrpc.getVerifyCustomerEmailCodeMethod = getVerifyCustomerEmailCodeMethod =
              io.grpc.MethodDescriptor.<VerifyCustomerEmailCodeReq, VerifyCustomerEmailCodeFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "verifyCustomerEmailCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyCustomerEmailCodeReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyCustomerEmailCodeFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyCustomerEmailCodeMethod;
  }

  /**
   * Cached descriptor for phoneNumberExist.
   */
  private static volatile io.grpc.MethodDescriptor<PhoneNumberExistReq,
      PhoneNumberExistFakeResp> getPhoneNumberExistMethod;

  /**
   * Lazily builds the "account.Account/phoneNumberExist" descriptor with PhoneNumberExistReq in
   * and PhoneNumberExistFakeResp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "phoneNumberExist",
      requestType = PhoneNumberExistReq.class,
      responseType = PhoneNumberExistFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<PhoneNumberExistReq,
      PhoneNumberExistFakeResp> getPhoneNumberExistMethod() {
    io.grpc.MethodDescriptor<PhoneNumberExistReq, PhoneNumberExistFakeResp> getPhoneNumberExistMethod;
    if ((getPhoneNumberExistMethod = AccountGrpc.getPhoneNumberExistMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getPhoneNumberExistMethod = AccountGrpc.getPhoneNumberExistMethod) == null) {
          AccountGrpc.getPhoneNumberExistMethod = getPhoneNumberExistMethod =
              io.grpc.MethodDescriptor.<PhoneNumberExistReq, PhoneNumberExistFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "phoneNumberExist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PhoneNumberExistReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PhoneNumberExistFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPhoneNumberExistMethod;
  }

  /**
   * Cached descriptor for userExist. Its response type is named UserExistReqFakeResp, and every
   * use in this class refers to that name.
   */
  private static volatile io.grpc.MethodDescriptor<UserExistReq,
      UserExistReqFakeResp> getUserExistMethod;

  /**
   * Returns the "account.Account/userExist" descriptor. Its response marshaller parses with
   * UserExistReqFakeResp's default instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "userExist",
      requestType = UserExistReq.class,
      responseType = UserExistReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<UserExistReq,
      UserExistReqFakeResp> getUserExistMethod() {
    io.grpc.MethodDescriptor<UserExistReq, UserExistReqFakeResp> getUserExistMethod;
    if ((getUserExistMethod = AccountGrpc.getUserExistMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getUserExistMethod = AccountGrpc.getUserExistMethod) == null) {
          AccountGrpc.getUserExistMethod = getUserExistMethod =
              io.grpc.MethodDescriptor.<UserExistReq, UserExistReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "userExist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserExistReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserExistReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUserExistMethod;
  }

  /**
   * Cached descriptor for checkEmail, the last of the fourteen.
   */
  private static volatile io.grpc.MethodDescriptor<CheckEmailReq,
      CheckEmailFakeResp> getCheckEmailMethod;

  /**
   * Lazily builds the "account.Account/checkEmail" descriptor. getServiceDescriptor adds it last,
   * matching METHODID_CHECK_EMAIL = 13.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkEmail",
      requestType = CheckEmailReq.class,
      responseType = CheckEmailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CheckEmailReq,
      CheckEmailFakeResp> getCheckEmailMethod() {
    io.grpc.MethodDescriptor<CheckEmailReq, CheckEmailFakeResp> getCheckEmailMethod;
    if ((getCheckEmailMethod = AccountGrpc.getCheckEmailMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getCheckEmailMethod = AccountGrpc.getCheckEmailMethod) == null) {
          AccountGrpc.getCheckEmailMethod = getCheckEmailMethod =
              io.grpc.MethodDescriptor.<CheckEmailReq, CheckEmailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "checkEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckEmailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckEmailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckEmailMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AccountStub newStub(io.grpc.Channel channel) {
    // Wraps the channel in a callback-style stub. The anonymous StubFactory lets the base class
    // create AccountStub instances with default CallOptions, because the stub constructor is
    // private.
    return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AccountStub>() {
      @Override
      public AccountStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new AccountStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AccountBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same construction for the blocking stub. Its calls hold the calling thread until the
    // response or an error arrives.
    return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AccountBlockingStub>() {
      @Override
      public AccountBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new AccountBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AccountFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same construction for the future stub. Each call returns at once with a ListenableFuture.
    return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AccountFutureStub>() {
      @Override
      public AccountFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new AccountFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server base class. An implementation overrides the methods it supports and hands itself to a
   * server, which calls bindService. Any method it leaves unoverridden answers with the
   * UNIMPLEMENTED status instead of failing at bind time.
   */
  public static abstract class AccountImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 登录注册有关的
     * </pre>
     */
    public void register(RegisterReq request,
        io.grpc.stub.StreamObserver<RegisterFakeResp> responseObserver) {
      // Default body: it ignores the request and completes the call through the observer with
      // status UNIMPLEMENTED, naming the method in the error.
      asyncUnimplementedUnaryCall(getRegisterMethod(), responseObserver);
    }

    public void login(LoginReq request,
        io.grpc.stub.StreamObserver<LoginFakeResp> responseObserver) {
      // Like register, this default and the other twelve reject the call with UNIMPLEMENTED for
      // their own descriptor until a subclass overrides them.
      asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    public void logout(LogoutReq request,
        io.grpc.stub.StreamObserver<LogoutFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    public void sendResetPasswordEmail(SendResetPasswordEmailReq request,
        io.grpc.stub.StreamObserver<SendResetPasswordEmailFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getSendResetPasswordEmailMethod(), responseObserver);
    }

    public void verifyResetUrlToken(VerifyResetUrlTokenReq request,
        io.grpc.stub.StreamObserver<VerifyResetUrlTokenFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getVerifyResetUrlTokenMethod(), responseObserver);
    }

    public void resetPassword(ResetPasswordReq request,
        io.grpc.stub.StreamObserver<ResetPasswordFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getResetPasswordMethod(), responseObserver);
    }

    /**
     * <pre>
     * 个人信息有关的
     * </pre>
     */
    public void getUserInfo(GetUserInfoReq request,
        io.grpc.stub.StreamObserver<GetUserInfoFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetUserInfoMethod(), responseObserver);
    }

    public void modifyUserInfo(ModifyUserInfoReq request,
        io.grpc.stub.StreamObserver<ModifyUserInfoFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getModifyUserInfoMethod(), responseObserver);
    }

    public void checkPunish(CheckPunishReq request,
        io.grpc.stub.StreamObserver<CheckPunishFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getCheckPunishMethod(), responseObserver);
    }

    public void sendEmailToUpdateMailbox(SendEmailToUpdateMailboxReq request,
        io.grpc.stub.StreamObserver<SendEmailToUpdateMailboxFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getSendEmailToUpdateMailboxMethod(), responseObserver);
    }

    public void verifyCustomerEmailCode(VerifyCustomerEmailCodeReq request,
        io.grpc.stub.StreamObserver<VerifyCustomerEmailCodeFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getVerifyCustomerEmailCodeMethod(), responseObserver);
    }

    public void phoneNumberExist(PhoneNumberExistReq request,
        io.grpc.stub.StreamObserver<PhoneNumberExistFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getPhoneNumberExistMethod(), responseObserver);
    }

    public void userExist(UserExistReq request,
        io.grpc.stub.StreamObserver<UserExistReqFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getUserExistMethod(), responseObserver);
    }

    public void checkEmail(CheckEmailReq request,
        io.grpc.stub.StreamObserver<CheckEmailFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getCheckEmailMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each addMethod pairs a descriptor with a
     * MethodHandlers holding this instance and the matching id. Pairing a descriptor with the
     * wrong id would send calls to the wrong override, and the request cast would throw
     * ClassCastException.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Built against getServiceDescriptor, so the definition and the descriptor name the same
      // fourteen methods. Each handler is wrapped by asyncUnaryCall, which turns an incoming unary
      // call into one invoke on MethodHandlers.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRegisterMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                RegisterReq,
                RegisterFakeResp>(
                  this, METHODID_REGISTER)))
          .addMethod(
            getLoginMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                LoginReq,
                LoginFakeResp>(
                  this, METHODID_LOGIN)))
          .addMethod(
            getLogoutMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                LogoutReq,
                LogoutFakeResp>(
                  this, METHODID_LOGOUT)))
          .addMethod(
            getSendResetPasswordEmailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                SendResetPasswordEmailReq,
                SendResetPasswordEmailFakeResp>(
                  this, METHODID_SEND_RESET_PASSWORD_EMAIL)))
          .addMethod(
            getVerifyResetUrlTokenMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                VerifyResetUrlTokenReq,
                VerifyResetUrlTokenFakeResp>(
                  this, METHODID_VERIFY_RESET_URL_TOKEN)))
          .addMethod(
            getResetPasswordMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ResetPasswordReq,
                ResetPasswordFakeResp>(
                  this, METHODID_RESET_PASSWORD)))
          .addMethod(
            getGetUserInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetUserInfoReq,
                GetUserInfoFakeResp>(
                  this, METHODID_GET_USER_INFO)))
          .addMethod(
            getModifyUserInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyUserInfoReq,
                ModifyUserInfoFakeResp>(
                  this, METHODID_MODIFY_USER_INFO)))
          .addMethod(
            getCheckPunishMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CheckPunishReq,
                CheckPunishFakeResp>(
                  this, METHODID_CHECK_PUNISH)))
          .addMethod(
            getSendEmailToUpdateMailboxMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                SendEmailToUpdateMailboxReq,
                SendEmailToUpdateMailboxFakeResp>(
                  this, METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX)))
          .addMethod(
            getVerifyCustomerEmailCodeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                VerifyCustomerEmailCodeReq,
                VerifyCustomerEmailCodeFakeResp>(
                  this, METHODID_VERIFY_CUSTOMER_EMAIL_CODE)))
          .addMethod(
            getPhoneNumberExistMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                PhoneNumberExistReq,
                PhoneNumberExistFakeResp>(
                  this, METHODID_PHONE_NUMBER_EXIST)))
          .addMethod(
            getUserExistMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                UserExistReq,
                UserExistReqFakeResp>(
                  this, METHODID_USER_EXIST)))
          .addMethod(
            getCheckEmailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CheckEmailReq,
                CheckEmailFakeResp>(
                  this, METHODID_CHECK_EMAIL)))
          .build();
    }
  }

  /**
   * Callback-style client. Each call returns at once and delivers its result to the given
   * StreamObserver: onNext followed by onCompleted, or onError on failure.
   */
  public static final class AccountStub extends io.grpc.stub.AbstractAsyncStub<AccountStub> {
    /**
     * Private; instances come only from newStub or build.
     */
    private AccountStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class calls this when it derives a copy with new options, such as through
     * withDeadlineAfter, so each variant is still an AccountStub sharing the same channel.
     */
    @Override
    public AccountStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AccountStub(channel, callOptions);
    }

    /**
     * <pre>
     * 登录注册有关的
     * </pre>
     */
    public void register(RegisterReq request,
        io.grpc.stub.StreamObserver<RegisterFakeResp> responseObserver) {
      // Opens a new ClientCall on this stub's channel with the register descriptor and its call
      // options, then sends the single request. Nothing is returned; the result arrives on the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request, responseObserver);
    }

    public void login(LoginReq request,
        io.grpc.stub.StreamObserver<LoginFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void logout(LogoutReq request,
        io.grpc.stub.StreamObserver<LogoutFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }

    public void sendResetPasswordEmail(SendResetPasswordEmailReq request,
        io.grpc.stub.StreamObserver<SendResetPasswordEmailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getSendResetPasswordEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void verifyResetUrlToken(VerifyResetUrlTokenReq request,
        io.grpc.stub.StreamObserver<VerifyResetUrlTokenFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getVerifyResetUrlTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void resetPassword(ResetPasswordReq request,
        io.grpc.stub.StreamObserver<ResetPasswordFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 个人信息有关的
     * </pre>
     */
    public void getUserInfo(GetUserInfoReq request,
        io.grpc.stub.StreamObserver<GetUserInfoFakeResp> responseObserver) {
      // Every remaining method has the same shape and differs only in descriptor and message
      // types, so a new RPC needs one such method per stub class.
      asyncUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void modifyUserInfo(ModifyUserInfoReq request,
        io.grpc.stub.StreamObserver<ModifyUserInfoFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getModifyUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkPunish(CheckPunishReq request,
        io.grpc.stub.StreamObserver<CheckPunishFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCheckPunishMethod(), getCallOptions()), request, responseObserver);
    }

    public void sendEmailToUpdateMailbox(SendEmailToUpdateMailboxReq request,
        io.grpc.stub.StreamObserver<SendEmailToUpdateMailboxFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getSendEmailToUpdateMailboxMethod(), getCallOptions()), request, responseObserver);
    }

    public void verifyCustomerEmailCode(VerifyCustomerEmailCodeReq request,
        io.grpc.stub.StreamObserver<VerifyCustomerEmailCodeFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getVerifyCustomerEmailCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void phoneNumberExist(PhoneNumberExistReq request,
        io.grpc.stub.StreamObserver<PhoneNumberExistFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPhoneNumberExistMethod(), getCallOptions()), request, responseObserver);
    }

    public void userExist(UserExistReq request,
        io.grpc.stub.StreamObserver<UserExistReqFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getUserExistMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkEmail(CheckEmailReq request,
        io.grpc.stub.StreamObserver<CheckEmailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCheckEmailMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread for the single response, and a failed
   * call surfaces as a StatusRuntimeException rather than a return value.
   */
  public static final class AccountBlockingStub extends io.grpc.stub.AbstractBlockingStub<AccountBlockingStub> {
    private AccountBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Holds the channel and options that every blocking call below reads through getChannel and
      // getCallOptions.
      super(channel, callOptions);
    }

    @Override
    public AccountBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AccountBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 登录注册有关的
     * </pre>
     */
    public RegisterFakeResp register(RegisterReq request) {
      // blockingUnaryCall creates the call itself from the channel, descriptor and options, so no
      // ClientCall is opened here.
      return blockingUnaryCall(
          getChannel(), getRegisterMethod(), getCallOptions(), request);
    }

    public LoginFakeResp login(LoginReq request) {
      return blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    public LogoutFakeResp logout(LogoutReq request) {
      return blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }

    public SendResetPasswordEmailFakeResp sendResetPasswordEmail(SendResetPasswordEmailReq request) {
      return blockingUnaryCall(
          getChannel(), getSendResetPasswordEmailMethod(), getCallOptions(), request);
    }

    public VerifyResetUrlTokenFakeResp verifyResetUrlToken(VerifyResetUrlTokenReq request) {
      return blockingUnaryCall(
          getChannel(), getVerifyResetUrlTokenMethod(), getCallOptions(), request);
    }

    public ResetPasswordFakeResp resetPassword(ResetPasswordReq request) {
      return blockingUnaryCall(
          getChannel(), getResetPasswordMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 个人信息有关的
     * </pre>
     */
    public GetUserInfoFakeResp getUserInfo(GetUserInfoReq request) {
      return blockingUnaryCall(
          getChannel(), getGetUserInfoMethod(), getCallOptions(), request);
    }

    public ModifyUserInfoFakeResp modifyUserInfo(ModifyUserInfoReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyUserInfoMethod(), getCallOptions(), request);
    }

    public CheckPunishFakeResp checkPunish(CheckPunishReq request) {
      return blockingUnaryCall(
          getChannel(), getCheckPunishMethod(), getCallOptions(), request);
    }

    public SendEmailToUpdateMailboxFakeResp sendEmailToUpdateMailbox(SendEmailToUpdateMailboxReq request) {
      return blockingUnaryCall(
          getChannel(), getSendEmailToUpdateMailboxMethod(), getCallOptions(), request);
    }

    public VerifyCustomerEmailCodeFakeResp verifyCustomerEmailCode(VerifyCustomerEmailCodeReq request) {
      return blockingUnaryCall(
          getChannel(), getVerifyCustomerEmailCodeMethod(), getCallOptions(), request);
    }

    public PhoneNumberExistFakeResp phoneNumberExist(PhoneNumberExistReq request) {
      return blockingUnaryCall(
          getChannel(), getPhoneNumberExistMethod(), getCallOptions(), request);
    }

    public UserExistReqFakeResp userExist(UserExistReq request) {
      return blockingUnaryCall(
          getChannel(), getUserExistMethod(), getCallOptions(), request);
    }

    public CheckEmailFakeResp checkEmail(CheckEmailReq request) {
      return blockingUnaryCall(
          getChannel(), getCheckEmailMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client. Each method returns a Guava ListenableFuture that completes with the response
   * or fails with the call's status exception.
   */
  public static final class AccountFutureStub extends io.grpc.stub.AbstractFutureStub<AccountFutureStub> {
    private AccountFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AccountFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AccountFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 登录注册有关的
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<RegisterFakeResp> register(
        RegisterReq request) {
      // The call starts at once, and cancelling the returned future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<LoginFakeResp> login(
        LoginReq request) {
      return futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<LogoutFakeResp> logout(
        LogoutReq request) {
      return futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<SendResetPasswordEmailFakeResp> sendResetPasswordEmail(
        SendResetPasswordEmailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getSendResetPasswordEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<VerifyResetUrlTokenFakeResp> verifyResetUrlToken(
        VerifyResetUrlTokenReq request) {
      return futureUnaryCall(
          getChannel().newCall(getVerifyResetUrlTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ResetPasswordFakeResp> resetPassword(
        ResetPasswordReq request) {
      return futureUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 个人信息有关的
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetUserInfoFakeResp> getUserInfo(
        GetUserInfoReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ModifyUserInfoFakeResp> modifyUserInfo(
        ModifyUserInfoReq request) {
      return futureUnaryCall(
          getChannel().newCall(getModifyUserInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CheckPunishFakeResp> checkPunish(
        CheckPunishReq request) {
      return futureUnaryCall(
          getChannel().newCall(getCheckPunishMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<SendEmailToUpdateMailboxFakeResp> sendEmailToUpdateMailbox(
        SendEmailToUpdateMailboxReq request) {
      return futureUnaryCall(
          getChannel().newCall(getSendEmailToUpdateMailboxMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<VerifyCustomerEmailCodeFakeResp> verifyCustomerEmailCode(
        VerifyCustomerEmailCodeReq request) {
      return futureUnaryCall(
          getChannel().newCall(getVerifyCustomerEmailCodeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<PhoneNumberExistFakeResp> phoneNumberExist(
        PhoneNumberExistReq request) {
      return futureUnaryCall(
          getChannel().newCall(getPhoneNumberExistMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UserExistReqFakeResp> userExist(
        UserExistReq request) {
      return futureUnaryCall(
          getChannel().newCall(getUserExistMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CheckEmailFakeResp> checkEmail(
        CheckEmailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getCheckEmailMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used only within this process, to link bindService entries to the switch in
   * MethodHandlers; they never travel on the wire. Each id must be unique and appear both in
   * bindService and as a case label. For example, METHODID_LOGIN = 1 selects serviceImpl.login.
   */
  private static final int METHODID_REGISTER = 0;
  private static final int METHODID_LOGIN = 1;
  private static final int METHODID_LOGOUT = 2;
  private static final int METHODID_SEND_RESET_PASSWORD_EMAIL = 3;
  private static final int METHODID_VERIFY_RESET_URL_TOKEN = 4;
  private static final int METHODID_RESET_PASSWORD = 5;
  private static final int METHODID_GET_USER_INFO = 6;
  private static final int METHODID_MODIFY_USER_INFO = 7;
  private static final int METHODID_CHECK_PUNISH = 8;
  private static final int METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX = 9;
  private static final int METHODID_VERIFY_CUSTOMER_EMAIL_CODE = 10;
  private static final int METHODID_PHONE_NUMBER_EXIST = 11;
  private static final int METHODID_USER_EXIST = 12;
  /**
   * The highest id is 13, so the ids 0 to 13 give one id to each of the fourteen methods.
   */
  private static final int METHODID_CHECK_EMAIL = 13;

  /**
   * Adapter that gRPC's server-call helpers invoke. It implements all four handler interfaces so
   * one class can serve any call type, and it routes each call by methodId to the bound
   * AccountImplBase.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Service instance that receives every call dispatched through this handler; fixed at
     * construction.
     */
    private final AccountImplBase serviceImpl;
    /**
     * Chooses the case in each invoke. bindService sets it from a METHODID constant.
     */
    private final int methodId;

    /**
     * bindService creates one handler per method, so a bound service holds fourteen of these, all
     * sharing the same serviceImpl.
     */
    public MethodHandlers(AccountImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls: it receives one decoded request and the
     * response observer.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the id fixed at bind time. For example, a handler built with
      // METHODID_CHECK_PUNISH (8) forwards to serviceImpl.checkPunish.
      switch (methodId) {
        case METHODID_REGISTER:
          // The unchecked casts hold because bindService pairs this id with the register
          // descriptor, whose marshaller produces RegisterReq and whose observer expects
          // RegisterFakeResp.
          serviceImpl.register((RegisterReq) request,
              (io.grpc.stub.StreamObserver<RegisterFakeResp>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((LoginReq) request,
              (io.grpc.stub.StreamObserver<LoginFakeResp>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((LogoutReq) request,
              (io.grpc.stub.StreamObserver<LogoutFakeResp>) responseObserver);
          break;
        case METHODID_SEND_RESET_PASSWORD_EMAIL:
          serviceImpl.sendResetPasswordEmail((SendResetPasswordEmailReq) request,
              (io.grpc.stub.StreamObserver<SendResetPasswordEmailFakeResp>) responseObserver);
          break;
        case METHODID_VERIFY_RESET_URL_TOKEN:
          serviceImpl.verifyResetUrlToken((VerifyResetUrlTokenReq) request,
              (io.grpc.stub.StreamObserver<VerifyResetUrlTokenFakeResp>) responseObserver);
          break;
        case METHODID_RESET_PASSWORD:
          serviceImpl.resetPassword((ResetPasswordReq) request,
              (io.grpc.stub.StreamObserver<ResetPasswordFakeResp>) responseObserver);
          break;
        case METHODID_GET_USER_INFO:
          serviceImpl.getUserInfo((GetUserInfoReq) request,
              (io.grpc.stub.StreamObserver<GetUserInfoFakeResp>) responseObserver);
          break;
        case METHODID_MODIFY_USER_INFO:
          serviceImpl.modifyUserInfo((ModifyUserInfoReq) request,
              (io.grpc.stub.StreamObserver<ModifyUserInfoFakeResp>) responseObserver);
          break;
        case METHODID_CHECK_PUNISH:
          serviceImpl.checkPunish((CheckPunishReq) request,
              (io.grpc.stub.StreamObserver<CheckPunishFakeResp>) responseObserver);
          break;
        case METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX:
          serviceImpl.sendEmailToUpdateMailbox((SendEmailToUpdateMailboxReq) request,
              (io.grpc.stub.StreamObserver<SendEmailToUpdateMailboxFakeResp>) responseObserver);
          break;
        case METHODID_VERIFY_CUSTOMER_EMAIL_CODE:
          serviceImpl.verifyCustomerEmailCode((VerifyCustomerEmailCodeReq) request,
              (io.grpc.stub.StreamObserver<VerifyCustomerEmailCodeFakeResp>) responseObserver);
          break;
        case METHODID_PHONE_NUMBER_EXIST:
          serviceImpl.phoneNumberExist((PhoneNumberExistReq) request,
              (io.grpc.stub.StreamObserver<PhoneNumberExistFakeResp>) responseObserver);
          break;
        case METHODID_USER_EXIST:
          serviceImpl.userExist((UserExistReq) request,
              (io.grpc.stub.StreamObserver<UserExistReqFakeResp>) responseObserver);
          break;
        case METHODID_CHECK_EMAIL:
          serviceImpl.checkEmail((CheckEmailReq) request,
              (io.grpc.stub.StreamObserver<CheckEmailFakeResp>) responseObserver);
          break;
        // Reached only for an id not listed above, which bindService never creates.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls; no method of this service uses
     * those types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With no streaming ids, every id reaches the default and throws AssertionError, so this
      // handler must not be bound to a streaming call.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor; null until first requested, then written once.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor naming the service and its fourteen methods. It builds it lazily with
   * the same double-checked locking as the method getters, and bindService and server reflection
   * read it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read for the fast path; later code uses the local, not the field.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AccountGrpc.class) {
        // Re-read under the lock, so a descriptor already published by another thread is reused
        // rather than rebuilt.
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here lock the same class monitor. Java monitors are
          // reentrant, so this nested locking cannot deadlock. The addMethod calls follow the id
          // order from 0 to 13.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getRegisterMethod())
              .addMethod(getLoginMethod())
              .addMethod(getLogoutMethod())
              .addMethod(getSendResetPasswordEmailMethod())
              .addMethod(getVerifyResetUrlTokenMethod())
              .addMethod(getResetPasswordMethod())
              .addMethod(getGetUserInfoMethod())
              .addMethod(getModifyUserInfoMethod())
              .addMethod(getCheckPunishMethod())
              .addMethod(getSendEmailToUpdateMailboxMethod())
              .addMethod(getVerifyCustomerEmailCodeMethod())
              .addMethod(getPhoneNumberExistMethod())
              .addMethod(getUserExistMethod())
              .addMethod(getCheckEmailMethod())
              .build();
        }
      }
    }
    // Not null: set either by the first read or inside the locked branch.
    return result;
  }
}
