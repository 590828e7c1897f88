/*
 * Defines a single shared integer request code, 130.
 */
package com.zalleren.android.common.constant;

public class RequestCodeConstant {
    public static final int ORDER_MODIFY_ADDRESS_REQUEST_CODE = 130;
}
