/*
 * Converts between the integers of a protobuf lite enum and VagueChannelEnum constants. forNumber
 * is the only table, and valueOf, the runtime value map and the verifier all return its answer, so
 * they agree on what is known. UNRECOGNIZED stands for a number without a constant and cannot
 * report a number.
 */
package com.velsatia.protoapi.common;

public enum VagueChannelEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CHANNEL_UNKNOWN = 0;</code>
   */
  CHANNEL_UNKNOWN(0),
  CHANNEL_ORDER_ID(1),
  CHANNEL_PHONE(2),
  CHANNEL_EMAIL(3),
  CHANNEL_PAYPAL(4),
  /**
   * Not returned by forNumber for any input, -1 included. getNumber throws for it instead of
   * returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CHANNEL_UNKNOWN = 0;</code>
   */
  public static final int CHANNEL_UNKNOWN_VALUE = 0;
  public static final int CHANNEL_ORDER_ID_VALUE = 1;
  public static final int CHANNEL_PHONE_VALUE = 2;
  public static final int CHANNEL_EMAIL_VALUE = 3;
  public static final int CHANNEL_PAYPAL_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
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
  public static VagueChannelEnum valueOf(int value) {
    return forNumber(value);
  }

  public static VagueChannelEnum forNumber(int value) {
    // The codes 0 to 4 are contiguous, so the known range is exactly 0 through 4. For example, 4
    // gives CHANNEL_PAYPAL, while 5 or -1 give null.
    switch (value) {
      case 0: return CHANNEL_UNKNOWN;
      case 1: return CHANNEL_ORDER_ID;
      case 2: return CHANNEL_PHONE;
      case 3: return CHANNEL_EMAIL;
      case 4: return CHANNEL_PAYPAL;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VagueChannelEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      VagueChannelEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<VagueChannelEnum>() {
          @java.lang.Override
          public VagueChannelEnum findValueByNumber(int number) {
            return VagueChannelEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return VagueChannelEnumVerifier.INSTANCE;
  }

  public static final class VagueChannelEnumVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              public static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new VagueChannelEnumVerifier();
              private VagueChannelEnumVerifier() {
              }
              @java.lang.Override
              public boolean isInRange(int number) {
                // Returns true only for 0 through 4, because it tests forNumber's result for null.
                return VagueChannelEnum.forNumber(number) != null;
              }
            };

  private final int value;

  private VagueChannelEnum(int value) {
    this.value = value;
  }
}
