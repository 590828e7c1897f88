package com.zalleren.android.entity.deals;

import java.io.Serializable;

/**
 * One deal of the flash sale page's lists (new arrivals, ending soon).
 */
public class DealsDetailsItemModel implements Serializable {
}
