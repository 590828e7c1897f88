/*
 * Captures BaseResultEntity<ProductDetailEntity> as a generic type so Gson can parse
 * product-details responses.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.entity.product.ProductDetailEntity

internal class FastAddCartDetailType : TypeToken<BaseResultEntity<ProductDetailEntity>>()
