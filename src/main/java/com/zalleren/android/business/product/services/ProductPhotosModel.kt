package com.zalleren.android.business.product.services

import com.zalleren.android.business.product.cards.infos.PhotoDetailInfo
import com.zalleren.android.entity.product.ProductType

/**
 * Product Photos
 */
class ProductPhotosModel(
    var productId: String?,
    var photoList: MutableList<PhotoDetailInfo>
) : ProductMultiModel(ProductType.PHOTOS) {

}
