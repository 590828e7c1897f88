package com.zalleren.android.business.product.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.FlipMsgInfo
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch

class ProductDetailViewModel : ViewModel() {
    private val repository = ProductDetailRepository()

    val productIdEvent = SingleLiveEvent<ProductDetailGetParams>()

    private var currentPid = ""

    private val productHasFavoriteEvent = SingleLiveEvent<String>()

    private val productFastDeliveryEvent = SingleLiveEvent<String>()

    private val bannerExtInfoResource = MutableLiveData<BannerExtInfo>()

    private val cacheInfoMap: HashMap<String, CacheItemInfo> = HashMap<String, CacheItemInfo>()

    fun getBannerExtInfoResource() = bannerExtInfoResource

    private val changeProductEntityResource = MutableLiveData<Resource<ProductEntity>>()

    fun getChangeProductEntityResource() = changeProductEntityResource

    private val tabReviewChange = MutableLiveData<Int>()

    fun getTabReviewChange() = tabReviewChange


    fun switchDetailInfo(
        productId: String,
        skuInfo: SkuInfoValue?,
        isSkuAvailableNameSpaceValue: Boolean,
        handleModuelChangeCallback: ((ProductMultiModel) -> Unit)?,
        changeProductEntityCallback: ((Resource<ProductEntity>) -> Unit)?
    ) {
        // Every outcome is reported either through the callback or through
        // changeProductEntityResource, never both; a non-null callback takes priority throughout
        // this method.
        if (changeProductEntityCallback != null) {
            changeProductEntityCallback.invoke(Resource.loading(null))
        } else {
            changeProductEntityResource.postValue(Resource.loading(null))
        }
        // Requesting the product already shown does no work and reports success with a null
        // entity, so consumers must treat a null success as "nothing changed".
        if (currentPid != productId) {
            if(isSkuAvailableNameSpaceValue) {
                productFastDeliveryEvent.value = productId
            }
            productHasFavoriteEvent.value = productId
            // A cached product skips every network call and replays the stored module list, banner
            // info and review count; only the SKU default position is recalculated for the
            // requested SKU.
            if (cacheInfoMap.containsKey(productId)) {
                // Restore from cache and select the SKU value matching the given one
                val infoCache = cacheInfoMap[productId]
                val modeuls = infoCache?.moduleList
                val skuTiledModel = modeuls?.firstOrNull {
                    it is ProductSkuTiledModel
                } as? ProductSkuTiledModel
                skuTiledModel?.productEntity?.skuModel?.skuMap?.values?.forEach { skuInfoEntity ->
                    skuInfoEntity?.values?.forEachIndexed { index, skuInfoValue ->
                        if (skuInfoValue.valueId == skuInfo?.valueId
                            && skuInfo?.skuValueImg == skuInfoValue.skuValueImg
                        ) {
                            // The last value whose id and image both match wins; when nothing
                            // matches, the cached defaultPosition from an earlier visit stays as
                            // it was.
                            skuInfoEntity.defaultPosition = index
                        }
                    }
                }
                currentPid = productId

                val flipMsgInfo = infoCache?.flipMsgInfo
                val goneColorName = infoCache?.goneImgName ?: false

                val bannerExtInfo = BannerExtInfo()
                if (flipMsgInfo != null) {
                    bannerExtInfo.flipMsg.addAll(initFlipMsg(flipMsgInfo))
                }

                // The quick-cart path leaves goneColorName at its default, so the color name stays
                // visible there, matching the network path.
                if (productIdEvent.value?.fromType != SkuBottomFrom.QuickCart) {
                    bannerExtInfo.goneColorName = goneColorName
                }
                bannerExtInfo.skuInfoValue = skuInfo
                bannerExtInfoResource.postValue(bannerExtInfo)
                val reviewCount = infoCache?.productModel?.productItem?.reviewCount ?: 0
                tabReviewChange.postValue(reviewCount)
                val productModel = infoCache?.productModel
                if (changeProductEntityCallback != null) {
                    changeProductEntityCallback.invoke(Resource.success(productModel))
                } else {
                    changeProductEntityResource.postValue(Resource.success(productModel))
                }
                if (modeuls != null) {
                    handleResource(modeuls, handleModuelChangeCallback)
                }
            } else {
                // The fetches run one after another inside viewModelScope, so clearing the
                // ViewModel cancels any that are still pending.
                viewModelScope.launch {
                    try {
                        val productItemResource =
                            repository.fetchProductItemGet(
                                productId,
                                productIdEvent.value?.edmKey ?: "",
                                productIdEvent.value?.defaultSkuMap
                            )
                        // This call does not use the null-safe operator, unlike
                        // fetchProductItemGet; its result is read through .data with no status
                        // check, so missing details flow on as null into the builders.
                        val productDetailResource =
                            repository.fetchProductDetails(productId)
                        val productItemEntity =
                            productItemResource?.data
                        val productItem = productItemEntity?.item
                        var mightAlsoLikeResource: MyAlsoLikeEntity? = null
                        var flipMsgResource: FlipMsgInfo? = null
                        if (productIdEvent.value?.fromType == SkuBottomFrom.Detail) {
                            mightAlsoLikeResource =
                                repository.fetchProductMightAlsoLike(productId).data
                            // Only the Detail entry point fetches "might also like" and flip
                            // messages; other entry points leave both null, so no YMAL entry or
                            // flip message is built.
                            flipMsgResource =
                                repository.fetchProductFlipMsgGet(productId).data
                        }

                        // A non-success status or a missing item ends the load with an error and
                        // tracks it; currentPid is left unchanged, so calling again with the same
                        // id retries instead of being treated as already shown.
                        if (productItemResource?.status != Status.SUCCESS || productItem == null) {
                            if (changeProductEntityCallback != null) {
                                changeProductEntityCallback.invoke(Resource.error(null, null))
                            } else {
                                changeProductEntityResource.postValue(Resource.error(null, null))
                            }
                            ProductDetailTrackHelper.trackProductError(productId)
                            return@launch
                        }

                        val productModel = ProductEntity()
                        // currentPid is set only after the item is known to be usable, so a failed
                        // load never blocks a later retry for the same product.
                        currentPid = productId

                        // The order of dataList is the order of the modules handed to
                        // handleResource and stored in the cache, so reordering these adds changes
                        // the module sequence.
                        val dataList = ArrayList<Any>()
                        mightAlsoLikeResource?.let {
                            val productYMALEntity = initYMAL(it)
                            dataList.add(productYMALEntity)
                        }
                        val productDetails = productDetailResource.data

                        val bannerExtInfo = BannerExtInfo()
                        if (flipMsgResource != null) {
                            bannerExtInfo.flipMsg.addAll(initFlipMsg(flipMsgResource))
                        }

                        // Quick cart keeps the color name visible
                        var colorImgName = false
                        if (productIdEvent.value?.fromType != SkuBottomFrom.QuickCart) {
                            // let is called on a possibly null categoryId, so isGoneImgName can
                            // receive null here.
                            colorImgName = productDetails?.info?.categoryId.let { categoryId ->
                                isGoneImgName(categoryId)
                            }
                            bannerExtInfo.goneColorName = colorImgName
                        }
                        bannerExtInfo.skuInfoValue = skuInfo
                        bannerExtInfoResource.postValue(bannerExtInfo)
                        val productLabel = initLabel(productItem)
                        dataList.add(productLabel)
                        val modelSize = initModelSize(productDetails)
                        dataList.add(modelSize)

                        val productTitleData = initTitle(productItem)
                        dataList.add(productTitleData)

                        val productFlashInfoEntity =
                            initFlashInfo(productItem)
                        dataList.add(productFlashInfoEntity)

                        val specification =
                            initSpecificationModel(productDetails)

                        dataList.add(specification)

                        val selling = initSelling(productDetails)
                        dataList.add(selling)

                        val chartSizeModel = initChartSize(productId)
                        dataList.add(chartSizeModel)

                        // The photos module appears only when the A1240617 feature is on and at
                        // least one photo is present.
                        if (FeatureAbHelper.checkFeature("A1240617")) {
                            val photosModel = formatPhotosInfo(productDetails, productItem)
                            if (photosModel.photoList.isNotEmpty()) {
                                dataList.add(photosModel)
                            }
                        }

                        dataList.add(CombineSaleModel())

                        val designToOrder = ProductNewTag(productItem.is_design_to_order ?: false)
                        dataList.add(designToOrder)

                        val review = initReview(productItem)

                        dataList.add(review)

                        val productSkuInfo =
                            initSkus(productDetails, productItem, productIdEvent.value?.defaultSkuMap, productModel)

                        // Without SKU info, productModel is never filled by initProductModel, yet
                        // it is still cached and reported as success.
                        if (productSkuInfo != null) {
                            val size = getMixSkuInfoEntity(productSkuInfo, productItem)
                            // This mirrors the cache path: the last size value matching both
                            // valueId and skuValueImg becomes the default position.
                            size?.values?.forEachIndexed { index, skuInfoValue ->
                                if (skuInfo?.valueId == skuInfoValue.valueId
                                    && skuInfo?.skuValueImg == skuInfoValue.skuValueImg
                                ) {
                                    size.defaultPosition = index
                                }
                            }
                            initProductModel(
                                productDetails,
                                productModel,
                                productId,
                                productItem,
                                productTitleData,
                                null,
                                null,
                                size
                            )
                            replaceMixSku(productSkuInfo, size)
                            dataList.add(productSkuInfo)
                        }

                        val hasNewUserDiscunt =
                            productItem.discounts?.firstOrNull()?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type
                        // Both new-user slots are always added; when no discount applies, blank
                        // models take their place so that the module count stays fixed.
                        if (hasNewUserDiscunt) {
                            dataList.add(
                                initNewUserPrice(
                                    productItem, ProductType.NEW_USER_AT_SKU_BOTTOM
                                )
                            )
                            dataList.add(
                                initNewUserPrice(
                                    productItem, ProductType.NEW_USER_AT_BANNER_BOTTOM
                                )
                            )
                        } else {
                            dataList.add(
                                NewUserPriceModel(
                                    ProductType.NEW_USER_AT_SKU_BOTTOM, "", ""
                                )
                            )
                            dataList.add(
                                NewUserPriceModel(
                                    ProductType.NEW_USER_AT_BANNER_BOTTOM, "", ""
                                )
                            )
                        }

                        var hasTopic = false
                        // A topic is shown only when there is neither a new-user discount nor
                        // flash info, and only when both its title and its router are non-empty.
                        if (!hasNewUserDiscunt && productItem.flashInfo == null) {
                            val map = getProductTopicResource().value
                            val topicInfo = map?.get(productId)
                            if (topicInfo != null
                                && !topicInfo.topicTitle.isNullOrEmpty()
                                && !topicInfo.router.isNullOrEmpty()
                            ) {
                                dataList.add(topicInfo)
                                hasTopic = true
                            }
                        }
                        // A blank topic model fills the slot when no topic is shown, again keeping
                        // the list shape the same.
                        if (!hasTopic) {
                            dataList.add(ProductTopicModel("", "", ""))
                        }

                        dataList.add(ProductTabLoadingModel())

                        // The entry is cached before success is reported, so a later switch back
                        // to this product is served from cacheInfoMap.
                        putInfoToMap(
                            flipMsgResource,
                            mightAlsoLikeResource,
                            productModel,
                            colorImgName,
                            dataList,
                            productId
                        )

                        tabReviewChange.postValue(productItem.reviewCount ?: 0)
                        if (changeProductEntityCallback != null) {
                            changeProductEntityCallback.invoke(Resource.success(productModel))
                        } else {
                            changeProductEntityResource.postValue(Resource.success(productModel))
                        }
                        handleResource(dataList, handleModuelChangeCallback)
                    } catch (e: Exception) {
                        if (changeProductEntityCallback != null) {
                            changeProductEntityCallback.invoke(Resource.error(null, null))
                        } else {
                            changeProductEntityResource.postValue(Resource.error(null, null))
                        }
                        LogUtils.printException(e)
                        ProductDetailTrackHelper.trackProductError(productId)
                    }
                }
            }
        } else {
            if (changeProductEntityCallback != null) {
                changeProductEntityCallback.invoke(Resource.success(null))
            } else {
                changeProductEntityResource.postValue(Resource.success(null))
            }
        }
    }

}
