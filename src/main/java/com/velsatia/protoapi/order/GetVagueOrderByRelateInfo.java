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

    private void setOrderId(long j) {
        this.orderId_ = j;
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

    private void setOrderIdStr(String str) {
        Objects.requireNonNull(str);
        this.orderIdStr_ = str;
    }

    private void setOrderIdStrBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderIdStr_ = byteString.toStringUtf8();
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

    private void setAccount(String str) {
        Objects.requireNonNull(str);
        this.account_ = str;
    }

    private void setAccountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.account_ = byteString.toStringUtf8();
    }

    private void clearAccount() {
        this.account_ = getDefaultInstance().getAccount();
    }

    @Override
    public int getProductItemNum() {
        return this.productItemNum_;
    }

    private void setProductItemNum(int i) {
        this.productItemNum_ = i;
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

    private void setOrderAmountStr(String str) {
        Objects.requireNonNull(str);
        this.orderAmountStr_ = str;
    }

    private void setOrderAmountStrBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderAmountStr_ = byteString.toStringUtf8();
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
    public String getImageUrl(int i) {
        return this.imageUrl_.get(i);
    }

    @Override
    public ByteString getImageUrlBytes(int i) {
        return ByteString.copyFromUtf8(this.imageUrl_.get(i));
    }

    private void ensureImageUrlIsMutable() {
        if (!this.imageUrl_.isModifiable()) {
            this.imageUrl_ = GeneratedMessageLite.mutableCopy(this.imageUrl_);
        }
    }

    private void setImageUrl(int i, String str) {
        Objects.requireNonNull(str);
        ensureImageUrlIsMutable();
        this.imageUrl_.set(i, str);
    }

    private void addImageUrl(String str) {
        Objects.requireNonNull(str);
        ensureImageUrlIsMutable();
        this.imageUrl_.add(str);
    }

    private void addAllImageUrl(Iterable<String> iterable) {
        ensureImageUrlIsMutable();
        AbstractMessageLite.addAll(iterable, this.imageUrl_);
    }

    private void clearImageUrl() {
        this.imageUrl_ = emptyProtobufList();
    }

    private void addImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureImageUrlIsMutable();
        this.imageUrl_.add(byteString.toStringUtf8());
    }

    @Override
    public boolean getIsOwnOrder() {
        return this.isOwnOrder_;
    }

    private void setIsOwnOrder(boolean z) {
        this.isOwnOrder_ = z;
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

    public static Builder newBuilder(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        return DEFAULT_INSTANCE.createBuilder(getVagueOrderByRelateInfo);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetVagueOrderByRelateInfo, GetVagueOrderByRelateInfo.Builder> implements GetVagueOrderByRelateInfoOrBuilder {
        private Builder() {
            super(GetVagueOrderByRelateInfo.getDefault());
        }

        @Override
        public long getOrderId() {
            return this.instance.getOrderId();
        }

        public Builder setOrderId(long j) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderId(this.instance, j);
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

        public Builder setOrderIdStr(String str) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderIdStr(this.instance, str);
            return this;
        }

        public Builder setOrderIdStrBytes(ByteString byteString) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderIdStrBytes(this.instance, byteString);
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

        public Builder setAccount(String str) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeAccount(this.instance, str);
            return this;
        }

        public Builder setAccountBytes(ByteString byteString) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeAccountBytes(this.instance, byteString);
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

        public Builder setProductItemNum(int i) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeProductItemNum(this.instance, i);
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

        public Builder setOrderAmountStr(String str) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderAmountStr(this.instance, str);
            return this;
        }

        public Builder setOrderAmountStrBytes(ByteString byteString) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeOrderAmountStrBytes(this.instance, byteString);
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
        public String getImageUrl(int i) {
            return this.instance.getImageUrl(i);
        }

        @Override
        public ByteString getImageUrlBytes(int i) {
            return this.instance.getImageUrlBytes(i);
        }

        public Builder setImageUrl(int i, String str) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeImageUrl(this.instance, i, str);
            return this;
        }

        public Builder addImageUrl(String str) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendImageUrl(this.instance, str);
            return this;
        }

        public Builder addAllImageUrl(Iterable<String> iterable) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendAllImageUrl(this.instance, iterable);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetImageUrl(this.instance);
            return this;
        }

        public Builder addImageUrlBytes(ByteString byteString) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.appendImageUrlBytes(this.instance, byteString);
            return this;
        }

        @Override
        public boolean getIsOwnOrder() {
            return this.instance.getIsOwnOrder();
        }

        public Builder setIsOwnOrder(boolean z) {
            copyOnWrite();
            GetVagueOrderByRelateInfo.writeIsOwnOrder(this.instance, z);
            return this;
        }

        public Builder clearIsOwnOrder() {
            copyOnWrite();
            GetVagueOrderByRelateInfo.resetIsOwnOrder(this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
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

    public static GetVagueOrderByRelateInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetVagueOrderByRelateInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetVagueOrderByRelateInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetVagueOrderByRelateInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetVagueOrderByRelateInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetVagueOrderByRelateInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetVagueOrderByRelateInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetVagueOrderByRelateInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetVagueOrderByRelateInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetVagueOrderByRelateInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static void writeOrderId(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, long j) {
        getVagueOrderByRelateInfo.setOrderId(j);
    }

    public static void resetOrderId(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearOrderId();
    }

    public static void writeOrderIdStr(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, String str) {
        getVagueOrderByRelateInfo.setOrderIdStr(str);
    }

    public static void writeOrderIdStrBytes(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, ByteString byteString) {
        getVagueOrderByRelateInfo.setOrderIdStrBytes(byteString);
    }

    public static void resetOrderIdStr(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearOrderIdStr();
    }

    public static void writeAccount(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, String str) {
        getVagueOrderByRelateInfo.setAccount(str);
    }

    public static void writeAccountBytes(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, ByteString byteString) {
        getVagueOrderByRelateInfo.setAccountBytes(byteString);
    }

    public static void resetAccount(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearAccount();
    }

    public static void writeProductItemNum(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, int i) {
        getVagueOrderByRelateInfo.setProductItemNum(i);
    }

    public static void resetProductItemNum(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearProductItemNum();
    }

    public static void writeOrderAmountStr(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, String str) {
        getVagueOrderByRelateInfo.setOrderAmountStr(str);
    }

    public static void writeOrderAmountStrBytes(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, ByteString byteString) {
        getVagueOrderByRelateInfo.setOrderAmountStrBytes(byteString);
    }

    public static void resetOrderAmountStr(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearOrderAmountStr();
    }

    public static void writeImageUrl(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, int i, String str) {
        getVagueOrderByRelateInfo.setImageUrl(i, str);
    }

    public static void appendImageUrl(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, String str) {
        getVagueOrderByRelateInfo.addImageUrl(str);
    }

    public static void appendAllImageUrl(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, Iterable<String> iterable) {
        getVagueOrderByRelateInfo.addAllImageUrl(iterable);
    }

    public static void resetImageUrl(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearImageUrl();
    }

    public static void appendImageUrlBytes(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, ByteString byteString) {
        getVagueOrderByRelateInfo.addImageUrlBytes(byteString);
    }

    public static void writeIsOwnOrder(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo, boolean z) {
        getVagueOrderByRelateInfo.setIsOwnOrder(z);
    }

    public static void resetIsOwnOrder(GetVagueOrderByRelateInfo getVagueOrderByRelateInfo) {
        getVagueOrderByRelateInfo.clearIsOwnOrder();
    }
}
