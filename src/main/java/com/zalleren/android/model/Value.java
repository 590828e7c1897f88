/*
 * One selectable value of a Sku option. It holds ids, image, title, price and quantity as strings,
 * a text availability flag, two int UI states starting at 1, and an optional SkuSizeChartItem for
 * size rows.
 */
package com.zalleren.android.model;

import java.io.Serializable;

public class Value implements Serializable {
    public String value_id;
    public String sku_id;
    public String sku_img;

    public String name;
    public String title;
    public String price;
    public String quantity;
    public int image_position;
    /**
     * The availability flag is text, so code comparing it must use the string "false" or "true".
     */
    public String unavailable = "false";
    public int mSkuButtonStatus = 1;
    public int mType = 1;
    public SkuSizeChartItem mSkuSizeChartItem;


    /**
     * mSkuSizeChartItem prints through Object's default toString because SkuSizeChartItem defines
     * none.
     */
    @Override
    public String toString() {
        return "Value{" +
                "value_id='" + value_id + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", sku_img='" + sku_img + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", quantity='" + quantity + '\'' +
                ", image_position=" + image_position +
                ", unavailable='" + unavailable + '\'' +
                ", mSkuButtonStatus=" + mSkuButtonStatus +
                ", mType=" + mType +
                ", mSkuSizeChartItem=" + mSkuSizeChartItem +
                '}';
    }
}
