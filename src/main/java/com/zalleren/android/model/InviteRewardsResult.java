package com.zalleren.android.model;

import java.io.Serializable;

/**
 * What an inviting customer earns when a friend registers and when the friend orders first.
 */
public class InviteRewardsResult implements Serializable {
    public double mOldCustomerRewardsAmountByRegister;
    public double mOldCustomerRewardsAmountByFirstOrder;
}
