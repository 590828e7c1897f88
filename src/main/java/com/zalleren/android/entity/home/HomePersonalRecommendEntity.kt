package com.zalleren.android.entity.home

import java.io.Serializable

/**
 * @Desc：猜你喜欢
 */
data class HomePersonalRecommendEntity(
        var items: MutableList<HomeProductEntity>? = ArrayList(),  // 猜你喜欢的商品数据
        var mainInfo: HomeProductEntity? = null,
        var engineIds: List<Int>? = ArrayList(),  // 猜你喜欢的id数据
        var total: Int? = null,
        var aggs: List<AggEntity>? = null,  // 猜你喜欢筛选条件
        var currentAgg: AggEntity? = null, // 猜你喜欢选中的筛选条件

) : Serializable
