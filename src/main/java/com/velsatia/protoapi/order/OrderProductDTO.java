package com.velsatia.protoapi.order;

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

public final class OrderProductDTO extends GeneratedMessageLite<OrderProductDTO, OrderProductDTO.Builder>
        implements OrderProductDTOOrBuilder {
    public static final int CURRENCYPRICE_FIELD_NUMBER = 4;
    public static final int CURRENCYTOTALPRICE_FIELD_NUMBER = 5;
    private static final OrderProductDTO DEFAULT_INSTANCE;
    public static final int IMAGEURL_FIELD_NUMBER = 6;
    private static volatile Parser<OrderProductDTO> PARSER = null;
    public static final int PRODUCTID_FIELD_NUMBER = 8;
    public static final int PRODUCTNAME_FIELD_NUMBER = 1;
    public static final int PRODUCTPRICE_FIELD_NUMBER = 3;
    public static final int PRODUCTQUANTITY_FIELD_NUMBER = 2;
    public static final int PRODUCTURL_FIELD_NUMBER = 7;
    private String currencyPrice_ = "";
    private String currencyTotalPrice_ = "";
    private String imageUrl_ = "";
    private String productId_ = "";
    private String productName_ = "";
    private String productPrice_ = "";
    private int productQuantity_;
    private String productUrl_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderProductDTO, Builder> implements OrderProductDTOOrBuilder {
        private Builder() {
            super(OrderProductDTO.DEFAULT_INSTANCE);
        }

        public String getProductName() {
            return instance.getProductName();
        }

        public ByteString getProductNameBytes() {
            return instance.getProductNameBytes();
        }

        public Builder setProductName(String value) {
            copyOnWrite();
            OrderProductDTO.setProductNameOf(instance, value);
            return this;
        }

        public Builder clearProductName() {
            copyOnWrite();
            OrderProductDTO.clearProductNameOf(instance);
            return this;
        }

        public Builder setProductNameBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setProductNameBytesOf(instance, value);
            return this;
        }

        public int getProductQuantity() {
            return instance.getProductQuantity();
        }

        public Builder setProductQuantity(int value) {
            copyOnWrite();
            OrderProductDTO.setProductQuantityOf(instance, value);
            return this;
        }

        public Builder clearProductQuantity() {
            copyOnWrite();
            OrderProductDTO.clearProductQuantityOf(instance);
            return this;
        }

        public String getProductPrice() {
            return instance.getProductPrice();
        }

        public ByteString getProductPriceBytes() {
            return instance.getProductPriceBytes();
        }

        public Builder setProductPrice(String value) {
            copyOnWrite();
            OrderProductDTO.setProductPriceOf(instance, value);
            return this;
        }

        public Builder clearProductPrice() {
            copyOnWrite();
            OrderProductDTO.clearProductPriceOf(instance);
            return this;
        }

        public Builder setProductPriceBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setProductPriceBytesOf(instance, value);
            return this;
        }

        public String getCurrencyPrice() {
            return instance.getCurrencyPrice();
        }

        public ByteString getCurrencyPriceBytes() {
            return instance.getCurrencyPriceBytes();
        }

        public Builder setCurrencyPrice(String value) {
            copyOnWrite();
            OrderProductDTO.setCurrencyPriceOf(instance, value);
            return this;
        }

        public Builder clearCurrencyPrice() {
            copyOnWrite();
            OrderProductDTO.clearCurrencyPriceOf(instance);
            return this;
        }

        public Builder setCurrencyPriceBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setCurrencyPriceBytesOf(instance, value);
            return this;
        }

        public String getCurrencyTotalPrice() {
            return instance.getCurrencyTotalPrice();
        }

        public ByteString getCurrencyTotalPriceBytes() {
            return instance.getCurrencyTotalPriceBytes();
        }

        public Builder setCurrencyTotalPrice(String value) {
            copyOnWrite();
            OrderProductDTO.setCurrencyTotalPriceOf(instance, value);
            return this;
        }

        public Builder clearCurrencyTotalPrice() {
            copyOnWrite();
            OrderProductDTO.clearCurrencyTotalPriceOf(instance);
            return this;
        }

        public Builder setCurrencyTotalPriceBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setCurrencyTotalPriceBytesOf(instance, value);
            return this;
        }

        public String getImageUrl() {
            return instance.getImageUrl();
        }

        public ByteString getImageUrlBytes() {
            return instance.getImageUrlBytes();
        }

        public Builder setImageUrl(String value) {
            copyOnWrite();
            OrderProductDTO.setImageUrlOf(instance, value);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            OrderProductDTO.clearImageUrlOf(instance);
            return this;
        }

        public Builder setImageUrlBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setImageUrlBytesOf(instance, value);
            return this;
        }

        public String getProductUrl() {
            return instance.getProductUrl();
        }

        public ByteString getProductUrlBytes() {
            return instance.getProductUrlBytes();
        }

        public Builder setProductUrl(String value) {
            copyOnWrite();
            OrderProductDTO.setProductUrlOf(instance, value);
            return this;
        }

        public Builder clearProductUrl() {
            copyOnWrite();
            OrderProductDTO.clearProductUrlOf(instance);
            return this;
        }

        public Builder setProductUrlBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setProductUrlBytesOf(instance, value);
            return this;
        }

        public String getProductId() {
            return instance.getProductId();
        }

        public ByteString getProductIdBytes() {
            return instance.getProductIdBytes();
        }

        public Builder setProductId(String value) {
            copyOnWrite();
            OrderProductDTO.setProductIdOf(instance, value);
            return this;
        }

        public Builder clearProductId() {
            copyOnWrite();
            OrderProductDTO.clearProductIdOf(instance);
            return this;
        }

        public Builder setProductIdBytes(ByteString value) {
            copyOnWrite();
            OrderProductDTO.setProductIdBytesOf(instance, value);
            return this;
        }
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderProductDTO();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"productName_", "productQuantity_", "productPrice_", "currencyPrice_", "currencyTotalPrice_", "imageUrl_", "productUrl_", "productId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderProductDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderProductDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        OrderProductDTO defaultInstance = new OrderProductDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OrderProductDTO.class, defaultInstance);
    }

    private OrderProductDTO() {
    }

    public String getProductName() {
        return this.productName_;
    }

    public ByteString getProductNameBytes() {
        return ByteString.copyFromUtf8(this.productName_);
    }

    private void setProductName(String value) {
        Objects.requireNonNull(value);
        this.productName_ = value;
    }

    private void clearProductName() {
        this.productName_ = getDefaultInstance().getProductName();
    }

    private void setProductNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productName_ = value.toStringUtf8();
    }

    public int getProductQuantity() {
        return this.productQuantity_;
    }

    private void setProductQuantity(int value) {
        this.productQuantity_ = value;
    }

    private void clearProductQuantity() {
        this.productQuantity_ = 0;
    }

    public String getProductPrice() {
        return this.productPrice_;
    }

    public ByteString getProductPriceBytes() {
        return ByteString.copyFromUtf8(this.productPrice_);
    }

    private void setProductPrice(String value) {
        Objects.requireNonNull(value);
        this.productPrice_ = value;
    }

    private void clearProductPrice() {
        this.productPrice_ = getDefaultInstance().getProductPrice();
    }

    private void setProductPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productPrice_ = value.toStringUtf8();
    }

    public String getCurrencyPrice() {
        return this.currencyPrice_;
    }

    public ByteString getCurrencyPriceBytes() {
        return ByteString.copyFromUtf8(this.currencyPrice_);
    }

    private void setCurrencyPrice(String value) {
        Objects.requireNonNull(value);
        this.currencyPrice_ = value;
    }

    private void clearCurrencyPrice() {
        this.currencyPrice_ = getDefaultInstance().getCurrencyPrice();
    }

    private void setCurrencyPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.currencyPrice_ = value.toStringUtf8();
    }

    public String getCurrencyTotalPrice() {
        return this.currencyTotalPrice_;
    }

    public ByteString getCurrencyTotalPriceBytes() {
        return ByteString.copyFromUtf8(this.currencyTotalPrice_);
    }

    private void setCurrencyTotalPrice(String value) {
        Objects.requireNonNull(value);
        this.currencyTotalPrice_ = value;
    }

    private void clearCurrencyTotalPrice() {
        this.currencyTotalPrice_ = getDefaultInstance().getCurrencyTotalPrice();
    }

    private void setCurrencyTotalPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.currencyTotalPrice_ = value.toStringUtf8();
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String value) {
        Objects.requireNonNull(value);
        this.imageUrl_ = value;
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void setImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.imageUrl_ = value.toStringUtf8();
    }

    public String getProductUrl() {
        return this.productUrl_;
    }

    public ByteString getProductUrlBytes() {
        return ByteString.copyFromUtf8(this.productUrl_);
    }

    private void setProductUrl(String value) {
        Objects.requireNonNull(value);
        this.productUrl_ = value;
    }

    private void clearProductUrl() {
        this.productUrl_ = getDefaultInstance().getProductUrl();
    }

    private void setProductUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productUrl_ = value.toStringUtf8();
    }

    public String getProductId() {
        return this.productId_;
    }

    public ByteString getProductIdBytes() {
        return ByteString.copyFromUtf8(this.productId_);
    }

    private void setProductId(String value) {
        Objects.requireNonNull(value);
        this.productId_ = value;
    }

    private void clearProductId() {
        this.productId_ = getDefaultInstance().getProductId();
    }

    private void setProductIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productId_ = value.toStringUtf8();
    }

    public static OrderProductDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderProductDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProductDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderProductDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProductDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderProductDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProductDTO parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderProductDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderProductDTO parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderProductDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderProductDTO parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderProductDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderProductDTO prototype) {
        return (DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static OrderProductDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderProductDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setProductNameOf(OrderProductDTO message, String value) {
        message.setProductName(value);
    }

    public static void clearProductNameOf(OrderProductDTO message) {
        message.clearProductName();
    }

    public static void setProductNameBytesOf(OrderProductDTO message, ByteString value) {
        message.setProductNameBytes(value);
    }

    public static void setProductQuantityOf(OrderProductDTO message, int value) {
        message.setProductQuantity(value);
    }

    public static void clearProductQuantityOf(OrderProductDTO message) {
        message.clearProductQuantity();
    }

    public static void setProductPriceOf(OrderProductDTO message, String value) {
        message.setProductPrice(value);
    }

    public static void clearProductPriceOf(OrderProductDTO message) {
        message.clearProductPrice();
    }

    public static void setProductPriceBytesOf(OrderProductDTO message, ByteString value) {
        message.setProductPriceBytes(value);
    }

    public static void setCurrencyPriceOf(OrderProductDTO message, String value) {
        message.setCurrencyPrice(value);
    }

    public static void clearCurrencyPriceOf(OrderProductDTO message) {
        message.clearCurrencyPrice();
    }

    public static void setCurrencyPriceBytesOf(OrderProductDTO message, ByteString value) {
        message.setCurrencyPriceBytes(value);
    }

    public static void setCurrencyTotalPriceOf(OrderProductDTO message, String value) {
        message.setCurrencyTotalPrice(value);
    }

    public static void clearCurrencyTotalPriceOf(OrderProductDTO message) {
        message.clearCurrencyTotalPrice();
    }

    public static void setCurrencyTotalPriceBytesOf(OrderProductDTO message, ByteString value) {
        message.setCurrencyTotalPriceBytes(value);
    }

    public static void setImageUrlOf(OrderProductDTO message, String value) {
        message.setImageUrl(value);
    }

    public static void clearImageUrlOf(OrderProductDTO message) {
        message.clearImageUrl();
    }

    public static void setImageUrlBytesOf(OrderProductDTO message, ByteString value) {
        message.setImageUrlBytes(value);
    }

    public static void setProductUrlOf(OrderProductDTO message, String value) {
        message.setProductUrl(value);
    }

    public static void clearProductUrlOf(OrderProductDTO message) {
        message.clearProductUrl();
    }

    public static void setProductUrlBytesOf(OrderProductDTO message, ByteString value) {
        message.setProductUrlBytes(value);
    }

    public static void setProductIdOf(OrderProductDTO message, String value) {
        message.setProductId(value);
    }

    public static void clearProductIdOf(OrderProductDTO message) {
        message.clearProductId();
    }

    public static void setProductIdBytesOf(OrderProductDTO message, ByteString value) {
        message.setProductIdBytes(value);
    }
}
