/*
 * Plain holder for a promotion's category id, display text and category name.
 */
package com.zalleren.android.model;

public class PromotionItem implements IType {
    public String cid;
    public String display_text;
    public String category_name;
}
