package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Answer of putting items in the cart for checkout: the number of items in the cart.
 */
public class PartialCheckoutShoppingCartListBean implements Serializable {
    public int total_results;
}
