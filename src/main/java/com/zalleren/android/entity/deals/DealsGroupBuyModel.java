package com.zalleren.android.entity.deals;

import java.io.Serializable;
import java.util.List;

/**
 * The flash sale page's deals.
 */
public class DealsGroupBuyModel implements Serializable {
    public FlashSalesNewBean flash_sales_new;

    /** The deals arriving today, on sale now and ending soon. */
    public static class FlashSalesNewBean implements Serializable {
        public List<DealsDetailsItemModel> today_arrival;
        public List<DealsDetailsItemModel> current_sales;
        public List<DealsDetailsItemModel> ending_soon;
    }
}
