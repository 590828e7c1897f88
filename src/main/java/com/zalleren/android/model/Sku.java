/*
 * Describes one option group of a product, with its selectable values, nested custom groups and
 * custom price and text fields. The only parsing here is parseCustomSku, which builds a CustomSku
 * from JSON with one CustomSkuItem for each entry of "items". The remaining Sku fields are
 * assigned directly by other code. toString lists most fields for logging.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sku implements Serializable {
    public String sku_id;
    public String parent_id;
    public String name;
    public String title;
    public String mode;
    public String mode_key;
    public String allow_blank;
    public ArrayList<Value> values;
    public ArrayList<CustomSku> child;
    public String custom_name;
    public String custom_price;
    public String custom_text;
    public String sku_type;
    public CustomImag custom_img;
    public String curtain_price_least;
    public String curtain_price_most;
    public String sizeSuggestion;


    /**
     * Small and big image URLs for a custom option. The JSON constructor reads "big" and "small";
     * a null object leaves both null.
     */
    public static class CustomImag implements Serializable {
        public String small;
        public String big;

        public CustomImag() {
        }

        public CustomImag(JSONObject json) {
            if (json == null)
                return;

            // org.json's optString returns an empty string for a missing key, so a non-null object
            // never leaves these null.
            big = json.optString("big");
            small = json.optString("small");
        }
    }


    /**
     * One choice inside a custom group. Quantity stays a string while price is an int that
     * defaults to 0.
     */
    public static class CustomSkuItem implements Serializable {
        public String quantity;
        public String title;
        public String value_id;
        public int price = 0;
        public String sku_id;
        public String name;

        public CustomSkuItem() {
        }

        @Override
        public String toString() {
            return "CustomSkuItem{" +
                    "quantity='" + quantity + '\'' +
                    ", title='" + title + '\'' +
                    ", value_id='" + value_id + '\'' +
                    ", price=" + price +
                    ", sku_id='" + sku_id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * A null object leaves every string null and price 0. Missing keys give empty strings, and
         * optInt gives 0 for a missing or non-numeric price.
         */
        public CustomSkuItem(JSONObject json) {
            if (json == null)
                return;

            this.quantity = json.optString("quantity");
            this.title = json.optString("title");
            this.value_id = json.optString("value_id");
            this.price = json.optInt("price");
            this.sku_id = json.optString("sku_id");
            this.name = json.optString("name");
        }
    }

    public static class CustomSku implements Serializable {
        public String title;
        public String mode_key;
        public ArrayList<CustomSkuItem> customSkuItems;
    }

    /**
     * Returns null only for null input. A missing "items" array still yields an empty
     * customSkuItems list, never a null one.
     */
    public static Sku.CustomSku parseCustomSku(JSONObject json){
        if(json==null)
            return null;
        CustomSku customSku = new CustomSku();
        customSku.title = json.optString("title");
        customSku.mode_key = json.optString("mode_key");
        ArrayList<CustomSkuItem> customSkuItems = new ArrayList<>();
        JSONArray items = json.optJSONArray("items");
        if(items!=null){
            for(int i = 0;i<items.length();i++){
                // optJSONObject gives null for a non-object entry, and CustomSkuItem(null) builds
                // an empty item. So the list length always equals items.length(), and positions
                // match the JSON array.
                JSONObject item = items.optJSONObject(i);
                customSkuItems.add(new CustomSkuItem(item));
            }

        }
        customSku.customSkuItems =customSkuItems;

        return customSku;
    }

    /**
     * sizeSuggestion is the one field left out of this text.
     */
    @Override
    public String toString() {
        return "Sku{" +
                "sku_id='" + sku_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", mode='" + mode + '\'' +
                ", mode_key='" + mode_key + '\'' +
                ", allow_blank='" + allow_blank + '\'' +
                ", values=" + values +
                ", child=" + child +
                ", custom_name='" + custom_name + '\'' +
                ", custom_price='" + custom_price + '\'' +
                ", custom_text='" + custom_text + '\'' +
                ", sku_type='" + sku_type + '\'' +
                ", custom_img=" + custom_img +
                ", curtain_price_least='" + curtain_price_least + '\'' +
                ", curtain_price_most='" + curtain_price_most + '\'' +
                '}';
    }
}
