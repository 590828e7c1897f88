package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A share target of the share window: its name and icon (the icon also identifies the target).
 */
public class LitbShareItem implements Serializable {
    public String name;
    public int drawable;

    public LitbShareItem(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
