/*
 * Holds a category tree node together with its current selection and a second-level list of
 * CategoryTreeItem entries. Its private helper turns one JSON node into a Category; missing keys
 * give empty strings, except is_parent, which defaults to the string true.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 模型类，描述树形结构，描述分类树形结构对应的bean，
 */
public class CategoryTreeBean implements Serializable {
	/** 分类ID */
	public String cid;
	/** 显示名称 */
	public String display_text;
	/** 分类名称 */
	public String category_name;
	public Category current_select_category = null;
	public CategoryTreeItem current_select_treeitem = null;

	/**
	 * Starts at -1, which is below any valid list index.
	 */
	public int select_positon = -1;

	public ArrayList<CategoryTreeItem> mSecondMenuList = new ArrayList<>();

	/**
	 * itemNode must not be null, because its first call dereferences it.
	 */
	private Category parseCategoryTreeNodeItem(JSONObject itemNode) {
		Category item;
		item = new Category();
		item.template_id = itemNode.optString("template_id", "");
		item.cid = itemNode.optString("cid", "");
		item.parent_cid = itemNode.optString("parent_cid", "");
		item.display_text = itemNode.optString("display_text", "");
		item.is_parent = itemNode.optString("is_parent", "true");
		item.count = itemNode.optString("count", "");
		item.category_name = itemNode.optString("category_name", "");
		item.category_default_image = itemNode.optString("category_default_image", "");
		// Left null when the key is absent or its value is not an array. Otherwise it is sized to
		// the array and filled element by element.
		JSONArray category_default_images = itemNode.optJSONArray("category_default_images");
		if (category_default_images != null) {
			item.category_default_images = new String[category_default_images.length()];
			for (int i = 0; i < category_default_images.length(); i++) {
				item.category_default_images[i] = category_default_images.optString(i);
			}
		}
		// The image comes from big_img_h_url inside the nested category_images object.
		// category_img is left unset when that object is missing.
		JSONObject category_images = itemNode.optJSONObject("category_images");
		if (category_images != null) {
			item.category_img = category_images.optString("big_img_h_url");
		}
		return item;
	}
}
