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

public  final class GetVagueOrderByRelateInfoResp extends
        GeneratedMessageLite<
                GetVagueOrderByRelateInfoResp, GetVagueOrderByRelateInfoResp.Builder> implements
        GetVagueOrderByRelateInfoRespOrBuilder {
    private GetVagueOrderByRelateInfoResp() {
        tip_ = "";
        data_ = emptyProtobufList();
    }
    public static final int TIP_FIELD_NUMBER = 1;
    private String tip_;
    /**
     * <code>string tip = 1;</code>
     * @return The tip.
     */
    @Override
    public String getTip() {
        return tip_;
    }
    /**
     * <code>string tip = 1;</code>
     * @return The bytes for tip.
     */
    @Override
    public ByteString
    getTipBytes() {
        return ByteString.copyFromUtf8(tip_);
    }
    /**
     * <code>string tip = 1;</code>
     * @param value The tip to set.
     */
    private void setTip(
            String value) {
        Objects.requireNonNull(value);

        tip_ = value;
    }
    /**
     * <code>string tip = 1;</code>
     */
    private void clearTip() {

        tip_ = getDefaultInstance().getTip();
    }
    /**
     * <code>string tip = 1;</code>
     * @param value The bytes for tip to set.
     */
    private void setTipBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        tip_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private Internal.ProtobufList<GetVagueOrderByRelateInfo> data_;
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    @Override
    public List<GetVagueOrderByRelateInfo> getDataList() {
        return data_;
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    public List<? extends GetVagueOrderByRelateInfoOrBuilder>
    getDataOrBuilderList() {
        return data_;
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    @Override
    public int getDataCount() {
        return data_.size();
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    @Override
    public GetVagueOrderByRelateInfo getData(int index) {
        return data_.get(index);
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    public GetVagueOrderByRelateInfoOrBuilder getDataOrBuilder(
            int index) {
        return data_.get(index);
    }
    private void ensureDataIsMutable() {
        Internal.ProtobufList<GetVagueOrderByRelateInfo> tmp = data_;
        if (!tmp.isModifiable()) {
            data_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void setData(
            int index, GetVagueOrderByRelateInfo value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.set(index, value);
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void addData(GetVagueOrderByRelateInfo value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.add(value);
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void addData(
            int index, GetVagueOrderByRelateInfo value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.add(index, value);
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void addAllData(
            Iterable<? extends GetVagueOrderByRelateInfo> values) {
        ensureDataIsMutable();
        AbstractMessageLite.addAll(
                values, data_);
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void clearData() {
        data_ = emptyProtobufList();
    }
    /**
     * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
     */
    private void removeData(int index) {
        ensureDataIsMutable();
        data_.remove(index);
    }

    public static GetVagueOrderByRelateInfoResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetVagueOrderByRelateInfoResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVagueOrderByRelateInfoResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetVagueOrderByRelateInfoResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetVagueOrderByRelateInfoResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetVagueOrderByRelateInfoResp, Builder> implements
            GetVagueOrderByRelateInfoRespOrBuilder {
        // Construct using com.velsatia.protoapi.order.GetVagueOrderByRelateInfoResp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string tip = 1;</code>
         * @return The tip.
         */
        @Override
        public String getTip() {
            return instance.getTip();
        }
        /**
         * <code>string tip = 1;</code>
         * @return The bytes for tip.
         */
        @Override
        public ByteString
        getTipBytes() {
            return instance.getTipBytes();
        }
        /**
         * <code>string tip = 1;</code>
         * @param value The tip to set.
         * @return This builder for chaining.
         */
        public Builder setTip(
                String value) {
            copyOnWrite();
            instance.setTip(value);
            return this;
        }
        /**
         * <code>string tip = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTip() {
            copyOnWrite();
            instance.clearTip();
            return this;
        }
        /**
         * <code>string tip = 1;</code>
         * @param value The bytes for tip to set.
         * @return This builder for chaining.
         */
        public Builder setTipBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTipBytes(value);
            return this;
        }

        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        @Override
        public List<GetVagueOrderByRelateInfo> getDataList() {
            return Collections.unmodifiableList(
                    instance.getDataList());
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        @Override
        public int getDataCount() {
            return instance.getDataCount();
        }/**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        @Override
        public GetVagueOrderByRelateInfo getData(int index) {
            return instance.getData(index);
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder setData(
                int index, GetVagueOrderByRelateInfo value) {
            copyOnWrite();
            instance.setData(index, value);
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder setData(
                int index, GetVagueOrderByRelateInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setData(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder addData(GetVagueOrderByRelateInfo value) {
            copyOnWrite();
            instance.addData(value);
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder addData(
                int index, GetVagueOrderByRelateInfo value) {
            copyOnWrite();
            instance.addData(index, value);
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder addData(
                GetVagueOrderByRelateInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addData(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder addData(
                int index, GetVagueOrderByRelateInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addData(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder addAllData(
                Iterable<? extends GetVagueOrderByRelateInfo> values) {
            copyOnWrite();
            instance.addAllData(values);
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
        /**
         * <code>repeated GetVagueOrderByRelateInfo data = 2;</code>
         */
        public Builder removeData(int index) {
            copyOnWrite();
            instance.removeData(index);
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
                return new GetVagueOrderByRelateInfoResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "tip_",
                        "data_",
                        GetVagueOrderByRelateInfo.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002"
                                + "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetVagueOrderByRelateInfoResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetVagueOrderByRelateInfoResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final GetVagueOrderByRelateInfoResp DEFAULT_INSTANCE;

    static {
        GetVagueOrderByRelateInfoResp defaultInstance = new GetVagueOrderByRelateInfoResp();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetVagueOrderByRelateInfoResp.class, defaultInstance);
    }

    public static GetVagueOrderByRelateInfoResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetVagueOrderByRelateInfoResp> PARSER;

    public static Parser<GetVagueOrderByRelateInfoResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
