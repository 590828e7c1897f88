package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of products found, with the total number the server reports.
 */
public class NarrowSearchResult implements Serializable {
    public ArrayList<ProductInfo> productItems = new ArrayList<>();
    public String total;
}
