package com.zalleren.android.business.home.common

/**
 * 自定义feed流聚合新类型
 * */
enum class HomeAggEnum() {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    CATE_4S,// 自定4坑位类目
    PRO_1B_3S,// 自定义1大3小聚合商品
    PRO_1B_2S,// 自定义1大2小聚合商品
    PRO_4S,// 自定义4坑位商品
    BEST_SELLERS,// Best Sellers聚合商品
    PRO_3S// 自定义3坑位商品
}
