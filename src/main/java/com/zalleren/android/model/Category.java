package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A node of the category tree: ids, names, product count, pictures and its child categories;
 * is_view_all marks the "view all" entry of a category's children.
 */
public class Category implements Serializable {
    public String cid;
    public String parent_cid;
    public String template_id;
    public String display_text;
    public String category_name;
    public String is_parent = "true";
    public String count;
    public String category_img;
    public String category_default_image;
    public String[] category_default_images;
    public String link_url;
    public boolean is_view_all;
    public ArrayList<Category> mChildList = new ArrayList<>();
}
