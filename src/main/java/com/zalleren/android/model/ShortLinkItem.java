package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A link to share, long and shortened, with the share target (its icon id) it is for.
 */
public class ShortLinkItem implements Serializable {
    public String longUrl;
    public String shortUrl;
    public int iconId;
}
