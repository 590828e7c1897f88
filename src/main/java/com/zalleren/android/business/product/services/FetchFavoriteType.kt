/*
 * Holds the ProductFavoriteEntity type that FetchFavoriteRequest wraps in BaseResultEntity.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.ProductFavoriteEntity

internal class FetchFavoriteType : TypeToken<ProductFavoriteEntity>()
