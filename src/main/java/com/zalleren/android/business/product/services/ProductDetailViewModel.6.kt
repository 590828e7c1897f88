package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductDetailItemEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductDetailViewModel : ViewModel() {

    /**
     * A single repository instance serves every request stream in this ViewModel.
     */
    private val repository: ProductDetailRepository = ProductDetailRepository()

    /**
     * 产品Id
     */
    val productIdEvent = SingleLiveEvent<ProductDetailGetParams>()

    /**
     * 推荐列表相关
     */
    val recommendTabsEvent = SingleLiveEvent<Long>()
    /**
     * 海外仓SKU缓存数据
     */
    var overseaCacheData: ProductOverseaSkuEntity? = null

    /**
     * SKU封面图
     */
    val skuCoverUrl = SingleLiveEvent<String>()

    val productPhotosResource = MutableLiveData<Boolean>()

    /**
     * 会场信息
     */
    val productTopicResource = MutableLiveData<Map<String, ProductTopicModel>>()

    //VIP标识
    val vipInfoResource by lazy { MutableLiveData<VipRuleBean>() }

    val shippingFeeResource by lazy { MutableLiveData<ProductItemEntity.ShipTipInfo>() }

    /**
     * 发起获取指定的产品详情请求
     */
    val productDetailResource: LiveData<Resource<ProductEntity>> = liveData(Dispatchers.IO, 0) {
        // Each value posted to productIdEvent starts a new fetch. The observeForever here is never
        // removed, so the observer lives as long as the event object and is not tied to any
        // lifecycle owner.
        productIdEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                // Several fetches can be in flight at once. emitSource swaps in the newest source
                // and drops the earlier one, so only the latest request's results reach observers.
                emitSource(repository.fetchProductItem(
                    params.productId,
                    params.edmKey,
                    params.requestParamMap,
                    params
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    /**
     * 评论列表
     */
    val productItemReviewsEvent = SingleLiveEvent<ItemReviewsParams>()
    /**
     * Follows the same pattern as productDetailResource. Each ItemReviewsParams posted starts a
     * fresh review page fetch, and the previous page's source is replaced.
     */
    val productItemReviewsResource: LiveData<Resource<ProductItemReviewEntity>> = liveData(Dispatchers.IO, 0) {
        productItemReviewsEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(
                    repository.fetchProductItemReviews(
                        params.productId,
                        params.currentReview,
                        params.pageSize,
                        params.isBefOverSea
                    ).asLiveData(Dispatchers.IO)
                )
            }
        }
    }

    /**
     * 产品推荐列表
     */
    val productRecommendEvent = SingleLiveEvent<ItemReviewsParams>()
    /**
     * This uses ItemReviewsParams too, but reads currentReview and pageSize as the paging position
     * and adds pid and requestParamMap for the recommendation query.
     */
    val productRecommendResource: LiveData<Resource<List<ProductMultiModel>>> = liveData(Dispatchers.IO, 0) {
        productRecommendEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchProductRecommend(
                    params.currentReview,
                    params.pageSize,
                    params.pid,
                    params.requestParamMap
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    /**
     * 收藏接口
     */
    val productFavoriteEvent = SingleLiveEvent<Pair<Boolean, String>>()
    /**
     * The pair's first value is passed to the repository as the favorite flag and the second as
     * the product id, in that order.
     */
    val productFavoriteResource: LiveData<Resource<Boolean>> = liveData(Dispatchers.IO, 0) {
        productFavoriteEvent.asLiveData().observeForever { pair ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.requestProductFavorite(
                    pair.first,
                    pair.second
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    /**
     * 推荐标签接口
     */
    val recommendTabResource: LiveData<Resource<RecommendTabsEntity>> = liveData(Dispatchers.IO, 0) {
        recommendTabsEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchRecommendTabs(params).asLiveData(Dispatchers.IO))
            }
        }
    }

    /**
     * 是否已收藏
     */
    val productHasFavoriteEvent = SingleLiveEvent<String>()
    val productHasFavoriteResource: LiveData<Resource<Boolean>> = liveData(Dispatchers.IO, 0) {
        productHasFavoriteEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.requestHasProductFavorite(
                    params
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    //多属性和图片获取库存和价格
    val productSkuAttrInfoEvent = SingleLiveEvent<ProductItemPriceParams>()
    val productSkuAttrInfoResource: LiveData<Resource<ProductOverseaSkuEntity>> = liveData(Dispatchers.IO, 0) {
        productSkuAttrInfoEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchProductSkuAttr(
                    params.itemId,
                    params.attrList,
                    params.isHaveOverSeaNum
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    //单属性获取库存和价格
    val productSkuItemPriceEvent = SingleLiveEvent<ProductItemPriceParams>()
    /**
     * skuId is converted to a String here because the repository takes it as text.
     */
    val productSkuItemPriceResource: LiveData<Resource<ProductSkuValidationEntity>> = liveData(Dispatchers.IO, 0) {
        productSkuItemPriceEvent.asLiveData().observeForever { params ->
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchProductSkuItem(
                    params.itemId,
                    params.skuId.toString(),
                    params.edmKey,
                    params.quantity,
                    params.priceType
                ).asLiveData(Dispatchers.IO))
            }
        }
    }

    //添加进购物车的请求
    val productAddToCartEvent = SingleLiveEvent<ProductAddCartParams>()
    val productAddToCartResource: LiveData<Resource<ProductAddCartEntity>> = liveData(Dispatchers.IO, 0) {
        productAddToCartEvent.asLiveData().observeForever {
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.requestAddToCart(it.funnelType, it.params)
                    .asLiveData(Dispatchers.IO))
            }
        }
    }

    //该产品是否支持COD服务
    val productCodServiceEvent = SingleLiveEvent<Boolean>()
    /**
     * The Boolean posted to the event is only a trigger. Its value is ignored, and the request
     * takes no arguments.
     */
    val productCodServiceResource: LiveData<Resource<Boolean>> = liveData(Dispatchers.IO, 0) {
        productCodServiceEvent.asLiveData().observeForever {
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.requestProductCodService()
                    .asLiveData(Dispatchers.IO))
            }
        }
    }

    //使用快速配送
    val productFastDeliveryEvent = SingleLiveEvent<String>()
    val productFastDeliveryResource: LiveData<Resource<List<OrderDeliverySkuEntity.OrderDeliverySku>>> = liveData(Dispatchers.IO, 0) {
        productFastDeliveryEvent.asLiveData().observeForever {
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchFastDeliverySkuLis(it)
                    .asLiveData(Dispatchers.IO))
            }
        }
    }

    //搭配购是否支持
    val productCombineSaleEvent = SingleLiveEvent<String>()
    /**
     * The combine-sale stream calls fetchProductIsFastDelivery, and its result is typed as
     * CombineSaleInfo.
     */
    val productCombineSaleResource: LiveData<Resource<CombineSaleInfo>> = liveData(Dispatchers.IO, 0) {
        productCombineSaleEvent.asLiveData().observeForever {
            GlobalScope.launch(Dispatchers.IO) {
                emitSource(repository.fetchProductIsFastDelivery(it)
                    .asLiveData(Dispatchers.IO))
            }
        }
    }

    //SKU发货时间
    val skuProcessTimeEvent = SingleLiveEvent<Pair<List<String>,
            List<OrderDeliverySkuEntity.OrderDeliverySku>>>()

    // 切换ReviewTab
    val tabReviewChange = MutableLiveData<Int>()

    /**
     * 获取产品详情信息
     */
    fun getQuickAddCartItemInfo(
        productId:String,
        edmKey:String,
        defaultSkuMap:Map<String,String>?,
        isEdit: Boolean
    ): LiveData<Resource<ProductEntity>> {
        // Cached data is cleared before the new liveData is built, so no state from a previous
        // product carries into this load.
        clearCacheData()
        return liveData(Dispatchers.IO) {
            try {
                // Loading is emitted first so observers can show progress before the two network
                // calls run one after the other.
                emit(Resource.loading(null))
                val productDetailData =
                    repository.fetchProductItemGet(productId, edmKey, defaultSkuMap)
                // The detail call always runs, even when the item request has failed. Its status
                // is not checked here, and its data may be null.
                val result = repository.fetchProductDetails(productId)
                val resultData: ProductDetailItemEntity? =
                    productDetailData?.data

                var productModel: ProductEntity? = null
                val currentData: ProductItemEntity? = resultData?.item

                // A product model is built only when the item request succeeds and the item is
                // present. Any other outcome goes to the error branch.
                if (productDetailData?.status == Status.SUCCESS && currentData != null) {
                    productModel = ProductEntity()
                    // A null itemId is recorded as an empty pid.
                    setCurrentPid(currentData.itemId?.toString() ?: "")

                    initBanner(currentData)

                    // This cast is nullable, so a failed detail request leaves productDetailInfo
                    // null, and initSkus receives that null.
                    val productDetailInfo = result.data as ProductDetailEntity?

                    val productSkuTiledModel = initSkus(productDetailInfo, currentData,
                        defaultSkuMap, productModel)

                    // A mix SKU entity exists only when initSkus returned a tiled model. Otherwise
                    // it stays null through initProductModel and the cache.
                    val mixSkuInfoEntity = productSkuTiledModel?.let {
                        getMixSkuInfoEntity(it, currentData, isEdit)
                    }

                    val productTitleInfoModel = initTitle(currentData)

                    initProductModel(productDetailInfo, productModel, productId, currentData,
                        productTitleInfoModel, mixSkuInfoEntity = mixSkuInfoEntity, isEdit = isEdit)

                    // replaceMixSku runs after initProductModel, so the model is built before the
                    // tiled SKUs are replaced.
                    productSkuTiledModel?.let {
                        replaceMixSku(it, mixSkuInfoEntity, isEdit)
                    }

                    // The first load of a product id fills the cache, and later loads of the same
                    // id leave the stored entry unchanged.
                    if (!getCacheInfoMap().containsKey(productId)) {
                        getCacheInfoMap()[productId] =
                            CacheItemInfo().apply {
                                this.productModel = productModel
                                this.mixSkuEntity = mixSkuInfoEntity
                            }
                    }

                    // A missing cId is recorded as an empty string together with this product id.
                    LatestRecord.getInstance().record(productModel.cId ?: "", productId)

                    emit(Resource.success(productModel))
                } else {
                    ProductDetailTrackHelper.trackProductError(productId)
                    // This is the failure emitted when the item request fails or returns no item.
                    // The message reads "network request failed".
                    emit(Resource.error(Throwable("网络请求失败"), null))
                }
            } catch (e: Exception) {
                // Any exception raised while building the model is logged, tracked as a product
                // error, and emitted as an error with null data, so the caller always receives a
                // terminal value.
                LogUtils.printException(e)
                ProductDetailTrackHelper.trackProductError(productId)
                emit(Resource.error(e, null))
            }
        }
    }
}
