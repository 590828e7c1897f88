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

public final class CheckedProduct extends GeneratedMessageLite<CheckedProduct, CheckedProduct.Builder> implements CheckedProductOrBuilder {
    public static final int CARTITEMTYPE_FIELD_NUMBER = 6;
    private static final CheckedProduct DEFAULT_INSTANCE;
    private static volatile Parser<CheckedProduct> PARSER = null;
    public static final int PRODUCTATTRIBUTES_FIELD_NUMBER = 4;
    public static final int PRODUCTDESIGNINFO_FIELD_NUMBER = 5;
    public static final int PRODUCTID_FIELD_NUMBER = 1;
    public static final int PRODUCTKEY_FIELD_NUMBER = 2;
    public static final int QUANTITY_FIELD_NUMBER = 3;
    private int cartItemType_;
    private ProductDesignVo productDesignInfo_;
    private long productId_;
    private int quantity_;
    private String productKey_ = "";
    private Internal.ProtobufList<ProductAttribute> productAttributes_ = emptyProtobufList();

    private CheckedProduct() {
    }

    public static CheckedProduct getBaseInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllProductAttributes(Iterable<? extends ProductAttribute> values) {
        ensureProductAttributesIsMutable();
        addAll(values, this.productAttributes_);
    }

    private void addProductAttributes(ProductAttribute value) {
        Objects.requireNonNull(value);
        ensureProductAttributesIsMutable();
        this.productAttributes_.add(value);
    }

    private void clearCartItemType() {
        this.cartItemType_ = 0;
    }

    private void clearProductAttributes() {
        this.productAttributes_ = emptyProtobufList();
    }

    private void clearProductDesignInfo() {
        this.productDesignInfo_ = null;
    }

    private void clearProductId() {
        this.productId_ = 0;
    }

    private void clearProductKey() {
        this.productKey_ = getDefaultInstance().getProductKey();
    }

    private void clearQuantity() {
        this.quantity_ = 0;
    }

    private void ensureProductAttributesIsMutable() {
        if (!this.productAttributes_.isModifiable()) {
            this.productAttributes_ = GeneratedMessageLite.mutableCopy(this.productAttributes_);
        }
    }

    public static CheckedProduct getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeProductDesignInfo(ProductDesignVo value) {
        Objects.requireNonNull(value);
        ProductDesignVo productDesignVo2 = this.productDesignInfo_;
        if (productDesignVo2 == null || productDesignVo2 == ProductDesignVo.getDefaultInstance()) {
            this.productDesignInfo_ = value;
        } else {
            this.productDesignInfo_ = ProductDesignVo.newBuilder(this.productDesignInfo_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckedProduct parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CheckedProduct> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeProductAttributes(int index) {
        ensureProductAttributesIsMutable();
        this.productAttributes_.remove(index);
    }

    private void setCartItemType(int value) {
        this.cartItemType_ = value;
    }

    private void setProductAttributes(int index, ProductAttribute value) {
        Objects.requireNonNull(value);
        ensureProductAttributesIsMutable();
        this.productAttributes_.set(index, value);
    }

    private void setProductDesignInfo(ProductDesignVo value) {
        Objects.requireNonNull(value);
        this.productDesignInfo_ = value;
    }

    private void setProductId(long value) {
        this.productId_ = value;
    }

    private void setProductKey(String value) {
        Objects.requireNonNull(value);
        this.productKey_ = value;
    }

    private void setProductKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productKey_ = value.toStringUtf8();
    }

    private void setQuantity(int value) {
        this.quantity_ = value;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckedProduct();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0002\u0002Ȉ\u0003\u0004\u0004\u001b\u0005\t\u0006\u0004", new Object[]{"productId_", "productKey_", "quantity_", "productAttributes_", ProductAttribute.class, "productDesignInfo_", "cartItemType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckedProduct> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckedProduct.class) {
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

    public int getCartItemType() {
        return this.cartItemType_;
    }

    public ProductAttribute getProductAttributes(int index) {
        return this.productAttributes_.get(index);
    }

    public int getProductAttributesCount() {
        return this.productAttributes_.size();
    }

    public List<ProductAttribute> getProductAttributesList() {
        return this.productAttributes_;
    }

    public ProductAttributeOrBuilder getProductAttributesOrBuilder(int index) {
        return (ProductAttributeOrBuilder) this.productAttributes_.get(index);
    }

    public List<? extends ProductAttributeOrBuilder> getProductAttributesOrBuilderList() {
        return this.productAttributes_;
    }

    public ProductDesignVo getProductDesignInfo() {
        ProductDesignVo productDesignVo = this.productDesignInfo_;
        return productDesignVo == null ? ProductDesignVo.getDefaultInstance() : productDesignVo;
    }

    public long getProductId() {
        return this.productId_;
    }

    public String getProductKey() {
        return this.productKey_;
    }

    public ByteString getProductKeyBytes() {
        return ByteString.copyFromUtf8(this.productKey_);
    }

    public int getQuantity() {
        return this.quantity_;
    }

    public boolean hasProductDesignInfo() {
        return this.productDesignInfo_ != null;
    }

    public static Builder newBuilder(CheckedProduct prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckedProduct parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckedProduct parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckedProduct parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addProductAttributes(int index, ProductAttribute value) {
        Objects.requireNonNull(value);
        ensureProductAttributesIsMutable();
        this.productAttributes_.add(index, value);
    }

    public static CheckedProduct parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckedProduct parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckedProduct parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckedProduct parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckedProduct parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void writeProductId(CheckedProduct message, long value) {
        message.setProductId(value);
    }

    public static void insertProductAttribute(CheckedProduct message, int index, ProductAttribute value) {
        message.addProductAttributes(index, value);
    }

    public static void writeAllProductAttributes(CheckedProduct message, Iterable values) {
        message.addAllProductAttributes(values);
    }

    public static void appendProductAttribute(CheckedProduct message, ProductAttribute value) {
        message.addProductAttributes(value);
    }

    public static void removeProductAttributeAt(CheckedProduct message, int index) {
        message.removeProductAttributes(index);
    }

    public static void writeProductDesignInfo(CheckedProduct message, ProductDesignVo value) {
        message.setProductDesignInfo(value);
    }

    public static void writeMergedProductDesignInfo(CheckedProduct message, ProductDesignVo value) {
        message.mergeProductDesignInfo(value);
    }

    public static void writeCartItemType(CheckedProduct message, int value) {
        message.setCartItemType(value);
    }

    public static void writeProductKey(CheckedProduct message, String value) {
        message.setProductKey(value);
    }

    public static void writeProductKeyBytes(CheckedProduct message, ByteString value) {
        message.setProductKeyBytes(value);
    }

    public static void writeQuantity(CheckedProduct message, int quantity) {
        message.setQuantity(quantity);
    }

    public static void writeProductAttribute(CheckedProduct message, int index, ProductAttribute value) {
        message.setProductAttributes(index, value);
    }

    public static void resetProductId(CheckedProduct message) {
        message.clearProductId();
    }

    public static void resetProductAttributes(CheckedProduct message) {
        message.clearProductAttributes();
    }

    public static void resetProductDesignInfo(CheckedProduct message) {
        message.clearProductDesignInfo();
    }

    public static void resetCartItemType(CheckedProduct message) {
        message.clearCartItemType();
    }

    public static void resetProductKey(CheckedProduct message) {
        message.clearProductKey();
    }

    public static void resetQuantity(CheckedProduct message) {
        message.clearQuantity();
    }

    static {
        CheckedProduct defaultInstance = new CheckedProduct();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CheckedProduct.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CheckedProduct, Builder> implements CheckedProductOrBuilder {
        public Builder addAllProductAttributes(Iterable<? extends ProductAttribute> values) {
            copyOnWrite();
            CheckedProduct.writeAllProductAttributes(instance, values);
            return this;
        }

        public Builder addProductAttributes(int index, ProductAttribute value) {
            copyOnWrite();
            CheckedProduct.insertProductAttribute(instance, index, value);
            return this;
        }

        public Builder clearCartItemType() {
            copyOnWrite();
            CheckedProduct.resetCartItemType(instance);
            return this;
        }

        public Builder clearProductAttributes() {
            copyOnWrite();
            CheckedProduct.resetProductAttributes(instance);
            return this;
        }

        public Builder clearProductDesignInfo() {
            copyOnWrite();
            CheckedProduct.resetProductDesignInfo(instance);
            return this;
        }

        public Builder clearProductId() {
            copyOnWrite();
            CheckedProduct.resetProductId(instance);
            return this;
        }

        public Builder clearProductKey() {
            copyOnWrite();
            CheckedProduct.resetProductKey(instance);
            return this;
        }

        public Builder clearQuantity() {
            copyOnWrite();
            CheckedProduct.resetQuantity(instance);
            return this;
        }

        public int getCartItemType() {
            return instance.getCartItemType();
        }

        public ProductAttribute getProductAttributes(int index) {
            return instance.getProductAttributes(index);
        }

        public int getProductAttributesCount() {
            return instance.getProductAttributesCount();
        }

        public List<ProductAttribute> getProductAttributesList() {
            return Collections.unmodifiableList(instance.getProductAttributesList());
        }

        public ProductDesignVo getProductDesignInfo() {
            return instance.getProductDesignInfo();
        }

        public long getProductId() {
            return instance.getProductId();
        }

        public String getProductKey() {
            return instance.getProductKey();
        }

        public ByteString getProductKeyBytes() {
            return instance.getProductKeyBytes();
        }

        public int getQuantity() {
            return instance.getQuantity();
        }

        public boolean hasProductDesignInfo() {
            return instance.hasProductDesignInfo();
        }

        public Builder mergeProductDesignInfo(ProductDesignVo value) {
            copyOnWrite();
            CheckedProduct.writeMergedProductDesignInfo(instance, value);
            return this;
        }

        public Builder removeProductAttributes(int index) {
            copyOnWrite();
            CheckedProduct.removeProductAttributeAt(instance, index);
            return this;
        }

        public Builder setCartItemType(int value) {
            copyOnWrite();
            CheckedProduct.writeCartItemType(instance, value);
            return this;
        }

        public Builder setProductAttributes(int index, ProductAttribute value) {
            copyOnWrite();
            CheckedProduct.writeProductAttribute(instance, index, value);
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo value) {
            copyOnWrite();
            CheckedProduct.writeProductDesignInfo(instance, value);
            return this;
        }

        public Builder setProductId(long value) {
            copyOnWrite();
            CheckedProduct.writeProductId(instance, value);
            return this;
        }

        public Builder setProductKey(String value) {
            copyOnWrite();
            CheckedProduct.writeProductKey(instance, value);
            return this;
        }

        public Builder setProductKeyBytes(ByteString value) {
            copyOnWrite();
            CheckedProduct.writeProductKeyBytes(instance, value);
            return this;
        }

        public Builder setQuantity(int value) {
            copyOnWrite();
            CheckedProduct.writeQuantity(instance, value);
            return this;
        }

        private Builder() {
            super(CheckedProduct.getBaseInstance());
        }

        public Builder setProductAttributes(int index, ProductAttribute.Builder builderForValue) {
            copyOnWrite();
            CheckedProduct.writeProductAttribute(instance, index, builderForValue.build());
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo.Builder builderForValue) {
            copyOnWrite();
            CheckedProduct.writeProductDesignInfo(instance, builderForValue.build());
            return this;
        }

        public Builder addProductAttributes(ProductAttribute value) {
            copyOnWrite();
            CheckedProduct.appendProductAttribute(instance, value);
            return this;
        }

        public Builder addProductAttributes(ProductAttribute.Builder builderForValue) {
            copyOnWrite();
            CheckedProduct.appendProductAttribute(instance, builderForValue.build());
            return this;
        }

        public Builder addProductAttributes(int index, ProductAttribute.Builder builderForValue) {
            copyOnWrite();
            CheckedProduct.insertProductAttribute(instance, index, builderForValue.build());
            return this;
        }
    }
}
