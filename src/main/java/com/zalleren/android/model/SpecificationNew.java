package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The specification of a product; an item's intent_items are the values that open a product list
 * of that attribute value.
 */
public class SpecificationNew implements Serializable {
    public ArrayList<SpecificationNewItem> specificationItemList = new ArrayList<>();

    public static class SpecificationNewItem implements Serializable {
        public ArrayList<SpecificationIntentItem> intent_items = new ArrayList<>();
    }

    public static class SpecificationIntentItem implements Serializable {
        public String attribute_url;
        public String values_title;
        public String attribute_value;
        public int attribute_value_id;
    }
}
