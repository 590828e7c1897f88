/*
 * Holds one home-layout entry with product name, image, prices, price texts, link, labels and
 * frame, and nests child entries of the same type in blocks, so a layout forms a tree.
 */
package com.zalleren.android.entity.home

import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.business.productitem.TextModule
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance exists: prices start at 0.0 and both
 * lists start empty rather than null. Java serialization of an instance fails unless any non-null
 * TextModule or ProductFrameBean it holds is also serializable.
 */
data class LayoutModule(
    var name: String? = null,
    var imgUrl: String? = null,
    var salePrice: Double? = 0.00,
    var originalPrice: Double? = 0.00,
    var salePriceDesc: String? = null,
    var originalPriceDesc: String? = null,
    var url: String? = null,
    var topLabelIcon: String? = null,
    var productId: String? = null,
    var categoryId: String? = null,
    var nameTag: MutableList<TextModule>? = java.util.ArrayList(),
    var blocks: MutableList<LayoutModule>? = java.util.ArrayList(),

    var atmosphereBox: ProductFrameBean? = null
) : Serializable
