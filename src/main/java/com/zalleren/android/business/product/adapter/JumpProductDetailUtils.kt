/*
 * Passes the recommended item's id as text to ProductActivity.openActivity; a null itemId becomes
 * an empty string, and the call still runs.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.entity.product.ProductRecommendEntity

/** Opens the product page of a recommended product. */
object JumpProductDetailUtils {
    fun jumpProductDetailV2(context: Context, item: ProductRecommendEntity.RecommendItem) {
        ProductActivity.openActivity(context, item.itemId?.toString().orEmpty())
    }
}
