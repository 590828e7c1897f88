/*
 * An annotation kept only in source, for fields and parameters that carry activity request codes,
 * with the code values held as constants; SOURCE retention means it is dropped from class files.
 */
package com.zalleren.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface RequestCode {
    int DEFAULT_CODE = 0;
    int ADDADDRESS_ACTIVITY_CODE = 23213;
    int ADDRESSLIST_ACTIVITY_CODE = 23214;
    int COUPONS_ACTIVITY_CODE = 23215;
    int REQUEST_ORDER_MODIFY_ADDRESS = 130;

    int PAYMENT_ADDRESS_EDIT_REQUEST_CODE = 10010;
    int CHECKOUT_ADDRESS_EDIT_REQUEST_CODE = 10011;

    int REQUEST_CKO_CC_IFRAME_CODE = 10012;
}
