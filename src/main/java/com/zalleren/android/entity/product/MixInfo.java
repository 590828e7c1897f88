/*
 * A serializable pair of a display name and a list of product items.
 */
package com.zalleren.android.entity.product;

import java.io.Serializable;
import java.util.List;

public class MixInfo implements Serializable{

    public String attributeDisplayName;
    public List<ProductItemEntity> items;

}
