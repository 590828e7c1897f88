package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The cart's contents as the side menu counts them: the number of items in the cart.
 */
public class ShoppingCartListBean implements Serializable {
    public int total_results;
}
