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

    private void addAllProductAttributes(Iterable<? extends ProductAttribute> iterable) {
        ensureProductAttributesIsMutable();
        addAll(iterable, this.productAttributes_);
    }

    private void addProductAttributes(ProductAttribute productAttribute) {
        Objects.requireNonNull(productAttribute);
        ensureProductAttributesIsMutable();
        this.productAttributes_.add(productAttribute);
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

    private void mergeProductDesignInfo(ProductDesignVo productDesignVo) {
        Objects.requireNonNull(productDesignVo);
        ProductDesignVo productDesignVo2 = this.productDesignInfo_;
        if (productDesignVo2 == null || productDesignVo2 == ProductDesignVo.getDefaultInstance()) {
            this.productDesignInfo_ = productDesignVo;
        } else {
            this.productDesignInfo_ = ProductDesignVo.newBuilder(this.productDesignInfo_).mergeFrom(productDesignVo).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckedProduct parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckedProduct parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CheckedProduct> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeProductAttributes(int i) {
        ensureProductAttributesIsMutable();
        this.productAttributes_.remove(i);
    }

    private void setCartItemType(int i) {
        this.cartItemType_ = i;
    }

    private void setProductAttributes(int i, ProductAttribute productAttribute) {
        Objects.requireNonNull(productAttribute);
        ensureProductAttributesIsMutable();
        this.productAttributes_.set(i, productAttribute);
    }

    private void setProductDesignInfo(ProductDesignVo productDesignVo) {
        Objects.requireNonNull(productDesignVo);
        this.productDesignInfo_ = productDesignVo;
    }

    private void setProductId(long j) {
        this.productId_ = j;
    }

    private void setProductKey(String str) {
        Objects.requireNonNull(str);
        this.productKey_ = str;
    }

    private void setProductKeyBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.productKey_ = byteString.toStringUtf8();
    }

    private void setQuantity(int i) {
        this.quantity_ = i;
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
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

    public ProductAttribute getProductAttributes(int i) {
        return this.productAttributes_.get(i);
    }

    public int getProductAttributesCount() {
        return this.productAttributes_.size();
    }

    public List<ProductAttribute> getProductAttributesList() {
        return this.productAttributes_;
    }

    public ProductAttributeOrBuilder getProductAttributesOrBuilder(int i) {
        return (ProductAttributeOrBuilder) this.productAttributes_.get(i);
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

    public static Builder newBuilder(CheckedProduct checkedProduct) {
        return DEFAULT_INSTANCE.createBuilder(checkedProduct);
    }

    public static CheckedProduct parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CheckedProduct parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CheckedProduct parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addProductAttributes(int i, ProductAttribute productAttribute) {
        Objects.requireNonNull(productAttribute);
        ensureProductAttributesIsMutable();
        this.productAttributes_.add(i, productAttribute);
    }

    public static CheckedProduct parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CheckedProduct parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CheckedProduct parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CheckedProduct parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckedProduct parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CheckedProduct parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CheckedProduct parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static void writeProductId(CheckedProduct obj, long j) {
        obj.setProductId(j);
    }

    public static void insertProductAttribute(CheckedProduct obj, int i, ProductAttribute productAttribute) {
        obj.addProductAttributes(i, productAttribute);
    }

    public static void writeAllProductAttributes(CheckedProduct obj, Iterable iterable) {
        obj.addAllProductAttributes(iterable);
    }

    public static void appendProductAttribute(CheckedProduct obj, ProductAttribute productAttribute) {
        obj.addProductAttributes(productAttribute);
    }

    public static void removeProductAttributeAt(CheckedProduct obj, int i) {
        obj.removeProductAttributes(i);
    }

    public static void writeProductDesignInfo(CheckedProduct obj, ProductDesignVo productDesignVo) {
        obj.setProductDesignInfo(productDesignVo);
    }

    public static void writeMergedProductDesignInfo(CheckedProduct obj, ProductDesignVo productDesignVo) {
        obj.mergeProductDesignInfo(productDesignVo);
    }

    public static void writeCartItemType(CheckedProduct obj, int i) {
        obj.setCartItemType(i);
    }

    public static void writeProductKey(CheckedProduct obj, String str) {
        obj.setProductKey(str);
    }

    public static void writeProductKeyBytes(CheckedProduct obj, ByteString byteString) {
        obj.setProductKeyBytes(byteString);
    }

    public static void writeQuantity(CheckedProduct obj, int quantity) {
        obj.setQuantity(quantity);
    }

    public static void writeProductAttribute(CheckedProduct obj, int i, ProductAttribute productAttribute) {
        obj.setProductAttributes(i, productAttribute);
    }

    public static void resetProductId(CheckedProduct checkedProduct) {
        checkedProduct.clearProductId();
    }

    public static void resetProductAttributes(CheckedProduct checkedProduct) {
        checkedProduct.clearProductAttributes();
    }

    public static void resetProductDesignInfo(CheckedProduct checkedProduct) {
        checkedProduct.clearProductDesignInfo();
    }

    public static void resetCartItemType(CheckedProduct checkedProduct) {
        checkedProduct.clearCartItemType();
    }

    public static void resetProductKey(CheckedProduct checkedProduct) {
        checkedProduct.clearProductKey();
    }

    public static void resetQuantity(CheckedProduct checkedProduct) {
        checkedProduct.clearQuantity();
    }

    static {
        CheckedProduct checkedProduct = new CheckedProduct();
        DEFAULT_INSTANCE = checkedProduct;
        GeneratedMessageLite.registerDefaultInstance(CheckedProduct.class, checkedProduct);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CheckedProduct, Builder> implements CheckedProductOrBuilder {
        public Builder addAllProductAttributes(Iterable<? extends ProductAttribute> iterable) {
            copyOnWrite();
            CheckedProduct.writeAllProductAttributes(instance, iterable);
            return this;
        }

        public Builder addProductAttributes(int i, ProductAttribute productAttribute) {
            copyOnWrite();
            CheckedProduct.insertProductAttribute(instance, i, productAttribute);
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

        public ProductAttribute getProductAttributes(int i) {
            return instance.getProductAttributes(i);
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

        public Builder mergeProductDesignInfo(ProductDesignVo productDesignVo) {
            copyOnWrite();
            CheckedProduct.writeMergedProductDesignInfo(instance, productDesignVo);
            return this;
        }

        public Builder removeProductAttributes(int i) {
            copyOnWrite();
            CheckedProduct.removeProductAttributeAt(instance, i);
            return this;
        }

        public Builder setCartItemType(int i) {
            copyOnWrite();
            CheckedProduct.writeCartItemType(instance, i);
            return this;
        }

        public Builder setProductAttributes(int i, ProductAttribute productAttribute) {
            copyOnWrite();
            CheckedProduct.writeProductAttribute(instance, i, productAttribute);
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo productDesignVo) {
            copyOnWrite();
            CheckedProduct.writeProductDesignInfo(instance, productDesignVo);
            return this;
        }

        public Builder setProductId(long j) {
            copyOnWrite();
            CheckedProduct.writeProductId(instance, j);
            return this;
        }

        public Builder setProductKey(String str) {
            copyOnWrite();
            CheckedProduct.writeProductKey(instance, str);
            return this;
        }

        public Builder setProductKeyBytes(ByteString byteString) {
            copyOnWrite();
            CheckedProduct.writeProductKeyBytes(instance, byteString);
            return this;
        }

        public Builder setQuantity(int i) {
            copyOnWrite();
            CheckedProduct.writeQuantity(instance, i);
            return this;
        }

        private Builder() {
            super(CheckedProduct.getBaseInstance());
        }

        public Builder setProductAttributes(int i, ProductAttribute.Builder builder) {
            copyOnWrite();
            CheckedProduct.writeProductAttribute(instance, i, builder.build());
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo.Builder builder) {
            copyOnWrite();
            CheckedProduct.writeProductDesignInfo(instance, builder.build());
            return this;
        }

        public Builder addProductAttributes(ProductAttribute productAttribute) {
            copyOnWrite();
            CheckedProduct.appendProductAttribute(instance, productAttribute);
            return this;
        }

        public Builder addProductAttributes(ProductAttribute.Builder builder) {
            copyOnWrite();
            CheckedProduct.appendProductAttribute(instance, builder.build());
            return this;
        }

        public Builder addProductAttributes(int i, ProductAttribute.Builder builder) {
            copyOnWrite();
            CheckedProduct.insertProductAttribute(instance, i, builder.build());
            return this;
        }
    }
}
