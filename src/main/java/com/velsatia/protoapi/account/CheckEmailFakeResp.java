package com.velsatia.protoapi.account;

import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.Result;

public final class CheckEmailFakeResp extends
        GeneratedMessageLite<CheckEmailFakeResp, CheckEmailFakeResp.Builder> implements
        CheckEmailFakeRespOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final CheckEmailFakeResp DEFAULT_INSTANCE = new CheckEmailFakeResp();
    private Result result_;
    private CheckEmailResp data_;
    private CheckEmailFakeResp() {
    }

    public static CheckEmailFakeResp getBuilderDefault() {
        return DEFAULT_INSTANCE;
    }

    public static void assignResult(
            CheckEmailFakeResp instance,
            Result value) {
        instance.setResult(value);
    }

    public static void mergeResultInto(
            CheckEmailFakeResp instance,
            Result value) {
        instance.mergeResult(value);
    }

    private void clearData() {  data_ = null;
    }

    private void clearResult() {  result_ = null;
    }

    public static void clearResultOf(
            CheckEmailFakeResp instance) {
        instance.clearResult();
    }

    public static void assignData(
            CheckEmailFakeResp instance,
            CheckEmailResp value) {
        instance.setData(value);
    }

    public static void mergeDataInto(
            CheckEmailFakeResp instance,
            CheckEmailResp value) {
        instance.mergeData(value);
    }

    public static void clearDataOf(
            CheckEmailFakeResp instance) {
        instance.clearData();
    }

    public static CheckEmailFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(CheckEmailResp value) {
        value.getClass();
        if (data_ != null &&
                data_ != CheckEmailResp.getDefaultInstance()) {
            data_ =
                    CheckEmailResp.newBuilder(data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
    }

    private void mergeResult(Result value) {
        value.getClass();
        if (result_ != null &&
                result_ != Result.getDefaultInstance()) {
            result_ =
                    Result.newBuilder(result_).mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }
    }

    public static CheckEmailFakeResp.Builder newBuilder() {
        return (CheckEmailFakeResp.Builder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckEmailFakeResp parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckEmailFakeResp parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.protobuf.Parser<CheckEmailFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(
            CheckEmailResp value) {
        value.getClass();
        this.data_ = value;

    }

    private void setResult(
            Result value) {
        value.getClass();
        this.result_ = value;

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckEmailFakeResp();
            }
            case NEW_BUILDER: {
                return new CheckEmailFakeResp.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "data_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002" +
                                "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CheckEmailFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckEmailFakeResp.class) {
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

    @Override
    public CheckEmailResp getData() {
        return data_ == null ? CheckEmailResp.getDefaultInstance() : data_;
    }

    @Override
    public Result getResult() {
        return result_ == null ? Result.getDefaultInstance() : result_;
    }

    @Override
    public boolean hasData() {
        return data_ != null;
    }

    @Override
    public boolean hasResult() {
        return result_ != null;
    }

    public static CheckEmailFakeResp.Builder newBuilder(CheckEmailFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckEmailFakeResp parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckEmailFakeResp parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailFakeResp parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckEmailFakeResp parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailFakeResp parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckEmailFakeResp parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckEmailFakeResp parseFrom(java.io.InputStream input) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckEmailFakeResp parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }



    public static CheckEmailFakeResp parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckEmailFakeResp parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Protobuf type {@code CheckEmailFakeResp}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckEmailFakeResp, Builder> implements
            CheckEmailFakeRespOrBuilder {
        // Construct using CheckEmailFakeResp.newBuilder()
        private Builder() {
            super(getBuilderDefault());
        }

        public Builder clearData() {
            copyOnWrite();
            clearDataOf(instance);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            clearResultOf(instance);
            return this;
        }

        @Override
        public CheckEmailResp getData() {
            return instance.getData();
        }

        @Override
        public Result getResult() {
            return instance.getResult();
        }

        @Override
        public boolean hasData() {
            return instance.hasData();
        }

        @Override
        public boolean hasResult() {
            return instance.hasResult();
        }

        public Builder mergeData(CheckEmailResp value) {
            copyOnWrite();
            mergeDataInto(instance, value);
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            mergeResultInto(instance, value);
            return this;
        }

        public Builder setData(
                CheckEmailResp.Builder builderForValue) {
            copyOnWrite();
            assignData(instance, builderForValue.build());

            return this;
        }

        public Builder setData(CheckEmailResp value) {
            copyOnWrite();
            assignData(instance, value);

            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            assignResult(instance, builderForValue.build());

            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            assignResult(instance, value);

            return this;
        }
    }



    private static volatile com.google.protobuf.Parser<CheckEmailFakeResp> PARSER;


    static {
        GeneratedMessageLite.registerDefaultInstance(CheckEmailFakeResp.class, DEFAULT_INSTANCE);
    }
}
