/*
 * Lists URI scheme names: the two web schemes, two custom app schemes and the market scheme.
 */
package com.zalleren.android.common.router.config;

public class LitbScheme {
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    public static final String LITB_DEEPLINK_SCHEME = "mini-deeplink";
    public static final String LITB_SCHEME = "mini";
    public static final String MARKET_SCHEME = "market";
}
