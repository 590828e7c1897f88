package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The category menu of a category: its id and its sub-categories.
 */
public class VelaOnlineCategoryMenu implements Serializable {
    public String cid;
    public ArrayList<Category> categoryList = new ArrayList<>();
}
