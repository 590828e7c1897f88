package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.util.LatestRecord
import kotlinx.coroutines.Dispatchers

class ProductDetailViewModel : ViewModel() {
    private val repository = ProductDetailRepository()

    fun getItemInfo(
        productId: String,
        edmKey: String,
        defaultSkuMap: Map<String, String>? = null,
        skuInfo: SkuInfoValue? = null,
    ): LiveData<Resource<ProductEntity>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // The four fetches run one after another on the IO dispatcher; only the item fetch
            // decides success, the others may return null data.
            val response4ProductItem = repository.fetchProductItemGet(productId, edmKey, defaultSkuMap)
            val result4PType = repository.fetchProductMightAlsoLike(productId)
            val result4PDetail = repository.fetchProductDetails(productId)
            val result4FlipMsg = repository.fetchProductFlipMsgGet(productId)
            val productItem = response4ProductItem?.data?.item
            var productEntity = ProductEntity()

            // Both a SUCCESS status and a non-null item are needed; otherwise an error is tracked
            // and emitted.
            if (response4ProductItem?.status == Status.SUCCESS && productItem != null) {
                setCurrentPid(productId)

                val items = arrayListOf<ProductMultiModel>()
                val tabList = arrayListOf<Pair<Int, String>>()

                val ymal = result4PType.data
                val details = result4PDetail.data
                val flipMsgRes = result4FlipMsg.data

                val bottomNewUserDiscount = productItem?.discounts?.getOrNull(0)
                val showSkuBottomDeal = bottomNewUserDiscount?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type

                val isMixItem = !productItem?.mixInfo?.items.isNullOrEmpty()
                val banner = if (isMixItem) initMixBanner(productItem) else initBanner(productItem)
                banner.flipMsgs = initFlipMsg(flipMsgRes)
                val goneImgName = isGoneImgName(details?.info?.categoryId)
                banner.isGoneColorName = goneImgName
                items.add(banner)

                // The banner-bottom slot is always added; without a new-user discount it gets
                // empty link and id so the list layout stays the same.
                if (!showSkuBottomDeal) {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_BANNER_BOTTOM, "", ""))
                } else {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_BANNER_BOTTOM, bottomNewUserDiscount?.link ?: "",
                        productItem?.itemId?.toString()))
                }

                val label = initLabel(productItem)
                label?.let {
                    items.add(it)
                }

                val isDesignToOrderTag = productItem.is_design_to_order == true
                items.add(ProductNewTag(isDesignToOrderTag))

                val title = initTitle(productItem)
                title?.let {
                    items.add(it)
                }

                val sku = initSkus(details, productItem, defaultSkuMap, productEntity)
                val mixSkuInfo: SkuInfoEntity? = sku?.let {
                    getMixSkuInfoEntity(it, productItem)
                }
                // Preselect the sku value that matches the one carried over from the previous product
                mixSkuInfo?.values?.forEachIndexed { index, value ->
                    if (skuInfo?.valueId == value.valueId && skuInfo?.skuValueImg == value.skuValueImg) {
                        mixSkuInfo?.defaultPosition = index
                    }
                }
                // initProductModel runs here with the mix sku info before replaceMixSku, and again
                // below with the full module and tab lists once they are built.
                sku?.let {
                    initProductModel(details,
                        productEntity,
                        productId,
                        productItem,
                        title,
                        mixSkuInfo = mixSkuInfo)
                    sku.replaceMixSku(mixSkuInfo)
                    items.add(it)
                }

                // Covering the topic slot needs both a new-user discount as the first entry and a
                // non-blank link for it.
                val isCoverNewUserDeal = showSkuBottomDeal && bottomNewUserDiscount?.link?.isNotBlank() == true
                if (showSkuBottomDeal) {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_SKU_BOTTOM,
                        bottomNewUserDiscount?.link ?: "",
                        productItem?.itemId?.toString()))
                } else {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_SKU_BOTTOM, "", ""))
                }

                // The store-wide topic banner only shows when neither a new-user deal link nor a
                // flash sale claims the slot.
                val topic =
                    if ((isCoverNewUserDeal || productItem?.flashInfo != null)) null else productTopicResource.value?.get(productId)
                // An empty ProductTopicModel is still added so the list keeps a fixed slot; a
                // topic missing its title or router is treated as absent.
                if (topic?.topicTitle.isNullOrEmpty() || topic?.router.isNullOrEmpty()) {
                    items.add(ProductTopicModel("", "", ""))
                } else {
                    items.add(topic!!)
                }
                val productModelSize = initModelSize(details)
                productModelSize?.let {
                    items.add(it)
                }
                items.add(ProductDetailsTitleGoneModel())
                // The Details tab points at the position of the gone-title marker, so it must be
                // added before any tab index is read and after every module above it.
                val detailTabIndex = items.indexOfFirst { it.itemType == ProductType.DETELES_GONE.ordinal }
                tabList.add(Pair(detailTabIndex, getString(R.string.product_details)))
                initFlashInfo(productItem)?.let {
                    items.add(it)
                }
                initSpecificationModel(details)?.let {
                    items.add(it)
                }
                initSelling(details)?.let {
                    items.add(it)
                }
                items.add(initChartSize(productId))
                if (FeatureAbHelper.checkFeature("A1240617")) {
                    val photos = formatPhotosInfo(details, productItem)
                    if (photos.photoList.isNotEmpty()) {
                        items.add(photos)
                    }
                }
                items.add(initReview(productItem))
                val reviewCount = getString(R.string.Reviews)
                if ((productItem?.reviewCount ?: 0) > 0) {
                    // The Reviews tab is only added when the review count is above zero; its index
                    // is looked up after the review module is added, giving e.g. "Reviews(12)".
                    val reviewTabIndex = items.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
                    tabList.add(Pair(reviewTabIndex, "$reviewCount(${productItem?.reviewCount})"))
                }
                initYMAL(ymal)?.let {
                    items.add(it)
                }
                items.add(CombineSaleModel())
                items.add(ProductTabLoadingModel())

                initProductModel(details,
                    productEntity,
                    productId,
                    productItem,
                    title,
                    items,
                    tabList,
                    mixSkuInfo)
                LatestRecord.getInstance().record(productEntity.cId ?: "", productId)

                // Only the first successful load for a productId is cached; later loads of the
                // same id do not overwrite the stored modules.
                if (!cacheInfoMap.containsKey(productId)) {
                    cacheInfoMap[productId] = CacheItemInfo().apply {
                        setFlipMsgInfo(flipMsgRes)
                        setAlsoLikeInfo(ymal)
                        setProductModel(productEntity)
                        setGoneImgName(banner.isGoneColorName)
                        moduleList.addAll(items)
                        setMixSkuEntity(mixSkuInfo)
                    }
                }
                // productEntity is emitted only after it has been recorded and cached.
                emit(Resource.success(productEntity))
            } else {
                ProductDetailTrackHelper.trackProductError(productId)
                emit(Resource.error(Throwable("网络请求失败"), null))
            }
        } catch (exception: Exception) {
            LogUtils.printException(exception)
            ProductDetailTrackHelper.trackProductError(productId)
            emit(Resource.error(exception, null))
        }
    }
}
