/*
 * Translates between the integers of a protobuf lite enum and Java constants. forNumber holds the
 * one switch table, and the deprecated valueOf, the value map handed to the protobuf runtime and
 * the range verifier all delegate to it, so all four accept exactly the same numbers. UNRECOGNIZED
 * marks a number that was read but has no constant here, and it has no number that can be
 * reported.
 */
package com.velsatia.protoapi.common;

public enum RequestTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>REQUEST_TYPE_UNKNOWN = 0;</code>
   */
  REQUEST_TYPE_UNKNOWN(0),
  /**
   * <code>REQUEST_TYPE_CASHDESK = 2;</code>
   */
  REQUEST_TYPE_CASHDESK(2),
  /**
   * <code>REQUEST_TYPE_MANUAL = 3;</code>
   */
  REQUEST_TYPE_MANUAL(3),
  /**
   * <code>REQUEST_TYPE_VIP = 4;</code>
   */
  REQUEST_TYPE_VIP(4),
  /**
   * <code>REQUEST_TYPE_FRONT = 5;</code>
   */
  REQUEST_TYPE_FRONT(5),
  /**
   * <code>REQUEST_TYPE_MIXED = 6;</code>
   */
  REQUEST_TYPE_MIXED(6),
  /**
   * <code>REQUEST_TYPE_ADDITIONAL_ORDER = 7;</code>
   */
  REQUEST_TYPE_ADDITIONAL_ORDER(7),
  /**
   * The -1 is only a marker: forNumber(-1) returns null rather than this constant, and getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>REQUEST_TYPE_UNKNOWN = 0;</code>
   */
  public static final int REQUEST_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <code>REQUEST_TYPE_CASHDESK = 2;</code>
   */
  public static final int REQUEST_TYPE_CASHDESK_VALUE = 2;
  /**
   * <code>REQUEST_TYPE_MANUAL = 3;</code>
   */
  public static final int REQUEST_TYPE_MANUAL_VALUE = 3;
  /**
   * <code>REQUEST_TYPE_VIP = 4;</code>
   */
  public static final int REQUEST_TYPE_VIP_VALUE = 4;
  /**
   * <code>REQUEST_TYPE_FRONT = 5;</code>
   */
  public static final int REQUEST_TYPE_FRONT_VALUE = 5;
  /**
   * <code>REQUEST_TYPE_MIXED = 6;</code>
   */
  public static final int REQUEST_TYPE_MIXED_VALUE = 6;
  /**
   * <code>REQUEST_TYPE_ADDITIONAL_ORDER = 7;</code>
   */
  public static final int REQUEST_TYPE_ADDITIONAL_ORDER_VALUE = 7;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here stops the marker -1 from being treated as a real wire value by any caller that
    // asks for the number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static RequestTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  public static RequestTypeEnum forNumber(int value) {
    // Number 1 has no case, so forNumber(1) falls to default and returns null, as do negatives and
    // anything above 7. For example, 7 gives REQUEST_TYPE_ADDITIONAL_ORDER and 8 gives null.
    switch (value) {
      case 0: return REQUEST_TYPE_UNKNOWN;
      case 2: return REQUEST_TYPE_CASHDESK;
      case 3: return REQUEST_TYPE_MANUAL;
      case 4: return REQUEST_TYPE_VIP;
      case 5: return REQUEST_TYPE_FRONT;
      case 6: return REQUEST_TYPE_MIXED;
      case 7: return REQUEST_TYPE_ADDITIONAL_ORDER;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<RequestTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Created once when the class loads. Lookups go straight to forNumber, so a caller gets null,
   * not UNRECOGNIZED, for an unknown number.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      RequestTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<RequestTypeEnum>() {
          @java.lang.Override
          public RequestTypeEnum findValueByNumber(int number) {
            return RequestTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return RequestTypeEnumVerifier.INSTANCE;
  }

  public static final class RequestTypeEnumVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              public static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new RequestTypeEnumVerifier();
              private RequestTypeEnumVerifier() {
              }
              @java.lang.Override
              public boolean isInRange(int number) {
                // True for 0 and 2 through 7, and false for 1, -1 and every other number, because
                // it only tests forNumber's result for null.
                return RequestTypeEnum.forNumber(number) != null;
              }
            };

  /**
   * The wire number passed to the constructor, which only getNumber exposes.
   */
  private final int value;

  private RequestTypeEnum(int value) {
    this.value = value;
  }
}
