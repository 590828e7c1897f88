package com.zalleren.android.model;

import java.io.Serializable;

/**
 * What opens a product list: the category, its title, where the list is opened from, the tags
 * chosen and whether it is a narrowed list.
 */
public class ProductListData implements Serializable {
    public String mCId;
    public String mTitle;
    public String mFromType;
    public String mSelectedTagIds;
    public boolean isNARROW;
}
