package com.zalleren.android.business.product.beans

import java.io.Serializable

/**
 * 类名： ProductFrameBean
 * 功能：产品图片外框bean
 */
data class ProductFrameBean constructor(
    val square: String? = null,
    val rectangle: String? = null
) : Serializable
