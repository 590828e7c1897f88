package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of products found, with the total number the server reports.
 */
public class NarrowSearchResult implements Serializable {
    public ArrayList<ProductInfo> productItems = new ArrayList<>();
    public String total;
    /** The tags the products can be narrowed to. */
    public ArrayList<TagInfo> tagsInfo;

    /** A tag of a product list: its id and the name shown. */
    public static class TagInfo implements Serializable {
        public String tag_id;
        public String tag_name;
    }
}
