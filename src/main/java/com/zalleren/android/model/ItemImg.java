package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One image of a product: its ids, address, size and the server it is served from.
 */
public class ItemImg implements Serializable {
    public String img_id;
    public String img_url;
    public int width;
    public int height;
    public float image_scale;
    public String image_scale_text;
    public int postion;
    public String server_image_url;
    public String server_image_host;
}
