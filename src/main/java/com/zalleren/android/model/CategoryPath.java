package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A category of a category's path; the first one of a path is its top category.
 */
public class CategoryPath implements Serializable {
    public String categories_id;
}
