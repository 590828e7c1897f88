package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.model.CartEntity
import com.zalleren.android.viewmodel.SingleLiveEvent

class ProductDetailViewModel(
    private val repository: ProductDetailRepository
) : ViewModel() {
    /**
     * This is set from outside the ViewModel. It stays null unless a caller assigns it.
     */
    var cartSkuItem: CartEntity.CartItem? = null

    var overseaCacheData: ProductOverseaSkuEntity? = null

    private val cacheInfoMap = hashMapOf<String, CacheItemInfo>()

    /**
     * The product request goes through a SingleLiveEvent, so a given params value drives one load
     * rather than being replayed as state.
     */
    private val productIdEvent: SingleLiveEvent<ProductDetailGetParams> =
        SingleLiveEvent<ProductDetailGetParams>()
    var currentPid: String = ""

    val productPhotosResource = MutableLiveData<Boolean>()

    val productTopicResource = MutableLiveData<Map<String, ProductTopicModel>>()

    /**
     * Each new ProductDetailGetParams replaces the previous source through switchMap. Observers
     * then follow only the latest product request, and results from an earlier productId stop
     * reaching them.
     */
    val productDetailResource = productIdEvent.switchMap { params ->
        when (params.fromType) {
            SkuBottomFrom.Detail -> getItemInfo(
                params.productId, params.edmKey, params.defaultSkuMap, params.skuInfo
            )
            SkuBottomFrom.QuickCart,
            SkuBottomFrom.CartEdit,
            SkuBottomFrom.WebSelectSku -> getQuickAddCartItemInfo(
                params.productId, params.edmKey, params.defaultSkuMap,
                params.fromType == SkuBottomFrom.CartEdit || params.fromType == SkuBottomFrom.WebSelectSku
            )
        }
    }
    private val productItemReviewsEvent: SingleLiveEvent<ItemReviewsParams> =
        SingleLiveEvent<ItemReviewsParams>()
    val productItemReviewsResource = productItemReviewsEvent.switchMap { params ->
        repository.fetchItemReviews(params)
    }
    private val productRecommendEvent: SingleLiveEvent<ItemReviewsParams> =
        SingleLiveEvent<ItemReviewsParams>()
    val productRecommendResource = productRecommendEvent.switchMap { params ->
        repository.fetchHotProduct(params)
    }
    private val productFavoriteEvent: SingleLiveEvent<Pair<Boolean, String>> =
        SingleLiveEvent<Pair<Boolean, String>>()
    val productFavoriteResource = productFavoriteEvent.switchMap { params ->
        repository.fetchFavoriteProduct(params)
    }
    private val recommendTabsEvent: SingleLiveEvent<Long> =
        SingleLiveEvent<Long>()
    val recommendTabResource = recommendTabsEvent.switchMap { params ->
        repository.fetchRecommendTabs(params)
    }
    private val productHasFavoriteEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productHasFavoriteResource = productHasFavoriteEvent.switchMap { params ->
        repository.fetchHasFavoriteProduct(params)
    }
    private val productSkuAttrInfoEvent: SingleLiveEvent<ProductItemPriceParams?> =
        SingleLiveEvent<ProductItemPriceParams?>()
    val productSkuAttrInfoResource = productSkuAttrInfoEvent.switchMap { params ->
        if (params == null) {
            liveData {
                emit(Resource.success(overseaCacheData))
            }
        } else {
            // 获取 SKU 属性，并缓存当前值
            repository.fetchItemsOverseaSku(params)
                .also {
                    // Stores whatever value the returned LiveData holds at the moment the request
                    // is created. A later null request re-emits this stored data instead of
                    // fetching again.
                    this.overseaCacheData = it.value?.data
                }
        }
    }
    private val productSkuItemPriceEvent: SingleLiveEvent<ProductItemPriceParams> =
        SingleLiveEvent<ProductItemPriceParams>()
    val productSkuItemPriceResource = productSkuItemPriceEvent.switchMap { params ->
        repository.fetchProductItemPrice(params)
    }
    private val productAddToCartEvent: SingleLiveEvent<ProductAddCartParams> =
        SingleLiveEvent<ProductAddCartParams>()
    val productAddToCartResource = productAddToCartEvent.switchMap { params ->
        repository.fetchProductAddToCart(params)
    }
    private val productCodServiceEvent: SingleLiveEvent<Boolean> =
        SingleLiveEvent<Boolean>()
    /**
     * The Boolean payload is ignored. Every posted event triggers a fresh fetchCodInfo call.
     */
    val productCodServiceResource = productCodServiceEvent.switchMap {
        repository.fetchCodInfo()
    }
    private val productFastDeliveryEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productFastDeliveryResource = productFastDeliveryEvent.switchMap { skuId ->
        repository.fetchFastDelivery(skuId)
    }
    private val productCombineSaleEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productCombineSaleResource = productCombineSaleEvent.switchMap { styleNumber ->
        repository.fetchCombineSale(styleNumber)
    }

    val skuProcessTimeEvent = SingleLiveEvent<Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>>()
    val skuCoverUrl = SingleLiveEvent<String>()

    /**
     * These holders are created on first access, so screens that never read them allocate nothing.
     */
    val vipInfoResource by lazy { MutableLiveData<Resource<Any>>() }
    val shippingFeeResource by lazy { MutableLiveData<Resource<Any>>() }
    val vipPresenter by lazy { MutableLiveData<VipPresent?>() }
    val freeVipResource by lazy { MutableLiveData<Resource<Any>>() }

    val bannerExtInfoResource = MutableLiveData<BannerExtInfo>()

    private val tabReviewChange = MutableLiveData<Int>()

    // 更新 detail Entity
    private val changeProductEntityResource = MutableLiveData<Resource<ProductEntity>>()

    val categoryResources = MutableLiveData<List<String>>()

    /**
     * Builds a SkuInfoValue marked as a custom design from productItemEntity's first image, first
     * SKU and design title. itemInfo is consulted only for the SKU fallback.
     */
    private fun createCustomSkuInfoValue(
        productItemEntity: ProductItemEntity,
        itemInfo: ProductItemEntity,
        skuInfo: SkuInfoEntity
    ): SkuInfoValue {
        val attributeValueTitle = productItemEntity.design?.attributeValueTitle
        val imgId = productItemEntity.itemImgs?.getOrNull(0)?.imgId
        // The value defaults to "-1" when the item has no SKUs, no values, or no valueId, so the
        // SkuInfoValue always receives a non-null valueId.
        val valueId = productItemEntity.skus?.getOrNull(0)?.values?.getOrNull(0)?.valueId ?: "-1"
        // 没有自身 sku 时，使用组合商品中带 mixFlag 的 sku
        val skuId = productItemEntity.skus?.getOrNull(0)?.skuId
            ?: itemInfo.skus?.firstOrNull { it.mixFlag }?.skuId
        val itemId = productItemEntity.itemId
        val skuInfoValue = SkuInfoValue(
            skuId = skuId,
            imgId = imgId,
            valueTitle = attributeValueTitle,
            valueId = valueId,
            itemId = itemId,
            isCustomDesign = true
        )
        // This mutates the passed-in entity. The first image carries the same SkuInfoValue that is
        // returned, and nothing happens if there are no images.
        productItemEntity.itemImgs?.firstOrNull()?.skuInfo = skuInfoValue
        return skuInfoValue
    }
}
