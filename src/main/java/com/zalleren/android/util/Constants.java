package com.zalleren.android.util;

import java.util.Locale;

/**
 * App-wide state shared between screens: the chosen locale, the cart count and the check-in flags.
 */
public class Constants {
    public static Locale CURRENT_LOCAL = Locale.ENGLISH;
    /** The cart's item count as text, "0" until the cart is loaded. */
    public static String CART_COUNT = "0";
    public static boolean SHOW_CHECK_IN_POINT = true;
    public static boolean SHOW_CHECK_IN_BUTTON = false;
    public static boolean REQUEST_CHECK_IN_STATUS = false;
    /** Preference key: whether the new-lead hint was not shown yet. */
    public static final String FIRST_NEW_LEAD = "first_new_lead";
    public static final String FACEBOOK_LOGIN_ID = "";
}
