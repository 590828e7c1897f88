package com.zalleren.android.model.Order;

import java.io.Serializable;

/**
 * The shipping of a package: its tracking number.
 */
public class ShippedPackageInfo implements Serializable {
    public String tracking_number;
}
