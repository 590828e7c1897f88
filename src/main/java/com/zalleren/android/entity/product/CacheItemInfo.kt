/*
 * Holds cached data for one product item; every field defaults to null, false or an empty list.
 */
package com.zalleren.android.entity.product

import com.zalleren.android.business.product.services.ProductMultiModel

data class CacheItemInfo(
    var alsoLikeInfo: MyAlsoLikeEntity? = null,
    var flipMsgInfo:FlipMsgInfo? = null,
    var productModel: ProductEntity? =null,//同时缓存product的信息
    var goneImgName: Boolean=false,//需要改变goneimg的参数比如图片key值和尺码值
    var moduleList: MutableList<ProductMultiModel> = ArrayList(),//需求改变的参数
    var mixSkuEntity :SkuInfoEntity?=null
)
