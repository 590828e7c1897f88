package com.zalleren.android.entity.listing;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter of a listing: its name and id, how it takes input, and its values.
 */
public class ListFilter implements Serializable {
    public String name;
    public String filterId;
    public FilterType filterType;
    public boolean picture;
    public boolean searchFilter;
    public int showAttrType;
    public float reviewScore;
    public ArrayList<FilterValue> values = new ArrayList<>();

    /** The name shown as the filter's title. */
    public String getTitle() {
        return name;
    }

    public boolean isSearchFilter() {
        return searchFilter;
    }
}
