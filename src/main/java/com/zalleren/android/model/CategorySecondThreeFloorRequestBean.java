package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A sub-category entry of a brand or supplier page: its id and name, its link, its picture or up to three
 * pictures.
 */
public class CategorySecondThreeFloorRequestBean implements Serializable {
    public String category_id;
    public String category_name;
    public String link_url;
    public String category_image_url;
    public String[] category_muti_images_url;
}
