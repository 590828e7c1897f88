package com.zalleren.android.model;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A photo (or video) of a review, with the product it shows and the picture's size and server.
 */
public class ReviewImgs implements Serializable {
    public String imgId;
    public String bigimage;
    public String video;
    public String product_id;
    public String product_name;
    public String product_img;
    public String price;
    public String currency;
    public int width;
    public int height;
    public float image_scale;
    public String image_scale_text;
    public int position;
    public String server_image_url;
    public String server_image_host;

    /** A review item with a video shows the video, not the picture. */
    public boolean isVideo() {
        return !TextUtils.isEmpty(video);
    }

    /** Reads a review image; keys that are missing leave their fields at defaults. */
    public static ReviewImgs parseReviewImgs(JSONObject json) {
        ReviewImgs img = new ReviewImgs();
        img.imgId = json.optString("imgId");
        img.bigimage = json.optString("bigimage");
        img.video = json.optString("video");
        img.product_id = json.optString("product_id");
        img.product_name = json.optString("product_name");
        img.product_img = json.optString("product_img");
        img.price = json.optString("price");
        img.currency = json.optString("currency");
        img.width = json.optInt("width");
        img.height = json.optInt("height");
        img.image_scale = (float) json.optDouble("image_scale", -1);
        img.image_scale_text = json.optString("image_scale_text");
        img.position = json.optInt("position");
        img.server_image_url = json.optString("server_image_url");
        img.server_image_host = json.optString("server_image_host");
        return img;
    }
}
