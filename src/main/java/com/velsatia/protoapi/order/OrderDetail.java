package com.velsatia.protoapi.order;

import java.util.Objects;

/**
 * Protobuf type {@code com.velsatia.protoapi.order.OrderDetail}
 */
public final class OrderDetail extends
    com.google.protobuf.GeneratedMessageLite<
        OrderDetail, OrderDetail.Builder> implements
    OrderDetailOrBuilder {
  private OrderDetail() {
    displayOrderId_ = "";
    orderStatus_ = "";
    paymentMethodCode_ = "";
    packageList_ = emptyProtobufList();
    orderSummaryDetails_ = emptyProtobufList();
    actionList_ = emptyProtobufList();
    paymentMethodName_ = "";
    customerActionVoList_ = emptyProtobufList();
    scPaymentDesc_ = "";
    paymentList_ = emptyProtobufList();
  }
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  /**
   * <code>int64 orderId = 1;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <code>int64 orderId = 1;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  /**
   * <code>int64 orderId = 1;</code>
   */
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int DISPLAYORDERID_FIELD_NUMBER = 2;
  private java.lang.String displayOrderId_;
  /**
   * <code>string displayOrderId = 2;</code>
   * @return The displayOrderId.
   */
  @java.lang.Override
  public java.lang.String getDisplayOrderId() {
    return displayOrderId_;
  }
  /**
   * <code>string displayOrderId = 2;</code>
   * @return The bytes for displayOrderId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayOrderId_);
  }
  /**
   * <code>string displayOrderId = 2;</code>
   * @param value The displayOrderId to set.
   */
  private void setDisplayOrderId(
      java.lang.String value) {
    Objects.requireNonNull(value);
    displayOrderId_ = value;
  }
  /**
   * <code>string displayOrderId = 2;</code>
   * @param value The bytes for displayOrderId to set.
   */
  private void setDisplayOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    displayOrderId_ = value.toStringUtf8();
  }
  /**
   * <code>string displayOrderId = 2;</code>
   */
  private void clearDisplayOrderId() {
    
    displayOrderId_ = getDefaultInstance().getDisplayOrderId();
  }

  public static final int ORDERSTATUS_FIELD_NUMBER = 3;
  private java.lang.String orderStatus_;
  /**
   * <code>string orderStatus = 3;</code>
   * @return The orderStatus.
   */
  @java.lang.Override
  public java.lang.String getOrderStatus() {
    return orderStatus_;
  }
  /**
   * <code>string orderStatus = 3;</code>
   * @return The bytes for orderStatus.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderStatusBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderStatus_);
  }
  /**
   * <code>string orderStatus = 3;</code>
   * @param value The orderStatus to set.
   */
  private void setOrderStatus(
      java.lang.String value) {
    Objects.requireNonNull(value);
    orderStatus_ = value;
  }
  /**
   * <code>string orderStatus = 3;</code>
   * @param value The bytes for orderStatus to set.
   */
  private void setOrderStatusBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderStatus_ = value.toStringUtf8();
  }
  /**
   * <code>string orderStatus = 3;</code>
   */
  private void clearOrderStatus() {
    
    orderStatus_ = getDefaultInstance().getOrderStatus();
  }

  public static final int SHIPPINGMETHOD_FIELD_NUMBER = 4;
  private ShippingMethod shippingMethod_;
  /**
   * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
   */
  @java.lang.Override
  public ShippingMethod getShippingMethod() {
    return shippingMethod_ == null ? ShippingMethod.getDefaultInstance() : shippingMethod_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
   */
  private void setShippingMethod(ShippingMethod value) {
    Objects.requireNonNull(value);
    shippingMethod_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
   */
  private void mergeShippingMethod(ShippingMethod value) {
    Objects.requireNonNull(value);
    if (shippingMethod_ != null &&
        shippingMethod_ != ShippingMethod.getDefaultInstance()) {
      shippingMethod_ =
        ShippingMethod.newBuilder(shippingMethod_).mergeFrom(value).buildPartial();
    } else {
      shippingMethod_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
   */
  private void clearShippingMethod() {  shippingMethod_ = null;
    
    
  }

  public static final int PAYMENTMETHODCODE_FIELD_NUMBER = 5;
  private java.lang.String paymentMethodCode_;
  /**
   * <code>string paymentMethodCode = 5;</code>
   * @return The paymentMethodCode.
   */
  @java.lang.Override
  public java.lang.String getPaymentMethodCode() {
    return paymentMethodCode_;
  }
  /**
   * <code>string paymentMethodCode = 5;</code>
   * @return The bytes for paymentMethodCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPaymentMethodCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentMethodCode_);
  }
  /**
   * <code>string paymentMethodCode = 5;</code>
   * @param value The paymentMethodCode to set.
   */
  private void setPaymentMethodCode(
      java.lang.String value) {
    Objects.requireNonNull(value);
    paymentMethodCode_ = value;
  }
  /**
   * <code>string paymentMethodCode = 5;</code>
   * @param value The bytes for paymentMethodCode to set.
   */
  private void setPaymentMethodCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    paymentMethodCode_ = value.toStringUtf8();
  }
  /**
   * <code>string paymentMethodCode = 5;</code>
   */
  private void clearPaymentMethodCode() {
    
    paymentMethodCode_ = getDefaultInstance().getPaymentMethodCode();
  }

  public static final int ADDRESS_FIELD_NUMBER = 6;
  private OrderAddress address_;
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
   */
  @java.lang.Override
  public OrderAddress getAddress() {
    return address_ == null ? OrderAddress.getDefaultInstance() : address_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
   */
  private void setAddress(OrderAddress value) {
    Objects.requireNonNull(value);
    address_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
   */
  private void mergeAddress(OrderAddress value) {
    Objects.requireNonNull(value);
    if (address_ != null &&
        address_ != OrderAddress.getDefaultInstance()) {
      address_ =
        OrderAddress.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
   */
  private void clearAddress() {  address_ = null;
    
    
  }

  public static final int CREATEDATE_FIELD_NUMBER = 7;
  private long createDate_;
  /**
   * <code>int64 createDate = 7;</code>
   * @return The createDate.
   */
  @java.lang.Override
  public long getCreateDate() {
    return createDate_;
  }
  /**
   * <code>int64 createDate = 7;</code>
   * @param value The createDate to set.
   */
  private void setCreateDate(long value) {
    
    createDate_ = value;
  }
  /**
   * <code>int64 createDate = 7;</code>
   */
  private void clearCreateDate() {
    
    createDate_ = 0L;
  }

  public static final int UPDATEDATE_FIELD_NUMBER = 8;
  private long updateDate_;
  /**
   * <code>int64 updateDate = 8;</code>
   * @return The updateDate.
   */
  @java.lang.Override
  public long getUpdateDate() {
    return updateDate_;
  }
  /**
   * <code>int64 updateDate = 8;</code>
   * @param value The updateDate to set.
   */
  private void setUpdateDate(long value) {
    
    updateDate_ = value;
  }
  /**
   * <code>int64 updateDate = 8;</code>
   */
  private void clearUpdateDate() {
    
    updateDate_ = 0L;
  }

  public static final int TIMELEFT_FIELD_NUMBER = 9;
  private long timeLeft_;
  /**
   * <code>int64 timeLeft = 9;</code>
   * @return The timeLeft.
   */
  @java.lang.Override
  public long getTimeLeft() {
    return timeLeft_;
  }
  /**
   * <code>int64 timeLeft = 9;</code>
   * @param value The timeLeft to set.
   */
  private void setTimeLeft(long value) {
    
    timeLeft_ = value;
  }
  /**
   * <code>int64 timeLeft = 9;</code>
   */
  private void clearTimeLeft() {
    
    timeLeft_ = 0L;
  }

  public static final int PACKAGELIST_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList<OrderPackage> packageList_;
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  @java.lang.Override
  public java.util.List<OrderPackage> getPackageListList() {
    return packageList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  public java.util.List<? extends OrderPackageOrBuilder> 
      getPackageListOrBuilderList() {
    return packageList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  @java.lang.Override
  public int getPackageListCount() {
    return packageList_.size();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  @java.lang.Override
  public OrderPackage getPackageList(int index) {
    return packageList_.get(index);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  public OrderPackageOrBuilder getPackageListOrBuilder(
      int index) {
    return packageList_.get(index);
  }
  private void ensurePackageListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<OrderPackage> tmp = packageList_;
    if (!tmp.isModifiable()) {
      packageList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void setPackageList(
      int index, OrderPackage value) {
    Objects.requireNonNull(value);
    ensurePackageListIsMutable();
    packageList_.set(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void addPackageList(OrderPackage value) {
    Objects.requireNonNull(value);
    ensurePackageListIsMutable();
    packageList_.add(value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void addPackageList(
      int index, OrderPackage value) {
    Objects.requireNonNull(value);
    ensurePackageListIsMutable();
    packageList_.add(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void addAllPackageList(
      java.lang.Iterable<? extends OrderPackage> values) {
    ensurePackageListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, packageList_);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void clearPackageList() {
    packageList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
   */
  private void removePackageList(int index) {
    ensurePackageListIsMutable();
    packageList_.remove(index);
  }

  public static final int ORDERSUMMARYDETAILS_FIELD_NUMBER = 11;
  private com.google.protobuf.Internal.ProtobufList<DisplayText> orderSummaryDetails_;
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  @java.lang.Override
  public java.util.List<DisplayText> getOrderSummaryDetailsList() {
    return orderSummaryDetails_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  public java.util.List<? extends DisplayTextOrBuilder> 
      getOrderSummaryDetailsOrBuilderList() {
    return orderSummaryDetails_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  @java.lang.Override
  public int getOrderSummaryDetailsCount() {
    return orderSummaryDetails_.size();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  @java.lang.Override
  public DisplayText getOrderSummaryDetails(int index) {
    return orderSummaryDetails_.get(index);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  public DisplayTextOrBuilder getOrderSummaryDetailsOrBuilder(
      int index) {
    return orderSummaryDetails_.get(index);
  }
  private void ensureOrderSummaryDetailsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<DisplayText> tmp = orderSummaryDetails_;
    if (!tmp.isModifiable()) {
      orderSummaryDetails_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void setOrderSummaryDetails(
      int index, DisplayText value) {
    Objects.requireNonNull(value);
    ensureOrderSummaryDetailsIsMutable();
    orderSummaryDetails_.set(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void addOrderSummaryDetails(DisplayText value) {
    Objects.requireNonNull(value);
    ensureOrderSummaryDetailsIsMutable();
    orderSummaryDetails_.add(value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void addOrderSummaryDetails(
      int index, DisplayText value) {
    Objects.requireNonNull(value);
    ensureOrderSummaryDetailsIsMutable();
    orderSummaryDetails_.add(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void addAllOrderSummaryDetails(
      java.lang.Iterable<? extends DisplayText> values) {
    ensureOrderSummaryDetailsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, orderSummaryDetails_);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void clearOrderSummaryDetails() {
    orderSummaryDetails_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
   */
  private void removeOrderSummaryDetails(int index) {
    ensureOrderSummaryDetailsIsMutable();
    orderSummaryDetails_.remove(index);
  }

  public static final int TOTALAMOUNT_FIELD_NUMBER = 12;
  private DisplayText totalAmount_;
  /**
   * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
   */
  @java.lang.Override
  public DisplayText getTotalAmount() {
    return totalAmount_ == null ? DisplayText.getDefaultInstance() : totalAmount_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
   */
  private void setTotalAmount(DisplayText value) {
    Objects.requireNonNull(value);
    totalAmount_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
   */
  private void mergeTotalAmount(DisplayText value) {
    Objects.requireNonNull(value);
    if (totalAmount_ != null &&
        totalAmount_ != DisplayText.getDefaultInstance()) {
      totalAmount_ =
        DisplayText.newBuilder(totalAmount_).mergeFrom(value).buildPartial();
    } else {
      totalAmount_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
   */
  private void clearTotalAmount() {  totalAmount_ = null;
    
    
  }

  public static final int ACTIONLIST_FIELD_NUMBER = 13;
  private com.google.protobuf.Internal.ProtobufList<ActionVo> actionList_;
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  @java.lang.Override
  public java.util.List<ActionVo> getActionListList() {
    return actionList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  public java.util.List<? extends ActionVoOrBuilder> 
      getActionListOrBuilderList() {
    return actionList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  @java.lang.Override
  public int getActionListCount() {
    return actionList_.size();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  @java.lang.Override
  public ActionVo getActionList(int index) {
    return actionList_.get(index);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  public ActionVoOrBuilder getActionListOrBuilder(
      int index) {
    return actionList_.get(index);
  }
  private void ensureActionListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ActionVo> tmp = actionList_;
    if (!tmp.isModifiable()) {
      actionList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void setActionList(
      int index, ActionVo value) {
    Objects.requireNonNull(value);
    ensureActionListIsMutable();
    actionList_.set(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void addActionList(ActionVo value) {
    Objects.requireNonNull(value);
    ensureActionListIsMutable();
    actionList_.add(value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void addActionList(
      int index, ActionVo value) {
    Objects.requireNonNull(value);
    ensureActionListIsMutable();
    actionList_.add(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void addAllActionList(
      java.lang.Iterable<? extends ActionVo> values) {
    ensureActionListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, actionList_);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void clearActionList() {
    actionList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
   */
  private void removeActionList(int index) {
    ensureActionListIsMutable();
    actionList_.remove(index);
  }

  public static final int SKIPCHECKOUTCOUNTER_FIELD_NUMBER = 14;
  private boolean skipCheckoutCounter_;
  /**
   * <code>bool skipCheckoutCounter = 14;</code>
   * @return The skipCheckoutCounter.
   */
  @java.lang.Override
  public boolean getSkipCheckoutCounter() {
    return skipCheckoutCounter_;
  }
  /**
   * <code>bool skipCheckoutCounter = 14;</code>
   * @param value The skipCheckoutCounter to set.
   */
  private void setSkipCheckoutCounter(boolean value) {
    
    skipCheckoutCounter_ = value;
  }
  /**
   * <code>bool skipCheckoutCounter = 14;</code>
   */
  private void clearSkipCheckoutCounter() {
    
    skipCheckoutCounter_ = false;
  }

  public static final int FLASHDISPLAYINFO_FIELD_NUMBER = 15;
  private FlashDisplayInfo flashDisplayInfo_;
  /**
   * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
   */
  @java.lang.Override
  public FlashDisplayInfo getFlashDisplayInfo() {
    return flashDisplayInfo_ == null ? FlashDisplayInfo.getDefaultInstance() : flashDisplayInfo_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
   */
  private void setFlashDisplayInfo(FlashDisplayInfo value) {
    Objects.requireNonNull(value);
    flashDisplayInfo_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
   */
  private void mergeFlashDisplayInfo(FlashDisplayInfo value) {
    Objects.requireNonNull(value);
    if (flashDisplayInfo_ != null &&
        flashDisplayInfo_ != FlashDisplayInfo.getDefaultInstance()) {
      flashDisplayInfo_ =
        FlashDisplayInfo.newBuilder(flashDisplayInfo_).mergeFrom(value).buildPartial();
    } else {
      flashDisplayInfo_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
   */
  private void clearFlashDisplayInfo() {  flashDisplayInfo_ = null;
    
    
  }

  public static final int PAYMENTMETHODNAME_FIELD_NUMBER = 16;
  private java.lang.String paymentMethodName_;
  /**
   * <code>string paymentMethodName = 16;</code>
   * @return The paymentMethodName.
   */
  @java.lang.Override
  public java.lang.String getPaymentMethodName() {
    return paymentMethodName_;
  }
  /**
   * <code>string paymentMethodName = 16;</code>
   * @return The bytes for paymentMethodName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPaymentMethodNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentMethodName_);
  }
  /**
   * <code>string paymentMethodName = 16;</code>
   * @param value The paymentMethodName to set.
   */
  private void setPaymentMethodName(
      java.lang.String value) {
    Objects.requireNonNull(value);
    paymentMethodName_ = value;
  }
  /**
   * <code>string paymentMethodName = 16;</code>
   * @param value The bytes for paymentMethodName to set.
   */
  private void setPaymentMethodNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    paymentMethodName_ = value.toStringUtf8();
  }
  /**
   * <code>string paymentMethodName = 16;</code>
   */
  private void clearPaymentMethodName() {
    
    paymentMethodName_ = getDefaultInstance().getPaymentMethodName();
  }

  public static final int CUSTOMERACTIONVOLIST_FIELD_NUMBER = 17;
  private com.google.protobuf.Internal.ProtobufList<CustomerServiceVo> customerActionVoList_;
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  @java.lang.Override
  public java.util.List<CustomerServiceVo> getCustomerActionVoListList() {
    return customerActionVoList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  public java.util.List<? extends CustomerServiceVoOrBuilder> 
      getCustomerActionVoListOrBuilderList() {
    return customerActionVoList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  @java.lang.Override
  public int getCustomerActionVoListCount() {
    return customerActionVoList_.size();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  @java.lang.Override
  public CustomerServiceVo getCustomerActionVoList(int index) {
    return customerActionVoList_.get(index);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  public CustomerServiceVoOrBuilder getCustomerActionVoListOrBuilder(
      int index) {
    return customerActionVoList_.get(index);
  }
  private void ensureCustomerActionVoListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<CustomerServiceVo> tmp = customerActionVoList_;
    if (!tmp.isModifiable()) {
      customerActionVoList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void setCustomerActionVoList(
      int index, CustomerServiceVo value) {
    Objects.requireNonNull(value);
    ensureCustomerActionVoListIsMutable();
    customerActionVoList_.set(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void addCustomerActionVoList(CustomerServiceVo value) {
    Objects.requireNonNull(value);
    ensureCustomerActionVoListIsMutable();
    customerActionVoList_.add(value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void addCustomerActionVoList(
      int index, CustomerServiceVo value) {
    Objects.requireNonNull(value);
    ensureCustomerActionVoListIsMutable();
    customerActionVoList_.add(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void addAllCustomerActionVoList(
      java.lang.Iterable<? extends CustomerServiceVo> values) {
    ensureCustomerActionVoListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, customerActionVoList_);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void clearCustomerActionVoList() {
    customerActionVoList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
   */
  private void removeCustomerActionVoList(int index) {
    ensureCustomerActionVoListIsMutable();
    customerActionVoList_.remove(index);
  }

  public static final int BILLADDRESS_FIELD_NUMBER = 18;
  private OrderAddress billAddress_;
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
   */
  @java.lang.Override
  public OrderAddress getBillAddress() {
    return billAddress_ == null ? OrderAddress.getDefaultInstance() : billAddress_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
   */
  private void setBillAddress(OrderAddress value) {
    Objects.requireNonNull(value);
    billAddress_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
   */
  private void mergeBillAddress(OrderAddress value) {
    Objects.requireNonNull(value);
    if (billAddress_ != null &&
        billAddress_ != OrderAddress.getDefaultInstance()) {
      billAddress_ =
        OrderAddress.newBuilder(billAddress_).mergeFrom(value).buildPartial();
    } else {
      billAddress_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
   */
  private void clearBillAddress() {  billAddress_ = null;
    
    
  }

  public static final int NEWORDERTRACK_FIELD_NUMBER = 19;
  private boolean newOrderTrack_;
  /**
   * <code>bool newOrderTrack = 19;</code>
   * @return The newOrderTrack.
   */
  @java.lang.Override
  public boolean getNewOrderTrack() {
    return newOrderTrack_;
  }
  /**
   * <code>bool newOrderTrack = 19;</code>
   * @param value The newOrderTrack to set.
   */
  private void setNewOrderTrack(boolean value) {
    
    newOrderTrack_ = value;
  }
  /**
   * <code>bool newOrderTrack = 19;</code>
   */
  private void clearNewOrderTrack() {
    
    newOrderTrack_ = false;
  }

  public static final int SCPAYMENTDESC_FIELD_NUMBER = 20;
  private java.lang.String scPaymentDesc_;
  /**
   * <code>string scPaymentDesc = 20;</code>
   * @return The scPaymentDesc.
   */
  @java.lang.Override
  public java.lang.String getScPaymentDesc() {
    return scPaymentDesc_;
  }
  /**
   * <code>string scPaymentDesc = 20;</code>
   * @return The bytes for scPaymentDesc.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getScPaymentDescBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(scPaymentDesc_);
  }
  /**
   * <code>string scPaymentDesc = 20;</code>
   * @param value The scPaymentDesc to set.
   */
  private void setScPaymentDesc(
      java.lang.String value) {
    Objects.requireNonNull(value);
    scPaymentDesc_ = value;
  }
  /**
   * <code>string scPaymentDesc = 20;</code>
   * @param value The bytes for scPaymentDesc to set.
   */
  private void setScPaymentDescBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    scPaymentDesc_ = value.toStringUtf8();
  }
  /**
   * <code>string scPaymentDesc = 20;</code>
   */
  private void clearScPaymentDesc() {
    
    scPaymentDesc_ = getDefaultInstance().getScPaymentDesc();
  }

  public static final int ADDRESSMODIFYINFO_FIELD_NUMBER = 21;
  private AddressModifyBaseInfo addressModifyInfo_;
  /**
   * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
   */
  @java.lang.Override
  public AddressModifyBaseInfo getAddressModifyInfo() {
    return addressModifyInfo_ == null ? AddressModifyBaseInfo.getDefaultInstance() : addressModifyInfo_;
  }
  /**
   * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
   */
  private void setAddressModifyInfo(AddressModifyBaseInfo value) {
    Objects.requireNonNull(value);
    addressModifyInfo_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
   */
  private void mergeAddressModifyInfo(AddressModifyBaseInfo value) {
    Objects.requireNonNull(value);
    if (addressModifyInfo_ != null &&
        addressModifyInfo_ != AddressModifyBaseInfo.getDefaultInstance()) {
      addressModifyInfo_ =
        AddressModifyBaseInfo.newBuilder(addressModifyInfo_).mergeFrom(value).buildPartial();
    } else {
      addressModifyInfo_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
   */
  private void clearAddressModifyInfo() {  addressModifyInfo_ = null;
    
    
  }

  public static final int APPENDTIMELEFT_FIELD_NUMBER = 22;
  private long appendTimeLeft_;
  /**
   * <code>int64 appendTimeLeft = 22;</code>
   * @return The appendTimeLeft.
   */
  @java.lang.Override
  public long getAppendTimeLeft() {
    return appendTimeLeft_;
  }
  /**
   * <code>int64 appendTimeLeft = 22;</code>
   * @param value The appendTimeLeft to set.
   */
  private void setAppendTimeLeft(long value) {
    
    appendTimeLeft_ = value;
  }
  /**
   * <code>int64 appendTimeLeft = 22;</code>
   */
  private void clearAppendTimeLeft() {
    
    appendTimeLeft_ = 0L;
  }

  public static final int PAYMENTLIST_FIELD_NUMBER = 23;
  private com.google.protobuf.Internal.ProtobufList<OrderPaymentInfo> paymentList_;
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  @java.lang.Override
  public java.util.List<OrderPaymentInfo> getPaymentListList() {
    return paymentList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  public java.util.List<? extends OrderPaymentInfoOrBuilder> 
      getPaymentListOrBuilderList() {
    return paymentList_;
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  @java.lang.Override
  public int getPaymentListCount() {
    return paymentList_.size();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  @java.lang.Override
  public OrderPaymentInfo getPaymentList(int index) {
    return paymentList_.get(index);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  public OrderPaymentInfoOrBuilder getPaymentListOrBuilder(
      int index) {
    return paymentList_.get(index);
  }
  private void ensurePaymentListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<OrderPaymentInfo> tmp = paymentList_;
    if (!tmp.isModifiable()) {
      paymentList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void setPaymentList(
      int index, OrderPaymentInfo value) {
    Objects.requireNonNull(value);
    ensurePaymentListIsMutable();
    paymentList_.set(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void addPaymentList(OrderPaymentInfo value) {
    Objects.requireNonNull(value);
    ensurePaymentListIsMutable();
    paymentList_.add(value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void addPaymentList(
      int index, OrderPaymentInfo value) {
    Objects.requireNonNull(value);
    ensurePaymentListIsMutable();
    paymentList_.add(index, value);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void addAllPaymentList(
      java.lang.Iterable<? extends OrderPaymentInfo> values) {
    ensurePaymentListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, paymentList_);
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void clearPaymentList() {
    paymentList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
   */
  private void removePaymentList(int index) {
    ensurePaymentListIsMutable();
    paymentList_.remove(index);
  }

  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.order.OrderDetail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.velsatia.protoapi.order.OrderDetail prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.order.OrderDetail}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.order.OrderDetail, Builder> implements
      com.velsatia.protoapi.order.OrderDetailOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 orderId = 1;</code>
     * @return The orderId.
     */
    public long getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <code>int64 orderId = 1;</code>
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(long value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * <code>int64 orderId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * <code>string displayOrderId = 2;</code>
     * @return The displayOrderId.
     */
    public java.lang.String getDisplayOrderId() {
      return instance.getDisplayOrderId();
    }
    /**
     * <code>string displayOrderId = 2;</code>
     * @return The bytes for displayOrderId.
     */
    public com.google.protobuf.ByteString
        getDisplayOrderIdBytes() {
      return instance.getDisplayOrderIdBytes();
    }
    /**
     * <code>string displayOrderId = 2;</code>
     * @param value The displayOrderId to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayOrderId(
        java.lang.String value) {
      copyOnWrite();
      instance.setDisplayOrderId(value);
      return this;
    }
    /**
     * <code>string displayOrderId = 2;</code>
     * @param value The bytes for displayOrderId to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayOrderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDisplayOrderIdBytes(value);
      return this;
    }
    /**
     * <code>string displayOrderId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayOrderId() {
      copyOnWrite();
      instance.clearDisplayOrderId();
      return this;
    }

    /**
     * <code>string orderStatus = 3;</code>
     * @return The orderStatus.
     */
    public java.lang.String getOrderStatus() {
      return instance.getOrderStatus();
    }
    /**
     * <code>string orderStatus = 3;</code>
     * @return The bytes for orderStatus.
     */
    public com.google.protobuf.ByteString
        getOrderStatusBytes() {
      return instance.getOrderStatusBytes();
    }
    /**
     * <code>string orderStatus = 3;</code>
     * @param value The orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatus(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderStatus(value);
      return this;
    }
    /**
     * <code>string orderStatus = 3;</code>
     * @param value The bytes for orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatusBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderStatusBytes(value);
      return this;
    }
    /**
     * <code>string orderStatus = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderStatus() {
      copyOnWrite();
      instance.clearOrderStatus();
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
     */
    @java.lang.Override
    public ShippingMethod getShippingMethod() {
      return instance.getShippingMethod();
    }
    /**
     * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
     */
    public Builder setShippingMethod(ShippingMethod value) {
      copyOnWrite();
      instance.setShippingMethod(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
     */
    public Builder setShippingMethod(
        ShippingMethod.Builder builderForValue) {
      copyOnWrite();
      instance.setShippingMethod(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
     */
    public Builder mergeShippingMethod(ShippingMethod value) {
      copyOnWrite();
      instance.mergeShippingMethod(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.ShippingMethod shippingMethod = 4;</code>
     */
    public Builder clearShippingMethod() {  copyOnWrite();
      instance.clearShippingMethod();
      return this;
    }

    /**
     * <code>string paymentMethodCode = 5;</code>
     * @return The paymentMethodCode.
     */
    public java.lang.String getPaymentMethodCode() {
      return instance.getPaymentMethodCode();
    }
    /**
     * <code>string paymentMethodCode = 5;</code>
     * @return The bytes for paymentMethodCode.
     */
    public com.google.protobuf.ByteString
        getPaymentMethodCodeBytes() {
      return instance.getPaymentMethodCodeBytes();
    }
    /**
     * <code>string paymentMethodCode = 5;</code>
     * @param value The paymentMethodCode to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethodCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setPaymentMethodCode(value);
      return this;
    }
    /**
     * <code>string paymentMethodCode = 5;</code>
     * @param value The bytes for paymentMethodCode to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethodCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentMethodCodeBytes(value);
      return this;
    }
    /**
     * <code>string paymentMethodCode = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPaymentMethodCode() {
      copyOnWrite();
      instance.clearPaymentMethodCode();
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
     */
    @java.lang.Override
    public OrderAddress getAddress() {
      return instance.getAddress();
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
     */
    public Builder setAddress(OrderAddress value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
     */
    public Builder setAddress(
        OrderAddress.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
     */
    public Builder mergeAddress(OrderAddress value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 6;</code>
     */
    public Builder clearAddress() {  copyOnWrite();
      instance.clearAddress();
      return this;
    }

    /**
     * <code>int64 createDate = 7;</code>
     * @return The createDate.
     */
    public long getCreateDate() {
      return instance.getCreateDate();
    }
    /**
     * <code>int64 createDate = 7;</code>
     * @param value The createDate to set.
     * @return This builder for chaining.
     */
    public Builder setCreateDate(long value) {
      copyOnWrite();
      instance.setCreateDate(value);
      return this;
    }
    /**
     * <code>int64 createDate = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreateDate() {
      copyOnWrite();
      instance.clearCreateDate();
      return this;
    }

    /**
     * <code>int64 updateDate = 8;</code>
     * @return The updateDate.
     */
    public long getUpdateDate() {
      return instance.getUpdateDate();
    }
    /**
     * <code>int64 updateDate = 8;</code>
     * @param value The updateDate to set.
     * @return This builder for chaining.
     */
    public Builder setUpdateDate(long value) {
      copyOnWrite();
      instance.setUpdateDate(value);
      return this;
    }
    /**
     * <code>int64 updateDate = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearUpdateDate() {
      copyOnWrite();
      instance.clearUpdateDate();
      return this;
    }

    /**
     * <code>int64 timeLeft = 9;</code>
     * @return The timeLeft.
     */
    public long getTimeLeft() {
      return instance.getTimeLeft();
    }
    /**
     * <code>int64 timeLeft = 9;</code>
     * @param value The timeLeft to set.
     * @return This builder for chaining.
     */
    public Builder setTimeLeft(long value) {
      copyOnWrite();
      instance.setTimeLeft(value);
      return this;
    }
    /**
     * <code>int64 timeLeft = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeLeft() {
      copyOnWrite();
      instance.clearTimeLeft();
      return this;
    }

    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    @java.lang.Override
    public java.util.List<OrderPackage> getPackageListList() {
      return java.util.Collections.unmodifiableList(
          instance.getPackageListList());
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    @java.lang.Override
    public int getPackageListCount() {
      return instance.getPackageListCount();
    }/**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    @java.lang.Override
    public OrderPackage getPackageList(int index) {
      return instance.getPackageList(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder setPackageList(
        int index, OrderPackage value) {
      copyOnWrite();
      instance.setPackageList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder setPackageList(
        int index, OrderPackage.Builder builderForValue) {
      copyOnWrite();
      instance.setPackageList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder addPackageList(OrderPackage value) {
      copyOnWrite();
      instance.addPackageList(value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder addPackageList(
        int index, OrderPackage value) {
      copyOnWrite();
      instance.addPackageList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder addPackageList(
        OrderPackage.Builder builderForValue) {
      copyOnWrite();
      instance.addPackageList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder addPackageList(
        int index, OrderPackage.Builder builderForValue) {
      copyOnWrite();
      instance.addPackageList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder addAllPackageList(
        java.lang.Iterable<? extends OrderPackage> values) {
      copyOnWrite();
      instance.addAllPackageList(values);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder clearPackageList() {
      copyOnWrite();
      instance.clearPackageList();
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPackage packageList = 10;</code>
     */
    public Builder removePackageList(int index) {
      copyOnWrite();
      instance.removePackageList(index);
      return this;
    }

    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    @java.lang.Override
    public java.util.List<DisplayText> getOrderSummaryDetailsList() {
      return java.util.Collections.unmodifiableList(
          instance.getOrderSummaryDetailsList());
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    @java.lang.Override
    public int getOrderSummaryDetailsCount() {
      return instance.getOrderSummaryDetailsCount();
    }/**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    @java.lang.Override
    public DisplayText getOrderSummaryDetails(int index) {
      return instance.getOrderSummaryDetails(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder setOrderSummaryDetails(
        int index, DisplayText value) {
      copyOnWrite();
      instance.setOrderSummaryDetails(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder setOrderSummaryDetails(
        int index, DisplayText.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderSummaryDetails(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder addOrderSummaryDetails(DisplayText value) {
      copyOnWrite();
      instance.addOrderSummaryDetails(value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder addOrderSummaryDetails(
        int index, DisplayText value) {
      copyOnWrite();
      instance.addOrderSummaryDetails(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder addOrderSummaryDetails(
        DisplayText.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderSummaryDetails(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder addOrderSummaryDetails(
        int index, DisplayText.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderSummaryDetails(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder addAllOrderSummaryDetails(
        java.lang.Iterable<? extends DisplayText> values) {
      copyOnWrite();
      instance.addAllOrderSummaryDetails(values);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder clearOrderSummaryDetails() {
      copyOnWrite();
      instance.clearOrderSummaryDetails();
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.DisplayText orderSummaryDetails = 11;</code>
     */
    public Builder removeOrderSummaryDetails(int index) {
      copyOnWrite();
      instance.removeOrderSummaryDetails(index);
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
     */
    @java.lang.Override
    public DisplayText getTotalAmount() {
      return instance.getTotalAmount();
    }
    /**
     * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
     */
    public Builder setTotalAmount(DisplayText value) {
      copyOnWrite();
      instance.setTotalAmount(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
     */
    public Builder setTotalAmount(
        DisplayText.Builder builderForValue) {
      copyOnWrite();
      instance.setTotalAmount(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
     */
    public Builder mergeTotalAmount(DisplayText value) {
      copyOnWrite();
      instance.mergeTotalAmount(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.DisplayText totalAmount = 12;</code>
     */
    public Builder clearTotalAmount() {  copyOnWrite();
      instance.clearTotalAmount();
      return this;
    }

    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    @java.lang.Override
    public java.util.List<ActionVo> getActionListList() {
      return java.util.Collections.unmodifiableList(
          instance.getActionListList());
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    @java.lang.Override
    public int getActionListCount() {
      return instance.getActionListCount();
    }/**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    @java.lang.Override
    public ActionVo getActionList(int index) {
      return instance.getActionList(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder setActionList(
        int index, ActionVo value) {
      copyOnWrite();
      instance.setActionList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder setActionList(
        int index, ActionVo.Builder builderForValue) {
      copyOnWrite();
      instance.setActionList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder addActionList(ActionVo value) {
      copyOnWrite();
      instance.addActionList(value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder addActionList(
        int index, ActionVo value) {
      copyOnWrite();
      instance.addActionList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder addActionList(
        ActionVo.Builder builderForValue) {
      copyOnWrite();
      instance.addActionList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder addActionList(
        int index, ActionVo.Builder builderForValue) {
      copyOnWrite();
      instance.addActionList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder addAllActionList(
        java.lang.Iterable<? extends ActionVo> values) {
      copyOnWrite();
      instance.addAllActionList(values);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder clearActionList() {
      copyOnWrite();
      instance.clearActionList();
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.ActionVo actionList = 13;</code>
     */
    public Builder removeActionList(int index) {
      copyOnWrite();
      instance.removeActionList(index);
      return this;
    }

    /**
     * <code>bool skipCheckoutCounter = 14;</code>
     * @return The skipCheckoutCounter.
     */
    public boolean getSkipCheckoutCounter() {
      return instance.getSkipCheckoutCounter();
    }
    /**
     * <code>bool skipCheckoutCounter = 14;</code>
     * @param value The skipCheckoutCounter to set.
     * @return This builder for chaining.
     */
    public Builder setSkipCheckoutCounter(boolean value) {
      copyOnWrite();
      instance.setSkipCheckoutCounter(value);
      return this;
    }
    /**
     * <code>bool skipCheckoutCounter = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearSkipCheckoutCounter() {
      copyOnWrite();
      instance.clearSkipCheckoutCounter();
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
     */
    @java.lang.Override
    public FlashDisplayInfo getFlashDisplayInfo() {
      return instance.getFlashDisplayInfo();
    }
    /**
     * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
     */
    public Builder setFlashDisplayInfo(FlashDisplayInfo value) {
      copyOnWrite();
      instance.setFlashDisplayInfo(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
     */
    public Builder setFlashDisplayInfo(
        FlashDisplayInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setFlashDisplayInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
     */
    public Builder mergeFlashDisplayInfo(FlashDisplayInfo value) {
      copyOnWrite();
      instance.mergeFlashDisplayInfo(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.FlashDisplayInfo flashDisplayInfo = 15;</code>
     */
    public Builder clearFlashDisplayInfo() {  copyOnWrite();
      instance.clearFlashDisplayInfo();
      return this;
    }

    /**
     * <code>string paymentMethodName = 16;</code>
     * @return The paymentMethodName.
     */
    public java.lang.String getPaymentMethodName() {
      return instance.getPaymentMethodName();
    }
    /**
     * <code>string paymentMethodName = 16;</code>
     * @return The bytes for paymentMethodName.
     */
    public com.google.protobuf.ByteString
        getPaymentMethodNameBytes() {
      return instance.getPaymentMethodNameBytes();
    }
    /**
     * <code>string paymentMethodName = 16;</code>
     * @param value The paymentMethodName to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethodName(
        java.lang.String value) {
      copyOnWrite();
      instance.setPaymentMethodName(value);
      return this;
    }
    /**
     * <code>string paymentMethodName = 16;</code>
     * @param value The bytes for paymentMethodName to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethodNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentMethodNameBytes(value);
      return this;
    }
    /**
     * <code>string paymentMethodName = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearPaymentMethodName() {
      copyOnWrite();
      instance.clearPaymentMethodName();
      return this;
    }

    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    @java.lang.Override
    public java.util.List<CustomerServiceVo> getCustomerActionVoListList() {
      return java.util.Collections.unmodifiableList(
          instance.getCustomerActionVoListList());
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    @java.lang.Override
    public int getCustomerActionVoListCount() {
      return instance.getCustomerActionVoListCount();
    }/**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    @java.lang.Override
    public CustomerServiceVo getCustomerActionVoList(int index) {
      return instance.getCustomerActionVoList(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder setCustomerActionVoList(
        int index, CustomerServiceVo value) {
      copyOnWrite();
      instance.setCustomerActionVoList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder setCustomerActionVoList(
        int index, CustomerServiceVo.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomerActionVoList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder addCustomerActionVoList(CustomerServiceVo value) {
      copyOnWrite();
      instance.addCustomerActionVoList(value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder addCustomerActionVoList(
        int index, CustomerServiceVo value) {
      copyOnWrite();
      instance.addCustomerActionVoList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder addCustomerActionVoList(
        CustomerServiceVo.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomerActionVoList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder addCustomerActionVoList(
        int index, CustomerServiceVo.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomerActionVoList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder addAllCustomerActionVoList(
        java.lang.Iterable<? extends CustomerServiceVo> values) {
      copyOnWrite();
      instance.addAllCustomerActionVoList(values);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder clearCustomerActionVoList() {
      copyOnWrite();
      instance.clearCustomerActionVoList();
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.CustomerServiceVo customerActionVoList = 17;</code>
     */
    public Builder removeCustomerActionVoList(int index) {
      copyOnWrite();
      instance.removeCustomerActionVoList(index);
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
     */
    @java.lang.Override
    public OrderAddress getBillAddress() {
      return instance.getBillAddress();
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
     */
    public Builder setBillAddress(OrderAddress value) {
      copyOnWrite();
      instance.setBillAddress(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
     */
    public Builder setBillAddress(
        OrderAddress.Builder builderForValue) {
      copyOnWrite();
      instance.setBillAddress(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
     */
    public Builder mergeBillAddress(OrderAddress value) {
      copyOnWrite();
      instance.mergeBillAddress(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress billAddress = 18;</code>
     */
    public Builder clearBillAddress() {  copyOnWrite();
      instance.clearBillAddress();
      return this;
    }

    /**
     * <code>bool newOrderTrack = 19;</code>
     * @return The newOrderTrack.
     */
    public boolean getNewOrderTrack() {
      return instance.getNewOrderTrack();
    }
    /**
     * <code>bool newOrderTrack = 19;</code>
     * @param value The newOrderTrack to set.
     * @return This builder for chaining.
     */
    public Builder setNewOrderTrack(boolean value) {
      copyOnWrite();
      instance.setNewOrderTrack(value);
      return this;
    }
    /**
     * <code>bool newOrderTrack = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearNewOrderTrack() {
      copyOnWrite();
      instance.clearNewOrderTrack();
      return this;
    }

    /**
     * <code>string scPaymentDesc = 20;</code>
     * @return The scPaymentDesc.
     */
    public java.lang.String getScPaymentDesc() {
      return instance.getScPaymentDesc();
    }
    /**
     * <code>string scPaymentDesc = 20;</code>
     * @return The bytes for scPaymentDesc.
     */
    public com.google.protobuf.ByteString
        getScPaymentDescBytes() {
      return instance.getScPaymentDescBytes();
    }
    /**
     * <code>string scPaymentDesc = 20;</code>
     * @param value The scPaymentDesc to set.
     * @return This builder for chaining.
     */
    public Builder setScPaymentDesc(
        java.lang.String value) {
      copyOnWrite();
      instance.setScPaymentDesc(value);
      return this;
    }
    /**
     * <code>string scPaymentDesc = 20;</code>
     * @param value The bytes for scPaymentDesc to set.
     * @return This builder for chaining.
     */
    public Builder setScPaymentDescBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setScPaymentDescBytes(value);
      return this;
    }
    /**
     * <code>string scPaymentDesc = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearScPaymentDesc() {
      copyOnWrite();
      instance.clearScPaymentDesc();
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
     */
    @java.lang.Override
    public AddressModifyBaseInfo getAddressModifyInfo() {
      return instance.getAddressModifyInfo();
    }
    /**
     * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
     */
    public Builder setAddressModifyInfo(AddressModifyBaseInfo value) {
      copyOnWrite();
      instance.setAddressModifyInfo(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
     */
    public Builder setAddressModifyInfo(
        AddressModifyBaseInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setAddressModifyInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
     */
    public Builder mergeAddressModifyInfo(AddressModifyBaseInfo value) {
      copyOnWrite();
      instance.mergeAddressModifyInfo(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.order.AddressModifyBaseInfo addressModifyInfo = 21;</code>
     */
    public Builder clearAddressModifyInfo() {  copyOnWrite();
      instance.clearAddressModifyInfo();
      return this;
    }

    /**
     * <code>int64 appendTimeLeft = 22;</code>
     * @return The appendTimeLeft.
     */
    public long getAppendTimeLeft() {
      return instance.getAppendTimeLeft();
    }
    /**
     * <code>int64 appendTimeLeft = 22;</code>
     * @param value The appendTimeLeft to set.
     * @return This builder for chaining.
     */
    public Builder setAppendTimeLeft(long value) {
      copyOnWrite();
      instance.setAppendTimeLeft(value);
      return this;
    }
    /**
     * <code>int64 appendTimeLeft = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppendTimeLeft() {
      copyOnWrite();
      instance.clearAppendTimeLeft();
      return this;
    }

    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    @java.lang.Override
    public java.util.List<OrderPaymentInfo> getPaymentListList() {
      return java.util.Collections.unmodifiableList(
          instance.getPaymentListList());
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    @java.lang.Override
    public int getPaymentListCount() {
      return instance.getPaymentListCount();
    }/**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    @java.lang.Override
    public OrderPaymentInfo getPaymentList(int index) {
      return instance.getPaymentList(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder setPaymentList(
        int index, OrderPaymentInfo value) {
      copyOnWrite();
      instance.setPaymentList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder setPaymentList(
        int index, OrderPaymentInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setPaymentList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder addPaymentList(OrderPaymentInfo value) {
      copyOnWrite();
      instance.addPaymentList(value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder addPaymentList(
        int index, OrderPaymentInfo value) {
      copyOnWrite();
      instance.addPaymentList(index, value);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder addPaymentList(
        OrderPaymentInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addPaymentList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder addPaymentList(
        int index, OrderPaymentInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addPaymentList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder addAllPaymentList(
        java.lang.Iterable<? extends OrderPaymentInfo> values) {
      copyOnWrite();
      instance.addAllPaymentList(values);
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder clearPaymentList() {
      copyOnWrite();
      instance.clearPaymentList();
      return this;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.order.OrderPaymentInfo paymentList = 23;</code>
     */
    public Builder removePaymentList(int index) {
      copyOnWrite();
      instance.removePaymentList(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object argument, java.lang.Object extraArgument) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.order.OrderDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "orderId_",
            "displayOrderId_",
            "orderStatus_",
            "shippingMethod_",
            "paymentMethodCode_",
            "address_",
            "createDate_",
            "updateDate_",
            "timeLeft_",
            "packageList_",
            com.velsatia.protoapi.order.OrderPackage.class,
            "orderSummaryDetails_",
            com.velsatia.protoapi.order.DisplayText.class,
            "totalAmount_",
            "actionList_",
            com.velsatia.protoapi.order.ActionVo.class,
            "skipCheckoutCounter_",
            "flashDisplayInfo_",
            "paymentMethodName_",
            "customerActionVoList_",
            com.velsatia.protoapi.order.CustomerServiceVo.class,
            "billAddress_",
            "newOrderTrack_",
            "scPaymentDesc_",
            "addressModifyInfo_",
            "appendTimeLeft_",
            "paymentList_",
            com.velsatia.protoapi.order.OrderPaymentInfo.class,
          };
          java.lang.String info =
              "\u0000\u0017\u0000\u0000\u0001\u0017\u0017\u0000\u0005\u0000\u0001\u0002\u0002\u0208" +
              "\u0003\u0208\u0004\t\u0005\u0208\u0006\t\u0007\u0002\b\u0002\t\u0002\n\u001b\u000b\u001b" +
              "\f\t\r\u001b\u000e\u0007\u000f\t\u0010\u0208\u0011\u001b\u0012\t\u0013\u0007\u0014\u0208" +
              "\u0015\t\u0016\u0002\u0017\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.order.OrderDetail> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.order.OrderDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.order.OrderDetail>(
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


  private static final com.velsatia.protoapi.order.OrderDetail DEFAULT_INSTANCE;
  static {
    OrderDetail defaultInstance = new OrderDetail();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderDetail.class, defaultInstance);
  }

  public static com.velsatia.protoapi.order.OrderDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.velsatia.protoapi.order.OrderDetail> PARSER;

  public static com.google.protobuf.Parser<com.velsatia.protoapi.order.OrderDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
