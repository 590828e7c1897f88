package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddNotLoginAddressResp extends
        GeneratedMessageLite<AddNotLoginAddressResp, AddNotLoginAddressResp.Builder> implements
        AddNotLoginAddressRespOrBuilder {
    private AddNotLoginAddressResp() {
    }

    public static final int SHIPPINGADDRESSID_FIELD_NUMBER = 1;
    private int shippingAddressId_;
    public static final int BILLINGADDRESSID_FIELD_NUMBER = 2;
    private int billingAddressId_;

    @Override
    public int getShippingAddressId() {
        return shippingAddressId_;
    }

    private void setShippingAddressId(int value) {

        shippingAddressId_ = value;
    }

    private void clearShippingAddressId() {

        shippingAddressId_ = 0;
    }

    @Override
    public int getBillingAddressId() {
        return billingAddressId_;
    }

    private void setBillingAddressId(int value) {

        billingAddressId_ = value;
    }

    private void clearBillingAddressId() {

        billingAddressId_ = 0;
    }

    public static AddNotLoginAddressResp parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddNotLoginAddressResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddNotLoginAddressResp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddNotLoginAddressResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddNotLoginAddressResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddNotLoginAddressResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddNotLoginAddressResp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddNotLoginAddressResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddNotLoginAddressResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AddNotLoginAddressResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddNotLoginAddressResp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddNotLoginAddressResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AddNotLoginAddressResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AddNotLoginAddressResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "shippingAddressId_",
                        "billingAddressId_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AddNotLoginAddressResp> parser = PARSER;
                if (parser == null) {
                    synchronized (AddNotLoginAddressResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AddNotLoginAddressResp>(
                                            DEFAULT_INSTANCE);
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

    private static final AddNotLoginAddressResp DEFAULT_INSTANCE;
    static {
        AddNotLoginAddressResp defaultInstance = new AddNotLoginAddressResp();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AddNotLoginAddressResp.class, defaultInstance);
    }

    public static AddNotLoginAddressResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AddNotLoginAddressResp> PARSER;

    public static Parser<AddNotLoginAddressResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AddNotLoginAddressResp, Builder>
            implements
            AddNotLoginAddressRespOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getShippingAddressId() {
            return instance.getShippingAddressId();
        }

        public Builder setShippingAddressId(int value) {
            copyOnWrite();
            instance.setShippingAddressId(value);
            return this;
        }

        public Builder clearShippingAddressId() {
            copyOnWrite();
            instance.clearShippingAddressId();
            return this;
        }

        @Override
        public int getBillingAddressId() {
            return instance.getBillingAddressId();
        }

        public Builder setBillingAddressId(int value) {
            copyOnWrite();
            instance.setBillingAddressId(value);
            return this;
        }

        public Builder clearBillingAddressId() {
            copyOnWrite();
            instance.clearBillingAddressId();
            return this;
        }
    }

}
