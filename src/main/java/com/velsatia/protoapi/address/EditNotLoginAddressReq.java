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
import java.util.Objects;

public final class EditNotLoginAddressReq extends GeneratedMessageLite<EditNotLoginAddressReq, EditNotLoginAddressReq.Builder> implements EditNotLoginAddressReqOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 1;
    private static final EditNotLoginAddressReq DEFAULT_INSTANCE = new EditNotLoginAddressReq();
    private static volatile Parser<EditNotLoginAddressReq> PARSER;
    private Address address_;

    static {
        GeneratedMessageLite.registerDefaultInstance(EditNotLoginAddressReq.class, DEFAULT_INSTANCE);
    }

    private EditNotLoginAddressReq() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EditNotLoginAddressReq, Builder> implements EditNotLoginAddressReqOrBuilder {
        public Builder clearAddress() {
            copyOnWrite();
            EditNotLoginAddressReq.clearAddressOn(this.instance);
            return this;
        }

        @Override
        public Address getAddress() {
            return this.instance.getAddress();
        }

        @Override
        public boolean hasAddress() {
            return this.instance.hasAddress();
        }

        public Builder mergeAddress(Address address) {
            copyOnWrite();
            EditNotLoginAddressReq.mergeAddressOn(this.instance, address);
            return this;
        }

        public Builder setAddress(Address address) {
            copyOnWrite();
            EditNotLoginAddressReq.setAddressOn(this.instance, address);
            return this;
        }

        public Builder setAddress(Address.Builder builderForValue) {
            copyOnWrite();
            EditNotLoginAddressReq.setAddressOn(this.instance, builderForValue.build());
            return this;
        }

        private Builder() {
            super(EditNotLoginAddressReq.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EditNotLoginAddressReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"address_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EditNotLoginAddressReq> parser = PARSER;
                if (parser == null) {
                    synchronized (EditNotLoginAddressReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static EditNotLoginAddressReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Address getAddress() {
        Address address = this.address_;
        return address == null ? Address.getDefaultInstance() : address;
    }

    @Override
    public boolean hasAddress() {
        return this.address_ != null;
    }

    private void mergeAddress(Address value) {
        Objects.requireNonNull(value);
        Address address = this.address_;
        if (address == null || address == Address.getDefaultInstance()) {
            this.address_ = value;
        } else {
            this.address_ = Address.newBuilder(this.address_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EditNotLoginAddressReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EditNotLoginAddressReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EditNotLoginAddressReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditNotLoginAddressReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditNotLoginAddressReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditNotLoginAddressReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditNotLoginAddressReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditNotLoginAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditNotLoginAddressReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditNotLoginAddressReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditNotLoginAddressReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditNotLoginAddressReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditNotLoginAddressReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<EditNotLoginAddressReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAddress(Address value) {
        Objects.requireNonNull(value);
        this.address_ = value;
    }

    private void clearAddress() {
        this.address_ = null;
    }

    // Static accessors used by the Builder to mutate its instance.
    public static EditNotLoginAddressReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setAddressOn(EditNotLoginAddressReq instance, Address value) {
        instance.setAddress(value);
    }

    public static void mergeAddressOn(EditNotLoginAddressReq instance, Address value) {
        instance.mergeAddress(value);
    }

    public static void clearAddressOn(EditNotLoginAddressReq instance) {
        instance.clearAddress();
    }
}
