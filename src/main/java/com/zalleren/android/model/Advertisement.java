package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The advertisements of a page position: the carousel and the main banner.
 */
public class Advertisement implements Serializable {
    public ArrayList<AdvertisementItem> main_carouselList = new ArrayList<>();
    public ArrayList<AdvertisementItem> main_banner = new ArrayList<>();

    /**
     * One advertisement: its ids, its picture (an animated one first) and the link it opens.
     */
    public static class AdvertisementItem implements Serializable {
        public String ad_id;
        public String unique_id;
        public String ad_img_url;
        public String ad_gif_url;
        public String adUrl;
    }
}
