package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The product a review or question is written for, and its author, as the review screens take
 * it.
 */
public class UserReview implements Serializable {
    public String pid;
    public String item_name;
    public String productDetail;
    public String productImgUrl;
    public String currency;
    public Double sale_price;
    public Float reviewRating;
    public String customerName;
}
