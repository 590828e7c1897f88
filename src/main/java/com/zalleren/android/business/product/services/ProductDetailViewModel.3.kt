package com.zalleren.android.business.product.services

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.util.AppUtil

/**
 * 格式化商品详情数据
 */
class ProductDetailViewModel : ViewModel() {

    // 获取商品详情的数据仓库
    private val repository = ProductDetailRepository()


    /**
     * 格式化商品详情数据
     * @param productInfo 商品详情数据
     * @param productList 关联商品列表数据
     * @param tabMap 关联商品列表标题
     * @param skuInfoEntity MixInfo中的sku属性
     * @param isEdit 是否可编辑，可编辑时直接使用 itemInfo 的图片和可用 sku
     * */
    private fun initProductModel(
        productInfo: ProductDetailEntity?,
        productModel: ProductEntity,
        productId: String,
        itemInfo: ProductItemEntity,
        titleModel: ProductTitleInfoModel?,
        productList: MutableList<ProductMultiModel>? = null,
        tabMap: MutableList<Pair<Int, String>>? = null,
        skuInfoEntity: SkuInfoEntity? = null,
        isEdit: Boolean = false
    ) {
        // A null productInfo leaves cId and categoryUrl as they were; a missing info inside it
        // sets them to empty strings.
        productInfo?.let {
            productModel.cId = it.info?.categoryId ?: ""
            productModel.categoryUrl = it.info?.categoryUrl ?: ""
        }
        productModel.pId = productId
        productModel.itemName = itemInfo.displayText ?: ""
        productModel.salePrice = titleModel?.salePrice ?: 0.0
        productModel.originPrice = titleModel?.originalPrice ?: 0.0
        productModel.salePriceUsd = itemInfo.salePriceUsd ?: 0.0
        // In edit mode the item images are used as-is, without adding the mix banners and videos.
        productModel.imageList = if (!isEdit) {
            mixBanners(itemInfo) ?: ArrayList()
        } else {
            itemInfo.itemImgs ?: ArrayList()
        }
        productModel.unavailableSkus = itemInfo.unavailableSkus
        productModel.availableSkus = if (!isEdit) {
            mixAvailableSkus(skuInfoEntity, itemInfo.availableSkus)
        } else {
            itemInfo.availableSkus
        }
        // get(0) throws if itemImgs is present but empty; only a null list falls back to the empty
        // string.
        productModel.coverImage = itemInfo.itemImgs?.get(0)?.imgUrl ?: ""
        productModel.shareInfo = initShareInfo(itemInfo)
        productModel.purchaseLimitType= itemInfo.purchaseLimitType?.map {
            // Each code that is 0 maps to MAX and any other value maps to OTHER, keeping the input
            // order; toInt() throws on a non-numeric string.
            if (it.toInt() == 0) {
                PurchaseLimitType.MAX
            } else {
                PurchaseLimitType.OTHER
            }
        }?.toMutableList()
        productModel.qtyErrorMessage= itemInfo.qtyErrorMessage
        productModel.productItem = itemInfo
        productModel.titleInfo = titleModel
        // An empty or null list keeps whatever productModel.list already held instead of clearing
        // it.
        if (!productList.isNullOrEmpty()) {
            productModel.list = productList
        }
        // Same rule as the list above: an empty tab list leaves the existing tabMaps untouched.
        if (!tabMap.isNullOrEmpty()) {
            productModel.tabMaps = tabMap
        }
    }

    /**
     * 初始化review
     * */
    private fun initReview(itemInfo: ProductItemEntity): ProductReviewQaModel {
        // cover uses get(0) as well, so an empty non-null itemImgs throws here too.
        return ProductReviewQaModel(
            cover = itemInfo.itemImgs?.get(0)?.imgUrl ?: "",
            salePrice = itemInfo.salePrice ?: 0.0,
            currency = itemInfo.currency ?: "",
            title = itemInfo.displayText ?: "",
            rating = itemInfo.reviewAvgRating ?: 0.0f
        )
    }

    /**
     * 初始化SellingPoint
     * */
    private fun initSelling(productInfo: ProductDetailEntity?): ProductSellingPointModel {
        var newSellingMap: MutableMap<String, List<ProductDetailEntity.ProductKeyFeature>>? =
            null
        val sellingList: MutableList<ProductDetailEntity.ProductKeyFeature>? =
            productInfo?.info?.productKeyFeatures
        if (!sellingList.isNullOrEmpty()) {
            // toString() turns a null valuesTitle into the key "null", so untitled features are
            // grouped together under that key instead of being dropped.
            newSellingMap = sellingList.groupBy {
                it.valuesTitle.toString()
            }.toMutableMap()
        }
        return if (!newSellingMap.isNullOrEmpty()) {
            ProductSellingPointModel(newSellingMap)
        } else {
            ProductSellingPointModel(null)
        }
    }

    /**
     * 初始化ShareInfo
     * */
    private fun initShareInfo(itemInfo: ProductItemEntity): ShareProductInfo {
        return ShareProductInfo(
            itemInfo.itemId,
            itemInfo.currency,
            itemInfo.displayText,
            itemInfo.salePrice,
            itemInfo.itemUrl,
            itemInfo.itemImgs?.map {
                it.imgUrl ?: ""
            }?.toMutableList(),
            itemInfo.productsUrl,
            itemInfo.isPayZero,
            itemInfo.groupbuyMemberNum ?: 0
        )
    }

    /**
     * 初始化Skus
     * */
    private fun initSkus(
        productInfo: ProductDetailEntity?,
        itemInfo: ProductItemEntity,
        defaultSkuMap: Map<String, String>?,
        productModel: ProductEntity
    ): ProductSkuTiledModel? {
        //过滤掉SKU  values集合为空的
        val list = itemInfo.skus?.filter {
            it.values.isNullOrEmpty().not()
        }?.toMutableList()
        val skuModel =
            repository.parseSkuModel(
                list,
                itemInfo,
                productInfo,
                itemInfo.itemImgs,
                defaultSkuMap
            ).second as ProductSkuModel
        // A missing bound becomes 0, so (0, 0) means neither limit was supplied.
        productModel.qtyOrder = Pair(itemInfo.qtyOrderMin ?: 0, itemInfo.qtyOrderMax ?: 0)
        productModel.shipProcessTime = skuModel.shipProcessTime ?: ""
        productModel.currency = itemInfo.currency ?: ""
        productModel.promotions = itemInfo.isPromotions ?: false
        productModel.thirdProduct = itemInfo.isThirdProduct
        productModel.reachable = itemInfo.isReachable
        productModel.showNewShippingRule = itemInfo.showNewShippingRule
        productModel.shipTipInfo = itemInfo.shipTipInfo
        productModel.design = itemInfo.design
        productModel.skuModel = skuModel
        val skuTiledModel = ProductSkuTiledModel(productModel)
        // The product model is still filled in for a discontinued item; only the tiled sku section
        // is withheld.
        return if (itemInfo.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
            null
        } else {
            skuTiledModel
        }
    }


    /**
     * 初始化规格参数
     * */
    private fun initSpecificationModel(productInfo: ProductDetailEntity?): ProductNewSpecificationModel {
        var mutableNewSpMap: MutableMap<String, List<ProductDetailEntity.Specification>>? = null
        val spList: MutableList<ProductDetailEntity.Specification>? =
            productInfo?.info?.specification
        if (!spList.isNullOrEmpty()) {
            mutableNewSpMap =
                spList.groupBy {
                    // A null groupTitle becomes the key "null" here; the inner grouping by
                    // valuesTitle keeps null as a real null key.
                    it.groupTitle.toString()
                }.toMutableMap()
        }
        // 按 groupTitle 分组后再按 valuesTitle 分组
        val mutableNewSpMap2: MutableMap<String,
                Map<String?, List<ProductDetailEntity.Specification>>>? =
            mutableNewSpMap?.mapValues { entry ->
                entry.value.groupBy {
                    it.valuesTitle
                }
            }?.toMutableMap()
        return if (!mutableNewSpMap2.isNullOrEmpty()) {
            // The operator precedence makes this `(size ?: 0) == 0`, so the flag is true when
            // tryOnInfos is null or empty, and false only when at least one try-on entry exists.
            ProductNewSpecificationModel(mutableNewSpMap2, productInfo?.info?.tryOnInfos?.size?:0==0)
        } else {
            ProductNewSpecificationModel()
        }
    }

    /**
     * 初始化title
     * */
    private fun initTitle(itemInfo: ProductItemEntity): ProductTitleInfoModel {
        return ProductTitleInfoModel.map(itemInfo)
    }

    /**
     * 初始化ymal
     * */
    private fun initYMAL(alsoLikeInfo: MyAlsoLikeEntity?): ProductYouAlsoLikeModel? {
        if (null != alsoLikeInfo) {
            val items = alsoLikeInfo.ultimatelyBuy?.items
            // A present entity with no items gives null, the same as a missing entity.
            if (!items.isNullOrEmpty()) {
                val ymalList = ProductYouAlsoLikeModel.map(items)
                return ProductYouAlsoLikeModel(ymalList)
            }
        }
        return null
    }

    /**
     * 校验商品类目中是否包含不显示 colorName字段的类目
     * */
    private suspend fun isGoneImgName(categoryId: String?): Boolean {
        var isGoneImgName = false
        // An empty or null category skips the top-category query entirely and returns false.
        if (TextUtils.isEmpty(categoryId).not()) {
            val categoryTopEntity =
                repository.queryTopCategory(
                    categoryId!!
                )
            val categoriesPaths =
                categoryTopEntity?.info?.categoriesPaths ?: ArrayList<CategoryTopEntity.CategoryTopItemEntity>()
            val goneImgNameList =
                AppUtil.loadGoneColorNameCateList()
            for (path in categoriesPaths) {
                // One matching ancestor in the category path is enough to hide the color name.
                if (goneImgNameList.contains(path.categoriesId.toString())) {
                    isGoneImgName = true
                    break
                }
            }
        }
        return isGoneImgName
    }

    private fun mixAvailableSkus(
        mixSkuInfoEntity: SkuInfoEntity?,
        list: MutableList<MutableList<String>>
    ): MutableList<MutableList<String>> {
        // 合并：每组可用 sku 前加上 valueId 为 -1 的 sku，再追加 mixSkuInfoEntity 中各值的 skuAvailable
        val available: MutableList<MutableList<String>> = ArrayList()
        if (!list.isNullOrEmpty()) {
            list.forEach { its ->
                val skuInfos = mutableListOf<String>()
                var skuInfoValue: SkuInfoValue? = null
                mixSkuInfoEntity?.values?.let { skuVals ->
                    skuVals.forEach {
                        if (it.valueId == "-1") {
                            skuInfoValue = it
                            // This returns from the let block and stops the scan at the first
                            // value whose valueId is "-1"; later matches are ignored.
                            return@let
                        }
                    }
                }
                if (skuInfoValue != null) {
                    skuInfoValue?.let { value ->
                        skuInfos.add(value.skuId + "_" + value.valueId)
                    }
                }
                skuInfos.addAll(its)
                // Sorting happens after the "-1" entry is prepended, so that entry can move away
                // from the front; each group's order depends only on its string contents.
                skuInfos.sort()
                available.add(skuInfos)
            }
        }
        // These groups are appended after the per-item groups, so callers see the original groups
        // first and then one group per mix value, in value order.
        mixSkuInfoEntity?.values?.forEach { its ->
            val skuAvailable = mutableListOf<String>()
            skuAvailable.add(its.skuAvailable)
            available.add(skuAvailable)
        }
        return available
    }

    /**
     * 合并 mixInfo 中商品的轮播图和 sku
     * */
    private fun mixBanners(itemInfo: ProductItemEntity): MutableList<ProductItemEntity.ProductItemImage>? {
        val itemImages = itemInfo.itemImgs
        val skuList = itemInfo.skus?.filter {
            it.values.isNullOrEmpty().not()
        }?.toMutableList()
        val mixInfo = itemInfo.mixInfo
        mixInfo?.items?.forEach {
            it.simpleVideo?.let { vd ->
                if (vd.hasVideoInfo) {
                    // Images and skus are appended to the itemInfo lists themselves, so
                    // itemInfo.itemImgs grows as a side effect; if itemImgs is null the video and
                    // banner images are dropped.
                    itemImages?.add(
                        ProductItemEntity.ProductItemImage(
                            0,
                            it.mainImgUrl ?: vd.snapshotUrl,
                            vd.id,
                            vd.id.toString(),
                            null,
                            true,
                            vd.videoUrl ?: ""
                        )
                    )
                }
            }
            // Banner图 sku
            if (!it.itemImgs.isNullOrEmpty()) {
                itemImages?.addAll(it.itemImgs!!)
            }
            if (!it.skus.isNullOrEmpty()) {
                // skuList is a filtered copy, so adding here leaves itemInfo.skus unchanged; if
                // itemInfo.skus is null the mix skus are dropped too.
                skuList?.addAll(it.skus!!.filter {
                    it.values.isNullOrEmpty().not()
                })
            }
        }
        return putItemsIntoList(itemInfo, itemImages, skuList)
    }

}
