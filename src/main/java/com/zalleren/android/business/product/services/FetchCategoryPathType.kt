/*
 * Captures BaseResultEntity<ProductCategoryInfo> as a generic type so Gson fills in the
 * category-path info.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.entity.product.ProductCategoryInfo

internal class FetchCategoryPathType : TypeToken<BaseResultEntity<ProductCategoryInfo>>()
