package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class GetVagueOrderByRelateInfoReq extends GeneratedMessageLite<com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq, com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq.Builder> implements GetVagueOrderByRelateInfoReqOrBuilder {
    private GetVagueOrderByRelateInfoReq() {
    }

    public static final int ORDERID_FIELD_NUMBER = 1;
    private long orderId_;

    public long getOrderId() {
        return orderId_;
    }

    private void setOrderId(long value) {
        orderId_ = value;
    }

    private void clearOrderId() {
        orderId_ = 0L;
    }

    public static final int ORDERIDSTR_FIELD_NUMBER = 2;
    private java.lang.String orderIdStr_ = "";

    public java.lang.String getOrderIdStr() {
        return orderIdStr_;
    }

    public com.google.protobuf.ByteString
            getOrderIdStrBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(orderIdStr_);
    }

    private void setOrderIdStr(
            java.lang.String value) {
        Objects.requireNonNull(value);
        orderIdStr_ = value;
    }

    private void clearOrderIdStr() {

        orderIdStr_ = getDefaultInstance().getOrderIdStr();
    }

    private void setOrderIdStrBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        orderIdStr_ = value.toStringUtf8();

    }

    public static final int PAYPALID_FIELD_NUMBER = 3;
    private java.lang.String paypalId_ = "";

    public java.lang.String getPaypalId() {
        return paypalId_;
    }

    public com.google.protobuf.ByteString
            getPaypalIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(paypalId_);
    }

    private void setPaypalId(
            java.lang.String value) {
        Objects.requireNonNull(value);
        paypalId_ = value;
    }

    private void clearPaypalId() {

        paypalId_ = getDefaultInstance().getPaypalId();
    }

    private void setPaypalIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        paypalId_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 4;
    private java.lang.String email_ = "";

    public java.lang.String getEmail() {
        return email_;
    }

    public com.google.protobuf.ByteString
            getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    private void setEmail(
            java.lang.String value) {
        Objects.requireNonNull(value);
        email_ = value;
    }

    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    public static final int PHONE_FIELD_NUMBER = 5;
    private java.lang.String phone_ = "";

    public java.lang.String getPhone() {
        return phone_;
    }

    public com.google.protobuf.ByteString
            getPhoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phone_);
    }

    private void setPhone(
            java.lang.String value) {
        Objects.requireNonNull(value);
        phone_ = value;
    }

    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }

    private void setPhoneBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        phone_ = value.toStringUtf8();

    }

    public static final int VERIFYCODE_FIELD_NUMBER = 6;
    private java.lang.String verifyCode_ = "";

    public java.lang.String getVerifyCode() {
        return verifyCode_;
    }

    public com.google.protobuf.ByteString
            getVerifyCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(verifyCode_);
    }

    private void setVerifyCode(
            java.lang.String value) {
        Objects.requireNonNull(value);
        verifyCode_ = value;
    }

    private void clearVerifyCode() {

        verifyCode_ = getDefaultInstance().getVerifyCode();
    }

    private void setVerifyCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        verifyCode_ = value.toStringUtf8();

    }

    public static final int CAPTCHA_FIELD_NUMBER = 7;
    private java.lang.String captcha_ = "";

    public java.lang.String getCaptcha() {
        return captcha_;
    }

    public com.google.protobuf.ByteString
            getCaptchaBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(captcha_);
    }

    private void setCaptcha(
            java.lang.String value) {
        Objects.requireNonNull(value);
        captcha_ = value;
    }

    private void clearCaptcha() {

        captcha_ = getDefaultInstance().getCaptcha();
    }

    private void setCaptchaBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        captcha_ = value.toStringUtf8();

    }

    public static final int FIREBASEIDTOKEN_FIELD_NUMBER = 8;
    private java.lang.String firebaseIdToken_ = "";

    public java.lang.String getFirebaseIdToken() {
        return firebaseIdToken_;
    }

    public com.google.protobuf.ByteString
            getFirebaseIdTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(firebaseIdToken_);
    }

    private void setFirebaseIdToken(
            java.lang.String value) {
        Objects.requireNonNull(value);
        firebaseIdToken_ = value;
    }

    private void clearFirebaseIdToken() {

        firebaseIdToken_ = getDefaultInstance().getFirebaseIdToken();
    }

    private void setFirebaseIdTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        firebaseIdToken_ = value.toStringUtf8();

    }

    public static final int CHANNELENUM_FIELD_NUMBER = 9;
    private int channelEnum_;

    public int getChannelEnumValue() {
        return channelEnum_;
    }

    public com.velsatia.protoapi.common.VagueChannelEnum getChannelEnum() {
        com.velsatia.protoapi.common.VagueChannelEnum result = com.velsatia.protoapi.common.VagueChannelEnum.forNumber(channelEnum_);
        return result == null ? com.velsatia.protoapi.common.VagueChannelEnum.UNRECOGNIZED : result;
    }

    private void setChannelEnumValue(int value) {
        channelEnum_ = value;
    }

    private void setChannelEnum(com.velsatia.protoapi.common.VagueChannelEnum value) {
        channelEnum_ = value.getNumber();

    }

    private void clearChannelEnum() {

        channelEnum_ = 0;
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq, Builder> implements
            com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public long getOrderId() {
            return instance.getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }


        public java.lang.String getOrderIdStr() {
            return instance.getOrderIdStr();
        }

        public com.google.protobuf.ByteString
                getOrderIdStrBytes() {
            return instance.getOrderIdStrBytes();
        }

        public Builder setOrderIdStr(
                java.lang.String value) {
            copyOnWrite();
            instance.setOrderIdStr(value);
            return this;
        }

        public Builder clearOrderIdStr() {
            copyOnWrite();
            instance.clearOrderIdStr();
            return this;
        }

        public Builder setOrderIdStrBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOrderIdStrBytes(value);
            return this;
        }


        public java.lang.String getPaypalId() {
            return instance.getPaypalId();
        }

        public com.google.protobuf.ByteString
                getPaypalIdBytes() {
            return instance.getPaypalIdBytes();
        }

        public Builder setPaypalId(
                java.lang.String value) {
            copyOnWrite();
            instance.setPaypalId(value);
            return this;
        }

        public Builder clearPaypalId() {
            copyOnWrite();
            instance.clearPaypalId();
            return this;
        }

        public Builder setPaypalIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPaypalIdBytes(value);
            return this;
        }


        public java.lang.String getEmail() {
            return instance.getEmail();
        }

        public com.google.protobuf.ByteString
                getEmailBytes() {
            return instance.getEmailBytes();
        }

        public Builder setEmail(
                java.lang.String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }

        public Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }


        public java.lang.String getPhone() {
            return instance.getPhone();
        }

        public com.google.protobuf.ByteString
                getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        public Builder setPhone(
                java.lang.String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        public Builder setPhoneBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }


        public java.lang.String getVerifyCode() {
            return instance.getVerifyCode();
        }

        public com.google.protobuf.ByteString
                getVerifyCodeBytes() {
            return instance.getVerifyCodeBytes();
        }

        public Builder setVerifyCode(
                java.lang.String value) {
            copyOnWrite();
            instance.setVerifyCode(value);
            return this;
        }

        public Builder clearVerifyCode() {
            copyOnWrite();
            instance.clearVerifyCode();
            return this;
        }

        public Builder setVerifyCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setVerifyCodeBytes(value);
            return this;
        }


        public java.lang.String getCaptcha() {
            return instance.getCaptcha();
        }

        public com.google.protobuf.ByteString
                getCaptchaBytes() {
            return instance.getCaptchaBytes();
        }

        public Builder setCaptcha(
                java.lang.String value) {
            copyOnWrite();
            instance.setCaptcha(value);
            return this;
        }

        public Builder clearCaptcha() {
            copyOnWrite();
            instance.clearCaptcha();
            return this;
        }

        public Builder setCaptchaBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCaptchaBytes(value);
            return this;
        }


        public java.lang.String getFirebaseIdToken() {
            return instance.getFirebaseIdToken();
        }

        public com.google.protobuf.ByteString
                getFirebaseIdTokenBytes() {
            return instance.getFirebaseIdTokenBytes();
        }

        public Builder setFirebaseIdToken(
                java.lang.String value) {
            copyOnWrite();
            instance.setFirebaseIdToken(value);
            return this;
        }

        public Builder clearFirebaseIdToken() {
            copyOnWrite();
            instance.clearFirebaseIdToken();
            return this;
        }

        public Builder setFirebaseIdTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFirebaseIdTokenBytes(value);
            return this;
        }


        public int getChannelEnumValue() {
            return instance.getChannelEnumValue();
        }

        public Builder setChannelEnumValue(int value) {
            copyOnWrite();
            instance.setChannelEnumValue(value);
            return this;
        }

        public com.velsatia.protoapi.common.VagueChannelEnum getChannelEnum() {
            return instance.getChannelEnum();
        }

        public Builder setChannelEnum(com.velsatia.protoapi.common.VagueChannelEnum value) {
            copyOnWrite();
            instance.setChannelEnum(value);
            return this;
        }

        public Builder clearChannelEnum() {
            copyOnWrite();
            instance.clearChannelEnum();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "orderId_",
                        "orderIdStr_",
                        "paypalId_",
                        "email_",
                        "phone_",
                        "verifyCode_",
                        "captcha_",
                        "firebaseIdToken_",
                        "channelEnum_",
                };
                java.lang.String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new GetVagueOrderByRelateInfoReq();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetVagueOrderByRelateInfoReq.class, DEFAULT_INSTANCE);
    }

    public static com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq> PARSER;

    public static com.google.protobuf.Parser<com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
