package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Answer of an add to cart; holds the server's messages about the items added.
 */
public class ShoppingCartAddBean implements Serializable {

    /**
     * A message from the cart: its kind (e.g. "caution") and the text to show.
     */
    public static class ShoppingCartMessage implements Serializable {
        public String type;
        public String text;
    }
}
