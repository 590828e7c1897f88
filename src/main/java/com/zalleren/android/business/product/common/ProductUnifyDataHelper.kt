/*
 * Converts one ProductItemEntity into a ProductViewInfo for a product card. It copies the id,
 * name, price, main image, rating, tags and favourite flag. In category mode it also copies the
 * image list, picks a default SKU, decides whether colour swatches show and finds the starting
 * main image. It then ranks the price type and builds the ordered list of card elements. The
 * SkuColorInfo objects from item.skus are changed in place and then added to info.colorSkuList, so
 * the entity and the view info share them.
 */
package com.zalleren.android.business.product.common

import android.text.TextUtils
import com.zalleren.android.business.product.beans.ProductViewInfo
import com.zalleren.android.business.productitem.ProductColorImageInfo
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.SkuColorInfo
import com.zalleren.android.util.AppUtil

object ProductUnifyDataHelper {

    fun translateViewInfo(item: ProductItemEntity, isCategory: Boolean = false): ProductViewInfo {
        val nowTime = System.currentTimeMillis()
        // region 商品图片
        var images: MutableList<ProductColorImageInfo> = mutableListOf<ProductColorImageInfo>()
        val productImageInfoList = item?.productImgList
        // The image list is filled only in category mode, so outside it imgList stays empty.
        if (isCategory && !productImageInfoList.isNullOrEmpty()) {
            images.addAll(productImageInfoList)
        }
        // endregion
        // region 商品实体
        val info = ProductViewInfo(
            productId = item?.productId,
            productName = item?.title?.textInfo?.content,
            price = item?.salePriceDesc,
            mainImageInfo = item?.mainImageInfo,
            imgList = images,
            isCategory = isCategory
        )
        // endregion
        // region 氛围背景
        info.atmosphereBox = item?.atmosphereBox
        // endregion
        if ((item?.reviewAvgRating ?: 0F) > 0) {
            info.score = item?.reviewAvgRating
        }
        // 设置产品标签
        info.productTagList = item?.productTagsV2?.toMutableList()
        // region 商品图片样式
        if (item?.mainImageInfo?.typeShapeEnum == "RECTANGLE") {
            // Only the exact value "RECTANGLE" changes the shape; any other value keeps the shape
            // ProductViewInfo starts with.
            info.shape = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
        }
        // endregion
        // 商品是否被收藏
        info.isFavorite = item?.favourite == true
        // region 颜色Sku
        if (isCategory) {
            val defaultSkuPair = item?.defaultSku?.entries?.firstOrNull()
            if (defaultSkuPair != null && defaultSkuPair.key.isNotBlank()) {
                info.defaultSku = defaultSkuPair.key to defaultSkuPair.value
            }
            val colorSkuList: List<SkuColorInfo>? = item?.skus
            // Swatches need at least two SKUs, so an empty or one-item list never shows them.
            if (colorSkuList?.isNotEmpty() == true && colorSkuList.size > 1) {
                // 全部color都有图片url
                val checkSkuImg = colorSkuList.all { !TextUtils.isEmpty(it.skuImg) }
                // 只要全部有色卡就展示，否则的话 属性图片展示则需要全部属性图不为空
                val checkValueImg = colorSkuList.none { it.skuValueImage.isNullOrEmpty() }
                // 展示sku 判断逻辑
                // 1，如果有属性图则全部属性图必须有
                // 2，否则色卡都要有
                if (checkValueImg || checkSkuImg) {
                    info.showSku = true
                    colorSkuList.forEach {
                        // Value images win: if every SKU has a skuValueImage, all use
                        // showSkuValueImage; otherwise the block runs only because every skuImg is
                        // non-empty, and all use showSkuColorImage.
                        if (checkValueImg) {
                            it.showImage = it.showSkuValueImage
                        } else {
                            it.showImage = it.showSkuColorImage
                        }
                        // A SKU is selected only when both its skuId and its valueId match the
                        // default pair.
                        it.selected = defaultSkuPair?.key == it.skuId && defaultSkuPair?.value == it.valueId
                    }
                    info.colorSkuList.addAll(colorSkuList)
                    var mainImgPos = 0
                    if (defaultSkuPair != null) {
                        val imagePosition = colorSkuList.firstOrNull { it.selected }?.imagePosition
                        // This maps the selected SKU to a list index. For example, image positions
                        // [0, 2, 5] and imagePosition 5 give index 2. If nothing matches, or no
                        // imagePosition is found, the result is -1.
                        mainImgPos = info.imgList.indexOfFirst {
                            imagePosition != null
                                    && it.position == imagePosition
                        }
                    }
                    // A -1 from the lookup falls back to the first image.
                    if (mainImgPos < 0) {
                        mainImgPos = 0
                    }
                    info.currMainImagePosition = mainImgPos
                }
            }
        }
        // endregion
        // region 商品金额
        info.lastPrice = item?.originalPriceDesc
        // 当前SKU在该会话内是否有新人折扣
        // 注意 这里sale_price和original不相同表示也是折扣
        val isNewUserProduct = item?.productTagsV2?.find {
            it.type == ProductDiscountEnum.NEW_USER_DISCOUNT.intro
        }
        // 限时抢购
        val isFlashProduct = (item?.title?.endToTime ?: 0L) > nowTime
        // 只要sale_price 和 original_price不一致的，都算有折扣
        val isDiscountProduct = (item?.originalPrice != null
                && item.salePrice != item.originalPrice)
        // The first true check wins: new-user tag, then an unexpired flash end time, then any
        // salePrice that differs from originalPrice. So a flash item with a reduced price still
        // gets FLASH_PRICE.
        info.priceType = when {
            isNewUserProduct != null -> {
                ProductViewInfo.ProductPriceEnum.NEW_USER_PRICE
            }
            isFlashProduct -> {
                ProductViewInfo.ProductPriceEnum.FLASH_PRICE
            }
            isDiscountProduct -> {
                ProductViewInfo.ProductPriceEnum.CROSSED_PRICE
            }
            else -> {
                ProductViewInfo.ProductPriceEnum.NORMAL
            }
        }
        if (info.priceType == ProductViewInfo.ProductPriceEnum.FLASH_PRICE) {
            // The text is only set for flash prices. For example, offNum 30 gives "-30%".
            info.discount = "-" + item?.offNum + "%"
        }
        // endregion
        // region element list
        info.elementViewList.clear()
        // Elements are rebuilt in a fixed order: TITLE, COLOR_SKU, LABEL, SCORE, then
        // PRICE_CONTAINER, which is always added.
        if (!AppUtil.isEmptyString(info.productName)) {
            info.elementViewList.add(EProductCardElement.TITLE)
        }
        if (info.showSku) {
            info.elementViewList.add(EProductCardElement.COLOR_SKU)
        }
        // A LABEL element is added only if at least one tag has displayPosition 6.
        val labelTags = info.productTagList?.find { it.displayPosition == 6 }
        if (labelTags != null) {
            info.elementViewList.add(EProductCardElement.LABEL)
        }
        if (info.score != null) {
            info.elementViewList.add(EProductCardElement.SCORE)
        }
        info.elementViewList.add(EProductCardElement.PRICE_CONTAINER)
        // endregion
        return info
    }
}
