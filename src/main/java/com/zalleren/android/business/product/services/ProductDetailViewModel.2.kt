package com.zalleren.android.business.product.services

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.utils.toSafeFloat
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.product.cards.infos.PhotoDetailInfo
import com.zalleren.android.business.product.getProductSizeChartUrl
import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.FlipMsgInfo
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.util.FileUtil

// This file shows part of the class ProductDetailViewModel. This part builds the mixed SKU
// entities, the photo and banner models, the flip messages and the label and price models.
// Used here, declared in other parts:
//   private fun createCustomSkuInfoValue(productItemEntity: ProductItemEntity, itemInfo: ProductItemEntity, skuInfo: SkuInfoEntity?): SkuInfoValue
//   private fun mixBanners(itemInfo: ProductItemEntity): List<ProductItemEntity.ProductItemImage>
//   private fun putItemsIntoList(itemInfo: ProductItemEntity, itemImgs: List<ProductItemEntity.ProductItemImage>, skus: List<SkuInfoEntity>?): List<ProductItemEntity.ProductItemImage>
class ProductDetailViewModel : ViewModel() {

    private val cacheInfoMap: HashMap<String, CacheItemInfo> = hashMapOf()
    /**
     * The presenter is created on first access through vipPresenter.
     */
    private val vipPresenterDelegate = lazy { VipPresenter() }


    private fun doMixSkus(
        skusModel: ProductSkuTiledModel,
        itemInfo: ProductItemEntity,
        isEdit: Boolean = false,
    ) = run {
        var currentSku: SkuInfoEntity? = null
        var mixSkuEntity: SkuInfoEntity? = null
        // In edit mode, or when there is no mix info, no combined entity is built and the result
        // is null.
        if (itemInfo.mixInfo != null && !isEdit) {
            val allValues = mutableListOf<SkuInfoValue>()
            itemInfo.mixInfo?.items?.forEach { productItemEntity ->
                productItemEntity.skus?.forEach {
                    it.values?.forEach { value ->
                        value.pId = productItemEntity.itemId
                    }
                }

                val values = if (productItemEntity.design?.designProductType == 2) {
                    // currentSku here holds whatever was recorded while filtering earlier items,
                    // and is null when the custom-design item comes first.
                    listOf(createCustomSkuInfoValue(productItemEntity, itemInfo, currentSku))
                } else {
                    // The filter both keeps mix-flagged SKUs and records every SKU it visits in
                    // currentSku, so currentSku ends as the last SKU of the last item, mixed or
                    // not.
                    productItemEntity.skus?.filter {
                        // the last sku seen is used for the custom design entries
                        currentSku = it
                        it.mixFlag
                    }?.flatMap {
                        it.values?.forEach { value ->
                            value.pId = productItemEntity.itemId
                        }
                        it.values ?: emptyList()
                    } ?: emptyList()
                }
                allValues.addAll(values)
            }

            mixSkuEntity = if (itemInfo.design?.designProductType == 2) {
                SkuInfoEntity(
                    name = currentSku?.name,
                    values = mutableListOf(createCustomSkuInfoValue(itemInfo, itemInfo, currentSku)),
                    skuType = SkuTypeEnum.COLOR.type,
                ).also {
                    it.mixFlag = true
                }.also {
                    // 把item中非组合的sku数据记录一份
                    val originSkuMap =
                        if (skusModel.productEntity.skuModel?.skuMap == null) {
                            null
                        } else {
                            val mutableMapOf = mutableMapOf<Pair<Int, String>, SkuInfoEntity>()
                            skusModel.productEntity.skuModel?.skuMap?.forEach { (key, value) ->
                                if (value?.mixFlag == false) {
                                    mutableMapOf[key] = value
                                }
                            }
                            mutableMapOf
                        }
                    // The skuMap is emptied and rebuilt so that the combined entity is keyed by
                    // the last SKU seen; non-mix entries were copied into originSkuMap first
                    // because clear() would otherwise lose them.
                    skusModel.productEntity.skuModel?.skuMap?.clear()
                    skusModel.productEntity.skuModel?.skuMap?.put(
                        Pair(
                            currentSku?.skuType ?: 2,
                            currentSku?.skuId ?: "",
                        ),
                        it
                    )
                    // Restoring the non-mix entries after the put means a non-mix entry with the
                    // same key replaces the combined entity.
                    if (!originSkuMap.isNullOrEmpty()) {
                        // 多色款
                        skusModel.productEntity.skuModel?.skuMap?.putAll(originSkuMap)
                    }
                }
            } else {
                // firstOrNull stops at the first match, so the pId rewrite only reaches entities
                // up to and including the first mix-flagged one.
                skusModel.productEntity.skuModel?.skuMap?.values?.firstOrNull {
                    // 组合购mixSkuEntity数据是合并的。
                    it?.values?.forEach { sku -> sku.pId = itemInfo.itemId }
                    it?.mixFlag == true
                }
            }

            mixSkuEntity?.name = itemInfo.mixInfo?.attributeDisplayName
            // allValues is appended after the entity is chosen, so in the design case the entity
            // holds its own custom value followed by every item's values.
            mixSkuEntity?.values?.addAll(allValues)
            mixSkuEntity
        } else {
            null
        }
    }

    private fun flipGroup(
        buyCustomers: List<String>?,
        reviewCustomers: List<String>?,
    ): MutableList<FlipMsg> {
        val list: MutableList<FlipMsg> = mutableListOf()
        getFlipMsgs(list, 0, buyCustomers, reviewCustomers)
        return list
    }

    private fun formatPhotosInfo(
        detailInfo: ProductDetailEntity?,
        itemInfo: ProductItemEntity,
    ): ProductPhotosModel {
        val list = mutableListOf<PhotoDetailInfo>()
        // Detail images from the server take precedence; the item's original images are used only
        // when that list is null or empty.
        if (!detailInfo?.info?.productImgs.isNullOrEmpty()) {
            detailInfo?.info?.productImgs?.forEach {
                list.add(PhotoDetailInfo(it.imageUrl, it.widht, it.height))
            }
        } else {
            if (null != itemInfo.originalItemImgs) {
                itemInfo.originalItemImgs?.forEach {
                    val photoInfo =
                        if (null != it.imagesInfo) {
                            // Sizes go through toSafeFloat before toInt so that a value such as
                            // "800.0" becomes 800 and is used in the URL path as 800x800.
                            val intWidth = it.imagesInfo?.width?.toSafeFloat()?.toInt()
                            val intHeight = it.imagesInfo?.height?.toSafeFloat()?.toInt()
                            val photoUrl =
                                "${it.imagesInfo?.imagesUrlPre}/${intWidth}x${intHeight}/${it.imagesInfo?.imagesUrl}"
                            PhotoDetailInfo(photoUrl, intWidth, intHeight)
                        } else {
                            // Images without size info fall back to a 500x500 size.
                            PhotoDetailInfo(it.imgUrl, 500, 500)
                        }
                    list.add(photoInfo)
                }
            }
        }

        return ProductPhotosModel(itemInfo.itemId?.toString(), list)
    }

    private fun getBanners(itemInfo: ProductItemEntity): List<ProductItemEntity.ProductItemImage> {
        val displayedItemImgs = itemInfo.itemImgs
        // SKUs with no values are dropped before the banner list is built.
        val createdSkus = itemInfo.skus?.filter { it.values.isNullOrEmpty().not() }?.toMutableList()
        return putItemsIntoList(itemInfo, displayedItemImgs, createdSkus)
    }

    private fun getFlipMsgs(
        list: MutableList<FlipMsg>,
        pos: Int,
        buyCustomers: List<String>?,
        reviewCustomers: List<String>?,
    ) {
        // Review and buy names are interleaved by index, review first: with reviews [a, b] and
        // buyers [x] the order is a, x, b.
        if (pos < (reviewCustomers?.size ?: 0)) {
            // A null list never reaches here because its size counts as 0.
            val nameReview: String = reviewCustomers?.get(pos) ?: ""
            list.add(FlipMsg(nameReview, getString(R.string.just_gave_a_5_star_review)))
        }

        if (pos < (buyCustomers?.size ?: 0)) {
            val nameBuy: String = buyCustomers?.get(pos) ?: ""
            list.add(FlipMsg(nameBuy, getString(R.string.just_bought_this)))
        }

        // Recursion goes one level per index, so the depth grows with the longer list.
        if (pos < (buyCustomers?.size ?: 0) || pos < (reviewCustomers?.size ?: 0)) {
            getFlipMsgs(list, pos + 1, buyCustomers, reviewCustomers)
        }
    }

    private fun getMixSkuInfoEntity(
        skusModel: ProductSkuTiledModel,
        itemInfo: ProductItemEntity,
        isEdit: Boolean = false,
    ) = run {
        // A cached combined entity is reused when any cache entry has one; doMixSkus runs only
        // when none does, because rebuilding would clear and refill the skuMap again.
        if (cacheInfoMap.values.isEmpty() || cacheInfoMap.values.none { it?.mixSkuEntity != null }) {
            doMixSkus(skusModel, itemInfo, isEdit)
        } else {
            cacheInfoMap.values.firstOrNull {
                it?.mixSkuEntity != null
            }?.mixSkuEntity
        }
    }

    private fun getString(@StringRes resId: Int): String =
        with(BoxApplication.getInstance()) {
            // The top activity is preferred so the string follows that activity's resources, with
            // the application context as fallback.
            topActivity?.getString(resId) ?: getString(resId)
        }

    internal val vipPresenter: VipPresenter
        get() = vipPresenterDelegate.value

    private fun initBanner(itemInfo: ProductItemEntity) =
        ProductBannerModel(
            getBanners(itemInfo),
            itemInfo.simpleVideo?.hasVideoInfo ?: false,
            itemInfo.imageScale,
            0,
            null,
            false,
            false
        )

    private fun initChartSize(productId: String) =
        ProductViewModel(getString(R.string.product_details), getProductSizeChartUrl(productId))

    private fun initFlashInfo(itemInfo: ProductItemEntity) =
        if (itemInfo.flashInfo != null) {
            FlashProductDetailModel(itemInfo.flashInfo)
        } else {
            FlashProductDetailModel(null)
        }

    private fun initFlipMsg(flipMsgInfo: FlipMsgInfo?): List<FlipMsg> {
        val flashInfoSwitch = FileUtil.loadString("LITB.PAGEPRODUCT_INFO_SCROLL")
        // return@forEach only skips to the next entry, so the country check never stops the
        // messages from being built.
        flashInfoSwitch?.split(",")?.forEach {
            val countrySwitch = it
            if (AppInfoManager.instance.countryId != countrySwitch) {
                return@forEach
            }
        }
        return flipGroup(flipMsgInfo?.buyCustomers, flipMsgInfo?.reviewCustomers)
    }

    private fun initLabel(itemInfo: ProductItemEntity) =
        if (itemInfo.flashInfo != null || itemInfo.preSellInfo != null) {
            ProductDealLabelModel(itemInfo.flashInfo, itemInfo.preSellInfo)
        } else {
            ProductDealLabelModel(null)
        }

    private fun initMixBanner(
        itemInfo: ProductItemEntity,
    ) = run {
        ProductBannerModel(
            mixBanners(itemInfo),
            itemInfo.simpleVideo?.hasVideoInfo ?: false,
            itemInfo.imageScale,
            0,
            null,
            false,
            itemInfo.mixInfo != null
        )
    }

    private fun initModelSize(productInfo: ProductDetailEntity?) =
        if (null != productInfo?.info?.tryOnInfos) {
            var modelSizeModel: ProductModelSize? = null
            // tryOnInfos was checked non-null above, but the list may still be empty, giving an
            // empty ProductModelSize.
            productInfo.info?.tryOnInfos.let {
                if (!it.isNullOrEmpty()) {
                    modelSizeModel = ProductModelSize(
                        it[0].modelHeadUrl,
                        it[0].info, it[0].tryOnSize.toString()
                    )
                } else {
                    modelSizeModel = ProductModelSize()
                }
            }
            modelSizeModel
        } else {
            null
        }

    private fun initNewUserPrice(
        itemInfo: ProductItemEntity,
        type: ProductType

    ): NewUserPriceModel {
        // Only the first discount's link is used, empty when there are no discounts.
        val discountLink = itemInfo.discounts?.firstOrNull()?.link.orEmpty()
        val itemId = itemInfo.itemId?.toString()
        return NewUserPriceModel(
            type, discountLink, itemId
        )
    }

}
