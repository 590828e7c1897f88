/*
 * Carries review details between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. The boxed numbers go through
 * writeValue and readValue, so a null price or rating survives the trip.
 */
package com.zalleren.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product a review or question is written for, and its author, as the review screens take
 * it.
 */
public class UserReview implements Parcelable {
    public String pid;
    public String item_name;
    public String productDetail;
    public String productImgUrl;
    public String currency;
    public Double sale_price;
    public Float reviewRating;
    public String customerName;

    public UserReview() {
    }

    /**
     * The read order must match writeToParcel field for field; moving one line on either side
     * shifts every later field.
     */
    protected UserReview(Parcel in) {
        pid = in.readString();
        item_name = in.readString();
        productDetail = in.readString();
        productImgUrl = in.readString();
        currency = in.readString();
        // readValue returns what writeValue stored, either null or the boxed Double, so no default
        // is substituted.
        sale_price = (Double) in.readValue(Double.class.getClassLoader());
        reviewRating = (Float) in.readValue(Float.class.getClassLoader());
        customerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(item_name);
        dest.writeString(productDetail);
        dest.writeString(productImgUrl);
        dest.writeString(currency);
        dest.writeValue(sale_price);
        dest.writeValue(reviewRating);
        dest.writeString(customerName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to make typed arrays.
     */
    public static final Creator<UserReview> CREATOR = new Creator<UserReview>() {
        @Override
        public UserReview createFromParcel(Parcel in) {
            return new UserReview(in);
        }

        @Override
        public UserReview[] newArray(int size) {
            return new UserReview[size];
        }
    };
}
