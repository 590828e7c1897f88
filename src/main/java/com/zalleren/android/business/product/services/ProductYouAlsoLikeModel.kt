package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductType

/** The "you may also like" pager: each page a grid of products. */
class ProductYouAlsoLikeModel(val items: MutableList<List<MyAlsoLikeEntity.AlsoLikeItem>>?) :
    ProductMultiModel(ProductType.YOU_MAY_ALSO_LIKE) {
    companion object {
        private const val PAGE_SIZE = 6

        fun map(items: List<MyAlsoLikeEntity.AlsoLikeItem>): MutableList<List<MyAlsoLikeEntity.AlsoLikeItem>> =
            items.chunked(PAGE_SIZE).toMutableList()
    }
}
