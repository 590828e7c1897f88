package com.zalleren.android.business.product.services

import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductType

/** The flash sale strip of the product page; hidden without flash info. */
class FlashProductDetailModel(val flashInfo: ProductFlashInfoEntity?) :
    ProductMultiModel(ProductType.FLASH_PRODUCT_DETAIL)
