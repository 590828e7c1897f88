package com.zalleren.android.entity.deals;

import java.io.Serializable;

/**
 * A category tab of the flash sale page: its label and category id.
 */
public class DealsGroupBuyPopupWindowModel implements Serializable {
    public String itemLabel;
    public String categoryId;
}
