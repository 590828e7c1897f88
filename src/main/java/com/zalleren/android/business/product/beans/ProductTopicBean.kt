package com.zalleren.android.business.product.beans

/**
 * 描述： 产品topic
 */
data class ProductTopicBean(
    val topicId: Long,
    val topicName: String,
    val link: String
)
