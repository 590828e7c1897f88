package com.zalleren.android.model.Order;

import java.io.Serializable;

/**
 * An order to open: its id, or "-1" with the id of the pre-order it comes from.
 */
public class Order implements Serializable {
    public String order_id;
    public String unique_preorder_id;
}
