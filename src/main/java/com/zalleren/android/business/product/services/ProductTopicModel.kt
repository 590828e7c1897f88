/*
 * Holds a topic entry's product id, title and router string, tagged as ProductType.TOPIC.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductTopicModel(
    var productId: String?,
    val topicTitle: String?,
    val router: String?
) :
    ProductMultiModel(ProductType.TOPIC)
