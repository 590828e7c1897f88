package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Whether the register-for-coupon offer is on (status 1).
 */
public class GetRegisterForCouponResult implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
