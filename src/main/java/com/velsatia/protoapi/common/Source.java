/*
 * Gives the protobuf lite runtime and callers a two-way mapping between integer codes and Source
 * constants. Every number-to-constant path (the deprecated valueOf, the EnumLiteMap returned by
 * internalGetValueMap and SourceVerifier) goes through forNumber's switch, so adding a constant
 * needs a new case there or it will never be found. Numbers with no case yield null. UNRECOGNIZED
 * exists for values that have no case, and getNumber throws for it.
 */
package com.velsatia.protoapi.common;

public enum Source
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SOURCE_UNKNOWN = 0;</code>
   */
  SOURCE_UNKNOWN(0),
  /**
   * <code>SOURCE_PAYPAL = 2;</code>
   */
  SOURCE_PAYPAL(2),
  /**
   * <code>SOURCE_EMAIL = 3;</code>
   */
  SOURCE_EMAIL(3),
  /**
   * <code>SOURCE_PHONE = 4;</code>
   */
  SOURCE_PHONE(4),
  /**
   * <code>SOURCE_FACEBOOK = 5;</code>
   */
  SOURCE_FACEBOOK(5),
  /**
   * <code>SOURCE_GOOGLE = 6;</code>
   */
  SOURCE_GOOGLE(6),
  /**
   * <code>SOURCE_APPLE = 7;</code>
   */
  SOURCE_APPLE(7),
  /**
   * <code>SOURCE_TRACK17 = 8;</code>
   */
  SOURCE_TRACK17(8),
  /**
   * <code>SOURCE_TWITTER = 9;</code>
   */
  SOURCE_TWITTER(9),
  /**
   * <code>SOURCE_GOOGLE_ID_TOKEN = 10;</code>
   */
  SOURCE_GOOGLE_ID_TOKEN(10),
  /**
   * <pre>
   * 来源检测注册
   * </pre>
   *
   * <code>SOURCE_CHECK_REGISTER = 11;</code>
   */
  SOURCE_CHECK_REGISTER(11),
  /**
   * forNumber never returns this constant, not even for -1. It only marks an unknown number, and
   * its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SOURCE_UNKNOWN = 0;</code>
   */
  public static final int SOURCE_UNKNOWN_VALUE = 0;
  /**
   * <code>SOURCE_PAYPAL = 2;</code>
   */
  public static final int SOURCE_PAYPAL_VALUE = 2;
  /**
   * <code>SOURCE_EMAIL = 3;</code>
   */
  public static final int SOURCE_EMAIL_VALUE = 3;
  /**
   * <code>SOURCE_PHONE = 4;</code>
   */
  public static final int SOURCE_PHONE_VALUE = 4;
  /**
   * <code>SOURCE_FACEBOOK = 5;</code>
   */
  public static final int SOURCE_FACEBOOK_VALUE = 5;
  /**
   * <code>SOURCE_GOOGLE = 6;</code>
   */
  public static final int SOURCE_GOOGLE_VALUE = 6;
  /**
   * <code>SOURCE_APPLE = 7;</code>
   */
  public static final int SOURCE_APPLE_VALUE = 7;
  /**
   * <code>SOURCE_TRACK17 = 8;</code>
   */
  public static final int SOURCE_TRACK17_VALUE = 8;
  /**
   * <code>SOURCE_TWITTER = 9;</code>
   */
  public static final int SOURCE_TWITTER_VALUE = 9;
  /**
   * <code>SOURCE_GOOGLE_ID_TOKEN = 10;</code>
   */
  public static final int SOURCE_GOOGLE_ID_TOKEN_VALUE = 10;
  /**
   * <pre>
   * 来源检测注册
   * </pre>
   *
   * <code>SOURCE_CHECK_REGISTER = 11;</code>
   */
  public static final int SOURCE_CHECK_REGISTER_VALUE = 11;


  @java.lang.Override
  public final int getNumber() {
    // Guarding here means only constants with a real code can report a number. Without it, -1
    // could be reported as if it were a valid Source.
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
  public static Source valueOf(int value) {
    return forNumber(value);
  }

  public static Source forNumber(int value) {
    // The codes run from 0 and then 2 through 11, with 1 left out. forNumber(1) returns null like
    // any unlisted number, while forNumber(10) gives SOURCE_GOOGLE_ID_TOKEN and forNumber(12)
    // gives null.
    switch (value) {
      case 0: return SOURCE_UNKNOWN;
      case 2: return SOURCE_PAYPAL;
      case 3: return SOURCE_EMAIL;
      case 4: return SOURCE_PHONE;
      case 5: return SOURCE_FACEBOOK;
      case 6: return SOURCE_GOOGLE;
      case 7: return SOURCE_APPLE;
      case 8: return SOURCE_TRACK17;
      case 9: return SOURCE_TWITTER;
      case 10: return SOURCE_GOOGLE_ID_TOKEN;
      case 11: return SOURCE_CHECK_REGISTER;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Source>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single shared instance. findValueByNumber only forwards to forNumber, so the map and
   * forNumber cannot disagree about which numbers are known.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Source> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Source>() {
          @java.lang.Override
          public Source findValueByNumber(int number) {
            return Source.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return SourceVerifier.INSTANCE;
  }

  public static final class SourceVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              public static final com.google.protobuf.Internal.EnumVerifier 
                  INSTANCE = new SourceVerifier();
              private SourceVerifier() {
              }
              @java.lang.Override
              public boolean isInRange(int number) {
                // Derived from forNumber rather than a separate range check, so gaps count too: 1
                // is out of range even though 0 and 2 are in.
                return Source.forNumber(number) != null;
              }
            };

  /**
   * The integer fixed by each constant's declaration, which only getNumber hands out.
   */
  private final int value;

  private Source(int value) {
    this.value = value;
  }
}
