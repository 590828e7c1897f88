package com.zalleren.android.model;

import java.io.Serializable;

/**
 * An entry of the cart's coupon window; type 0 is the fixed first entry, the others come from the
 * cart's coupons.
 */
public class CartCoupon implements Serializable {
    public int mCouponType;
}
