package com.velsatia.protoapi.order;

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

public final class OrderPaymentInfo extends GeneratedMessageLite<OrderPaymentInfo, OrderPaymentInfo.Builder> implements OrderPaymentInfoOrBuilder {
    public static final int BILLADDRESS_FIELD_NUMBER = 3;
    private static final OrderPaymentInfo DEFAULT_INSTANCE;
    public static final int PAYMENTLOGOURL_FIELD_NUMBER = 7;
    public static final int PAYMENTMETHODCODE_FIELD_NUMBER = 1;
    public static final int PAYMENTMETHODNAME_FIELD_NUMBER = 2;
    public static final int PAYMENTTIME_FIELD_NUMBER = 4;
    public static final int PAYNAMECODE_FIELD_NUMBER = 8;
    private static volatile Parser<OrderPaymentInfo> PARSER = null;
    public static final int SHOWPAYMENTAMOUNT_FIELD_NUMBER = 5;
    public static final int SHOWPAYMENTSTATUS_FIELD_NUMBER = 6;
    private OrderAddress billAddress_;
    private long paymentTime_;
    private String paymentMethodCode_ = "";
    private String paymentMethodName_ = "";
    private String showPaymentAmount_ = "";
    private String showPaymentStatus_ = "";
    private String paymentLogoUrl_ = "";
    private String payNameCode_ = "";

    private OrderPaymentInfo() {
    }

    @Override
    public String getPaymentMethodCode() {
        return this.paymentMethodCode_;
    }

    @Override
    public ByteString getPaymentMethodCodeBytes() {
        return ByteString.copyFromUtf8(this.paymentMethodCode_);
    }

    private void setPaymentMethodCode(String value) {
        Objects.requireNonNull(value);
        this.paymentMethodCode_ = value;
    }

    // Static accessors below let the Builder mutate the private state of its instance.
    public static void setPaymentMethodCode(OrderPaymentInfo info, String value) {
        info.setPaymentMethodCode(value);
    }

    private void clearPaymentMethodCode() {
        this.paymentMethodCode_ = getDefaultInstance().getPaymentMethodCode();
    }

    public static void clearPaymentMethodCode(OrderPaymentInfo info) {
        info.clearPaymentMethodCode();
    }

    private void setPaymentMethodCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.paymentMethodCode_ = value.toStringUtf8();
    }

    public static void setPaymentMethodCodeBytes(OrderPaymentInfo info, ByteString value) {
        info.setPaymentMethodCodeBytes(value);
    }

    @Override
    public String getPaymentMethodName() {
        return this.paymentMethodName_;
    }

    @Override
    public ByteString getPaymentMethodNameBytes() {
        return ByteString.copyFromUtf8(this.paymentMethodName_);
    }

    private void setPaymentMethodName(String value) {
        Objects.requireNonNull(value);
        this.paymentMethodName_ = value;
    }

    public static void setPaymentMethodName(OrderPaymentInfo info, String value) {
        info.setPaymentMethodName(value);
    }

    private void clearPaymentMethodName() {
        this.paymentMethodName_ = getDefaultInstance().getPaymentMethodName();
    }

    public static void clearPaymentMethodName(OrderPaymentInfo info) {
        info.clearPaymentMethodName();
    }

    private void setPaymentMethodNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.paymentMethodName_ = value.toStringUtf8();
    }

    public static void setPaymentMethodNameBytes(OrderPaymentInfo info, ByteString value) {
        info.setPaymentMethodNameBytes(value);
    }

    @Override
    public boolean hasBillAddress() {
        return this.billAddress_ != null;
    }

    @Override
    public OrderAddress getBillAddress() {
        OrderAddress orderAddress = this.billAddress_;
        return orderAddress == null ? OrderAddress.getDefaultInstance() : orderAddress;
    }

    private void setBillAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        this.billAddress_ = value;
    }

    public static void setBillAddress(OrderPaymentInfo info, OrderAddress value) {
        info.setBillAddress(value);
    }

    private void mergeBillAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        OrderAddress orderAddress = this.billAddress_;
        if (orderAddress == null || orderAddress == OrderAddress.getDefaultInstance()) {
            this.billAddress_ = value;
        } else {
            this.billAddress_ = OrderAddress.newBuilder(this.billAddress_).mergeFrom(value).buildPartial();
        }
    }

    public static void mergeBillAddress(OrderPaymentInfo info, OrderAddress value) {
        info.mergeBillAddress(value);
    }

    private void clearBillAddress() {
        this.billAddress_ = null;
    }

    public static void clearBillAddress(OrderPaymentInfo info) {
        info.clearBillAddress();
    }

    @Override
    public long getPaymentTime() {
        return this.paymentTime_;
    }

    private void setPaymentTime(long value) {
        this.paymentTime_ = value;
    }

    public static void setPaymentTime(OrderPaymentInfo info, long value) {
        info.setPaymentTime(value);
    }

    private void clearPaymentTime() {
        this.paymentTime_ = 0;
    }

    public static void clearPaymentTime(OrderPaymentInfo info) {
        info.clearPaymentTime();
    }

    @Override
    public String getShowPaymentAmount() {
        return this.showPaymentAmount_;
    }

    @Override
    public ByteString getShowPaymentAmountBytes() {
        return ByteString.copyFromUtf8(this.showPaymentAmount_);
    }

    private void setShowPaymentAmount(String value) {
        Objects.requireNonNull(value);
        this.showPaymentAmount_ = value;
    }

    public static void setShowPaymentAmount(OrderPaymentInfo info, String value) {
        info.setShowPaymentAmount(value);
    }

    private void clearShowPaymentAmount() {
        this.showPaymentAmount_ = getDefaultInstance().getShowPaymentAmount();
    }

    public static void clearShowPaymentAmount(OrderPaymentInfo info) {
        info.clearShowPaymentAmount();
    }

    private void setShowPaymentAmountBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.showPaymentAmount_ = value.toStringUtf8();
    }

    public static void setShowPaymentAmountBytes(OrderPaymentInfo info, ByteString value) {
        info.setShowPaymentAmountBytes(value);
    }

    @Override
    public String getShowPaymentStatus() {
        return this.showPaymentStatus_;
    }

    @Override
    public ByteString getShowPaymentStatusBytes() {
        return ByteString.copyFromUtf8(this.showPaymentStatus_);
    }

    private void setShowPaymentStatus(String value) {
        Objects.requireNonNull(value);
        this.showPaymentStatus_ = value;
    }

    public static void setShowPaymentStatus(OrderPaymentInfo info, String value) {
        info.setShowPaymentStatus(value);
    }

    private void clearShowPaymentStatus() {
        this.showPaymentStatus_ = getDefaultInstance().getShowPaymentStatus();
    }

    public static void clearShowPaymentStatus(OrderPaymentInfo info) {
        info.clearShowPaymentStatus();
    }

    private void setShowPaymentStatusBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.showPaymentStatus_ = value.toStringUtf8();
    }

    public static void setShowPaymentStatusBytes(OrderPaymentInfo info, ByteString value) {
        info.setShowPaymentStatusBytes(value);
    }

    @Override
    public String getPaymentLogoUrl() {
        return this.paymentLogoUrl_;
    }

    @Override
    public ByteString getPaymentLogoUrlBytes() {
        return ByteString.copyFromUtf8(this.paymentLogoUrl_);
    }

    private void setPaymentLogoUrl(String value) {
        Objects.requireNonNull(value);
        this.paymentLogoUrl_ = value;
    }

    public static void setPaymentLogoUrl(OrderPaymentInfo info, String value) {
        info.setPaymentLogoUrl(value);
    }

    private void clearPaymentLogoUrl() {
        this.paymentLogoUrl_ = getDefaultInstance().getPaymentLogoUrl();
    }

    public static void clearPaymentLogoUrl(OrderPaymentInfo info) {
        info.clearPaymentLogoUrl();
    }

    private void setPaymentLogoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.paymentLogoUrl_ = value.toStringUtf8();
    }

    public static void setPaymentLogoUrlBytes(OrderPaymentInfo info, ByteString value) {
        info.setPaymentLogoUrlBytes(value);
    }

    @Override
    public String getPayNameCode() {
        return this.payNameCode_;
    }

    @Override
    public ByteString getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(this.payNameCode_);
    }

    private void setPayNameCode(String value) {
        Objects.requireNonNull(value);
        this.payNameCode_ = value;
    }

    public static void setPayNameCode(OrderPaymentInfo info, String value) {
        info.setPayNameCode(value);
    }

    private void clearPayNameCode() {
        this.payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    public static void clearPayNameCode(OrderPaymentInfo info) {
        info.clearPayNameCode();
    }

    private void setPayNameCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payNameCode_ = value.toStringUtf8();
    }

    public static void setPayNameCodeBytes(OrderPaymentInfo info, ByteString value) {
        info.setPayNameCodeBytes(value);
    }

    public static OrderPaymentInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPaymentInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderPaymentInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPaymentInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderPaymentInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPaymentInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderPaymentInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPaymentInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderPaymentInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPaymentInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderPaymentInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPaymentInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderPaymentInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderPaymentInfo, Builder> implements OrderPaymentInfoOrBuilder {
        private Builder() {
            super(OrderPaymentInfo.defaultInstanceForBuilder());
        }

        @Override
        public String getPaymentMethodCode() {
            return this.instance.getPaymentMethodCode();
        }

        @Override
        public ByteString getPaymentMethodCodeBytes() {
            return this.instance.getPaymentMethodCodeBytes();
        }

        public Builder setPaymentMethodCode(String value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentMethodCode(this.instance, value);
            return this;
        }

        public Builder clearPaymentMethodCode() {
            copyOnWrite();
            OrderPaymentInfo.clearPaymentMethodCode(this.instance);
            return this;
        }

        public Builder setPaymentMethodCodeBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentMethodCodeBytes(this.instance, value);
            return this;
        }

        @Override
        public String getPaymentMethodName() {
            return this.instance.getPaymentMethodName();
        }

        @Override
        public ByteString getPaymentMethodNameBytes() {
            return this.instance.getPaymentMethodNameBytes();
        }

        public Builder setPaymentMethodName(String value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentMethodName(this.instance, value);
            return this;
        }

        public Builder clearPaymentMethodName() {
            copyOnWrite();
            OrderPaymentInfo.clearPaymentMethodName(this.instance);
            return this;
        }

        public Builder setPaymentMethodNameBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentMethodNameBytes(this.instance, value);
            return this;
        }

        @Override
        public boolean hasBillAddress() {
            return this.instance.hasBillAddress();
        }

        @Override
        public OrderAddress getBillAddress() {
            return this.instance.getBillAddress();
        }

        public Builder setBillAddress(OrderAddress value) {
            copyOnWrite();
            OrderPaymentInfo.setBillAddress(this.instance, value);
            return this;
        }

        public Builder setBillAddress(OrderAddress.Builder builderForValue) {
            copyOnWrite();
            OrderPaymentInfo.setBillAddress(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeBillAddress(OrderAddress value) {
            copyOnWrite();
            OrderPaymentInfo.mergeBillAddress(this.instance, value);
            return this;
        }

        public Builder clearBillAddress() {
            copyOnWrite();
            OrderPaymentInfo.clearBillAddress(this.instance);
            return this;
        }

        @Override
        public long getPaymentTime() {
            return this.instance.getPaymentTime();
        }

        public Builder setPaymentTime(long value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentTime(this.instance, value);
            return this;
        }

        public Builder clearPaymentTime() {
            copyOnWrite();
            OrderPaymentInfo.clearPaymentTime(this.instance);
            return this;
        }

        @Override
        public String getShowPaymentAmount() {
            return this.instance.getShowPaymentAmount();
        }

        @Override
        public ByteString getShowPaymentAmountBytes() {
            return this.instance.getShowPaymentAmountBytes();
        }

        public Builder setShowPaymentAmount(String value) {
            copyOnWrite();
            OrderPaymentInfo.setShowPaymentAmount(this.instance, value);
            return this;
        }

        public Builder clearShowPaymentAmount() {
            copyOnWrite();
            OrderPaymentInfo.clearShowPaymentAmount(this.instance);
            return this;
        }

        public Builder setShowPaymentAmountBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setShowPaymentAmountBytes(this.instance, value);
            return this;
        }

        @Override
        public String getShowPaymentStatus() {
            return this.instance.getShowPaymentStatus();
        }

        @Override
        public ByteString getShowPaymentStatusBytes() {
            return this.instance.getShowPaymentStatusBytes();
        }

        public Builder setShowPaymentStatus(String value) {
            copyOnWrite();
            OrderPaymentInfo.setShowPaymentStatus(this.instance, value);
            return this;
        }

        public Builder clearShowPaymentStatus() {
            copyOnWrite();
            OrderPaymentInfo.clearShowPaymentStatus(this.instance);
            return this;
        }

        public Builder setShowPaymentStatusBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setShowPaymentStatusBytes(this.instance, value);
            return this;
        }

        @Override
        public String getPaymentLogoUrl() {
            return this.instance.getPaymentLogoUrl();
        }

        @Override
        public ByteString getPaymentLogoUrlBytes() {
            return this.instance.getPaymentLogoUrlBytes();
        }

        public Builder setPaymentLogoUrl(String value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentLogoUrl(this.instance, value);
            return this;
        }

        public Builder clearPaymentLogoUrl() {
            copyOnWrite();
            OrderPaymentInfo.clearPaymentLogoUrl(this.instance);
            return this;
        }

        public Builder setPaymentLogoUrlBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setPaymentLogoUrlBytes(this.instance, value);
            return this;
        }

        @Override
        public String getPayNameCode() {
            return this.instance.getPayNameCode();
        }

        @Override
        public ByteString getPayNameCodeBytes() {
            return this.instance.getPayNameCodeBytes();
        }

        public Builder setPayNameCode(String value) {
            copyOnWrite();
            OrderPaymentInfo.setPayNameCode(this.instance, value);
            return this;
        }

        public Builder clearPayNameCode() {
            copyOnWrite();
            OrderPaymentInfo.clearPayNameCode(this.instance);
            return this;
        }

        public Builder setPayNameCodeBytes(ByteString value) {
            copyOnWrite();
            OrderPaymentInfo.setPayNameCodeBytes(this.instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderPaymentInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\t\u0004\u0002\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ", new Object[]{"paymentMethodCode_", "paymentMethodName_", "billAddress_", "paymentTime_", "showPaymentAmount_", "showPaymentStatus_", "paymentLogoUrl_", "payNameCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderPaymentInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderPaymentInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    static {
        OrderPaymentInfo defaultInstance = new OrderPaymentInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OrderPaymentInfo.class, defaultInstance);
    }

    public static OrderPaymentInfo defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static OrderPaymentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderPaymentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
