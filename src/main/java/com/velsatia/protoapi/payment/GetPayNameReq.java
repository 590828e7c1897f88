package com.velsatia.protoapi.payment;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Protobuf type {@code GetPayNameReq}
 */
public final class GetPayNameReq extends
        GeneratedMessageLite<GetPayNameReq, GetPayNameReq.Builder> implements
        GetPayNameReqOrBuilder {
    private GetPayNameReq() {
        payNameCode_ = "";
        payChannelCode_ = "";
    }

    public static final int PAYNAMECODE_FIELD_NUMBER = 1;
    private String payNameCode_;

    /**
     * Payment name
     * <p>
     * <code>string payNameCode = 1;</code>
     *
     * @return The payNameCode.
     */
    @Override
    public String getPayNameCode() {
        return payNameCode_;
    }

    /**
     * Payment name
     * <p>
     * <code>string payNameCode = 1;</code>
     *
     * @return The bytes for payNameCode.
     */
    @Override
    public ByteString getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(payNameCode_);
    }

    /**
     * Payment name
     * <p>
     * <code>string payNameCode = 1;</code>
     *
     * @param value The payNameCode to set.
     */
    private void setPayNameCode(
            String value) {
        Objects.requireNonNull(value);
        payNameCode_ = value;
    }

    /**
     * Payment name
     * <p>
     * <code>string payNameCode = 1;</code>
     */
    private void clearPayNameCode() {
        payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    /**
     * Payment name
     * <p>
     * <code>string payNameCode = 1;</code>
     *
     * @param value The bytes for payNameCode to set.
     */
    private void setPayNameCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        payNameCode_ = value.toStringUtf8();

    }

    public static final int PAYCHANNELCODE_FIELD_NUMBER = 2;
    private String payChannelCode_;

    /**
     * Payment channel
     * <p>
     * <code>string payChannelCode = 2;</code>
     *
     * @return The payChannelCode.
     */
    @Override
    public String getPayChannelCode() {
        return payChannelCode_;
    }

    /**
     * Payment channel
     * <p>
     * <code>string payChannelCode = 2;</code>
     *
     * @return The bytes for payChannelCode.
     */
    @Override
    public ByteString getPayChannelCodeBytes() {
        return ByteString.copyFromUtf8(payChannelCode_);
    }

    /**
     * Payment channel
     * <p>
     * <code>string payChannelCode = 2;</code>
     *
     * @param value The payChannelCode to set.
     */
    private void setPayChannelCode(
            String value) {
        Objects.requireNonNull(value);
        payChannelCode_ = value;
    }

    /**
     * Payment channel
     * <p>
     * <code>string payChannelCode = 2;</code>
     */
    private void clearPayChannelCode() {
        payChannelCode_ = getDefaultInstance().getPayChannelCode();
    }

    /**
     * Payment channel
     * <p>
     * <code>string payChannelCode = 2;</code>
     *
     * @param value The bytes for payChannelCode to set.
     */
    private void setPayChannelCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        payChannelCode_ = value.toStringUtf8();

    }

    public static final int ORDERID_FIELD_NUMBER = 3;
    private long orderId_;

    /**
     * The order whose payment names are asked for; 0 before the order is placed
     * <p>
     * <code>int64 orderId = 3;</code>
     *
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }

    private void setOrderId(long value) {
        orderId_ = value;
    }

    public static GetPayNameReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayNameReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayNameReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayNameReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayNameReq parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayNameReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayNameReq parseFrom(
            InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayNameReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPayNameReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayNameReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPayNameReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayNameReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayNameReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetPayNameReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "payNameCode_",
                        "payChannelCode_",
                        "orderId_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                        "\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetPayNameReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayNameReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetPayNameReq>(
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


    private static final GetPayNameReq DEFAULT_INSTANCE;

    static {
        GetPayNameReq defaultInstance = new GetPayNameReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetPayNameReq.class, defaultInstance);
    }

    public static GetPayNameReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetPayNameReq> PARSER;

    public static Parser<GetPayNameReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code GetPayNameReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetPayNameReq, Builder> implements
            GetPayNameReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Payment name
         * <p>
         * <code>string payNameCode = 1;</code>
         *
         * @return The payNameCode.
         */
        @Override
        public String getPayNameCode() {
            return instance.getPayNameCode();
        }

        /**
         * Payment name
         * <p>
         * <code>string payNameCode = 1;</code>
         *
         * @return The bytes for payNameCode.
         */
        @Override
        public ByteString getPayNameCodeBytes() {
            return instance.getPayNameCodeBytes();
        }

        /**
         * Payment name
         * <p>
         * <code>string payNameCode = 1;</code>
         *
         * @param value The payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCode(
                String value) {
            copyOnWrite();
            instance.setPayNameCode(value);
            return this;
        }

        /**
         * Payment name
         * <p>
         * <code>string payNameCode = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayNameCode() {
            copyOnWrite();
            instance.clearPayNameCode();
            return this;
        }

        /**
         * Payment name
         * <p>
         * <code>string payNameCode = 1;</code>
         *
         * @param value The bytes for payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeBytes(value);
            return this;
        }

        /**
         * Payment channel
         * <p>
         * <code>string payChannelCode = 2;</code>
         *
         * @return The payChannelCode.
         */
        @Override
        public String getPayChannelCode() {
            return instance.getPayChannelCode();
        }

        /**
         * Payment channel
         * <p>
         * <code>string payChannelCode = 2;</code>
         *
         * @return The bytes for payChannelCode.
         */
        @Override
        public ByteString getPayChannelCodeBytes() {
            return instance.getPayChannelCodeBytes();
        }

        /**
         * Payment channel
         * <p>
         * <code>string payChannelCode = 2;</code>
         *
         * @param value The payChannelCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayChannelCode(
                String value) {
            copyOnWrite();
            instance.setPayChannelCode(value);
            return this;
        }

        /**
         * Payment channel
         * <p>
         * <code>string payChannelCode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayChannelCode() {
            copyOnWrite();
            instance.clearPayChannelCode();
            return this;
        }

        /**
         * Payment channel
         * <p>
         * <code>string payChannelCode = 2;</code>
         *
         * @param value The bytes for payChannelCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayChannelCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayChannelCodeBytes(value);
            return this;
        }

        /**
         * <code>int64 orderId = 3;</code>
         *
         * @return The orderId.
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        /**
         * <code>int64 orderId = 3;</code>
         *
         * @param value The orderId to set.
         * @return This builder for chaining.
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }
    }
}
