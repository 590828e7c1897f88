/*
 * Serializable holder for one category node. Its two lists of child Category entries start out
 * empty.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/** 树形结构，描述树形结构中每个分类节点的bean，即所有分类列表页对应的bean
 */
public class CategoryTreeItem implements Serializable {
	/** 分类ID */
	public String cid;
	/** 显示名称 */
	public String display_text;
	/** 模板ID */
	public String template_id;
	/** 父分类ID */
	public String parent_cid;
	/** 分类名称 */
	public String category_name;
	/** 商品个数 */
	public String category_count;
	/** 大图URL */
	public String category_img;
	/** 分类默认大图URL */
	public String category_default_image;
	/** 分类默认大图URL数组 */
	public String[] category_default_images;
	/** 是否是父节点 */
	public String is_parent = "true";
	/** 二级菜单状态 */
	public int state = 0;

	/**
	 * The icon fields and link_url have no default and stay null until set.
	 */
	public String category_icon ;
	public String category_icon_active;
	public String link_url;
	/**
	 * Both lists are created with the object, so callers can add to them without a null check.
	 */
	public ArrayList<Category> mSecondMenuList = new ArrayList<>();

	public ArrayList<Category> mVelaOnlineMenuCategoryList = new ArrayList<>();
}
