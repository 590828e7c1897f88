package com.velsatia.protoapi.apollotag;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public  final class QueryOuterClass {
  private QueryOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public  static final class QueryTagReq extends
      com.google.protobuf.GeneratedMessageLite<
          QueryTagReq, QueryTagReq.Builder> implements
      QueryTagReqOrBuilder {
    private QueryTagReq() {
      tagCode_ = "";
    }
    public static final int TAGCODE_FIELD_NUMBER = 1;
    private String tagCode_;
    @Override
    public String getTagCode() {
      return tagCode_;
    }
    @Override
    public com.google.protobuf.ByteString
        getTagCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tagCode_);
    }
    private void setTagCode(
        String value) {
      Objects.requireNonNull(value);
      tagCode_ = value;
    }
    private void clearTagCode() {
      tagCode_ = getDefaultInstance().getTagCode();
    }
    private void setTagCodeBytes(
        com.google.protobuf.ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      tagCode_ = value.toStringUtf8();
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryTagReq, Builder> implements
          QueryTagReqOrBuilder {
      // Construct using QueryOuterClass.QueryTagReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getTagCode() {
        return instance.getTagCode();
      }
      @Override
      public com.google.protobuf.ByteString
          getTagCodeBytes() {
        return instance.getTagCodeBytes();
      }
      public Builder setTagCode(
          String value) {
        copyOnWrite();
        instance.setTagCode(value);
        return this;
      }
      public Builder clearTagCode() {
        copyOnWrite();
        instance.clearTagCode();
        return this;
      }
      public Builder setTagCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagCodeBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryTagReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "tagCode_",
          };
          String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryTagReq> parser = PARSER;
          if (parser == null) {
            synchronized (QueryTagReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<QueryTagReq>(DEFAULT_INSTANCE);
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


    private static volatile Parser<QueryTagReq> PARSER;
    private static final QueryTagReq DEFAULT_INSTANCE;
    static {
      QueryTagReq defaultInstance = new QueryTagReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryTagReq.class, defaultInstance);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QueryTagReq prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryTagReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<QueryTagReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryTagReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getTagCode();
    com.google.protobuf.ByteString
        getTagCodeBytes();
  }
  public  static final class QueryTagResp extends
      com.google.protobuf.GeneratedMessageLite<
          QueryTagResp, QueryTagResp.Builder> implements
      QueryTagRespOrBuilder {
    private QueryTagResp() {
    }
    public static final int CHECK_FIELD_NUMBER = 1;
    private boolean check_;
    @Override
    public boolean getCheck() {
      return check_;
    }
    private void setCheck(boolean value) {
      
      check_ = value;
    }
    private void clearCheck() {
      
      check_ = false;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryTagResp, Builder> implements
          QueryTagRespOrBuilder {
      // Construct using QueryOuterClass.QueryTagResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean getCheck() {
        return instance.getCheck();
      }
      public Builder setCheck(boolean value) {
        copyOnWrite();
        instance.setCheck(value);
        return this;
      }
      public Builder clearCheck() {
        copyOnWrite();
        instance.clearCheck();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryTagResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "check_",
          };
          String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryTagResp> parser = PARSER;
          if (parser == null) {
            synchronized (QueryTagResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<QueryTagResp>(DEFAULT_INSTANCE);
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


    private static volatile Parser<QueryTagResp> PARSER;
    private static final QueryTagResp DEFAULT_INSTANCE;
    static {
      QueryTagResp defaultInstance = new QueryTagResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryTagResp.class, defaultInstance);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QueryTagResp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryTagResp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagResp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagResp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<QueryTagResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryTagRespOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean getCheck();
  }
  public  static final class QueryTagFakeResp extends
      com.google.protobuf.GeneratedMessageLite<
          QueryTagFakeResp, QueryTagFakeResp.Builder> implements
      QueryTagFakeRespOrBuilder {
    private QueryTagFakeResp() {
    }
    public static final int RESULT_FIELD_NUMBER = 1;
    private  Result result_;
    @Override
    public boolean hasResult() {
      return result_ != null;
    }
    @Override
    public  Result getResult() {
      return result_ == null ? Result.getDefaultInstance() : result_;
    }
    private void setResult(Result value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      result_ = value;
      
    }
    private void mergeResult(Result value) {
      if (value == null) {
    throw new NullPointerException();
  }
  if (result_ != null &&
        result_ != Result.getDefaultInstance()) {
      result_ =
        Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
  
    }
    private void clearResult() {  result_ = null;
      
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private QueryTagResp data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public QueryTagResp getData() {
      return data_ == null ? QueryTagResp.getDefaultInstance() : data_;
    }
    private void setData(QueryTagResp value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      data_ = value;
      
    }
    private void mergeData(QueryTagResp value) {
      if (value == null) {
    throw new NullPointerException();
  }
  if (data_ != null &&
        data_ != QueryTagResp.getDefaultInstance()) {
      data_ =
        QueryTagResp.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
  
    }
    private void clearData() {  data_ = null;
      
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryTagFakeResp, Builder> implements
          QueryTagFakeRespOrBuilder {
      // Construct using QueryOuterClass.QueryTagFakeResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasResult() {
        return instance.hasResult();
      }
      @Override
      public  Result getResult() {
        return instance.getResult();
      }
      public Builder setResult(Result value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }
      public Builder setResult(
          Result.Builder builderForValue) {
        copyOnWrite();
        instance.setResult(builderForValue.build());
        return this;
      }
      public Builder mergeResult(Result value) {
        copyOnWrite();
        instance.mergeResult(value);
        return this;
      }
      public Builder clearResult() {  copyOnWrite();
        instance.clearResult();
        return this;
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      @Override
      public QueryTagResp getData() {
        return instance.getData();
      }
      public Builder setData(QueryTagResp value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder setData(
          QueryTagResp.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      public Builder mergeData(QueryTagResp value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryTagFakeResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "data_",
          };
          String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<QueryTagFakeResp> parser = PARSER;
          if (parser == null) {
            synchronized (QueryTagFakeResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<QueryTagFakeResp>(DEFAULT_INSTANCE);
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


    private static volatile Parser<QueryTagFakeResp> PARSER;
    private static final QueryTagFakeResp DEFAULT_INSTANCE;
    static {
      QueryTagFakeResp defaultInstance = new QueryTagFakeResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QueryTagFakeResp.class, defaultInstance);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QueryTagFakeResp prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryTagFakeResp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryTagFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryTagFakeResp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagFakeResp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryTagFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryTagFakeResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<QueryTagFakeResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface QueryTagFakeRespOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

     Result getResult();
    boolean hasResult();

    QueryTagResp getData();
    boolean hasData();
  }
}
