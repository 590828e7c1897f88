package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A product the user looked at: how many times and when last (milliseconds).
 */
public class BrowseHistoryData implements Serializable {
    public String item_id;
    public int times;
    public long visit_time;
}
