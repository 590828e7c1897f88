package com.zalleren.android.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

/**
 * What the product share poster shows and the poster pictures made from it (standard and custom).
 */
public class ProductSharePosterData implements Serializable {
    public Uri coverUri;
    public Uri sharePosterUri;
    public Uri sharePosterCustomUri;
    public String currency;
    public String itemDesc;
    public int priceType;
    public Double productPrice;
    public String itemUrl;
    public List<String> productCoverImgUrlList;
}
