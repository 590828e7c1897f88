/*
 * Parses a home category tree from JSON into three levels. parseCategoryTree builds the root
 * CategoryTreeItem and parses each child with parseCategoryTreeNodeItem. That method parses each
 * grandchild with parseCategoryTreeItem, so deeper levels are never read. The two Category parsers
 * share one field mapping, and only the node version reads "children". The parse methods fill only
 * the objects they return, never this bean's own fields.
 */
package com.zalleren.android.model;

import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VelaHomeCategoryTreeBean implements Serializable {
  private static final long serialVersionUID = 8276648124334726249L;
  public String cid;
  public String display_text;
  public String category_name;
  public ArrayList<CategoryTreeItem> mSecondMenuList = new ArrayList<>();

  /**
   * Maps category_id to cid and copies category_name into both display_text and category_name.
   * is_parent defaults to "true" and product_count becomes count. Children of this level are
   * ignored.
   */
  private Category parseCategoryTreeItem(JSONObject obj) {
    Category c = new Category();
    c.template_id = obj.optString("template_id", "");
    c.cid = obj.optString("category_id", "");
    c.parent_cid = obj.optString("parent_cid", "");
    c.display_text = obj.optString("category_name", "");
    c.is_parent = obj.optString("is_parent", "true");
    c.count = obj.optString("product_count", "");
    c.category_name = obj.optString("category_name", "");
    c.category_default_image = obj.optString("category_default_image", "");
    JSONArray array2 = obj.optJSONArray("category_default_images");
    if (array2 != null) {
      // The array is sized to the JSON array. optString turns non-string entries into text, and a
      // missing array leaves the field as Category sets it.
      c.category_default_images = new String[array2.length()];
      for (int i = 0; i < array2.length(); i++) {
        c.category_default_images[i] = array2.optString(i);
      }
    }
    // The image starts as category_image_url. It is replaced by big_img_h_url whenever a
    // category_images object exists, and becomes an empty string if that key is absent.
    c.category_img = obj.optString("category_image_url");
    JSONObject category_images = obj.optJSONObject("category_images");
    if (category_images != null) {
      c.category_img = category_images.optString("big_img_h_url");
    }
    return c;
  }

  private Category parseCategoryTreeNodeItem(JSONObject obj) {
    Category c = new Category();
    c.template_id = obj.optString("template_id", "");
    c.cid = obj.optString("category_id", "");
    c.parent_cid = obj.optString("parent_cid", "");
    c.display_text = obj.optString("category_name", "");
    c.is_parent = obj.optString("is_parent", "true");
    c.count = obj.optString("product_count", "");
    c.category_name = obj.optString("category_name", "");
    c.category_default_image = obj.optString("category_default_image", "");
    JSONArray array2 = obj.optJSONArray("category_default_images");
    if (array2 != null) {
      c.category_default_images = new String[array2.length()];
      for (int i = 0; i < array2.length(); i++) {
        c.category_default_images[i] = array2.optString(i);
      }
    }
    c.category_img = obj.optString("category_image_url");
    JSONObject category_images = obj.optJSONObject("category_images");
    if (category_images != null) {
      c.category_img = category_images.optString("big_img_h_url");
    }

    // Each child is parsed separately. One that is not a JSON object is printed and skipped while
    // the others are kept.
    JSONArray array3 = obj.optJSONArray("children");
    if (array3 != null) {
      for (int i = 0; i < array3.length(); i++) {
        try {
          JSONObject object = (JSONObject) array3.get(i);
          if (object != null) {
            Category category = parseCategoryTreeItem(object);
            c.mChildList.add(category);
          }
        } catch (JSONException | ClassCastException e) {
          e.printStackTrace();
        }
      }
    }
    return c;

  }

  /**
   * Errors never escape. A null root or a failure makes the catch return the item with whatever
   * fields were set before the failure.
   */
  public CategoryTreeItem parseCategoryTree(JSONObject rook) {
    CategoryTreeItem category = new CategoryTreeItem();
    try {
      category.template_id = rook.optString("template_id", "");
      category.cid = rook.optString("category_id", "");
      category.parent_cid = rook.optString("parent_cid", "");
      category.display_text = rook.optString("category_name", "");
      category.category_name = rook.optString("category_name", "");
      category.is_parent = rook.optString("is_parent", "true");
      category.category_default_image = rook.optString("category_default_image", "");
      category.category_count = rook.optString("product_count", "");
      // category_icon first takes category_image_url and is overwritten when a stick_icon object
      // is present.
      category.category_icon = rook.optString("category_image_url");
      category.link_url = rook.optString("link_url");
      JSONObject category_images = rook.optJSONObject("category_images");
      if (category_images != null) {
        category.category_img = category_images.optString("big_img_h_url");
      }
      JSONObject category_icons = rook.optJSONObject("category_icons");
      if (category_icons != null) {
        JSONObject stick_icon = category_icons.optJSONObject("stick_icon");
        if (stick_icon != null) {
          // A screen width from AppUtil.getScreenWidth() above 510 selects the 2x icon pair;
          // otherwise the base pair is used, with empty strings for missing keys.
          if (AppUtil.getScreenWidth() > 510) {
            category.category_icon = stick_icon.optString("icon_2x", "");
            category.category_icon_active = stick_icon.optString("icon_2x_active", "");
          } else {
            category.category_icon = stick_icon.optString("icon", "");
            category.category_icon_active = stick_icon.optString("icon_active", "");
          }
        }
      }
      // A missing "children" array makes array null and length() throws. The catch then keeps the
      // fields already set with an empty mSecondMenuList.
      JSONArray array = rook.optJSONArray("children");
      for (int k = 0; k < array.length(); k++) {
        // A child that is not a JSON object throws here and ends the loop. Children added before
        // it stay in the list.
        JSONObject object = (JSONObject) array.get(k);
        Category category2 = parseCategoryTreeNodeItem(object);
        category.mSecondMenuList.add(category2);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return category;
  }

}
