/*
 * Captures BaseResultEntity<ProductDetailItemEntity> as a generic type so Gson can parse the item
 * response.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.entity.product.ProductDetailItemEntity

internal class FastAddCartItemType : TypeToken<BaseResultEntity<ProductDetailItemEntity>>()
