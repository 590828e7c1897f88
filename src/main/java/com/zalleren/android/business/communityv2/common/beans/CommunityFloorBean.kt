/*
 * Holds one community floor: a header image or video with its jump link and aspect ratio, plus a
 * mutable list of product blocks shown beneath it. Each block is a MultiItemEntity, so its
 * itemType picks the adapter layout for that block.
 */
package com.zalleren.android.business.communityv2.common.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *
 * Description: 社区楼层
 */
data class CommunityFloorBean(val type: Int?,/**
 * 楼层顶部展示图片
 */
                              val imgUrl: String?,/**
 * 跳转地址
 */
                              val jumpLink: String?,
                              val videoUrl: String?,
                              val videoLink: String?,/**
 * 图片长宽比
 */
                              val imgAspectRatio: Double?,/**
 * 具体楼层展示商品内容
 */
                              var blocks: MutableList<CommunityBlockInfo>?, var sort: Int = 0) {

    /**
     * Every field has a default, so a block can be built from partial data: itemType 0, empty
     * strings and zero prices. The price descriptions are kept apart from the numeric prices.
     */
    data class CommunityBlockInfo(override val itemType: Int = 0,/**
 * 商品卖点标题（名称）
 */
                                  val name: String = "",/**
 * 商品图片
 */
                                  val imgUrl: String = "",
                                  var jumpLink: String = "",/**
 * 商品id
 */
                                  val productId: String = "",/**
 * 商品现价
 */
                                  val salePrice: Double = 0.0,/**
 * 商品原价
 */
                                  val originPrice: Double = 0.0, val salePriceDesc: String = "", val originPriceDesc: String = "") : MultiItemEntity
}
