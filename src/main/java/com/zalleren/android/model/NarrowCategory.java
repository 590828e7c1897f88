package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A narrowing attribute of a product list (its group and shown text) with its chosen values.
 */
public class NarrowCategory implements Serializable {
    public String cid;
    public String key;
    public String group;
    public String display_text;
    public String count;
    public boolean is_selected;
    public ArrayList<NarrowCategory> subItemList = new ArrayList<>();
}
