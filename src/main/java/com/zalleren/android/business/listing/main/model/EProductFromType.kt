/*
 * Names where a listed product came from: category browsing, search results or similar-product
 * recommendations.
 */
package com.zalleren.android.business.listing.main.model

enum class EProductFromType {
    // 分类商品
    CATEGORY_PRODUCT,

    // 搜索结果
    SEARCH_RESULT,

    // 类似商品
    RECOMMEND_PRODUCT
}
