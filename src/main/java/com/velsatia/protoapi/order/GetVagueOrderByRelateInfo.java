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

public final class GetVagueOrderByRelateInfo extends GeneratedMessageLite<GetVagueOrderByRelateInfo, GetVagueOrderByRelateInfo.Builder> implements GetVagueOrderByRelateInfoOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 3;
    public static final int IMAGEURL_FIELD_NUMBER = 6;
    public static final int ISOWNORDER_FIELD_NUMBER = 7;
    public static final int ORDERAMOUNTSTR_FIELD_NUMBER = 5;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int ORDERIDSTR_FIELD_NUMBER = 2;
    public static final int PRODUCTITEMNUM_FIELD_NUMBER = 4;
    private static final GetVagueOrderByRelateInfo DEFAULT_INSTANCE = new GetVagueOrderByRelateInfo();
    private static volatile Parser<GetVagueOrderByRelateInfo> PARSER;
    private String account_ = "";
    private Internal.ProtobufList<String> imageUrl_ = emptyProtobufList();
    private boolean isOwnOrder_;
    private String orderAmountStr_ = "";
    private long orderId_;
    private String orderIdStr_ = "";
    private int productItemNum_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetVagueOrderByRelateInfo.class, DEFAULT_INSTANCE);
    }

    private GetVagueOrderByRelateInfo() {
    }

    @Override
    public long getOrderId() {
        return this.orderId_;
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void clearOrderId() {
        this.orderId_ = 0;
    }

    @Override
    public String getOrderIdStr() {
        return this.orderIdStr_;
    }

    @Override
    public ByteString getOrderIdStrBytes() {
        return ByteString.copyFromUtf8(this.orderIdStr_);
    }

    private void setOrderIdStr(String value) {
        Objects.requireNonNull(value);
        this.orderIdStr_ = value;
    }

    private void setOrderIdStrBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderIdStr_ = value.toStringUtf8();
    }

    private void clearOrderIdStr() {
        this.orderIdStr_ = getDefaultInstance().getOrderIdStr();
    }

    @Override
    public String getAccount() {
        return this.account_;
    }

    @Override
    public ByteString getAccountBytes() {
        return ByteString.copyFromUtf8(this.account_);
    }

    private void setAccount(String value) {
        Objects.requireNonNull(value);
        this.account_ = value;
    }

    private void setAccountBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.account_ = value.toStringUtf8();
    }

    private void clearAccount() {
        this.account_ = getDefaultInstance().getAccount();
    }

    @Override
    public int getProductItemNum() {
        return this.productItemNum_;
    }

    private void setProductItemNum(int value) {
        this.productItemNum_ = value;
    }

    private void clearProductItemNum() {
        this.productItemNum_ = 0;
    }

    @Override
    public String getOrderAmountStr() {
        return this.orderAmountStr_;
    }

    @Override
    public ByteString getOrderAmountStrBytes() {
        return ByteString.copyFromUtf8(this.orderAmountStr_);
    }

    private void setOrderAmountStr(String value) {
        Objects.requireNonNull(value);
        this.orderAmountStr_ = value;
    }

    private void setOrderAmountStrBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderAmountStr_ = value.toStringUtf8();
    }

    private void clearOrderAmountStr() {
        this.orderAmountStr_ = getDefaultInstance().getOrderAmountStr();
    }

    @Override
    public List<String> getImageUrlList() {
        return this.imageUrl_;
    }

    @Override
    public int getImageUrlCount() {
        return this.imageUrl_.size();
    }

    @Override
    public String getImageUrl(int index) {
        return this.imageUrl_.get(index);
    }

    @Override
    public ByteString getImageUrlBytes(int index) {
        return ByteString.copyFromUtf8(this.imageUrl_.get(index));
    }

    private void ensureImageUrlIsMutable() {
        if (!this.imageUrl_.isModifiable()) {
            this.imageUrl_ = GeneratedMessageLite.mutableCopy(this.imageUrl_);
        }
    }

    private void setImageUrl(int index, String value) {
        Objects.requireNonNull(value);
        ensureImageUrlIsMutable();
        this.imageUrl_.set(index, value);
    }

    private void addImageUrl(String value) {
        Objects.requireNonNull(value);
        ensureImageUrlIsMutable();
        this.imageUrl_.add(value);
    }

    private void addAllImageUrl(Iterable<String> values) {
        ensureImageUrlIsMutable();
        AbstractMessageLite.addAll(values, this.imageUrl_);
    }

    private void clearImageUrl() {
        this.imageUrl_ = emptyProtobufList();
    }

    private void addImageUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureImageUrlIsMutable();
        this.imageUrl_.add(value.toStringUtf8());
    }

    @Override
    public boolean getIsOwnOrder() {
        return this.isOwnOrder_;
    }

    private void setIsOwnOrder(boolean value) {
        this.isOwnOrder_ = value;
    }

    private void clearIsOwnOrder() {
        this.isOwnOrder_ = false;
    }

    public static GetVagueOrderByRelateInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetVagueOrderByRelateInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetVagueOrderByRelateInfo, GetVagueOrderByRelateInfo.Builder> implements GetVagueOrderByRelateInfoOrBuilder {
        private Builder() {
            super(GetVagueOrderByRelateInfo.getDefault());
        }

        @Override
        public long getOrderId() {
            return this.instance.getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderId(this.instance, value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetOrderId(this.instance);
            return this;
        }

        @Override
        public String getOrderIdStr() {
            return this.instance.getOrderIdStr();
        }

        @Override
        public ByteString getOrderIdStrBytes() {
            return this.instance.getOrderIdStrBytes();
        }

        public Builder setOrderIdStr(String value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderIdStr(this.instance, value);
            return this;
        }

        public Builder setOrderIdStrBytes(ByteString value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderIdStrBytes(this.instance, value);
            return this;
        }

        public Builder clearOrderIdStr() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetOrderIdStr(this.instance);
            return this;
        }

        @Override
        public String getAccount() {
            return this.instance.getAccount();
        }

        @Override
        public ByteString getAccountBytes() {
            return this.instance.getAccountBytes();
        }

        public Builder setAccount(String value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeAccount(this.instance, value);
            return this;
        }

        public Builder setAccountBytes(ByteString value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeAccountBytes(this.instance, value);
            return this;
        }

        public Builder clearAccount() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetAccount(this.instance);
            return this;
        }

        @Override
        public int getProductItemNum() {
            return this.instance.getProductItemNum();
        }

        public Builder setProductItemNum(int value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeProductItemNum(this.instance, value);
            return this;
        }

        public Builder clearProductItemNum() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetProductItemNum(this.instance);
            return this;
        }

        @Override
        public String getOrderAmountStr() {
            return this.instance.getOrderAmountStr();
        }

        @Override
        public ByteString getOrderAmountStrBytes() {
            return this.instance.getOrderAmountStrBytes();
        }

        public Builder setOrderAmountStr(String value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderAmountStr(this.instance, value);
            return this;
        }

        public Builder setOrderAmountStrBytes(ByteString value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderAmountStrBytes(this.instance, value);
            return this;
        }

        public Builder clearOrderAmountStr() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetOrderAmountStr(this.instance);
            return this;
        }

        @Override
        public List<String> getImageUrlList() {
            return Collections.unmodifiableList(instance.getImageUrlList());
        }

        @Override
        public int getImageUrlCount() {
            return this.instance.getImageUrlCount();
        }

        @Override
        public String getImageUrl(int index) {
            return this.instance.getImageUrl(index);
        }

        @Override
        public ByteString getImageUrlBytes(int index) {
            return this.instance.getImageUrlBytes(index);
        }

        public Builder setImageUrl(int index, String value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeImageUrl(this.instance, index, value);
            return this;
        }

        public Builder addImageUrl(String value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendImageUrl(this.instance, value);
            return this;
        }

        public Builder addAllImageUrl(Iterable<String> values) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendAllImageUrl(this.instance, values);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetImageUrl(this.instance);
            return this;
        }

        public Builder addImageUrlBytes(ByteString value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendImageUrlBytes(this.instance, value);
            return this;
        }

        @Override
        public boolean getIsOwnOrder() {
            return this.instance.getIsOwnOrder();
        }

        public Builder setIsOwnOrder(boolean value) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeIsOwnOrder(this.instance, value);
            return this;
        }

        public Builder clearIsOwnOrder() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetIsOwnOrder(this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetVagueOrderByRelateInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u021a\u0007\u0007", new Object[]{"orderId_", "orderIdStr_", "account_", "productItemNum_", "orderAmountStr_", "imageUrl_", "isOwnOrder_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetVagueOrderByRelateInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (GetVagueOrderByRelateInfo.class) {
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

    public static GetVagueOrderByRelateInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetVagueOrderByRelateInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetVagueOrderByRelateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetVagueOrderByRelateInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetVagueOrderByRelateInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetVagueOrderByRelateInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetVagueOrderByRelateInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetVagueOrderByRelateInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetVagueOrderByRelateInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetVagueOrderByRelateInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void writeOrderId(GetVagueOrderByRelateInfo message, long value) {
        message.setOrderId(value);
    }

    public static void resetOrderId(GetVagueOrderByRelateInfo message) {
        message.clearOrderId();
    }

    public static void writeOrderIdStr(GetVagueOrderByRelateInfo message, String value) {
        message.setOrderIdStr(value);
    }

    public static void writeOrderIdStrBytes(GetVagueOrderByRelateInfo message, ByteString value) {
        message.setOrderIdStrBytes(value);
    }

    public static void resetOrderIdStr(GetVagueOrderByRelateInfo message) {
        message.clearOrderIdStr();
    }

    public static void writeAccount(GetVagueOrderByRelateInfo message, String value) {
        message.setAccount(value);
    }

    public static void writeAccountBytes(GetVagueOrderByRelateInfo message, ByteString value) {
        message.setAccountBytes(value);
    }

    public static void resetAccount(GetVagueOrderByRelateInfo message) {
        message.clearAccount();
    }

    public static void writeProductItemNum(GetVagueOrderByRelateInfo message, int value) {
        message.setProductItemNum(value);
    }

    public static void resetProductItemNum(GetVagueOrderByRelateInfo message) {
        message.clearProductItemNum();
    }

    public static void writeOrderAmountStr(GetVagueOrderByRelateInfo message, String value) {
        message.setOrderAmountStr(value);
    }

    public static void writeOrderAmountStrBytes(GetVagueOrderByRelateInfo message, ByteString value) {
        message.setOrderAmountStrBytes(value);
    }

    public static void resetOrderAmountStr(GetVagueOrderByRelateInfo message) {
        message.clearOrderAmountStr();
    }

    public static void writeImageUrl(GetVagueOrderByRelateInfo message, int index, String value) {
        message.setImageUrl(index, value);
    }

    public static void appendImageUrl(GetVagueOrderByRelateInfo message, String value) {
        message.addImageUrl(value);
    }

    public static void appendAllImageUrl(GetVagueOrderByRelateInfo message, Iterable<String> values) {
        message.addAllImageUrl(values);
    }

    public static void resetImageUrl(GetVagueOrderByRelateInfo message) {
        message.clearImageUrl();
    }

    public static void appendImageUrlBytes(GetVagueOrderByRelateInfo message, ByteString value) {
        message.addImageUrlBytes(value);
    }

    public static void writeIsOwnOrder(GetVagueOrderByRelateInfo message, boolean value) {
        message.setIsOwnOrder(value);
    }

    public static void resetIsOwnOrder(GetVagueOrderByRelateInfo message) {
        message.clearIsOwnOrder();
    }
}
