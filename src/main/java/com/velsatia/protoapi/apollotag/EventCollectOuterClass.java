package com.velsatia.protoapi.apollotag;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class EventCollectOuterClass {
    
    private EventCollectOuterClass() {
    }
    
    public static void registerAllExtensions(
            final ExtensionRegistryLite registry) {
    }
    
    public interface EventAddReqOrBuilder extends
            MessageLiteOrBuilder {
        
        String getEventName();
        
        ByteString getEventNameBytes();
        
        String getEventValue();
        
        ByteString getEventValueBytes();
        
        String getCollectName();
        
        ByteString getCollectNameBytes();
        
        String getCollectIp();
        
        ByteString getCollectIpBytes();
        
        String getServerAB();
        
        ByteString getServerABBytes();
    }
    
    public static final class EventAddReq extends
            GeneratedMessageLite<EventAddReq, EventAddReq.Builder> implements
            EventAddReqOrBuilder {
        private EventAddReq() {
            eventName_ = "";
            eventValue_ = "";
            collectName_ = "";
            collectIp_ = "";
            serverAB_ = "";
        }
        
        public static final int EVENTNAME_FIELD_NUMBER = 1;
        private String eventName_;
        @Override
        public String getEventName() {
            return eventName_;
        }
        @Override
        public ByteString getEventNameBytes() {
            return ByteString.copyFromUtf8(eventName_);
        }
        
        private void setEventName(
                String value) {
            Objects.requireNonNull(value);
            eventName_ = value;
        }
        
        
        private void setEventNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventName_ = value.toStringUtf8();
        }
        
        
        private void clearEventName() {
            
            eventName_ = getDefaultInstance().getEventName();
        }
        
        public static void setEventNameOn(EventAddReq msg, String value) {
            msg.setEventName(value);
        }
        
        public static void setEventNameBytesOn(EventAddReq msg, ByteString value) {
            msg.setEventNameBytes(value);
        }
        
        public static void clearEventNameOf(EventAddReq msg) {
            msg.clearEventName();
        }
        
        
        public static final int EVENTVALUE_FIELD_NUMBER = 2;
        private String eventValue_;
        @Override
        public String getEventValue() {
            return eventValue_;
        }
        @Override
        public ByteString getEventValueBytes() {
            return ByteString.copyFromUtf8(eventValue_);
        }
        
        private void setEventValue(
                String value) {
            Objects.requireNonNull(value);
            eventValue_ = value;
        }
        
        
        private void setEventValueBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventValue_ = value.toStringUtf8();
        }
        
        
        private void clearEventValue() {
            
            eventValue_ = getDefaultInstance().getEventValue();
        }
        
        public static void setEventValueOn(EventAddReq msg, String value) {
            msg.setEventValue(value);
        }
        
        public static void setEventValueBytesOn(EventAddReq msg, ByteString value) {
            msg.setEventValueBytes(value);
        }
        
        public static void clearEventValueOf(EventAddReq msg) {
            msg.clearEventValue();
        }
        
        
        public static final int COLLECTNAME_FIELD_NUMBER = 3;
        private String collectName_;
        @Override
        public String getCollectName() {
            return collectName_;
        }
        @Override
        public ByteString getCollectNameBytes() {
            return ByteString.copyFromUtf8(collectName_);
        }
        
        private void setCollectName(
                String value) {
            Objects.requireNonNull(value);
            collectName_ = value;
        }
        
        
        private void setCollectNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            collectName_ = value.toStringUtf8();
        }
        
        
        private void clearCollectName() {
            
            collectName_ = getDefaultInstance().getCollectName();
        }
        
        public static void setCollectNameOn(EventAddReq msg, String value) {
            msg.setCollectName(value);
        }
        
        public static void setCollectNameBytesOn(EventAddReq msg, ByteString value) {
            msg.setCollectNameBytes(value);
        }
        
        public static void clearCollectNameOf(EventAddReq msg) {
            msg.clearCollectName();
        }
        
        
        public static final int COLLECTIP_FIELD_NUMBER = 4;
        private String collectIp_;
        @Override
        public String getCollectIp() {
            return collectIp_;
        }
        @Override
        public ByteString getCollectIpBytes() {
            return ByteString.copyFromUtf8(collectIp_);
        }
        
        private void setCollectIp(
                String value) {
            Objects.requireNonNull(value);
            collectIp_ = value;
        }
        
        
        private void setCollectIpBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            collectIp_ = value.toStringUtf8();
        }
        
        
        private void clearCollectIp() {
            
            collectIp_ = getDefaultInstance().getCollectIp();
        }
        
        public static void setCollectIpOn(EventAddReq msg, String value) {
            msg.setCollectIp(value);
        }
        
        public static void setCollectIpBytesOn(EventAddReq msg, ByteString value) {
            msg.setCollectIpBytes(value);
        }
        
        public static void clearCollectIpOf(EventAddReq msg) {
            msg.clearCollectIp();
        }
        
        
        public static final int SERVERAB_FIELD_NUMBER = 5;
        private String serverAB_;
        @Override
        public String getServerAB() {
            return serverAB_;
        }
        @Override
        public ByteString getServerABBytes() {
            return ByteString.copyFromUtf8(serverAB_);
        }
        
        private void setServerAB(
                String value) {
            Objects.requireNonNull(value);
            serverAB_ = value;
        }
        
        
        private void setServerABBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            serverAB_ = value.toStringUtf8();
        }
        
        
        private void clearServerAB() {
            
            serverAB_ = getDefaultInstance().getServerAB();
        }
        
        public static void setServerABOn(EventAddReq msg, String value) {
            msg.setServerAB(value);
        }
        
        public static void setServerABBytesOn(EventAddReq msg, ByteString value) {
            msg.setServerABBytes(value);
        }
        
        public static void clearServerABOf(EventAddReq msg) {
            msg.clearServerAB();
        }
        
        
        public static EventAddReq parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        public static EventAddReq parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static EventAddReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddReq parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static EventAddReq.Builder newBuilder() {
            return (EventAddReq.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        
        public static EventAddReq.Builder newBuilder(EventAddReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
        
        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EventAddReq, EventAddReq.Builder> implements
                EventAddReqOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            
            @Override
            public String getEventName() {
                return instance.getEventName();
            }
            @Override
            public ByteString getEventNameBytes() {
                return instance.getEventNameBytes();
            }
            
            public EventAddReq.Builder setEventName(String value) {
                copyOnWrite();
                EventAddReq.setEventNameOn(
                        instance, value);
                return this;
            }
            
            public EventAddReq.Builder setEventNameBytes(ByteString value) {
                copyOnWrite();
                EventAddReq.setEventNameBytesOn(
                        instance, value);
                return this;
            }
            public EventAddReq.Builder clearEventName() {
                copyOnWrite();
                EventAddReq.clearEventNameOf(
                        instance);
                return this;
            }
            
            
            @Override
            public String getEventValue() {
                return instance.getEventValue();
            }
            @Override
            public ByteString getEventValueBytes() {
                return instance.getEventValueBytes();
            }
            
            public EventAddReq.Builder setEventValue(String value) {
                copyOnWrite();
                EventAddReq.setEventValueOn(
                        instance, value);
                return this;
            }
            
            public EventAddReq.Builder setEventValueBytes(ByteString value) {
                copyOnWrite();
                EventAddReq.setEventValueBytesOn(
                        instance, value);
                return this;
            }
            public EventAddReq.Builder clearEventValue() {
                copyOnWrite();
                EventAddReq.clearEventValueOf(
                        instance);
                return this;
            }
            
            
            @Override
            public String getCollectName() {
                return instance.getCollectName();
            }
            @Override
            public ByteString getCollectNameBytes() {
                return instance.getCollectNameBytes();
            }
            
            public EventAddReq.Builder setCollectName(String value) {
                copyOnWrite();
                EventAddReq.setCollectNameOn(
                        instance, value);
                return this;
            }
            
            public EventAddReq.Builder setCollectNameBytes(ByteString value) {
                copyOnWrite();
                EventAddReq.setCollectNameBytesOn(
                        instance, value);
                return this;
            }
            public EventAddReq.Builder clearCollectName() {
                copyOnWrite();
                EventAddReq.clearCollectNameOf(
                        instance);
                return this;
            }
            
            
            @Override
            public String getCollectIp() {
                return instance.getCollectIp();
            }
            @Override
            public ByteString getCollectIpBytes() {
                return instance.getCollectIpBytes();
            }
            
            public EventAddReq.Builder setCollectIp(String value) {
                copyOnWrite();
                EventAddReq.setCollectIpOn(
                        instance, value);
                return this;
            }
            
            public EventAddReq.Builder setCollectIpBytes(ByteString value) {
                copyOnWrite();
                EventAddReq.setCollectIpBytesOn(
                        instance, value);
                return this;
            }
            public EventAddReq.Builder clearCollectIp() {
                copyOnWrite();
                EventAddReq.clearCollectIpOf(
                        instance);
                return this;
            }
            
            
            @Override
            public String getServerAB() {
                return instance.getServerAB();
            }
            @Override
            public ByteString getServerABBytes() {
                return instance.getServerABBytes();
            }
            
            public EventAddReq.Builder setServerAB(String value) {
                copyOnWrite();
                EventAddReq.setServerABOn(
                        instance, value);
                return this;
            }
            
            public EventAddReq.Builder setServerABBytes(ByteString value) {
                copyOnWrite();
                EventAddReq.setServerABBytesOn(
                        instance, value);
                return this;
            }
            public EventAddReq.Builder clearServerAB() {
                copyOnWrite();
                EventAddReq.clearServerABOf(
                        instance);
                return this;
            }
            
            
        }
        
        @Override
        @SuppressWarnings({"unchecked"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventAddReq();
                }
                case NEW_BUILDER: {
                    return new EventAddReq.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "eventName_",
                            "eventValue_",
                            "collectName_",
                            "collectIp_",
                            "serverAB_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208"
                                    + "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<EventAddReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventAddReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EventAddReq>(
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
        
        
        private static final EventAddReq DEFAULT_INSTANCE;
        
        public static EventAddReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        
        private static volatile com.google.protobuf.Parser<EventAddReq> PARSER;
        
        public static com.google.protobuf.Parser<EventAddReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        
        static {
            EventAddReq defaultInstance = new EventAddReq();
            DEFAULT_INSTANCE = defaultInstance;
            
            
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    EventAddReq.class, defaultInstance);
        }
        
        
    }
    
    public interface EventAddRespOrBuilder extends
            MessageLiteOrBuilder {
        
        boolean hasData();
        
        Empty getData();
    }
    
    public static final class EventAddResp extends
            GeneratedMessageLite<EventAddResp, EventAddResp.Builder> implements
            EventAddRespOrBuilder {
        private EventAddResp() {
        }
        
        public static final int DATA_FIELD_NUMBER = 1;
        private Empty data_;
        @Override
        public boolean hasData() {
            return data_ != null;
        }
        @Override
        public Empty getData() {
            return data_ == null ? Empty.getDefaultInstance() : data_;
        }
        
        private void setData(Empty value) {
            Objects.requireNonNull(value);
            data_ = value;
        }
        
        private void mergeData(Empty value) {
            Objects.requireNonNull(value);
            if (data_ != null &&
                    data_ != Empty.getDefaultInstance()) {
                data_ =
                        Empty.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }
        
        
        private void clearData() { data_ = null;
        }
        
        public static void setDataOn(EventAddResp msg, Empty value) {
            msg.setData(value);
        }
        
        public static void mergeDataInto(EventAddResp msg, Empty value) {
            msg.mergeData(value);
        }
        
        public static void clearDataOf(EventAddResp msg) {
            msg.clearData();
        }
        
        
        public static EventAddResp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        public static EventAddResp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddResp parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static EventAddResp parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddResp parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static EventAddResp.Builder newBuilder() {
            return (EventAddResp.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        
        public static EventAddResp.Builder newBuilder(EventAddResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
        
        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EventAddResp, EventAddResp.Builder> implements
                EventAddRespOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            
            @Override
            public boolean hasData() {
                return instance.hasData();
            }
            @Override
            public Empty getData() {
                return instance.getData();
            }
            
            public EventAddResp.Builder setData(Empty value) {
                copyOnWrite();
                EventAddResp.setDataOn(
                        instance, value);
                return this;
            }
            
            public EventAddResp.Builder setData(
                    Empty.Builder builderForValue) {
                copyOnWrite();
                EventAddResp.setDataOn(
                        instance, builderForValue.build());
                return this;
            }
            
            public EventAddResp.Builder mergeData(Empty value) {
                copyOnWrite();
                EventAddResp.mergeDataInto(instance, value);
                return this;
            }
            
            
            public EventAddResp.Builder clearData() {
                copyOnWrite();
                EventAddResp.clearDataOf(instance);
                return this;
            }
            
            
        }
        
        @Override
        @SuppressWarnings({"unchecked"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventAddResp();
                }
                case NEW_BUILDER: {
                    return new EventAddResp.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "data_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<EventAddResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventAddResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EventAddResp>(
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
        
        
        private static final EventAddResp DEFAULT_INSTANCE;
        
        public static EventAddResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        
        private static volatile com.google.protobuf.Parser<EventAddResp> PARSER;
        
        public static com.google.protobuf.Parser<EventAddResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        
        static {
            EventAddResp defaultInstance = new EventAddResp();
            DEFAULT_INSTANCE = defaultInstance;
            
            
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    EventAddResp.class, defaultInstance);
        }
        
        
    }
    
    public interface EventAddFakeRespOrBuilder extends
            MessageLiteOrBuilder {
        
        boolean hasResult();
        
        Result getResult();
        
        boolean hasData();
        
        EventAddResp getData();
    }
    
    public static final class EventAddFakeResp extends
            GeneratedMessageLite<EventAddFakeResp, EventAddFakeResp.Builder> implements
            EventAddFakeRespOrBuilder {
        private EventAddFakeResp() {
        }
        
        public static final int RESULT_FIELD_NUMBER = 1;
        private Result result_;
        @Override
        public boolean hasResult() {
            return result_ != null;
        }
        @Override
        public Result getResult() {
            return result_ == null ? Result.getDefaultInstance() : result_;
        }
        
        private void setResult(Result value) {
            Objects.requireNonNull(value);
            result_ = value;
        }
        
        private void mergeResult(Result value) {
            Objects.requireNonNull(value);
            if (result_ != null &&
                    result_ != Result.getDefaultInstance()) {
                result_ =
                        Result.newBuilder(result_).mergeFrom(value).buildPartial();
            } else {
                result_ = value;
            }
        }
        
        
        private void clearResult() { result_ = null;
        }
        
        public static void setResultOn(EventAddFakeResp msg, Result value) {
            msg.setResult(value);
        }
        
        public static void mergeResultInto(EventAddFakeResp msg, Result value) {
            msg.mergeResult(value);
        }
        
        public static void clearResultOf(EventAddFakeResp msg) {
            msg.clearResult();
        }
        
        
        public static final int DATA_FIELD_NUMBER = 2;
        private EventAddResp data_;
        @Override
        public boolean hasData() {
            return data_ != null;
        }
        @Override
        public EventAddResp getData() {
            return data_ == null ? EventAddResp.getDefaultInstance() : data_;
        }
        
        private void setData(EventAddResp value) {
            Objects.requireNonNull(value);
            data_ = value;
        }
        
        private void mergeData(EventAddResp value) {
            Objects.requireNonNull(value);
            if (data_ != null &&
                    data_ != EventAddResp.getDefaultInstance()) {
                data_ =
                        EventAddResp.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }
        
        
        private void clearData() { data_ = null;
        }
        
        public static void setDataOn(EventAddFakeResp msg, EventAddResp value) {
            msg.setData(value);
        }
        
        public static void mergeDataInto(EventAddFakeResp msg, EventAddResp value) {
            msg.mergeData(value);
        }
        
        public static void clearDataOf(EventAddFakeResp msg) {
            msg.clearData();
        }
        
        
        public static EventAddFakeResp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        public static EventAddFakeResp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddFakeResp parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddFakeResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        
        public static EventAddFakeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        
        
        public static EventAddFakeResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static EventAddFakeResp parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddFakeResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddFakeResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddFakeResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        
        public static EventAddFakeResp parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        
        
        public static EventAddFakeResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static EventAddFakeResp.Builder newBuilder() {
            return (EventAddFakeResp.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        
        public static EventAddFakeResp.Builder newBuilder(EventAddFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
        
        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EventAddFakeResp, EventAddFakeResp.Builder> implements
                EventAddFakeRespOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            
            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public Result getResult() {
                return instance.getResult();
            }
            
            public EventAddFakeResp.Builder setResult(Result value) {
                copyOnWrite();
                EventAddFakeResp.setResultOn(
                        instance, value);
                return this;
            }
            
            public EventAddFakeResp.Builder setResult(
                    Result.Builder builderForValue) {
                copyOnWrite();
                EventAddFakeResp.setResultOn(
                        instance, builderForValue.build());
                return this;
            }
            
            public EventAddFakeResp.Builder mergeResult(Result value) {
                copyOnWrite();
                EventAddFakeResp.mergeResultInto(instance, value);
                return this;
            }
            
            
            public EventAddFakeResp.Builder clearResult() {
                copyOnWrite();
                EventAddFakeResp.clearResultOf(instance);
                return this;
            }
            
            
            @Override
            public boolean hasData() {
                return instance.hasData();
            }
            @Override
            public EventAddResp getData() {
                return instance.getData();
            }
            
            public EventAddFakeResp.Builder setData(EventAddResp value) {
                copyOnWrite();
                EventAddFakeResp.setDataOn(
                        instance, value);
                return this;
            }
            
            public EventAddFakeResp.Builder setData(
                    EventAddResp.Builder builderForValue) {
                copyOnWrite();
                EventAddFakeResp.setDataOn(
                        instance, builderForValue.build());
                return this;
            }
            
            public EventAddFakeResp.Builder mergeData(EventAddResp value) {
                copyOnWrite();
                EventAddFakeResp.mergeDataInto(instance, value);
                return this;
            }
            
            
            public EventAddFakeResp.Builder clearData() {
                copyOnWrite();
                EventAddFakeResp.clearDataOf(instance);
                return this;
            }
            
            
        }
        
        @Override
        @SuppressWarnings({"unchecked"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventAddFakeResp();
                }
                case NEW_BUILDER: {
                    return new EventAddFakeResp.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "result_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t"
                                    + "\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<EventAddFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventAddFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EventAddFakeResp>(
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
        
        
        private static final EventAddFakeResp DEFAULT_INSTANCE;
        
        public static EventAddFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        
        private static volatile com.google.protobuf.Parser<EventAddFakeResp> PARSER;
        
        public static com.google.protobuf.Parser<EventAddFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        
        static {
            EventAddFakeResp defaultInstance = new EventAddFakeResp();
            DEFAULT_INSTANCE = defaultInstance;
            
            
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    EventAddFakeResp.class, defaultInstance);
        }
        
        
    }
    
}
