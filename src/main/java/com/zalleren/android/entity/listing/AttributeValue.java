/*
 * A serializable holder for one attribute value, with its ids, titles, links, counts, display
 * flags, price limits and shortcut data. It has no logic of its own. Getters cover only some
 * fields. Setters exist only for the URL, image URL, count, group and the narrow, hide and
 * selected flags. So the other fields can be filled only when the object is built, for example by
 * deserialization, and cannot be changed later through this class.
 */
package com.zalleren.android.entity.listing;

import java.io.Serializable;

public class AttributeValue implements Serializable {

    /**
     * Identifies this value. attributesId, by contrast, holds the id of the attribute that the
     * value belongs to.
     */
    private int attributesValuesId;
    private String attributesValuesTitle;
    private int attributesId;
    private String url;
    private String imageUrl;
    private int count;
    private boolean narrow;
    private boolean hide;
    private boolean selected;
    private String group;
    private String attributesType;
    private int attributeValueOrder;
    private boolean attributesValuesEnable;
    private boolean attributesValuesInuse;
    private boolean attributesValuesLinkEnable;
    private String attributesValuesTitleUrl;
    private String keyFeature;
    private double priceLowLimit;
    private double priceMaxLimit;
    private int shortCutId;
    private String shortCutName;
    private String shortCutUrl;

    public int getAttributesValuesId() {
        return attributesValuesId;
    }

    public String getAttributesValuesTitle() {
        return attributesValuesTitle;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNarrow() {
        return narrow;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The setters below change only the URL, count, group and state flags. The ids, titles and
     * type keep whatever value they were built with.
     */
    public void setNarrow(boolean narrow) {
        this.narrow = narrow;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getAttributesType() {
        return attributesType;
    }

    public int getAttributesId() {
        return attributesId;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
