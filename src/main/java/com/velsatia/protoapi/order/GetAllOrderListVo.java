package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class GetAllOrderListVo extends GeneratedMessageLite<GetAllOrderListVo, GetAllOrderListVo.Builder> implements GetAllOrderListVoOrBuilder {
    public static final int ORDERCOUNT_FIELD_NUMBER = 2;
    private static final GetAllOrderListVo DEFAULT_INSTANCE = new GetAllOrderListVo();
    public static final int ORDERLISTLIMIT_FIELD_NUMBER = 3;
    public static final int ORDERLISTTAG_FIELD_NUMBER = 4;
    public static final int ORDERSUMMARY_FIELD_NUMBER = 1;
    private static volatile Parser<GetAllOrderListVo> PARSER;
    private Internal.ProtobufList<OrderCountSummary> orderCount_ = GeneratedMessageLite.emptyProtobufList();
    private int orderListLimit_;
    private int orderListTag_;
    private Internal.ProtobufList<OrderSummary> orderSummary_ = GeneratedMessageLite.emptyProtobufList();

    // Static accessors used by the Builder to mutate the private state of a message instance.
    public static GetAllOrderListVo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessSetOrderSummary(GetAllOrderListVo obj, int x1, OrderSummary orderSummary) {
        obj.setOrderSummary(x1, orderSummary);
    }

    public static void accessAddAllOrderCount(GetAllOrderListVo obj, Iterable iterable) {
        obj.addAllOrderCount(iterable);
    }

    public static void accessClearOrderCount(GetAllOrderListVo obj) {
        obj.clearOrderCount();
    }

    public static void accessRemoveOrderCount(GetAllOrderListVo obj, int x1) {
        obj.removeOrderCount(x1);
    }

    public static void accessSetOrderCount(GetAllOrderListVo obj, int x1, OrderCountSummary orderCountSummary) {
        obj.setOrderCount(x1, orderCountSummary);
    }

    public static void accessAddOrderCount(GetAllOrderListVo obj, OrderCountSummary orderCountSummary) {
        obj.addOrderCount(orderCountSummary);
    }

    public static void accessAddOrderCount(GetAllOrderListVo obj, int x1, OrderCountSummary orderCountSummary) {
        obj.addOrderCount(x1, orderCountSummary);
    }

    public static void accessSetOrderListLimit(GetAllOrderListVo obj, int x1) {
        obj.setOrderListLimit(x1);
    }

    public static void accessClearOrderListLimit(GetAllOrderListVo obj) {
        obj.clearOrderListLimit();
    }

    public static void accessSetOrderListTag(GetAllOrderListVo obj, int x1) {
        obj.setOrderListTag(x1);
    }

    public static void accessClearOrderListTag(GetAllOrderListVo obj) {
        obj.clearOrderListTag();
    }

    public static void accessAddOrderSummary(GetAllOrderListVo obj, OrderSummary orderSummary) {
        obj.addOrderSummary(orderSummary);
    }

    public static void accessAddOrderSummary(GetAllOrderListVo obj, int x1, OrderSummary orderSummary) {
        obj.addOrderSummary(x1, orderSummary);
    }

    public static void accessAddAllOrderSummary(GetAllOrderListVo obj, Iterable iterable) {
        obj.addAllOrderSummary(iterable);
    }

    public static void accessClearOrderSummary(GetAllOrderListVo obj) {
        obj.clearOrderSummary();
    }

    public static void accessRemoveOrderSummary(GetAllOrderListVo obj, int x1) {
        obj.removeOrderSummary(x1);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetAllOrderListVo.class, DEFAULT_INSTANCE);
    }

    private GetAllOrderListVo() {
    }

    @Override
    public List<OrderSummary> getOrderSummaryList() {
        return this.orderSummary_;
    }

    public List<? extends OrderSummaryOrBuilder> getOrderSummaryOrBuilderList() {
        return this.orderSummary_;
    }

    @Override
    public int getOrderSummaryCount() {
        return this.orderSummary_.size();
    }

    @Override
    public OrderSummary getOrderSummary(int index) {
        return this.orderSummary_.get(index);
    }

    public OrderSummaryOrBuilder getOrderSummaryOrBuilder(int index) {
        return this.orderSummary_.get(index);
    }

    private void ensureOrderSummaryIsMutable() {
        if (!this.orderSummary_.isModifiable()) {
            this.orderSummary_ = GeneratedMessageLite.mutableCopy(this.orderSummary_);
        }
    }

    private void setOrderSummary(int index, OrderSummary value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryIsMutable();
        this.orderSummary_.set(index, value);
    }

    private void addOrderSummary(OrderSummary value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryIsMutable();
        this.orderSummary_.add(value);
    }

    private void addOrderSummary(int index, OrderSummary value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryIsMutable();
        this.orderSummary_.add(index, value);
    }

    private void addAllOrderSummary(Iterable<? extends OrderSummary> values) {
        ensureOrderSummaryIsMutable();
        AbstractMessageLite.addAll(values, this.orderSummary_);
    }

    private void clearOrderSummary() {
        this.orderSummary_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderSummary(int index) {
        ensureOrderSummaryIsMutable();
        this.orderSummary_.remove(index);
    }

    @Override
    public List<OrderCountSummary> getOrderCountList() {
        return this.orderCount_;
    }

    public List<? extends OrderCountSummaryOrBuilder> getOrderCountOrBuilderList() {
        return this.orderCount_;
    }

    @Override
    public int getOrderCountCount() {
        return this.orderCount_.size();
    }

    @Override
    public OrderCountSummary getOrderCount(int index) {
        return this.orderCount_.get(index);
    }

    public OrderCountSummaryOrBuilder getOrderCountOrBuilder(int index) {
        return this.orderCount_.get(index);
    }

    private void ensureOrderCountIsMutable() {
        if (!this.orderCount_.isModifiable()) {
            this.orderCount_ = GeneratedMessageLite.mutableCopy(this.orderCount_);
        }
    }

    private void setOrderCount(int index, OrderCountSummary value) {
        Objects.requireNonNull(value);
        ensureOrderCountIsMutable();
        this.orderCount_.set(index, value);
    }

    private void addOrderCount(OrderCountSummary value) {
        Objects.requireNonNull(value);
        ensureOrderCountIsMutable();
        this.orderCount_.add(value);
    }

    private void addOrderCount(int index, OrderCountSummary value) {
        Objects.requireNonNull(value);
        ensureOrderCountIsMutable();
        this.orderCount_.add(index, value);
    }

    private void addAllOrderCount(Iterable<? extends OrderCountSummary> values) {
        ensureOrderCountIsMutable();
        AbstractMessageLite.addAll(values, this.orderCount_);
    }

    private void clearOrderCount() {
        this.orderCount_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderCount(int index) {
        ensureOrderCountIsMutable();
        this.orderCount_.remove(index);
    }

    @Override
    public int getOrderListLimit() {
        return this.orderListLimit_;
    }

    private void setOrderListLimit(int value) {
        this.orderListLimit_ = value;
    }

    private void clearOrderListLimit() {
        this.orderListLimit_ = 0;
    }

    @Override
    public int getOrderListTag() {
        return this.orderListTag_;
    }

    private void setOrderListTag(int value) {
        this.orderListTag_ = value;
    }

    private void clearOrderListTag() {
        this.orderListTag_ = 0;
    }

    public static GetAllOrderListVo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListVo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAllOrderListVo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListVo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAllOrderListVo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListVo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAllOrderListVo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAllOrderListVo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAllOrderListVo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAllOrderListVo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAllOrderListVo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAllOrderListVo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAllOrderListVo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetAllOrderListVo, Builder> implements GetAllOrderListVoOrBuilder {
        private Builder() {
            super(GetAllOrderListVo.defaultInstance());
        }

        @Override
        public List<OrderSummary> getOrderSummaryList() {
            return Collections.unmodifiableList(instance.getOrderSummaryList());
        }

        @Override
        public int getOrderSummaryCount() {
            return instance.getOrderSummaryCount();
        }

        @Override
        public OrderSummary getOrderSummary(int index) {
            return instance.getOrderSummary(index);
        }

        public Builder setOrderSummary(int index, OrderSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderSummary(instance, index, value);
            return this;
        }

        public Builder setOrderSummary(int index, OrderSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderSummary(instance, index, builderForValue.build());
            return this;
        }

        public Builder addOrderSummary(OrderSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderSummary(instance, value);
            return this;
        }

        public Builder addOrderSummary(int index, OrderSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderSummary(instance, index, value);
            return this;
        }

        public Builder addOrderSummary(OrderSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderSummary(instance, builderForValue.build());
            return this;
        }

        public Builder addOrderSummary(int index, OrderSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderSummary(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllOrderSummary(Iterable<? extends OrderSummary> values) {
            copyOnWrite();
            GetAllOrderListVo.accessAddAllOrderSummary(instance, values);
            return this;
        }

        public Builder clearOrderSummary() {
            copyOnWrite();
            GetAllOrderListVo.accessClearOrderSummary(instance);
            return this;
        }

        public Builder removeOrderSummary(int index) {
            copyOnWrite();
            GetAllOrderListVo.accessRemoveOrderSummary(instance, index);
            return this;
        }

        @Override
        public List<OrderCountSummary> getOrderCountList() {
            return Collections.unmodifiableList(instance.getOrderCountList());
        }

        @Override
        public int getOrderCountCount() {
            return instance.getOrderCountCount();
        }

        @Override
        public OrderCountSummary getOrderCount(int index) {
            return instance.getOrderCount(index);
        }

        public Builder setOrderCount(int index, OrderCountSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderCount(instance, index, value);
            return this;
        }

        public Builder setOrderCount(int index, OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderCount(instance, index, builderForValue.build());
            return this;
        }

        public Builder addOrderCount(OrderCountSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderCount(instance, value);
            return this;
        }

        public Builder addOrderCount(int index, OrderCountSummary value) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderCount(instance, index, value);
            return this;
        }

        public Builder addOrderCount(OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderCount(instance, builderForValue.build());
            return this;
        }

        public Builder addOrderCount(int index, OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            GetAllOrderListVo.accessAddOrderCount(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllOrderCount(Iterable<? extends OrderCountSummary> values) {
            copyOnWrite();
            GetAllOrderListVo.accessAddAllOrderCount(instance, values);
            return this;
        }

        public Builder clearOrderCount() {
            copyOnWrite();
            GetAllOrderListVo.accessClearOrderCount(instance);
            return this;
        }

        public Builder removeOrderCount(int index) {
            copyOnWrite();
            GetAllOrderListVo.accessRemoveOrderCount(instance, index);
            return this;
        }

        @Override
        public int getOrderListLimit() {
            return instance.getOrderListLimit();
        }

        public Builder setOrderListLimit(int value) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderListLimit(instance, value);
            return this;
        }

        public Builder clearOrderListLimit() {
            copyOnWrite();
            GetAllOrderListVo.accessClearOrderListLimit(instance);
            return this;
        }

        @Override
        public int getOrderListTag() {
            return instance.getOrderListTag();
        }

        public Builder setOrderListTag(int value) {
            copyOnWrite();
            GetAllOrderListVo.accessSetOrderListTag(instance, value);
            return this;
        }

        public Builder clearOrderListTag() {
            copyOnWrite();
            GetAllOrderListVo.accessClearOrderListTag(instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAllOrderListVo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderSummary_", OrderSummary.class, "orderCount_", OrderCountSummary.class,
                        "orderListLimit_", "orderListTag_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0004\0\0\u0001\u0004\u0004\0\u0002\0\u0001\u001b\u0002\u001b\u0003\u0004\u0004\u0004",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetAllOrderListVo> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAllOrderListVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static GetAllOrderListVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAllOrderListVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
