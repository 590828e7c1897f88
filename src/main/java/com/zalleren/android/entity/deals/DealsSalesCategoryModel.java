package com.zalleren.android.entity.deals;

import java.io.Serializable;
import java.util.List;

/**
 * The categories the flash sale page can be narrowed to.
 */
public class DealsSalesCategoryModel implements Serializable {
    public List<ValuesBean> NavCategories;

    public static class ValuesBean implements Serializable {
        public int categoryId;
        public String categoryName;
    }
}
