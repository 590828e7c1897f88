package com.velsatia.protoapi.order;

import java.util.Collections;
import java.util.List;

/**
 * 订单追加信息
 */
public final class OrderAppendInfo extends
        com.google.protobuf.GeneratedMessageLite<
                OrderAppendInfo, OrderAppendInfo.Builder> implements
        OrderAppendInfoOrBuilder {
    private OrderAppendInfo() {
        orderProducts_ = emptyProtobufList();
    }

    public static final int ORDERID_FIELD_NUMBER = 1;
    private long orderId_;

    /**
     * <pre>
     *订单ID
     * </pre>
     *
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }

    /**
     * <pre>
     *订单ID
     * </pre>
     *
     * @param value The orderId to set.
     */
    private void setOrderId(long value) {

        orderId_ = value;
    }

    /**
     * <pre>
     *订单ID
     * </pre>
     */
    private void clearOrderId() {

        orderId_ = 0L;
    }

    public static final int APPENDENABLE_FIELD_NUMBER = 2;
    private boolean appendEnable_;

    /**
     * <pre>
     *订单还可以追加标记
     * </pre>
     *
     * @return The appendEnable.
     */
    @Override
    public boolean getAppendEnable() {
        return appendEnable_;
    }

    /**
     * <pre>
     *订单还可以追加标记
     * </pre>
     *
     * @param value The appendEnable to set.
     */
    private void setAppendEnable(boolean value) {

        appendEnable_ = value;
    }

    /**
     * <pre>
     *订单还可以追加标记
     * </pre>
     */
    private void clearAppendEnable() {

        appendEnable_ = false;
    }

    public static final int APPENDTIMELEFT_FIELD_NUMBER = 3;
    private long appendTimeLeft_;

    /**
     * <pre>
     *订单还可以追加的剩余时间
     * </pre>
     *
     * @return The appendTimeLeft.
     */
    @Override
    public long getAppendTimeLeft() {
        return appendTimeLeft_;
    }

    /**
     * <pre>
     *订单还可以追加的剩余时间
     * </pre>
     *
     * @param value The appendTimeLeft to set.
     */
    private void setAppendTimeLeft(long value) {

        appendTimeLeft_ = value;
    }

    /**
     * <pre>
     *订单还可以追加的剩余时间
     * </pre>
     */
    private void clearAppendTimeLeft() {

        appendTimeLeft_ = 0L;
    }

    public static final int MINETADELIVERTIME_FIELD_NUMBER = 4;
    private long minEtaDeliverTime_;

    /**
     * <pre>
     *预计追加订单最小订单预计开始配送时间
     * </pre>
     *
     * @return The minEtaDeliverTime.
     */
    @Override
    public long getMinEtaDeliverTime() {
        return minEtaDeliverTime_;
    }

    /**
     * <pre>
     *预计追加订单最小订单预计开始配送时间
     * </pre>
     *
     * @param value The minEtaDeliverTime to set.
     */
    private void setMinEtaDeliverTime(long value) {

        minEtaDeliverTime_ = value;
    }

    /**
     * <pre>
     *预计追加订单最小订单预计开始配送时间
     * </pre>
     */
    private void clearMinEtaDeliverTime() {

        minEtaDeliverTime_ = 0L;
    }

    public static final int MAXETADELIVERTIME_FIELD_NUMBER = 5;
    private long maxEtaDeliverTime_;

    /**
     * <pre>
     *预计追加订单最大订单预计开始配送时间
     * </pre>
     *
     * @return The maxEtaDeliverTime.
     */
    @Override
    public long getMaxEtaDeliverTime() {
        return maxEtaDeliverTime_;
    }

    /**
     * <pre>
     *预计追加订单最大订单预计开始配送时间
     * </pre>
     *
     * @param value The maxEtaDeliverTime to set.
     */
    private void setMaxEtaDeliverTime(long value) {

        maxEtaDeliverTime_ = value;
    }

    /**
     * <pre>
     *预计追加订单最大订单预计开始配送时间
     * </pre>
     */
    private void clearMaxEtaDeliverTime() {

        maxEtaDeliverTime_ = 0L;
    }

    public static final int MASTERORDERID_FIELD_NUMBER = 6;
    private long masterOrderId_;

    /**
     * <pre>
     *主订单ID
     * </pre>
     *
     * @return The masterOrderId.
     */
    @Override
    public long getMasterOrderId() {
        return masterOrderId_;
    }

    /**
     * <pre>
     *主订单ID
     * </pre>
     *
     * @param value The masterOrderId to set.
     */
    private void setMasterOrderId(long value) {

        masterOrderId_ = value;
    }

    /**
     * <pre>
     *主订单ID
     * </pre>
     */
    private void clearMasterOrderId() {

        masterOrderId_ = 0L;
    }

    public static final int ORDERPRODUCTS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<OrderProductDTO> orderProducts_;

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    @Override
    public List<OrderProductDTO> getOrderProductsList() {
        return orderProducts_;
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    public List<? extends OrderProductDTOOrBuilder>
    getOrderProductsOrBuilderList() {
        return orderProducts_;
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    @Override
    public int getOrderProductsCount() {
        return orderProducts_.size();
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    @Override
    public OrderProductDTO getOrderProducts(int index) {
        return orderProducts_.get(index);
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    public OrderProductDTOOrBuilder getOrderProductsOrBuilder(
            int index) {
        return orderProducts_.get(index);
    }

    private void ensureOrderProductsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<OrderProductDTO> tmp = orderProducts_;
        if (!tmp.isModifiable()) {
            orderProducts_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void setOrderProducts(
            int index, OrderProductDTO value) {
        value.getClass();
        ensureOrderProductsIsMutable();
        orderProducts_.set(index, value);
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void addOrderProducts(
            OrderProductDTO value) {
        value.getClass();
        ensureOrderProductsIsMutable();
        orderProducts_.add(value);
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void addOrderProducts(
            int index, OrderProductDTO value) {
        value.getClass();
        ensureOrderProductsIsMutable();
        orderProducts_.add(index, value);
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void addAllOrderProducts(
            Iterable<? extends OrderProductDTO> values) {
        ensureOrderProductsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, orderProducts_);
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void clearOrderProducts() {
        orderProducts_ = emptyProtobufList();
    }

    /**
     * <pre>
     *订单商品列表
     * </pre>
     */
    private void removeOrderProducts(int index) {
        ensureOrderProductsIsMutable();
        orderProducts_.remove(index);
    }

    public static OrderAppendInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderAppendInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderAppendInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderAppendInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderAppendInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderAppendInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderAppendInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OrderAppendInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderAppendInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderAppendInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderAppendInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OrderAppendInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderAppendInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    OrderAppendInfo, Builder> implements
            OrderAppendInfoOrBuilder {
        // Construct using com.velsatia.protoapi.order.OrderAppendInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *订单ID
         * </pre>
         *
         * @return The orderId.
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        /**
         * <pre>
         *订单ID
         * </pre>
         *
         * @param value The orderId to set.
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }

        /**
         * <pre>
         *订单ID
         * </pre>
         */
        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }

        /**
         * <pre>
         *订单还可以追加标记
         * </pre>
         *
         * @return The appendEnable.
         */
        @Override
        public boolean getAppendEnable() {
            return instance.getAppendEnable();
        }

        /**
         * <pre>
         *订单还可以追加标记
         * </pre>
         *
         * @param value The appendEnable to set.
         */
        public Builder setAppendEnable(boolean value) {
            copyOnWrite();
            instance.setAppendEnable(value);
            return this;
        }

        /**
         * <pre>
         *订单还可以追加标记
         * </pre>
         */
        public Builder clearAppendEnable() {
            copyOnWrite();
            instance.clearAppendEnable();
            return this;
        }

        /**
         * <pre>
         *订单还可以追加的剩余时间
         * </pre>
         *
         * @return The appendTimeLeft.
         */
        @Override
        public long getAppendTimeLeft() {
            return instance.getAppendTimeLeft();
        }

        /**
         * <pre>
         *订单还可以追加的剩余时间
         * </pre>
         *
         * @param value The appendTimeLeft to set.
         */
        public Builder setAppendTimeLeft(long value) {
            copyOnWrite();
            instance.setAppendTimeLeft(value);
            return this;
        }

        /**
         * <pre>
         *订单还可以追加的剩余时间
         * </pre>
         */
        public Builder clearAppendTimeLeft() {
            copyOnWrite();
            instance.clearAppendTimeLeft();
            return this;
        }

        /**
         * <pre>
         *预计追加订单最小订单预计开始配送时间
         * </pre>
         *
         * @return The minEtaDeliverTime.
         */
        @Override
        public long getMinEtaDeliverTime() {
            return instance.getMinEtaDeliverTime();
        }

        /**
         * <pre>
         *预计追加订单最小订单预计开始配送时间
         * </pre>
         *
         * @param value The minEtaDeliverTime to set.
         */
        public Builder setMinEtaDeliverTime(long value) {
            copyOnWrite();
            instance.setMinEtaDeliverTime(value);
            return this;
        }

        /**
         * <pre>
         *预计追加订单最小订单预计开始配送时间
         * </pre>
         */
        public Builder clearMinEtaDeliverTime() {
            copyOnWrite();
            instance.clearMinEtaDeliverTime();
            return this;
        }

        /**
         * <pre>
         *预计追加订单最大订单预计开始配送时间
         * </pre>
         *
         * @return The maxEtaDeliverTime.
         */
        @Override
        public long getMaxEtaDeliverTime() {
            return instance.getMaxEtaDeliverTime();
        }

        /**
         * <pre>
         *预计追加订单最大订单预计开始配送时间
         * </pre>
         *
         * @param value The maxEtaDeliverTime to set.
         */
        public Builder setMaxEtaDeliverTime(long value) {
            copyOnWrite();
            instance.setMaxEtaDeliverTime(value);
            return this;
        }

        /**
         * <pre>
         *预计追加订单最大订单预计开始配送时间
         * </pre>
         */
        public Builder clearMaxEtaDeliverTime() {
            copyOnWrite();
            instance.clearMaxEtaDeliverTime();
            return this;
        }

        /**
         * <pre>
         *主订单ID
         * </pre>
         *
         * @return The masterOrderId.
         */
        @Override
        public long getMasterOrderId() {
            return instance.getMasterOrderId();
        }

        /**
         * <pre>
         *主订单ID
         * </pre>
         *
         * @param value The masterOrderId to set.
         */
        public Builder setMasterOrderId(long value) {
            copyOnWrite();
            instance.setMasterOrderId(value);
            return this;
        }

        /**
         * <pre>
         *主订单ID
         * </pre>
         */
        public Builder clearMasterOrderId() {
            copyOnWrite();
            instance.clearMasterOrderId();
            return this;
        }

        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        @Override
        public List<OrderProductDTO> getOrderProductsList() {
            return Collections.unmodifiableList(
                    instance.getOrderProductsList());
        }

        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        @Override
        public int getOrderProductsCount() {
            return instance.getOrderProductsCount();
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        @Override
        public OrderProductDTO getOrderProducts(int index) {
            return instance.getOrderProducts(index);
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder setOrderProducts(
                int index, OrderProductDTO value) {
            copyOnWrite();
            instance.setOrderProducts(index, value);
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder setOrderProducts(
                int index, OrderProductDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setOrderProducts(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder addOrderProducts(OrderProductDTO value) {
            copyOnWrite();
            instance.addOrderProducts(value);
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder addOrderProducts(
                int index, OrderProductDTO value) {
            copyOnWrite();
            instance.addOrderProducts(index, value);
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder addOrderProducts(
                OrderProductDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderProducts(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder addOrderProducts(
                int index, OrderProductDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderProducts(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder addAllOrderProducts(
                Iterable<? extends OrderProductDTO> values) {
            copyOnWrite();
            instance.addAllOrderProducts(values);
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder clearOrderProducts() {
            copyOnWrite();
            instance.clearOrderProducts();
            return this;
        }
        /**
         * <pre>
         *订单商品列表
         * </pre>
         */
        public Builder removeOrderProducts(int index) {
            copyOnWrite();
            instance.removeOrderProducts(index);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderAppendInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "orderId_",
                        "appendEnable_",
                        "appendTimeLeft_",
                        "minEtaDeliverTime_",
                        "maxEtaDeliverTime_",
                        "masterOrderId_",
                        "orderProducts_",
                        OrderProductDTO.class,
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0002\u0002\u0007" +
                                "\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderAppendInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderAppendInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderAppendInfo>(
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

    private static final OrderAppendInfo DEFAULT_INSTANCE;

    static {
        OrderAppendInfo defaultInstance = new OrderAppendInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                OrderAppendInfo.class, defaultInstance);
    }

    public static OrderAppendInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderAppendInfo> PARSER;

    public static com.google.protobuf.Parser<OrderAppendInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
