package com.zalleren.android.entity.deals;

import java.io.Serializable;

/**
 * One deal of the flash sale page's lists (new arrivals, ending soon).
 */
public class DealsDetailsItemModel implements Serializable {
    public String item_id;
    public String item_name;
    public String item_img;
    public String currency;
    public double sale_price;
    public double original_price;
}
