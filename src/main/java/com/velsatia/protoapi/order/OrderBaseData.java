package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class OrderBaseData extends
        GeneratedMessageLite<OrderBaseData, OrderBaseData.Builder> implements
        OrderBaseDataOrBuilder {
  private OrderBaseData() {
    shippingAddressErrors_ = emptyProtobufList();
    currency_ = "";
  }

  // The static invoke* helpers give the Builder access to the private mutators.

  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  public static void invokeSetOrderId(OrderBaseData instance, long value) {
    instance.setOrderId(value);
  }   
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  public static void invokeClearOrderId(OrderBaseData instance) {
    instance.clearOrderId();
  }
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int CURRENCY_FIELD_NUMBER = 2;
  private String currency_;
  @java.lang.Override
  public String getCurrency() {
    return currency_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currency_);
  }
  public static void invokeSetCurrency(OrderBaseData instance, String value) {
    instance.setCurrency(value);
  }
  private void setCurrency(
      String value) {
    Objects.requireNonNull(value);
    
    currency_ = value;
  }
  public static void invokeClearCurrency(OrderBaseData instance) {
    instance.clearCurrency();
  }
  private void clearCurrency() {
    
    currency_ = getDefaultInstance().getCurrency();
  }
  public static void invokeSetCurrencyBytes(OrderBaseData instance, com.google.protobuf.ByteString value) {
    instance.setCurrencyBytes(value);
  }
  private void setCurrencyBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    currency_ = value.toStringUtf8();
  }

  public static final int PAYAMOUNT_FIELD_NUMBER = 3;
  private DisplayText payAmount_;
  @java.lang.Override
  public boolean hasPayAmount() {
    return payAmount_ != null;
  }
  @java.lang.Override
  public DisplayText getPayAmount() {
    return payAmount_ == null ? DisplayText.getDefaultInstance() : payAmount_;
  }
  public static void invokeSetPayAmount(OrderBaseData instance, DisplayText value) {
    instance.setPayAmount(value);
  }
  private void setPayAmount(DisplayText value) {
    Objects.requireNonNull(value);
      
    payAmount_ = value;
  }
  public static void invokeMergePayAmount(OrderBaseData instance, DisplayText value) {
    instance.mergePayAmount(value);
  }
  private void mergePayAmount(DisplayText value) {
    Objects.requireNonNull(value);
    if (payAmount_ != null &&
        payAmount_ != DisplayText.getDefaultInstance()) {
      payAmount_ =
        DisplayText.newBuilder(payAmount_).mergeFrom(value).buildPartial();
    } else {
      payAmount_ = value;
    }
  }
  public static void invokeClearPayAmount(OrderBaseData instance) {
    instance.clearPayAmount();
  }
  private void clearPayAmount() {  payAmount_ = null;
  }

  public static final int SKIPCHECKOUTCOUNTER_FIELD_NUMBER = 4;
  private boolean skipCheckoutCounter_;
  @java.lang.Override
  public boolean getSkipCheckoutCounter() {
    return skipCheckoutCounter_;
  }
  public static void invokeSetSkipCheckoutCounter(OrderBaseData instance, boolean value) {
    instance.setSkipCheckoutCounter(value);
  }   
  private void setSkipCheckoutCounter(boolean value) {
    
    skipCheckoutCounter_ = value;
  }
  public static void invokeClearSkipCheckoutCounter(OrderBaseData instance) {
    instance.clearSkipCheckoutCounter();
  }
  private void clearSkipCheckoutCounter() {
    
    skipCheckoutCounter_ = false;
  }

  public static final int SHIPPINGADDRESSERRORS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<String> shippingAddressErrors_;
  @java.lang.Override
  public List<String>
      getShippingAddressErrorsList() {
    return shippingAddressErrors_;
  }
  @java.lang.Override
  public int getShippingAddressErrorsCount() {
    return shippingAddressErrors_.size();
  }
  @java.lang.Override
  public String getShippingAddressErrors(int index) {
    return shippingAddressErrors_.get(index);
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getShippingAddressErrorsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        shippingAddressErrors_.get(index));
  }
  public static void invokeSetShippingAddressErrors(OrderBaseData instance, int index, String value) {
    instance.setShippingAddressErrors(index, value);
  }
  private void setShippingAddressErrors(
      int index, String value) {
    Objects.requireNonNull(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.set(index, value);
  }
  public static void invokeAddShippingAddressErrors(OrderBaseData instance, String value) {
    instance.addShippingAddressErrors(value);
  }
  private void addShippingAddressErrors(
      String value) {
    Objects.requireNonNull(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.add(value);
  }
  public static void invokeAddAllShippingAddressErrors(
      OrderBaseData instance,
      Iterable values) {
    instance.addAllShippingAddressErrors(values);
  }
  private void addAllShippingAddressErrors(
      Iterable<String> values) {
    ensureShippingAddressErrorsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, shippingAddressErrors_);
  }
  public static void invokeClearShippingAddressErrors(OrderBaseData instance) {
    instance.clearShippingAddressErrors();
  }
  private void clearShippingAddressErrors() {
    shippingAddressErrors_ = emptyProtobufList();
  }
  public static void invokeAddShippingAddressErrorsBytes(OrderBaseData instance, com.google.protobuf.ByteString value) {
    instance.addShippingAddressErrorsBytes(value);
  }
  private void addShippingAddressErrorsBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.add(value.toStringUtf8());
  }
  private void ensureShippingAddressErrorsIsMutable() {
    if (!shippingAddressErrors_.isModifiable()) {
      shippingAddressErrors_ =
          GeneratedMessageLite.mutableCopy(shippingAddressErrors_);
     }
  }

  public static final int MASTERORDERID_FIELD_NUMBER = 6;
  private long masterOrderId_;
  @java.lang.Override
  public long getMasterOrderId() {
    return masterOrderId_;
  }
  public static void invokeSetMasterOrderId(OrderBaseData instance, long value) {
    instance.setMasterOrderId(value);
  }   
  private void setMasterOrderId(long value) {
    
    masterOrderId_ = value;
  }
  public static void invokeClearMasterOrderId(OrderBaseData instance) {
    instance.clearMasterOrderId();
  }
  private void clearMasterOrderId() {
    
    masterOrderId_ = 0L;
  }

  public static OrderBaseData parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderBaseData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderBaseData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderBaseData parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderBaseData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderBaseData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderBaseData parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderBaseData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderBaseData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderBaseData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderBaseData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderBaseData parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderBaseData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderBaseData, Builder> implements
      OrderBaseDataOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderBaseData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public long getOrderId() {
      return instance.getOrderId();
    }
    public Builder setOrderId(long value) {
      copyOnWrite();
      OrderBaseData.invokeSetOrderId(instance, value);
      return this;
    }    
    public Builder clearOrderId() {
      copyOnWrite();
      OrderBaseData.invokeClearOrderId(instance);
      return this;
    }

    @java.lang.Override
    public String getCurrency() {
      return instance.getCurrency();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyBytes() {
      return instance.getCurrencyBytes();
    }
    public Builder setCurrency(
        String value) {
      copyOnWrite();
      OrderBaseData.invokeSetCurrency(instance, value);
      return this;
    }
    public Builder clearCurrency() {
      copyOnWrite();
      OrderBaseData.invokeClearCurrency(instance);
      return this;
    }
    public Builder setCurrencyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderBaseData.invokeSetCurrencyBytes(instance, value);
      return this;
    }

    @java.lang.Override
    public boolean hasPayAmount() {
      return instance.hasPayAmount();
    }
    @java.lang.Override
    public DisplayText getPayAmount() {
      return instance.getPayAmount();
    }
    public Builder setPayAmount(DisplayText value) {
      copyOnWrite();
      OrderBaseData.invokeSetPayAmount(instance, value);
      return this;
      }
    public Builder setPayAmount(
        DisplayText.Builder builderForValue) {
      copyOnWrite();
      OrderBaseData.invokeSetPayAmount(instance, builderForValue.build());
      return this;
    }
    public Builder mergePayAmount(DisplayText value) {
      copyOnWrite();
      OrderBaseData.invokeMergePayAmount(instance, value);
      return this;
    }
    public Builder clearPayAmount() {  copyOnWrite();
      OrderBaseData.invokeClearPayAmount(instance);
      return this;
    }

    @java.lang.Override
    public boolean getSkipCheckoutCounter() {
      return instance.getSkipCheckoutCounter();
    }
    public Builder setSkipCheckoutCounter(boolean value) {
      copyOnWrite();
      OrderBaseData.invokeSetSkipCheckoutCounter(instance, value);
      return this;
    }
    public Builder clearSkipCheckoutCounter() {
      copyOnWrite();
      OrderBaseData.invokeClearSkipCheckoutCounter(instance);
      return this;
    }

    @java.lang.Override
    public List<String>
        getShippingAddressErrorsList() {
      return java.util.Collections.unmodifiableList(
          instance.getShippingAddressErrorsList());
    }
    @java.lang.Override
    public int getShippingAddressErrorsCount() {
      return instance.getShippingAddressErrorsCount();
    }
    @java.lang.Override
    public String getShippingAddressErrors(int index) {
      return instance.getShippingAddressErrors(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShippingAddressErrorsBytes(int index) {
      return instance.getShippingAddressErrorsBytes(index);
    }
    public Builder setShippingAddressErrors(
        int index, String value) {
      copyOnWrite();
      OrderBaseData.invokeSetShippingAddressErrors(instance, index, value);
      return this;
    }
    public Builder addShippingAddressErrors(
        String value) {
      copyOnWrite();
      OrderBaseData.invokeAddShippingAddressErrors(instance, value);
      return this;
    }
    public Builder addAllShippingAddressErrors(
        Iterable<String> values) {
      copyOnWrite();
      OrderBaseData.invokeAddAllShippingAddressErrors(instance, values);
      return this;
    }
    public Builder clearShippingAddressErrors() {
      copyOnWrite();
      OrderBaseData.invokeClearShippingAddressErrors(instance);
      return this;
    }
    public Builder addShippingAddressErrorsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderBaseData.invokeAddShippingAddressErrorsBytes(instance, value);
      return this;
    }

    @java.lang.Override
    public long getMasterOrderId() {
      return instance.getMasterOrderId();
    }
    public Builder setMasterOrderId(long value) {
      copyOnWrite();
      OrderBaseData.invokeSetMasterOrderId(instance, value);
      return this;
    }
    public Builder clearMasterOrderId() {
      copyOnWrite();
      OrderBaseData.invokeClearMasterOrderId(instance);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderBaseData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderId_",
            "currency_",
            "payAmount_",
            "skipCheckoutCounter_",
            "shippingAddressErrors_",
            "masterOrderId_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003"+
              "\t\u0004\u0007\u0005\u021a\u0006\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderBaseData> parser = PARSER;
        if (parser == null) {
          synchronized (OrderBaseData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderBaseData>(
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


  private static final OrderBaseData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderBaseData();
    GeneratedMessageLite.registerDefaultInstance(
      OrderBaseData.class, DEFAULT_INSTANCE);
  }

  public static OrderBaseData defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static OrderBaseData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderBaseData> PARSER;

  public static com.google.protobuf.Parser<OrderBaseData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
