package com.zalleren.android.model.Order;

import java.io.Serializable;

/**
 * A package of an order, with its shipping details, as the tracking page takes it.
 */
public class OrderPackage implements Serializable {
    public String order_id;
    public String package_id;
    public ShippedPackageInfo shipped_package_info;
}
