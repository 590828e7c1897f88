package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class CheckEmailReq extends
        GeneratedMessageLite<CheckEmailReq, CheckEmailReq.Builder> implements
        CheckEmailReqOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static final CheckEmailReq DEFAULT_INSTANCE = new CheckEmailReq();
    private String email_ = "";
    private CheckEmailReq() {
    }

    public static CheckEmailReq getBuilderDefault() {
        return DEFAULT_INSTANCE;
    }

    public static void assignEmail(
            CheckEmailReq instance,
            String value) {
        instance.setEmail(value);
    }

    public static void clearEmailOf(
            CheckEmailReq instance) {
        instance.clearEmail();
    }

    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    public static void assignEmailBytes(
            CheckEmailReq instance,
            com.google.protobuf.ByteString value) {
        instance.setEmailBytes(value);
    }

    public static CheckEmailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CheckEmailReq.Builder newBuilder() {
        return (CheckEmailReq.Builder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckEmailReq parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckEmailReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.protobuf.Parser<CheckEmailReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEmail(
            String value) {
        value.getClass();
        email_ = value;

    }

    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckEmailReq();
            }
            case NEW_BUILDER: {
                return new CheckEmailReq.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "email_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CheckEmailReq> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckEmailReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    @Override
    public String getEmail() {
        return email_;
    }

    @Override
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(email_);
    }

    public static CheckEmailReq.Builder newBuilder(CheckEmailReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckEmailReq parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckEmailReq parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailReq parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckEmailReq parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailReq parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckEmailReq parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailReq parseFrom(java.io.InputStream input) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckEmailReq parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }



    public static CheckEmailReq parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckEmailReq parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Protobuf type {@code CheckEmailReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckEmailReq, Builder> implements
            CheckEmailReqOrBuilder {
        // Construct using CheckEmailReq.newBuilder()
        private Builder() {
            super(getBuilderDefault());
        }

        public Builder clearEmail() {
            copyOnWrite();
            clearEmailOf(instance);
            return this;
        }

        @Override
        public String getEmail() {
            return instance.getEmail();
        }

        @Override
        public ByteString getEmailBytes() {
            return instance.getEmailBytes();
        }

        public Builder setEmail(
                String value) {
            copyOnWrite();
            assignEmail(instance, value);

            return this;
        }

        public Builder setEmailBytes(
                ByteString value) {
            copyOnWrite();
            assignEmailBytes(instance, value);
            return this;
        }
    }



    private static volatile com.google.protobuf.Parser<CheckEmailReq> PARSER;


    static {
        GeneratedMessageLite.registerDefaultInstance(CheckEmailReq.class, DEFAULT_INSTANCE);
    }

}
