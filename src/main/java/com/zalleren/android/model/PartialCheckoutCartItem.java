package com.zalleren.android.model;

import java.io.Serializable;

/**
 * An item going to checkout.
 */
public class PartialCheckoutCartItem implements Serializable {

    /** A chosen SKU of the item: the SKU id and its value. */
    public static class SelectSku implements Serializable {
        public String sku_id;
        public String value;
    }
}
