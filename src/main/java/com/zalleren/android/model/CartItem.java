/*
 * Holds one line of a shopping bag as public fields and builds it from a JSON object through
 * parseCartItem. The parser reads each field by key with org.json opt calls, so missing keys take
 * the library defaults: empty string, 0, false, or NaN for the unguarded prices. Fields read only
 * after a has() check keep their Java defaults when their key is absent. Master and slave key
 * lists link items to one another, and a non-empty slave list also turns off the divider.
 */
package com.zalleren.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartItem {
	/** 购物车商品ID  */
	public String cart_item_id;
	// 购物袋商品标识
	public String cart_item_key;
	/**  商品ID  */
	public String item_id;
	/** 商品名称  */
	public String item_name;
	/**   商品主标题 */
	public String item_title;
	/** 缩略图URL  */
	public String thumbnail_img_url;
	/** 币种单位  */
	public String currency;
	/** 原价  */
	public double original_price;
	/** 售价  */
	public double sale_price;
	/**
	 * Read without a has() check, so a missing save_price key becomes NaN, not 0.
	 */
	public double save_price;
	/** 购物袋商品总价  */
	public double total_price;
	/** 购物袋商品数量  */
	public int item_qty;
	/** 售价减免 */
	public double price_reduction_after_added;
	/**
	 * Filled only when its key exists, so it stays 0.0 when absent instead of becoming NaN.
	 */
	public double price_reduction_usd_after_added;
	/**
	 * 最小购买数量
	 */
	public int qty_order_min;
	/**
	 * 最大购买数量
	 */
	public int qty_order_max;
	/**
	 * Both this and selected_skus become an empty string when their key is missing.
	 */
	public String display_skus;
	/** 是否显示商品颜色属性和尺寸属性 */
	public boolean is_show_all_skus;
	/** 是否有折扣 */
	public boolean is_discount;
	/** 折扣百分比 */
	public int discount;
	/** 折扣结束时间 */
	public String discount_end_date;
	/** 是否是赠品 */
	public boolean is_free_gift;
	/**
	 * Parsed as false when the key is missing, like the other optBoolean flags.
	 */
	public boolean is_special_offer;
	/** 是否满额赠  */
	public boolean is_subtotal_free_gift;
	/** 商品规格 */
	public String selected_skus;
	/** 是否是团购商品  */
	public boolean is_group_buying;

	/**
	 * Both lists start empty and are never replaced, so parseCartItem only appends to them and
	 * callers never see null.
	 */
	public ArrayList<String> slave_item_keys = new ArrayList<>();
	public ArrayList<String> master_item_keys = new ArrayList<>();

	/**
	 * True by default. parseCartItem clears it only when slave_item_keys holds at least one entry.
	 */
	public boolean hasDivider = true;

  /**
   * Stays null when the JSON has no groupbuy_validate_status key, unlike the optString fields,
   * which become empty.
   */
  public String groupbuy_validate_status; //团购失效状态

	public int group_type;//团购类型
	public boolean is_pay_zero; //0元购

  /**
   * Both are set only from a product_presell_info object. Without that object they stay false and
   * 0.
   */
  public boolean isPreSell;
  public long presellTime;

/**
 * Returns null for a null input. Otherwise it returns a new item, whatever keys are missing.
 */
public static CartItem parseCartItem(JSONObject result) {
        if (result == null) {
            return null;
        }

        CartItem item = new CartItem();

    item.cart_item_id = result.optString("cart_item_id");
    item.cart_item_key = result.optString("cart_item_key");
    item.item_id = result.optString("item_id");
    item.item_name = result.optString("item_name");
    item.item_title = result.optString("item_title");
    item.thumbnail_img_url = result.optString("thumbnail_img_url");
    // 货币符号
    item.currency = result.optString("currency");
    // Set to false on every parse, without reading the JSON.
    item.is_show_all_skus = false;
    // 原价
    item.original_price = result.optDouble("original_price");
    // 销售价格
    item.sale_price = result.optDouble("sale_price");

    item.save_price = result.optDouble("save_price");
    // 总价
    item.total_price = result.optDouble("total_price");
    // 售价减免
    if (result.has("price_reduction_after_added")) {
        item.price_reduction_after_added = result.optDouble("price_reduction_after_added");
    }
    if (result.has("price_reduction_usd_after_added")) {
        item.price_reduction_usd_after_added = result.optDouble("price_reduction_usd_after_added");
    }
    item.qty_order_min = result.optInt("qty_order_min");
    item.qty_order_max = result.optInt("qty_order_max");
    // 商品数量
    item.item_qty = result.optInt("item_qty");

    item.display_skus = result.optString("display_skus");
    item.selected_skus = result.optString("selected_skus");

    item.is_discount = result.optBoolean("is_discount");
    item.discount = result.optInt("discount");
    item.discount_end_date = result.optString("discount_end_date");

    item.is_free_gift = result.optBoolean("is_free_gift");
    item.is_special_offer = result.optBoolean("is_special_offer");
    // 是否是团购商品
    if (result.has("is_groupbuy")) {
        // The JSON key is is_groupbuy, not the field name.
        item.is_group_buying = result.optBoolean("is_groupbuy");
    }
    //团购失效状态
    if (result.has("groupbuy_validate_status")) {
      item.groupbuy_validate_status = result.optString("groupbuy_validate_status");
    }
    if (result.has("master_item_keys")){
        JSONArray itemkeys = result.optJSONArray("master_item_keys");
        // A value that is not an array, or an empty array, adds nothing. Each element is read with
        // optString, so non-string elements are stored in string form.
        if (itemkeys != null && itemkeys.length() > 0) {
            for (int i = 0; i < itemkeys.length(); i++) {
                String itemkey = itemkeys.optString(i);
                item.master_item_keys.add(itemkey);
            }
        }
    }
    if (result.has("slave_item_keys")){
        JSONArray itemkeys = result.optJSONArray("slave_item_keys");
        if (itemkeys != null && itemkeys.length() > 0) {
            for (int i = 0; i < itemkeys.length(); i++) {
                String itemkey = itemkeys.optString(i);
                item.slave_item_keys.add(itemkey);
            }
            //如果是子商品，就不显示分割线
            item.hasDivider = false;
        }
    }
    if (result.has("product_presell_info")) {
      JSONObject obj = result.optJSONObject("product_presell_info");
       if(obj != null) {
         if (obj.has("presellProduct")) {
             //预售商品
             item.isPreSell = obj.optBoolean("presellProduct");
         }
         if(obj.has("presellTime")){
           //预售时间
           item.presellTime = obj.optLong("presellTime");
         }
       }
    }
    if(result.has("groupbuy_type")){
        item.group_type=result.optInt("groupbuy_type");
    }
    // Computed after group_type so that it sees the parsed value. Example: groupbuy_type 2 gives
    // true, while any other value, or a missing key leaving group_type at 0, gives false.
    item.is_pay_zero=(item.group_type==2);
    item.is_subtotal_free_gift = result.optBoolean("is_subtotal_free_gift");
    return item;
}
}
