package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Size charts of a product.
 */
public class SizeChart implements Serializable {

    /**
     * One chart: the column headers and units, and one row of values for each SKU value id.
     */
    public static class SizeChartItem implements Serializable {
        public ArrayList<String> skuIds = new ArrayList<>();
        public ArrayList<String> head = new ArrayList<>();
        public ArrayList<String> mUnits = new ArrayList<>();
        public ArrayList<String[]> data = new ArrayList<>();
    }
}
