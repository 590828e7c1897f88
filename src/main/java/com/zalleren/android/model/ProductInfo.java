/*
 * Holds one product of a list and fills it from a server JSON object. parseItem reads a fixed set
 * of keys using org.json's opt methods, so missing keys become "", 0 or false instead of throwing.
 * Boxed fields such as salesCountFake and group_buying_price are set only when their key is
 * present, so null means "not sent". getSpecialTopLeftIconUrl reads the icon map that parseItem
 * builds from "specialPromotionIconsUrl". The mCategory fields and several others are never
 * touched by parseItem.
 */
package com.zalleren.android.model;

import com.zalleren.android.business.product.beans.ProductFrameBean;
import com.zalleren.android.business.productitem.NewProductTagInfo;
import com.zalleren.android.business.productitem.ShowTip;
import com.zalleren.android.entity.product.ProductRecommendEntity;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A product of the older lists (browse history, favourites, brand and supplier pages): ids, name,
 * prices, images, flags and tags. A category entry of those pages uses the mCategory fields.
 */
public class ProductInfo implements IType, Serializable {
    public String item_id;
    public String item_name;
    public String brand_name;
    public String cid;
    public String recommend_id;
    public String currency;
    public String item_status;
    public double sale_price;
    public double original_price;
    public double reviewAvgRating;
    /**
     * Boxed so that null (key absent) can be told apart from a real 0.
     */
    public Integer salesCountFake;
    public boolean is_favorited;
    public boolean is_selected;
    public boolean is_group_buying;
    /**
     * Stays null unless "groupbuying_price" is in the answer.
     */
    public Double group_buying_price;
    public boolean is_third_product;
    public boolean isShowFindSimilar;
    public String lightningSaleStartTime;
    public String lightningSaleEndTime;
    public String specialPromotionIconType;
    public Map<String, String> specialPromotionIconsUrl;
    public ProductRecommendEntity.ImageUrlDto imageUrlDto;
    public FlashInfo mFlashInfoEntity;
    public List<NewProductTagInfo> productTags;
    public List<NewProductTagInfo> productTagsV2;
    public ShowTip showTip;
    public ProductFrameBean atmosphereBox;
    public ArrayList<ItemImg> item_imgs;

    public int mCategoryId;
    public String mCategoryName;
    public String mCategoryUrl;
    /**
     * Starts as three null slots, one for each picture of a category entry.
     */
    public String[] mCategoryImage = new String[3];

    /**
     * The flash sale of the product: seconds to its end, its end time in seconds and the
     * percentage off.
     */
    public static class FlashInfo implements Serializable {
        /**
         * These are boxed, so each can be null when the server leaves it out.
         */
        public Long countdownToEnd;
        public Long endTime;
        public Integer offNum;
    }

    /** The address of the top-left promotion icon of the given type, or null. */
    public String getSpecialTopLeftIconUrl(String type) {
        // A null type or no icon map gives null instead of throwing.
        if (type == null || specialPromotionIconsUrl == null) {
            return null;
        }
        return specialPromotionIconsUrl.get(type);
    }

    /** Reads a product of a list answer; keys that are missing leave their fields at defaults. */
    public static ProductInfo parseItem(JSONObject json) {
        ProductInfo info = new ProductInfo();
        // A null object still gives an empty ProductInfo, never null.
        if (json == null) {
            return info;
        }
        // org.json's optString returns "" for a missing key, so these String fields are "" rather
        // than null.
        info.item_id = json.optString("item_id");
        // Falls back to "display_text", then to "". For example, {"display_text":"Lamp"} gives
        // item_name "Lamp".
        info.item_name = json.optString("item_name", json.optString("display_text"));
        info.brand_name = json.optString("brand_name");
        // The category id is read from "masterCategoryId", not from "cid".
        info.cid = json.optString("masterCategoryId");
        info.currency = json.optString("currency");
        info.item_status = json.optString("item_status");
        // A missing or non-numeric price becomes 0.
        info.sale_price = json.optDouble("sale_price", 0);
        info.original_price = json.optDouble("original_price", 0);
        info.reviewAvgRating = json.optDouble("reviewAvgRating", 0);
        // The has() check keeps salesCountFake null when the key is absent; a present but
        // non-numeric value becomes 0.
        if (json.has("salesCountFake")) {
            info.salesCountFake = json.optInt("salesCountFake");
        }
        info.is_favorited = json.optBoolean("is_favorited");
        // The JSON key has no underscore ("is_groupbuying"); a missing key gives false.
        info.is_group_buying = json.optBoolean("is_groupbuying");
        if (json.has("groupbuying_price")) {
            info.group_buying_price = json.optDouble("groupbuying_price", 0);
        }
        // The null fallback keeps this null when the key is absent, so callers can tell "no icon
        // type" from "".
        info.specialPromotionIconType = json.optString("specialPromotionIcons", null);
        JSONObject urls = json.optJSONObject("specialPromotionIconsUrl");
        if (urls != null) {
            // The map is created only when the object exists, and each value is copied as a
            // string.
            info.specialPromotionIconsUrl = new HashMap<>();
            Iterator<String> keys = urls.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                info.specialPromotionIconsUrl.put(key, urls.optString(key));
            }
        }
        JSONObject image = json.optJSONObject("imageUrlDto");
        if (image != null) {
            // Built only when "imageUrlDto" is present; a missing small URL or shape is passed as
            // null.
            info.imageUrlDto = new ProductRecommendEntity.ImageUrlDto(
                    image.optString("smallImageUrl", null), image.optString("shape", null));
        }
        return info;
    }
}
