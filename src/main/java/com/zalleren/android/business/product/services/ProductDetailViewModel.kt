/*
 * Builds the data behind a product detail page and its quick-add-to-cart SKU sheet. It turns
 * several repository responses into one ProductEntity plus an ordered list of page modules, and
 * exposes many requests as SingleLiveEvent triggers that switchMap maps to repository LiveData. A
 * load starts when productIdEvent receives params: getItemInfo (full page) or
 * getQuickAddCartItemInfo (SKU sheet) fetches, runs the init* builders, merges combined-item SKUs
 * through getMixSkuInfoEntity, doMixSkus and replaceMixSku, and stores the result in cacheInfoMap
 * under the product id. switchDetailInfo later moves the page to another product, restoring it
 * from that cache or fetching it anew, and handleResource then fires the reviews and combine-sale
 * requests for the new modules. currentPid and cacheInfoMap are the shared state; successful loads
 * set them and clearCacheData resets both together.
 */
package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.zalleren.android.viewmodel.InjectorUtil
import com.zalleren.android.viewmodel.SingleLiveEvent
import androidx.annotation.StringRes
import com.telnedor.litbcore.utils.toSafeFloat
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.product.cards.infos.PhotoDetailInfo
import com.zalleren.android.business.product.getProductSizeChartUrl
import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.entity.product.FlipMsgInfo
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.util.FileUtil
import android.text.TextUtils
import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.util.AppUtil
import androidx.lifecycle.viewModelScope
import com.zalleren.android.business.product.beans.ProductTopicBean
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.featureAB.FeatureAbHelper
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.util.LatestRecord
import androidx.lifecycle.asLiveData
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductDetailItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.RecommendTabsEntity
import kotlinx.coroutines.GlobalScope

/**
 * Every repository call goes through the constructor-supplied repository, which defaults to a new
 * ProductDetailRepository.
 */
class ProductDetailViewModel(
    private val repository: ProductDetailRepository = ProductDetailRepository()
) : ViewModel() {
    var cartSkuItem: CartEntity.CartItem? = null

    /**
     * 海外仓SKU缓存数据
     */
    var overseaCacheData: ProductOverseaSkuEntity? = null

    /**
     * Per-product snapshot keyed by product id string. getItemInfo, getQuickAddCartItemInfo and
     * putInfoToMap write it only when the key is absent, so the first snapshot of a product is
     * kept until clearCacheData empties the map. switchDetailInfo restores pages from it,
     * handleResource and queryIfMix read it, and getMixSkuInfoEntity reuses any mix SKU entity
     * found in it.
     */
    private val cacheInfoMap = hashMapOf<String, CacheItemInfo>()

    /**
     * Posting params here starts a page load through productDetailResource. switchDetailInfo also
     * reads the last params' edmKey, defaultSkuMap and fromType, so they still matter after the
     * first load.
     */
    val productIdEvent: SingleLiveEvent<ProductDetailGetParams> =
        SingleLiveEvent<ProductDetailGetParams>()
    /**
     * Id of the product the page currently shows. It is empty until a load succeeds and again
     * after clearCacheData. switchDetailInfo compares against it to skip reloading the same
     * product, and handleResource looks up the cache entry under it.
     */
    var currentPid: String = ""

    val productPhotosResource = MutableLiveData<Boolean>()

    /**
     * 会场信息
     */
    val productTopicResource = MutableLiveData<MutableMap<String, ProductTopicModel?>>()

    /**
     * switchMap drops the previous load's LiveData whenever new params arrive, so only the latest
     * product's result reaches observers. Detail builds the full page. The other three sources
     * build only the SKU sheet through getQuickAddCartItemInfo, which wipes the cache and
     * currentPid first.
     */
    val productDetailResource = productIdEvent.switchMap { params ->
        when (params.fromType) {
            SkuBottomFrom.Detail -> getItemInfo(
                params.productId, params.edmKey, params.defaultSkuMap, params.skuInfo
            )
            // Edit mode is on for CartEdit and WebSelectSku and off for QuickCart. In edit mode
            // the item's own images and available SKUs are used as they are, and no combined-item
            // SKU merging takes place.
            SkuBottomFrom.QuickCart,
            SkuBottomFrom.CartEdit,
            SkuBottomFrom.WebSelectSku -> getQuickAddCartItemInfo(
                params.productId, params.edmKey, params.defaultSkuMap,
                params.fromType == SkuBottomFrom.CartEdit || params.fromType == SkuBottomFrom.WebSelectSku
            )
        }
    }
    //评论事件
    val productItemReviewsEvent: SingleLiveEvent<ItemReviewsParams> = SingleLiveEvent<ItemReviewsParams>()
    /**
     * As with the other event/resource pairs below, setting the event starts a repository request,
     * and switchMap moves observers onto that request's LiveData. handleResource sets this one
     * with the current item id.
     */
    val productItemReviewsResource = productItemReviewsEvent.switchMap { params ->
        repository.fetchItemReviews(params)
    }
    val productRecommendEvent: SingleLiveEvent<ItemReviewsParams> =
        SingleLiveEvent<ItemReviewsParams>()
    val productRecommendResource = productRecommendEvent.switchMap { params ->
        repository.fetchHotProduct(params)
    }
    val productFavoriteEvent: SingleLiveEvent<Pair<Boolean, String>> =
        SingleLiveEvent<Pair<Boolean, String>>()
    val productFavoriteResource = productFavoriteEvent.switchMap { params ->
        repository.fetchFavoriteProduct(params)
    }
    val recommendTabsEvent: SingleLiveEvent<Long> =
        SingleLiveEvent<Long>()
    val recommendTabResource = recommendTabsEvent.switchMap { params ->
        repository.fetchRecommendTabs(params)
    }
    val productHasFavoriteEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productHasFavoriteResource = productHasFavoriteEvent.switchMap { params ->
        repository.fetchHasFavoriteProduct(params)
    }
    val productSkuAttrInfoEvent: SingleLiveEvent<ProductItemPriceParams?> =
        SingleLiveEvent<ProductItemPriceParams?>()
    /**
     * A null trigger replays overseaCacheData as a success without making a request. Non-null
     * params request the SKU attributes from the repository.
     */
    val productSkuAttrInfoResource = productSkuAttrInfoEvent.switchMap { params ->
        if (params == null) {
            liveData {
                emit(Resource.success(overseaCacheData))
            }
        } else {
            // 获取 SKU 属性，并缓存当前值
            repository.fetchItemsOverseaSku(params)
                .also {
                    this.overseaCacheData = it.value?.data
                }
        }
    }
    val productSkuItemPriceEvent: SingleLiveEvent<ProductItemPriceParams> =
        SingleLiveEvent<ProductItemPriceParams>()
    val productSkuItemPriceResource = productSkuItemPriceEvent.switchMap { params ->
        repository.fetchProductItemPrice(params)
    }
    val productAddToCartEvent: SingleLiveEvent<ProductAddCartParams> =
        SingleLiveEvent<ProductAddCartParams>()
    val productAddToCartResource = productAddToCartEvent.switchMap { params ->
        repository.fetchProductAddToCart(params)
    }
    val productCodServiceEvent: SingleLiveEvent<Boolean> =
        SingleLiveEvent<Boolean>()
    /**
     * The posted Boolean is ignored; any post triggers a fresh COD info request.
     */
    val productCodServiceResource = productCodServiceEvent.switchMap {
        repository.fetchCodInfo()
    }
    val productFastDeliveryEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productFastDeliveryResource = productFastDeliveryEvent.switchMap { skuId ->
        repository.fetchFastDelivery(skuId)
    }
    val productCombineSaleEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val productCombineSaleResource = productCombineSaleEvent.switchMap { styleNumber ->
        repository.fetchCombineSale(styleNumber)
    }

    //SKU发货时间
    val skuProcessTimeEvent = SingleLiveEvent<Pair<List<String>,
            List<OrderDeliverySkuEntity.OrderDeliverySku>>>()
    /**
     * SKU封面图
     */
    val skuCoverUrl = SingleLiveEvent<String>()

    /**
     * fetchVipRuleInfo sets this to null when the rule request fails;
     * checkShowNewShippingDiscountDialog reads its vipInfo and ruleInfo.
     */
    val vipInfoResource by lazy { MutableLiveData<VipRuleBean>() }
    /**
     * Written only by notifyShippingFee, which fills it once and never overwrites it afterwards.
     */
    val shippingFeeResource by lazy { MutableLiveData<ProductItemEntity.ShipTipInfo>() }
    /**
     * The presenter is created on first use through vipPresenterDelegate, then shared by
     * fetchCollectFreeVip and fetchVipRuleInfo.
     */
    internal val vipPresenter: VipPresenter
        get() = vipPresenterDelegate.value
    /**
     * fetchCollectFreeVip posts loading here, then success or error. listenedFreeVipResource
     * returns this same object.
     */
    val freeVipResource: MutableLiveData<Resource<Boolean>> by lazy { MutableLiveData<Resource<Boolean>>() }

    /** 横幅图底部信息 */
    private val bannerExtInfoResource = MutableLiveData<BannerExtInfo>()

    /**
     * Review count of the product switched to, posted by switchDetailInfo from the cache or the
     * fresh item, with 0 when unknown.
     */
    private val tabReviewChange = MutableLiveData<Int>()

    // 更新 detail Entity
    private val changeProductEntityResource = MutableLiveData<Resource<ProductEntity>>()

    /** 商品分类信息 */
    val categoryResources = MutableLiveData<List<String>>()

    /** The page's down-grade tips and share poster info, for the observers that show them. */
    val downGradeShowTipsEvent = SingleLiveEvent<Boolean>()
    val sharePosterInfoEvent = SingleLiveEvent<ShareProductInfo?>()

    /**
     * Builds the single selectable value for a custom-design item. skuId comes from the item's
     * first SKU, or, when it has none, from the first mixFlag SKU of the parent itemInfo. valueId
     * is the first value's id, or "-1" when absent; mixAvailableSkus and queryPid look for that
     * marker.
     */
    private fun createCustomSkuInfoValue(
        productItemEntity: ProductItemEntity,
        itemInfo: ProductItemEntity,
        skuInfo: SkuInfoEntity?
    ): SkuInfoValue {
        val attributeValueTitle = productItemEntity.design?.attributeValueTitle
        val imgId = productItemEntity.itemImgs?.getOrNull(0)?.imgId
        val valueId = productItemEntity.skus?.getOrNull(0)?.values?.getOrNull(0)?.valueId ?: "-1"
        // 没有自身 sku 时，使用组合商品中带 mixFlag 的 sku
        val skuId = productItemEntity.skus?.getOrNull(0)?.skuId
            ?: itemInfo.skus?.firstOrNull { it.mixFlag }?.skuId
        val itemId = productItemEntity.itemId
        val skuInfoValue = SkuInfoValue(
            skuId = skuId,
            skuValueImg = imgId,
            title = attributeValueTitle,
            valueId = valueId,
            pId = itemId,
            isCustomDesign = true
        )
        // Side effect: the item's first image gets this value as its skuInfo. putItemsIntoList
        // keeps an existing skuInfo, and listenSkuValueForImg looks for images that have one, so
        // this value survives and is found there. Items without images are left unchanged.
        productItemEntity.itemImgs?.firstOrNull()?.skuInfo = skuInfoValue
        return skuInfoValue
    }

    private val vipPresenterDelegate = lazy { VipPresenter() }

    /**
     * Merges the SKU values of every combined item (itemInfo.mixInfo.items) into one mixFlag
     * SkuInfoEntity and returns it. It returns null when the item has no mixInfo or when in edit
     * mode. The returned entity is the one stored in skusModel's skuMap, whether found there or
     * put there, so the merged values also show up through the map.
     */
    private fun doMixSkus(
        skusModel: ProductSkuTiledModel,
        itemInfo: ProductItemEntity,
        isEdit: Boolean = false,
    ) = run {
        var currentSku: SkuInfoEntity? = null
        var mixSkuEntity: SkuInfoEntity? = null
        if (itemInfo.mixInfo != null && !isEdit) {
            val allValues = mutableListOf<SkuInfoValue>()
            // Stamps every SKU value of the combined item with that item's id.
            // queryPid(SkuInfoValue) later reads this to tell which product a picked value belongs
            // to.
            itemInfo.mixInfo?.items?.forEach { productItemEntity ->
                productItemEntity.skus?.forEach {
                    it.values?.forEach { value ->
                        value.pId = productItemEntity.itemId
                    }
                }

                // A custom-design item (designProductType 2) contributes one synthetic value. Any
                // other item contributes only the values of its mixFlag SKUs.
                val values = if (productItemEntity.design?.designProductType == 2) {
                    listOf(createCustomSkuInfoValue(productItemEntity, itemInfo, currentSku))
                } else {
                    // The filter walks every SKU, not only the mixFlag ones, so currentSku ends as
                    // the last SKU of the last non-custom item visited; the key and name below
                    // reuse it. Example: items A with skus a1, a2 and B with sku b1 leave
                    // currentSku as b1.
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

            // When the parent item is itself custom-design, a fresh COLOR-type mixFlag entity
            // replaces every mixFlag entry in skuMap. The non-mix entries are saved and the map is
            // cleared. The new entity is then put under (currentSku's skuType or 2, its skuId or
            // ""), and the saved entries are put back after it.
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
                    skusModel.productEntity.skuModel?.skuMap?.clear()
                    skusModel.productEntity.skuModel?.skuMap?.put(
                        Pair(
                            currentSku?.skuType ?: 2,
                            currentSku?.skuId ?: "",
                        ),
                        it
                    )
                    if (!originSkuMap.isNullOrEmpty()) {
                        // 多色款
                        skusModel.productEntity.skuModel?.skuMap?.putAll(originSkuMap)
                    }
                }
            } else {
                // Otherwise the first mixFlag entity already in skuMap is reused. The predicate
                // also stamps the parent's item id onto the values of every entry it inspects, up
                // to and including that one. If no entry is mixFlag the result is null, and the
                // collected values go nowhere.
                skusModel.productEntity.skuModel?.skuMap?.values?.firstOrNull {
                    // 组合购mixSkuEntity数据是合并的。
                    it?.values?.forEach { sku -> sku.pId = itemInfo.itemId }
                    it?.mixFlag == true
                }
            }

            // Renames the entity to the combined-item attribute name and appends the collected
            // values after any it already held. A repeated run on the same map therefore appends
            // them again. getMixSkuInfoEntity skips this step once a cache entry holds a mix
            // entity.
            mixSkuEntity?.name = itemInfo.mixInfo?.attributeDisplayName
            mixSkuEntity?.values?.addAll(allValues)
            mixSkuEntity
        } else {
            null
        }
    }

    /**
     * Returns the flip messages in the order getFlipMsgs builds them, starting from index 0.
     */
    private fun flipGroup(
        buyCustomers: List<String>?,
        reviewCustomers: List<String>?,
    ): MutableList<FlipMsg> {
        val list: MutableList<FlipMsg> = mutableListOf()
        getFlipMsgs(list, 0, buyCustomers, reviewCustomers)
        return list
    }

    /**
     * Uses the detail response's productImgs when there are any, and otherwise falls back to the
     * item's originalItemImgs. With neither, the photo list is empty, and callers then add no
     * photo module.
     */
    private fun formatPhotosInfo(
        detailInfo: ProductDetailEntity?,
        itemInfo: ProductItemEntity,
    ): ProductPhotosModel {
        val list = mutableListOf<PhotoDetailInfo>()
        if (!detailInfo?.info?.productImgs.isNullOrEmpty()) {
            detailInfo?.info?.productImgs?.forEach {
                list.add(PhotoDetailInfo(it.imageUrl, it.widht, it.height))
            }
        } else {
            if (null != itemInfo.originalItemImgs) {
                itemInfo.originalItemImgs?.forEach {
                    val photoInfo =
                        if (null != it.imagesInfo) {
                            // Width and height strings go through toSafeFloat and are truncated to
                            // Int, then used to build the sized URL. For example, width "800.0"
                            // and height "600" give prefix/800x600/name. An image without
                            // imagesInfo uses imgUrl at a fixed 500x500.
                            val intWidth = it.imagesInfo?.width?.toSafeFloat()?.toInt()
                            val intHeight = it.imagesInfo?.height?.toSafeFloat()?.toInt()
                            val photoUrl =
                                "${it.imagesInfo?.imagesUrlPre}/${intWidth}x${intHeight}/${it.imagesInfo?.imagesUrl}"
                            PhotoDetailInfo(photoUrl, intWidth, intHeight)
                        } else {
                            PhotoDetailInfo(it.imgUrl, 500, 500)
                        }
                    list.add(photoInfo)
                }
            }
        }

        return ProductPhotosModel(itemInfo.itemId?.toString(), list)
    }

    /**
     * Main-item banner list: the item's own images plus only those SKUs that carry values, passed
     * to putItemsIntoList.
     */
    private fun getBanners(itemInfo: ProductItemEntity): List<ProductItemEntity.ProductItemImage> {
        val displayedItemImgs = itemInfo.itemImgs
        val createdSkus = itemInfo.skus?.filter { it.values.isNullOrEmpty().not() }?.toMutableList()
        return putItemsIntoList(itemInfo, displayedItemImgs, createdSkus)
    }

    /**
     * Interleaves the two lists by index, recursing once per index. At each pos the review message
     * comes before the buy message, and recursion stops once pos reaches both sizes. Example:
     * reviews [C] and buys [A, B] give C reviewed, A bought, B bought. The number of calls is the
     * longer list's size plus one.
     */
    private fun getFlipMsgs(
        list: MutableList<FlipMsg>,
        pos: Int,
        buyCustomers: List<String>?,
        reviewCustomers: List<String>?,
    ) {
        if (pos < (reviewCustomers?.size ?: 0)) {
            val nameReview: String = reviewCustomers?.get(pos) ?: ""
            list.add(FlipMsg(nameReview, getString(R.string.just_gave_a_5_star_review)))
        }

        if (pos < (buyCustomers?.size ?: 0)) {
            val nameBuy: String = buyCustomers?.get(pos) ?: ""
            list.add(FlipMsg(nameBuy, getString(R.string.just_bought_this)))
        }

        if (pos < (buyCustomers?.size ?: 0) || pos < (reviewCustomers?.size ?: 0)) {
            getFlipMsgs(list, pos + 1, buyCustomers, reviewCustomers)
        }
    }

    /**
     * Returns the mixSkuEntity of the first cache entry that holds one, whichever product that
     * entry was cached for. doMixSkus runs only when no entry holds one. getQuickAddCartItemInfo
     * clears the cache before it starts loading.
     */
    private fun getMixSkuInfoEntity(
        skusModel: ProductSkuTiledModel,
        itemInfo: ProductItemEntity,
        isEdit: Boolean = false,
    ) = run {
        if (cacheInfoMap.values.isEmpty() || cacheInfoMap.values.none { it?.mixSkuEntity != null }) {
            doMixSkus(skusModel, itemInfo, isEdit)
        } else {
            cacheInfoMap.values.firstOrNull {
                it?.mixSkuEntity != null
            }?.mixSkuEntity
        }
    }

    /**
     * Prefers the top activity's resources and falls back to the application's when no activity is
     * on top.
     */
    private fun getString(@StringRes resId: Int): String =
        with(BoxApplication.getInstance()) {
            topActivity?.getString(resId) ?: getString(resId)
        }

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

    /**
     * Never returns null: when there is no flash info the model carries null instead. The callers'
     * ?.let therefore always adds this module.
     */
    private fun initFlashInfo(itemInfo: ProductItemEntity) =
        if (itemInfo.flashInfo != null) {
            FlashProductDetailModel(itemInfo.flashInfo)
        } else {
            FlashProductDetailModel(null)
        }

    private fun initFlipMsg(flipMsgInfo: FlipMsgInfo?): List<FlipMsg> {
        // A missing switch value yields no messages. Entries are compared with countryId by exact
        // equality, without trimming.
        val flashInfoSwitch = FileUtil.loadString("LITB.PAGEPRODUCT_INFO_SCROLL")
        // The messages are built only for a country in the switch's list; any other gets none.
        flashInfoSwitch?.split(",")?.forEach {
            val countrySwitch = it
            if (AppInfoManager.instance.countryId == countrySwitch) {
                return flipGroup(flipMsgInfo?.buyCustomers, flipMsgInfo?.reviewCustomers)
            }
        }
        return emptyList()
    }

    /**
     * Always yields a model; with neither flash nor presale info it carries null, so a label
     * module is still added.
     */
    private fun initLabel(itemInfo: ProductItemEntity) =
        if (itemInfo.flashInfo != null || itemInfo.preSellInfo != null) {
            ProductDealLabelModel(itemInfo.flashInfo, itemInfo.preSellInfo)
        } else {
            ProductDealLabelModel(null)
        }

    /**
     * Works like initBanner but takes its list from mixBanners, which adds the combined items'
     * videos, images and SKUs. It also passes mixInfo != null as the last flag, where initBanner
     * passes false.
     */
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

    /**
     * Null when the detail has no tryOnInfos at all. An empty list still gives a default
     * ProductModelSize, and otherwise the first try-on entry is used.
     */
    private fun initModelSize(productInfo: ProductDetailEntity?) =
        if (null != productInfo?.info?.tryOnInfos) {
            var modelSizeModel: ProductModelSize? = null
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

    /**
     * Carries the first discount's link (or an empty string) and the item id as a string.
     */
    private fun initNewUserPrice(
        itemInfo: ProductItemEntity,
        type: ProductType

    ): NewUserPriceModel {
        val discountLink = itemInfo.discounts?.firstOrNull()?.link.orEmpty()
        val itemId = itemInfo.itemId?.toString()
        return NewUserPriceModel(
            type, discountLink, itemId
        )
    }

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
        // Category id and URL are set only when the detail response exists; otherwise productModel
        // keeps its current values.
        productInfo?.let {
            productModel.cId = it.info?.categoryId ?: ""
            productModel.categoryUrl = it.info?.categoryUrl ?: ""
        }
        productModel.pId = productId
        productModel.itemName = itemInfo.displayText ?: ""
        productModel.salePrice = titleModel?.salePrice ?: 0.0
        productModel.originPrice = titleModel?.originalPrice ?: 0.0
        productModel.salePriceUsd = itemInfo.salePriceUsd ?: 0.0
        // Outside edit mode the gallery includes combined-item media from mixBanners. Edit mode
        // uses itemImgs as it is, or an empty list when null.
        productModel.imageList = if (!isEdit) {
            mixBanners(itemInfo) ?: ArrayList()
        } else {
            itemInfo.itemImgs ?: ArrayList()
        }
        productModel.unavailableSkus = itemInfo.unavailableSkus
        // Outside edit mode, mixAvailableSkus merges each available-SKU group with the mix
        // entity's "-1" value and adds each value's own availability.
        productModel.availableSkus = if (!isEdit) {
            mixAvailableSkus(skuInfoEntity, itemInfo.availableSkus)
        } else {
            itemInfo.availableSkus
        }
        // A non-null itemImgs must hold at least one image, because get(0) throws on an empty
        // list. Each caller runs this inside a try block that turns the exception into an error
        // resource.
        productModel.coverImage = itemInfo.itemImgs?.get(0)?.imgUrl ?: ""
        productModel.shareInfo = initShareInfo(itemInfo)
        // Maps each limit code: 0 becomes MAX and any other value becomes OTHER, so [0, 2] gives
        // [MAX, OTHER]. A null list stays null.
        productModel.purchaseLimitType= itemInfo.purchaseLimitType?.map {
            if (it.toInt() == 0) {
                PurchaseLimitType.MAX
            } else {
                PurchaseLimitType.OTHER
            }
        }?.toMutableList()
        productModel.qtyErrorMessage= itemInfo.qtyErrorMessage
        productModel.productItem = itemInfo
        productModel.titleInfo = titleModel
        // An empty or null list or tab argument leaves the existing value in place. This lets
        // getItemInfo call the method once for the SKU module and again with the finished module
        // list.
        if (!productList.isNullOrEmpty()) {
            productModel.list = productList
        }
        if (!tabMap.isNullOrEmpty()) {
            productModel.tabMaps = tabMap
        }
    }

    /**
     * 初始化review
     * */
    private fun initReview(itemInfo: ProductItemEntity): ProductReviewQaModel {
        // Has the same precondition as initProductModel: a non-null itemImgs must not be empty. A
        // missing price, currency, title or rating defaults to 0.0, "", "" or 0f.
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
        // Groups key features by valuesTitle.toString(), so features with a null title share the
        // key "null". An empty or missing list yields a model holding null.
        var newSellingMap: MutableMap<String, List<ProductDetailEntity.ProductKeyFeature>>? =
            null
        val sellingList: MutableList<ProductDetailEntity.ProductKeyFeature>? =
            productInfo?.info?.productKeyFeatures
        if (!sellingList.isNullOrEmpty()) {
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
        // Null image URLs become empty strings, so the list keeps one entry per image. A missing
        // group-buy member count becomes 0.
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
            itemInfo.isPayZero(),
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
            // SKUs without values are dropped before parsing, as in getBanners and mixBanners.
            it.values.isNullOrEmpty().not()
        }?.toMutableList()
        // Only the second element of parseSkuModel's pair is used, cast to ProductSkuModel. Any
        // other type throws ClassCastException, which the callers' try blocks catch.
        val skuModel =
            repository.parseSkuModel(
                list,
                itemInfo,
                productInfo,
                itemInfo.itemImgs,
                defaultSkuMap
            ).second as ProductSkuModel
        // A missing minimum or maximum order quantity becomes 0 in the (min, max) pair.
        productModel.qtyOrder = Pair(itemInfo.qtyOrderMin ?: 0, itemInfo.qtyOrderMax ?: 0)
        productModel.shipProcessTime = skuModel.shipProcessTime ?: ""
        productModel.currency = itemInfo.currency ?: ""
        productModel.promotions = itemInfo.isPromotions ?: false
        productModel.thirdProduct = itemInfo.isThirdProduct
        productModel.reachable = itemInfo.isReachable()
        productModel.showNewShippingRule = itemInfo.showNewShippingRule
        productModel.shipTipInfo = itemInfo.shipTipInfo
        productModel.design = itemInfo.design
        productModel.skuModel = skuModel
        val skuTiledModel = ProductSkuTiledModel(productModel)
        // For a discontinued item, productModel has already been filled above, but null is
        // returned. Callers then skip the SKU module and the mix SKU work.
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
        // Builds two levels: groupTitle.toString(), where null titles fall under "null", then
        // valuesTitle within each group. For example, specs A/x, A/y and B/x become A -> {x: [..],
        // y: [..]} and B -> {x: [..]}.
        var mutableNewSpMap: MutableMap<String, List<ProductDetailEntity.Specification>>? = null
        val spList: MutableList<ProductDetailEntity.Specification>? =
            productInfo?.info?.specification
        if (!spList.isNullOrEmpty()) {
            mutableNewSpMap =
                spList.groupBy {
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
            // The second argument is true when tryOnInfos is null or empty. The elvis operator
            // binds tighter than ==, so this reads as (size ?: 0) == 0.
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
        // Null unless the also-like response has at least one ultimatelyBuy item.
        if (null != alsoLikeInfo) {
            val items = alsoLikeInfo.ultimatelyBuy?.items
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
        // Suspends on a category lookup; a null or empty id returns false without a request. The
        // result is true when any category on the product's path appears in AppUtil's list,
        // compared as strings. For example, path ids 12 and 40 with the list ["40"] give true.
        var isGoneImgName = false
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
        list: List<List<String>>
    ): MutableList<MutableList<String>> {
        // 合并：每组可用 sku 前加上 valueId 为 -1 的 sku，再追加 mixSkuInfoEntity 中各值的 skuAvailable
        val available: MutableList<MutableList<String>> = ArrayList()
        // Example: the group ["s2_v5", "s1_v3"] with a mix value of skuId "m1" and valueId "-1"
        // gives ["m1_-1", "s1_v3", "s2_v5"] after the string sort. Only the first "-1" value is
        // used; without one, the group is simply sorted.
        if (!list.isNullOrEmpty()) {
            list.forEach { its ->
                val skuInfos = mutableListOf<String>()
                var skuInfoValue: SkuInfoValue? = null
                mixSkuInfoEntity?.values?.let { skuVals ->
                    skuVals.forEach {
                        if (it.valueId == "-1") {
                            skuInfoValue = it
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
                skuInfos.sort()
                available.add(skuInfos)
            }
        }
        // Each mix value then adds its own one-element group holding its skuAvailable, so the
        // result has list.size plus the mix value count groups.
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
        // Starts from the main item's images and value-bearing SKUs. For each combined item it
        // appends a video tile (cover: the item's main image, else the video snapshot), then that
        // item's images and value-bearing SKUs. putItemsIntoList then adds the main video tile and
        // links SKU values to images.
        val itemImages = itemInfo.itemImgs?.toMutableList()
        val skuList = itemInfo.skus?.filter {
            it.values.isNullOrEmpty().not()
        }?.toMutableList()
        val mixInfo = itemInfo.mixInfo
        mixInfo?.items?.forEach {
            it.simpleVideo?.let { vd ->
                if (vd.hasVideoInfo) {
                    // Images are appended to a copy of itemInfo.itemImgs, so repeated calls on
                    // the same item add them once; if itemImgs is null the video and banner
                    // images are dropped.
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
                skuList?.addAll(it.skus!!.filter {
                    it.values.isNullOrEmpty().not()
                })
            }
        }
        return putItemsIntoList(itemInfo, itemImages, skuList)
    }

    /**
     * 获取商品分类
     */
    fun fetchQueryCategoryByPid(productId: String) {
        // Runs on viewModelScope. It posts null when the request fails or returns null, and an
        // empty list when the request succeeds without info.
        viewModelScope.launch {
            val result = repository.queryCategoryByPid(productId)
            if (result == null || !result.isSuccess) {
                categoryResources.postValue(null)
            } else {
                categoryResources.postValue(result.info ?: arrayListOf())
            }
        }
    }

    /**
     * Returns the live map, not a copy, so any write by a caller shows up in every later cache
     * lookup.
     */
    fun getCacheInfoMap(): HashMap<String, CacheItemInfo> = cacheInfoMap

    /**
     * Resets both pieces of page state together. Afterwards switchDetailInfo reloads even the same
     * id, and getMixSkuInfoEntity recomputes.
     */
    fun clearCacheData() {
        currentPid = ""
        cacheInfoMap.clear()
    }

    private fun putItemsIntoList(
        itemInfo: ProductItemEntity,
        itemImgs: List<ProductItemEntity.ProductItemImage>?,
        skus: List<SkuInfoEntity>?
    ): MutableList<ProductItemEntity.ProductItemImage> {
        // The result starts with the main item's video tile when it has a playable video, followed
        // by the given images in their own order. SKUs only annotate images and add no entries;
        // with no images the SKUs are ignored.
        val images = mutableListOf<ProductItemEntity.ProductItemImage>()
        // 优先填充视频信息
        with(itemInfo.simpleVideo) {
            if (this?.hasVideoInfo == true) {
                val snapshotUrl = itemInfo.mainImgUrl ?: this.snapshotUrl
                val videoUrl = this.videoUrl ?: ""
                images.add(
                    ProductItemEntity.ProductItemImage(
                        0, snapshotUrl, this.id,
                        this.id.toString(), null, true, videoUrl
                    )
                )
            }
        }
        // 如当前sku有图片，则将sku图片向前放
        if (!itemImgs.isNullOrEmpty()) {
            // Only SKUs with at least one value image take part. Each image gets the first value
            // whose skuValueImg equals its imgId, and only if it has no skuInfo yet. So the
            // earliest matching SKU wins, and values set earlier, such as by
            // createCustomSkuInfoValue, are kept. These writes change the image objects
            // themselves, which itemInfo's lists also hold.
            skus?.filter { items ->
                items.values?.any {
                    !TextUtils.isEmpty(it.skuValueImg)
                }==true
            }?.forEach { skuInfoEntity ->
                val values = skuInfoEntity.values ?: emptyList()
                if (values.isNotEmpty()) {
                    // The first image receives the item's atmosphereBox, which
                    // listenSkuValueForImg later looks for. This happens only when some SKU has a
                    // value image.
                    itemImgs.forEachIndexed { index, productItemImage ->
                        if (index == 0) {
                            productItemImage.atmosphereBox = itemInfo.atmosphereBox
                        }
                        val skuValueImg = values.firstOrNull {
                            it.skuValueImg != null && it.skuValueImg == productItemImage.imgId
                        }
                        if (productItemImage.skuInfo == null) {
                            productItemImage.skuInfo = skuValueImg
                        }
                    }
                }
            }
            images.addAll(itemImgs)
        }
        return images
    }

    /**
     * Copies the pairs into a LinkedList in the given order; an empty array gives an empty list.
     */
    fun humanParamsListOf(params: Array<out Pair<String, Any>>): LinkedList<Pair<String, Any>> {
        val paramList = LinkedList<Pair<String, Any>>()
        for (pair in params) {
            paramList.addLast(pair)
        }
        return paramList
    }

    /**
     * Posts loading first, then either success with the presenter's Boolean or an error carrying a
     * generic Throwable. postValue lets the callbacks run on any thread.
     */
    fun fetchCollectFreeVip() {
        freeVipResource.postValue(Resource.loading(null))
        vipPresenter.getFreeVip(
            success =  {
                freeVipResource.postValue(Resource.success(it))
            },
            fail =  {
                freeVipResource.postValue(Resource.error(Throwable("network error"), null))
            }
        )
    }

    fun listenedFreeVipResource() = freeVipResource

    fun listenSkuValueForImg2(
        productItemImg: String, onProductVideoClick: (String?) -> Unit,
        onSkuImageClick: (String, String) -> Unit, onBannerClick: (Int?) -> Unit?,
    ) {
        // Decodes a tagged string, checking in this order: exactly "vipExternalUrl", then
        // "skuInfo:", "bannerCarousel:" and ".mp4" anywhere in it; a string matching none does
        // nothing. "skuInfo:a:b" calls onSkuImageClick("a", "b") and needs both parts.
        // "bannerCarousel:3" calls onBannerClick(3), and a non-numeric index throws
        // NumberFormatException.
        if (productItemImg == "vipExternalUrl") {
            onProductVideoClick(productItemImg)
        } else if (productItemImg.contains("skuInfo:")) {
            val dataList = productItemImg.split(":")
            onSkuImageClick(dataList[1], dataList[2])
        } else if (productItemImg.contains("bannerCarousel:")) {
            val img = productItemImg.split(":")
            onBannerClick(img[1].toInt())
        } else if (productItemImg.contains(".mp4")) {
            onProductVideoClick(productItemImg)
        }
    }

    val isInGallery: Boolean = false

    /**
     * 没有可播放的视频时展示图片
     */
    fun isShowImgItem(it: ProductItemEntity?): Boolean {
        // True for a null item, an item without a video, or a video whose URL is null or empty.
        return (it?.simpleVideo == null || it.simpleVideo?.videoUrl.isNullOrEmpty())
    }

    fun fetchNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getNameSpaceValue(success)
    }

    /** 获取在线客服开关配置 */
    fun fetchOpenLiveChatNameSpace(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit) {
        repository.fetchOpenLiveChatNameSpace(onSuccess, onFailure)
    }

    fun fetchSkuAvailableNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getSkuAvailableNameSpaceValue(success)
    }

    /**获取商品分类路径*/
    fun fetchProductCategoryPath(productInfo: ProductEntity?) {
       repository.fetchCategoryPath(productInfo)
    }

    fun getItemAdvice(productItemEntity: ProductItemEntity?): FormAdviceEntity? = null

    fun getItemDescribe(productItemEntity: ProductItemEntity?): String? =
        productItemEntity?.describe

    fun getItemList(entity: ProductEntity?): List<ProductBundleModel.IBundleItemEntity<Any>?>? =
        null

    fun isBundleItem(productItemEntity: ProductItemEntity?): Boolean = true

    fun getItemDescriptions(productItemEntity: ProductItemEntity?): MutableList<Pair<String, List<DescriptionContentFormEntity>>> {
        return mutableListOf()
    }

    /** 添加到列表，并把该项回调给调用方 */
    fun <T : ProductMultiModel> LinkedList<ProductMultiModel?>.addCustomSource(
        model: T?,
        block: ((T?) -> Unit)? = null
    ) {
        // Adds the model even when it is null, then passes the same model to block.
        add(model)
        block?.invoke(model)
    }

    /** 获取VIP折扣 */
    fun fetchVipRuleInfo() {
        // On failure, vipInfoResource is set to null through setValue, so the fail callback must
        // run on the main thread.
        val vipRuleBean = VipRuleBean()
        vipPresenter.getAvailableVipRule(VipRuleCallback(vipRuleBean,this@ProductDetailViewModel),
            fail = {
                vipInfoResource.value = null
        })
    }

    /** 获取主题信息 */
    fun fetchTopicData(productId: String) {
        // Runs on Dispatchers.IO and edits the map held by productTopicResource in place, then
        // posts it. Observers receive the same map object with one more key. getItemInfo and
        // switchDetailInfo see the entry only if this has finished before they reach their topic
        // step.
        viewModelScope.launch(Dispatchers.IO) {
            val temp = (productTopicResource.value ?: mutableMapOf())
            // A product already in the map is not fetched again, including one stored as null
            // after a failure.
            if (temp.containsKey(productId)) {
                return@launch
            }
            try {
                val result = repository.fetchProductTopicInfo(productId)
                val data: ProductTopicBean? = result?.info
                var topicName = ""
                var link = ""
                if (!data?.topicName.isNullOrEmpty() && !data?.link.isNullOrEmpty()) {
                    // Experiment exposure is reported whenever both fields are present, but the
                    // fields are copied only when the feature is on; otherwise the entry holds
                    // empty strings.
                    FeatureAbHelper.reportFeatureAB("A1243057")
                    if (FeatureAbHelper.checkFeature("A1243057")) {
                        topicName = data?.topicName ?: ""
                        link = data?.link ?: ""
                    }
                }
                val value = ProductTopicModel(
                    productId,
                    topicName,
                    link
                )
                temp[productId] =
                    value
            } catch (e: Exception) {
                temp[productId] = null
            }
            productTopicResource.postValue(temp)
        }
    }

    /**
     *  检索新街道优惠券入口是否显示
     */
    fun checkShowNewShippingDiscountDialog(): Boolean {
        // True only when rule info exists, the user is not a valid VIP, and bit 0 of customerTag
        // is set. The infix and binds tighter than ==, so tag 3 gives true and tag 2 gives false;
        // a missing tag counts as 0.
        val vipInfo = vipInfoResource.value?.vipInfo
        val ruleInfo = vipInfoResource.value?.ruleInfo
        return ruleInfo != null && vipInfo?.vipValid != true && (vipInfo?.customerTag
            ?: 0) and 1 == 1
    }

    fun getChangeProductEntityResource() = changeProductEntityResource

    /** ************************************************ 横幅图信息 *************************************************** */
    fun getBannerExtInfoResource(): MutableLiveData<BannerExtInfo> {
        return bannerExtInfoResource
    }

    /**
     * 监听sku中横幅数据
     */
    fun listenSkuValueForImg(
        images: List<ProductItemEntity.ProductItemImage>,
        onSkuImageClick: (String, String) -> Unit,
        onBannerClick: (Int?) -> Unit?,
    ): Unit?{
        // An image carrying skuInfo takes priority: its value image and value id go to
        // onSkuImageClick, with empty strings for nulls. Otherwise the first image with an
        // atmosphereBox is posted in a BannerExtInfo and its position goes to onBannerClick. With
        // neither, nothing happens.
        val productItemImage = images.find { it.skuInfo != null }
        if (productItemImage != null) {
            val skuInfoValue = productItemImage.skuInfo
            onSkuImageClick(skuInfoValue?.skuValueImg ?: "",
                skuInfoValue?.valueId ?: "")
        } else {
            val bannerImage = images.find { it.atmosphereBox != null }
            if (bannerImage != null) {
                bannerExtInfoResource.postValue(BannerExtInfo().apply { atmosphereBox = bannerImage.atmosphereBox })
                onBannerClick(bannerImage.position)
            }
        }
    return null
    }

    /**
     * Full-page loader behind productIdEvent for SkuBottomFrom.Detail. It emits loading, then
     * either one success or one error. On success, the ProductEntity's list holds the ordered page
     * modules and its tabMaps holds (module index, tab title) pairs. Any exception thrown while
     * building also ends in an error.
     */
    fun getItemInfo(
        productId: String,
        edmKey: String,
        defaultSkuMap: Map<String, String>? = null,
        skuInfo: SkuInfoValue? = null,
    ): LiveData<Resource<ProductEntity>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // The four requests run one after another in this coroutine, and only the item request
            // decides success. If the also-like, detail or flip data is missing, the related
            // modules are left out or built with defaults.
            val response4ProductItem = repository.fetchProductItemGet(productId, edmKey, defaultSkuMap)
            val result4PType = repository.fetchProductMightAlsoLike(productId)
            val result4PDetail = repository.fetchProductDetails(productId)
            val result4FlipMsg = repository.fetchProductFlipMsgGet(productId)
            val productItem = response4ProductItem?.data?.item
            var productEntity = ProductEntity()

            if (response4ProductItem?.status == Status.SUCCESS && productItem != null) {
                // currentPid changes only when the item request has succeeded; a failed load
                // leaves the previous product as current.
                currentPid = productId

                val items = arrayListOf<ProductMultiModel>()
                val tabList = arrayListOf<Pair<Int, String>>()

                val ymal = result4PType.data
                val details = result4PDetail.data
                val flipMsgRes = result4FlipMsg.data

                val bottomNewUserDiscount = productItem?.discounts?.getOrNull(0)
                // Only a first discount of the new-user type switches the discount blocks on. Any
                // other type, or no discount, gives empty entries at both positions.
                val showSkuBottomDeal = bottomNewUserDiscount?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type

                val isMixItem = !productItem?.mixInfo?.items.isNullOrEmpty()
                // Combined items, meaning a non-empty mixInfo.items, get the merged banner.
                val banner = if (isMixItem) initMixBanner(productItem) else initBanner(productItem)
                banner.flipMsgs = initFlipMsg(flipMsgRes)
                val goneImgName = isGoneImgName(details?.info?.categoryId)
                banner.isGoneColorName = goneImgName
                items.add(banner)

                // Without a discount, the banner position still gets an entry, with an empty link
                // and id.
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

                // A discontinued item gives no SKU module, no mix entity and no first
                // initProductModel call; the rest of the module list is still built.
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
                // This first initProductModel call fills productEntity before replaceMixSku puts
                // the merged entity into its skuMap. The second call further down adds the module
                // list and tabs.
                sku?.let {
                    initProductModel(details,
                        productEntity,
                        productId,
                        productItem,
                        title,
                        skuInfoEntity = mixSkuInfo)
                    replaceMixSku(sku, mixSkuInfo)
                    items.add(it)
                }

                // When the new-user discount has a non-blank link, or the item is in a flash sale,
                // the topic entry is not read at all.
                val isCoverNewUserDeal = showSkuBottomDeal && bottomNewUserDiscount?.link?.isNotBlank() == true
                if (showSkuBottomDeal) {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_SKU_BOTTOM,
                        bottomNewUserDiscount?.link ?: "",
                        productItem?.itemId?.toString()))
                } else {
                    items.add(NewUserPriceModel(ProductType.NEW_USER_AT_SKU_BOTTOM, "", ""))
                }

                val topic =
                    if ((isCoverNewUserDeal || productItem?.flashInfo != null)) null else productTopicResource.value?.get(productId)
                // A topic missing its title or route becomes an empty ProductTopicModel, so a
                // topic entry is always added.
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
                // The details tab points at the index of the entry whose itemType equals
                // DETELES_GONE.ordinal, searched after insertion; with no such entry the index is
                // -1.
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
                // The same flag lowers the minimum review rating in handleResource. An empty photo
                // list adds no module.
                if (FeatureAbHelper.checkFeature("A1240617")) {
                    val photos = formatPhotosInfo(details, productItem)
                    if (photos.photoList.isNotEmpty()) {
                        items.add(photos)
                    }
                }
                items.add(initReview(productItem))
                val reviewCount = getString(R.string.Reviews)
                // A reviews tab exists only when reviewCount is above 0; with 12 reviews its title
                // is the Reviews string followed by "(12)".
                if ((productItem?.reviewCount ?: 0) > 0) {
                    val reviewTabIndex = items.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
                    tabList.add(Pair(reviewTabIndex, "$reviewCount(${productItem?.reviewCount})"))
                }
                initYMAL(ymal)?.let {
                    items.add(it)
                }
                items.add(CombineSaleModel())
                items.add(ProductTabLoadingModel())

                // Second pass over productEntity, now with the finished module list and tabs. It
                // reapplies the same item fields and recomputes imageList and availableSkus from
                // the item.
                initProductModel(details,
                    productEntity,
                    productId,
                    productItem,
                    title,
                    items,
                    tabList,
                    mixSkuInfo)
                // Records the category and product id; a missing category id is passed as an empty
                // string.
                LatestRecord.getInstance().record(productEntity.cId ?: "", productId)

                // An existing cache entry for this id is kept, so reloading a product that is
                // already cached does not refresh the snapshot that switchDetailInfo restores.
                if (!cacheInfoMap.containsKey(productId)) {
                    cacheInfoMap[productId] = CacheItemInfo().apply {
                        flipMsgInfo = flipMsgRes
                        alsoLikeInfo = ymal
                        productModel = productEntity
                        this.goneImgName = banner.isGoneColorName
                        moduleList.addAll(items)
                        mixSkuEntity = mixSkuInfo
                    }
                }
                emit(Resource.success(productEntity))
            } else {
                // A failed item request is tracked and emitted as an error with a generic
                // Throwable; the partly built productEntity is discarded.
                ProductDetailTrackHelper.trackProductError(productId)
                emit(Resource.error(Throwable("网络请求失败"), null))
            }
        } catch (exception: Exception) {
            LogUtils.printException(exception)
            ProductDetailTrackHelper.trackProductError(productId)
            emit(Resource.error(exception, null))
        }
    }

    /**
     * 获取产品详情信息
     */
    fun getQuickAddCartItemInfo(
        productId:String,
        edmKey:String,
        defaultSkuMap:Map<String,String>?,
        isEdit: Boolean
    ): LiveData<Resource<ProductEntity>> {
        // Runs when productIdEvent delivers the params, before the SKU sheet loads. The wiped
        // cache and currentPid make switchDetailInfo refetch any product afterwards.
        clearCacheData()
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val productDetailData =
                    repository.fetchProductItemGet(productId, edmKey, defaultSkuMap)
                val result = repository.fetchProductDetails(productId)
                val resultData: ProductDetailItemEntity? =
                    productDetailData?.data

                var productModel: ProductEntity? = null
                val currentData: ProductItemEntity? = resultData?.item

                if (productDetailData?.status == Status.SUCCESS && currentData != null) {
                    productModel = ProductEntity()
                    // currentPid comes from the returned item's id, not from productId, and is
                    // empty when the item has no id.
                    currentPid = currentData.itemId?.toString() ?: ""

                    initBanner(currentData)

                    val productDetailInfo = result.data as ProductDetailEntity?

                    val productSkuTiledModel = initSkus(productDetailInfo, currentData,
                        defaultSkuMap, productModel)

                    // isEdit is passed through. With the cache just cleared, edit mode yields no
                    // mix entity, and replaceMixSku leaves skuMap unchanged.
                    val mixSkuInfoEntity = productSkuTiledModel?.let {
                        getMixSkuInfoEntity(it, currentData, isEdit)
                    }

                    val productTitleInfoModel = initTitle(currentData)

                    initProductModel(productDetailInfo, productModel, productId, currentData,
                        productTitleInfoModel, skuInfoEntity = mixSkuInfoEntity, isEdit = isEdit)

                    productSkuTiledModel?.let {
                        replaceMixSku(it, mixSkuInfoEntity, isEdit)
                    }

                    // Only the product entity and the mix entity are cached here, with nothing
                    // added to moduleList. A later switchDetailInfo to this id restores the entity
                    // but passes no modules to handleResource.
                    if (!getCacheInfoMap().containsKey(productId)) {
                        getCacheInfoMap()[productId] =
                            CacheItemInfo().apply {
                                this.productModel = productModel
                                this.mixSkuEntity = mixSkuInfoEntity
                            }
                    }

                    LatestRecord.getInstance().record(productModel.cId ?: "", productId)

                    emit(Resource.success(productModel))
                } else {
                    ProductDetailTrackHelper.trackProductError(productId)
                    emit(Resource.error(Throwable("网络请求失败"), null))
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
                ProductDetailTrackHelper.trackProductError(productId)
                emit(Resource.error(e, null))
            }
        }
    }

    /**
     * Walks the modules in order, skipping entries that are not ProductMultiModel, including
     * nulls. A review module triggers ItemReviewsParams(itemId, 1, minRate), a CombineSaleModel
     * triggers the combined-sales request for the same item, and every module goes to the
     * callback. The item id comes from cacheInfoMap[currentPid], so both must be set first;
     * otherwise the review request uses "0".
     */
    fun handleResource(modelList: MutableList<out Any?>,
                       handleModuelChangeCallback: ((ProductMultiModel) -> Unit)?){
        modelList.forEach { it ->
            //只处理ProductMultiModel的子元素
            if (it is ProductMultiModel){
                if (it is ProductReviewQaModel){
                    //请求评论
                    val minRate = if (FeatureAbHelper.checkFeature("A1240617")) 2 else 3
                    // minRate is 2 when the feature flag is on and 3 otherwise.
                    productItemReviewsEvent.value = ItemReviewsParams(cacheInfoMap[currentPid]?.productModel?.productItem?.itemId?.toString() ?: "0", 1, minRate)
                }

                if (it is CombineSaleModel){
                    productCombineSaleEvent.value = cacheInfoMap[currentPid]?.productModel?.productItem?.itemId?.toString()
                }
                handleModuelChangeCallback?.invoke(it)
            }
        }
    }

    /**
     * Copies the loaded product's shipTipInfo into shippingFeeResource only when nothing is there
     * yet and the tip exists; later loads do not overwrite it.
     */
    fun notifyShippingFee(){
        val data = productDetailResource?.value?.data
        val shipTipInfo = data?.shipTipInfo
        if (shippingFeeResource?.value == null && shipTipInfo != null){
            shippingFeeResource.value = shipTipInfo
        }
    }

    /**
     * Follows the same first-write-wins rule as the loaders: an id that is already cached keeps
     * its old snapshot.
     */
    fun putInfoToMap(flipMsgInfo: FlipMsgInfo?,
                     alsoLikeInfo: MyAlsoLikeEntity?,
                     productModel: ProductEntity,
                     goneImgName: Boolean = false,
                     eventList: MutableList<ProductMultiModel>,
                     productId: String,
                     mixSkuInfoEntity: SkuInfoEntity? = null){
        //更新缓存数据
        if (!cacheInfoMap.containsKey(productId)){
            val cacheData = CacheItemInfo().apply {
                this.flipMsgInfo = flipMsgInfo
                this.alsoLikeInfo = alsoLikeInfo
                this.productModel = productModel
                this.goneImgName = goneImgName
                this.moduleList.addAll(eventList)
                this.mixSkuEntity = mixSkuInfoEntity
            }
            cacheInfoMap[productId] = cacheData
        }
    }

    /**
     * True only when the cached product item has mixInfo; an id that is not cached gives false.
     */
    fun queryIfMix(productId: String): Boolean{
        return cacheInfoMap[productId]?.productModel?.productItem?.mixInfo?.let { true} ?: false
    }

    /**
     * Returns the pId stamped by doMixSkus as a string, or null when it is unset.
     */
    fun queryPid(skuInfo: SkuInfoValue): String? {
        val pid = skuInfo?.pId
        return pid?.toString()
    }

    //mix详情替换原来的mixSku(逻辑比较绕)
    fun replaceMixSku(skusModel: ProductSkuTiledModel, mixSkuInfoEntity: SkuInfoEntity?, isEdit: Boolean = false){
        // Rebuilds skuMap so that the merged entity replaces the mix entries. Every entry is
        // copied out and the map cleared, then the entity goes in under the key of the first
        // mixFlag entry and later mixFlag entries are dropped. The non-mix entries are then put
        // back in their old order, after it. Edit mode leaves the map unchanged.
        if (!isEdit){
            val mapstrackMix = LinkedHashMap<Pair<Int, String>, SkuInfoEntity>()
            skusModel.productEntity?.skuModel?.skuMap?.let {
                mapstrackMix.putAll(it)
                it.clear()
            }
            var firstFlag = true
            mapstrackMix.forEach {
                if (it.value?.mixFlag == true && firstFlag){
                    firstFlag = false
                    val skuKey: Pair<Int, String>? = it.key
                    skusModel.productEntity?.skuModel?.skuMap?.let { skuMap ->
                        if (skuKey != null && mixSkuInfoEntity != null){
                            skuMap.put(skuKey, mixSkuInfoEntity)
                        }
                    }
                }
            }
            // No mix entry existed, so mixSkuInfoEntity is added at the front under its own key.
            // A null entity adds nothing, as the map holds no null values.
            if (firstFlag){
                skusModel.productEntity?.skuModel?.skuMap?.let {
                    if (mixSkuInfoEntity != null) it.put(Pair(mixSkuInfoEntity?.skuType ?: 2, mixSkuInfoEntity?.skuId ?: ""), mixSkuInfoEntity)
                }
            }
            mapstrackMix?.forEach { entry ->
                if (entry.value?.mixFlag != true){
                    skusModel.productEntity?.skuModel?.skuMap?.let{
                        it.put(entry.key, entry.value)
                    }
                }
            }
        }
    }

    fun reportUserTypeFeature(){
        val data = productDetailResource?.value?.data
        if (data?.showNewShippingRule == true){
            val userInfo = vipInfoResource?.value
            if (userInfo != null) {
                val ruleInfo = userInfo.ruleInfo
                val vipInfo = userInfo.vipInfo
                if (ruleInfo != null && vipInfo != null) {
                    vipInfo.customerTag
                }
            }
        }

    }

    fun getTabReviewChange() = tabReviewChange

    /**
     * Moves an open page to productId. Loading, success and error go to
     * changeProductEntityCallback when one is given, and otherwise to changeProductEntityResource.
     * If the id equals currentPid, the result is success(null) with no further work. A cached id
     * is restored synchronously; any other id is fetched on viewModelScope, built into modules,
     * cached through putInfoToMap and then passed to handleResource.
     */
    fun switchDetailInfo(
        productId: String,
        skuInfo: SkuInfoValue? = null,
        isSkuAvailableNameSpaceValue: Boolean = false,
        handleModuelChangeCallback: ((ProductMultiModel) -> Unit)? = null,
        changeProductEntityCallback: ((Resource<ProductEntity>) -> Unit)? = null
    ) {
        if (changeProductEntityCallback != null) {
            changeProductEntityCallback.invoke(Resource.loading(null))
        } else {
            changeProductEntityResource.postValue(Resource.loading(null))
        }
        if (currentPid != productId) {
            // Fast delivery is requested only when isSkuAvailableNameSpaceValue is true; the
            // favourite state is requested for every new id.
            if(isSkuAvailableNameSpaceValue) {
                productFastDeliveryEvent.value = productId
            }
            productHasFavoriteEvent.value = productId
            if (cacheInfoMap.containsKey(productId)) {
                // Restore from cache and select the SKU value matching the given one
                val infoCache = cacheInfoMap[productId]
                val modeuls = infoCache?.moduleList
                val skuTiledModel = modeuls?.firstOrNull {
                    it is ProductSkuTiledModel
                } as? ProductSkuTiledModel
                // Every SKU entity in the cached map gets defaultPosition set to the index of a
                // value matching both valueId and skuValueImg. With several matches the last one
                // wins; with none, the old position stays.
                skuTiledModel?.productEntity?.skuModel?.skuMap?.values?.forEach { skuInfoEntity ->
                    skuInfoEntity?.values?.forEachIndexed { index, skuInfoValue ->
                        if (skuInfoValue.valueId == skuInfo?.valueId
                            && skuInfo?.skuValueImg == skuInfoValue.skuValueImg
                        ) {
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

                // The gone-color-name flag is applied unless the page was opened from QuickCart;
                // in that case BannerExtInfo's default is kept.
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
                // The item and detail requests run on viewModelScope. Also-like data and flip
                // messages are fetched only when the page was opened from Detail.
                viewModelScope.launch {
                    try {
                        val productItemResource =
                            repository.fetchProductItemGet(
                                productId,
                                productIdEvent.value?.edmKey ?: "",
                                productIdEvent.value?.defaultSkuMap
                            )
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
                            flipMsgResource =
                                repository.fetchProductFlipMsgGet(productId).data
                        }

                        // A failed or empty item response reports an error with no Throwable and
                        // leaves currentPid and the cache unchanged.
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
                        currentPid = productId

                        // dataList may hold nulls, for example when there is no also-like data or
                        // no model size, and its order differs from getItemInfo's list.
                        // putInfoToMap receives only its ProductMultiModel entries, and
                        // handleResource skips the rest.
                        val dataList = ArrayList<Any?>()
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
                            // A null categoryId is passed to isGoneImgName, which returns false
                            // without making a request.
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

                        if (productSkuInfo != null) {
                            // size holds the mix SKU entity. Its matching value becomes the
                            // default selection before initProductModel and replaceMixSku use it.
                            val size = getMixSkuInfoEntity(productSkuInfo, productItem)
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

                        // With a new-user discount, both positions get the real link and item id;
                        // otherwise both get empty entries.
                        val hasNewUserDiscunt =
                            productItem.discounts?.firstOrNull()?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type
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
                        // The topic is considered only when the item has neither a new-user
                        // discount nor a flash sale. Here any new-user discount, even one without
                        // a link, excludes it.
                        if (!hasNewUserDiscunt && productItem.flashInfo == null) {
                            val map = productTopicResource.value
                            val topicInfo = map?.get(productId)
                            if (topicInfo != null
                                && !topicInfo.topicTitle.isNullOrEmpty()
                                && !topicInfo.router.isNullOrEmpty()
                            ) {
                                dataList.add(topicInfo)
                                hasTopic = true
                            }
                        }
                        if (!hasTopic) {
                            dataList.add(ProductTopicModel("", "", ""))
                        }

                        dataList.add(ProductTabLoadingModel())

                        // Cached before success is delivered and before handleResource runs, so
                        // the review and combine-sale lookups find this product under currentPid.
                        putInfoToMap(
                            flipMsgResource,
                            mightAlsoLikeResource,
                            productModel,
                            colorImgName,
                            dataList.filterIsInstance<ProductMultiModel>().toMutableList(),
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

    // Works out the product id to query for a selected SKU value, taken from the product item
    // or one of its mixed items, falling back to the product's own id.
    fun queryPid(skuInfoValue: SkuInfoValue, productInfo: ProductEntity?): String {
        var res: ProductItemEntity? = null
        if(skuInfoValue.valueId == "-1") {
            productInfo?.productItem.let {
                res = if(it?.skus?.any { item ->
                        item.skuId == skuInfoValue.skuId
                } == false)  {
                    it
                } else {
                    productInfo?.productItem?.mixInfo?.items?.find {
                        it.skus?.none { sku ->
                            sku.skuId == skuInfoValue.skuId
                        }?:false
                    }
                }
            }
        } else {
            // For an ordinary value, the chosen combined item is the one owning a value with the
            // same valueId. A null skuValueImg in the query matches any image; otherwise the
            // images must be equal.
            res = productInfo?.productItem?.mixInfo?.items?.find {
                it.skus?.any { skuInfo ->
                    skuInfo.values?.any { value ->
                        value.valueId == skuInfoValue.valueId && (skuInfoValue.skuValueImg == null || value.skuValueImg == skuInfoValue.skuValueImg)
                    } ?: false
                } ?: false
            }
        }
        // Without a matching item id, the product's own pId is returned, or an empty string when
        // productInfo is null.
        return if(res?.itemId != null) {
            res?.itemId.toString()
        } else {
            productInfo?.pId ?: ""
        }
    }

    companion object {
        /**
         * This is a getter, so every read asks InjectorUtil for the factory again.
         */
        val factory: ViewModelProvider.Factory
            get() = InjectorUtil.getProductDetailViewModelFactory()
    }
}
