/*
 * Holds the prices, title, rating and counters, flash and pre-sell info, and promotion labels for
 * one ProductType.TITLE_INFO item. The companion map builds an instance from a ProductItemEntity
 * and turns missing numbers into zero and missing strings into empty. It fills promotionList in a
 * fixed order: mapped promotionInfo, then free-gift labels, then a reward label. discountDesc and
 * favoritesDesc compute their text on each read, so they follow later changes to the vars.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.mapper
import com.zalleren.android.business.product.mapperRewardPromotion
import com.zalleren.android.business.product.promotionPriceInteger
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager

/**
 * Product TitleInfo
 */
class ProductTitleInfoModel(
    var salePrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var title: String = "",
    var preSellInfo: ProductItemEntity.ProductPreSellInfo? = null,
    var reviewRating: Float = 0F,
    var reviewCount: Int = 0,
    var favorites: Long = 0,
    var reviews: Int = 0,
    var solds: Int = 0,
    var flashInfo: ProductFlashInfoEntity? = null,
    var discountPercent: Double = 0.0,
    var edmPrice: Double = 0.0,
    var descUrl: String = "",
    var promotionList: MutableList<ProductItemEntity.PromotionLabel>? = mutableListOf(),
    var newUserDiscount: ProductItemEntity.ProductDiscountInfo? = null,
    var isFavorite: Boolean = false,
    var refreshUserCoupon: Boolean = false
) : ProductMultiModel(ProductType.TITLE_INFO) {

    /**
     * Truncates instead of rounding, so 37.8 becomes "37%".
     */
    val discountDesc: String
    get() = "${discountPercent.toInt()}%"

    /**
     * Only counts above 1000 are shortened: 1000 stays "1000", while 12345 gives 12.345 and
     * becomes "12.3k" at one decimal place.
     */
    val favoritesDesc: String
    get() = if (favorites > 1000){
        String.format("%.1f", favorites.toFloat() / 1000) + "k"
    }else{
        favorites.toString()
    }

    companion object {
        fun map(item: ProductItemEntity): ProductTitleInfoModel {
            // Uses the currency-aware mapping of promotionInfo, or an empty list when
            // promotionInfo is null, so the later additions always have a list to go into.
            val promotionList = item.promotionInfo?.mapper(item.currency) ?: arrayListOf()
            // Each free gift becomes a FREE_GIFT label whose desc is HTML text: the item name, the
            // struck-through original price, a zero price and "x1". A missing itemId becomes
            // empty.
            if(item.freeGifts != null && item.freeGifts!!.isNotEmpty()){
                val freeGiftPromotion = item.freeGifts!!.map {
                    ProductItemEntity.PromotionLabel(
                        name = BoxApplication.getInstance().getString(R.string.free_gift),
                        desc = "${it.itemName} <s><font color='#999999'>${(it.originalPrice ?: 0.0).textSymbolLeftPrice().promotionPriceInteger()}</font></s> ${0.0.textSymbolLeftPrice().promotionPriceInteger()} x1",
                        label = ProductItemEntity.PromotionLabelEnum.FREE_GIFT,
                        itemId = it.itemId ?: ""
                    )
                }
                promotionList.addAll(freeGiftPromotion.toMutableList())
            }
            // The reward label goes last, and only when rewardValue converts to a nonzero double;
            // a null rewardValue skips it.
            item.rewardValue?.toSafeDouble()?.let {
                if(it != 0.0){
                    promotionList.add(item.rewardValue?.mapperRewardPromotion()!!)
                }
            }
            // Picks the first discount whose type matches the new-user discount type, or null when
            // discounts is null or nothing matches.
            val newUserDiscount = item.discounts?.find {
                it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type
            }
            // The title is optimizedItemName when isGPTName is on and that name is non-empty,
            // otherwise displayText or empty. reviewCount and reviews both come from
            // item.reviewCount, and isFavorite and refreshUserCoupon stay false.
            return ProductTitleInfoModel(
                salePrice = item.salePrice ?: 0.0,
                originalPrice = item.originalPrice ?: 0.0,
                title = if(FeatureABValueManager.isGPTName() && !TextUtils.isEmpty(item.optimizedItemName)) item.optimizedItemName!! else item.displayText?:"",
                preSellInfo = item.preSellInfo,
                reviewRating = item.reviewAvgRating ?: 0F,
                reviewCount = item.reviewCount ?: 0,
                favorites = item.favoriteTimes ?: 0,
                reviews = item.reviewCount ?: 0,
                solds = item.saleCountFake ?: 0,
                flashInfo = item.flashInfo,
                discountPercent = item.useDiscount,
                edmPrice = item.edmPrice ?: 0.0,
                descUrl = item.descUrl ?: "",
                promotionList = promotionList,
                newUserDiscount = newUserDiscount,
            )
        }
    }

}
