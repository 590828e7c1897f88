/*
 * Turns size chart tables into per-SKU-value rows of measurement text, one in raw units and one in
 * inches. getSkuSizeChartItems pairs the i-th id in a chart's skuIds with row i of its data. For
 * every measurement column it stores "header:value" in mCmDatas and a matching entry in
 * mInchDatas. Columns whose unit is CM get an inch conversion in mInchDatas through getInchFromCm,
 * which rounds to quarter inches.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SkuSizeChartItem implements Serializable {

    public String mSkuValueId;
    public ArrayList<String> mInchDatas = new ArrayList<>();
    public ArrayList<String> mCmDatas = new ArrayList<>();

    /**
     * Returns a map keyed by SKU value id, and null or empty input gives an empty map. An id
     * repeated across charts keeps the later chart's row, since put overwrites.
     */
    public static HashMap<String, SkuSizeChartItem> getSkuSizeChartItems(ArrayList<SizeChart.SizeChartItem> sizeChartItems) {

        HashMap<String, SkuSizeChartItem> skuSizeChartItems = new HashMap<>();
        if (sizeChartItems == null || sizeChartItems.isEmpty())
            return skuSizeChartItems;

        for (SizeChart.SizeChartItem sizeChartItem : sizeChartItems) {
            ArrayList<String> skuIds = sizeChartItem.skuIds;
            // One try covers a whole chart. A bad cell, such as a short row or non-numeric CM
            // text, stops the remaining rows of that chart. Rows already put are kept, and the
            // next chart is still processed.
            try {
                for (int i = 0; i < skuIds.size(); i++) {
                    SkuSizeChartItem skuSizeChartItem = new SkuSizeChartItem();
                    String skuValueId = skuIds.get(i);
                    String[] values = sizeChartItem.data.get(i);
                    ArrayList<String> headValues = sizeChartItem.head;
                    for (int j = 0; j < headValues.size(); j++) {
                        String headValue = headValues.get(j);
                        // Column 0 and any column headed "Size" in any case are skipped, so both
                        // lists hold only measurement columns and stay the same length.
                        if ("Size".equalsIgnoreCase(headValue) || j == 0)
                            continue;
                        String value = values[j];
                        // cmData always holds the raw cell text whatever the column's unit; only
                        // inchData is converted.
                        String cmData = headValue + ":" + value;

                        String inchData = headValue + ":" + value;
                        String unit = sizeChartItem.mUnits.get(j);
                        if ("CM".equalsIgnoreCase(unit)) {
                            // A range is split on "-" and the first two parts are converted. For
                            // example, "80-90" gives 31.496 and 35.433 inches, so the text is "31
                            // ½-35 ½". Non-CM columns keep the raw text in both lists.
                            if (value.contains("-")) {
                                String[] multiValue = value.split("-");
                                inchData = headValue + ":" + getInchFromCm(Double.parseDouble(multiValue[0])) + "-"
                                        + getInchFromCm(Double.parseDouble(multiValue[1]));
                            } else {
                                inchData = headValue + ":" + getInchFromCm(Double.parseDouble(value));
                            }
                        }
                        skuSizeChartItem.mCmDatas.add(cmData);
                        skuSizeChartItem.mInchDatas.add(inchData);
                    }
                    skuSizeChartItem.mSkuValueId = skuValueId;
                    skuSizeChartItems.put(skuValueId, skuSizeChartItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return skuSizeChartItems;
    }

    /**
     * Divides by 2.54 and splits the result into a whole part and a fraction. A fraction of 0.875
     * or more rounds up to the next whole number; 0.625 or more adds ¾, 0.375 or more adds ½,
     * 0.1225 or more adds ¼, and anything smaller drops. For example, 100 cm is 39.370 and becomes
     * "39 ¼", while 10 cm is 3.937 and becomes "4".
     */
    public static String getInchFromCm(double cmData) {
        double v = cmData / 2.54;
        int integer = (int) Math.floor(v);
        double decimal = v % 1;
        String inchMark = String.valueOf(integer);
        if (decimal >= 0.875) {
            inchMark = String.valueOf(++integer);
        } else if (decimal >= 0.625) {
            inchMark = integer + " \u00be";
        } else if (decimal >= 0.375) {
            inchMark = integer + " \u00bd";
        } else if (decimal >= 0.1225) {
            inchMark = integer + " \u00bc";
        }
        return inchMark;
    }
}
