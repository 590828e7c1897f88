/*
 * Builds and sends the product page's network requests and turns item data into the SKU selector
 * model. Each request is a wrapper from LitbService (path-style endpoints) or LitbVelaService
 * (dotted method names), given a parameter list that often includes the shared sid, country,
 * session and shipping helpers. Results come back three ways: suspend functions that return a
 * Resource or a nullable entity, LiveData builders that emit one Resource on Dispatchers.IO, and
 * callbacks sent through HttpManager. fetchCategoryPath and fetchProductAddToCart write into the
 * repository's productId-related state (categoryId, trackModel), so one instance belongs to one
 * product page. parseSkuModel and getSkuMap change the given SKU entities in place while building
 * the map and ProductSkuModel.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeFloat
import com.google.gson.Gson
import com.zalleren.android.R
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResultListener
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.impl.FavActionEvent
import com.zalleren.android.base.impl.FavActionType
import com.zalleren.android.base.impl.FavLiveData
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.beans.ProductTopicBean
import com.zalleren.android.business.product.preSaleTimeDesc
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductCategoryEntity
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductDetailItemEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductFavoriteEntity
import com.zalleren.android.entity.product.FlipMsgInfo
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.entity.product.RecommendEntity
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

class ProductDetailRepository {
    /**
     * Read by fetchCategoryPath's failure tracking instead of a parameter, so callers must set it
     * before that call for the right product to be reported; the other fetch methods take their
     * own id arguments.
     */
    var productId = ""
    /**
     * topCategoryId is written by a successful fetchCategoryPath and qty by fetchProductAddToCart,
     * so the model reflects whichever of those calls ran last.
     */
    internal var trackModel = ProductTrackModel()
    /**
     * Holds the level-1 category id from the last successful fetchCategoryPath, or "" when that
     * response had no level-1 entry.
     */
    private var categoryId: String = ""

    /**
     * Any exception from the call is logged and becomes null, so both a thrown call and a
     * non-success response end as Status.ERROR; only a response whose isSuccess is true yields
     * SUCCESS with its info.
     */
    suspend fun fetchProductDetails(productId: String) = productDetails(productId).let { wrapper ->
        runCatching {
            wrapper.asyncIO<BaseResultEntity<ProductDetailEntity>>(LitbServiceMethod.GET)
        }
    }.onFailure { LogUtils.printException(it) }.getOrNull().let {
        // A thrown call gives an error Throwable with message "" because errorMsg is read from
        // null; a failed response passes its errorMsg through.
        if (it != null && it.isSuccess) Resource(Status.SUCCESS, it.info, null) else Resource(Status.ERROR, null, Throwable(it?.errorMsg.orEmpty()))
    }

    /**
     * pair.first true means remove the favorite, false means add it; pair.second is the item id.
     * Nothing is returned: the outcome reaches the UI only as a FavActionEvent.
     */
    suspend fun fetchFavorite(
        pair: Pair<Boolean, String>
    ) {
        runCatching {
            val wrapper = LitbVelaService.with()
                .path(
                    path = if (pair.first) {
                        "vela.user.favorite.remove"
                    } else {
                        "vela.user.favorite.add"
                    }
                )
                .parameters(
                    listOf(
                        "item_id" to pair.second,
                        setSid()
                    )
                )
            // The inner runCatching turns a failed call into null after logging it, so the outer
            // onSuccess still runs with a null entity and posts nothing; the outer onFailure only
            // catches errors while building the request.
            runCatching {
                wrapper.asyncIO<BaseResultEntity<ProductFavoriteEntity>>(LitbServiceMethod.GET)
            }.onFailure { LogUtils.printException(it) }.getOrNull()
        }.onSuccess { entity ->
            if (entity != null && entity.isSuccess) {
                val productFavoriteEntity = entity.info as ProductFavoriteEntity?
                if (productFavoriteEntity != null) {
                    // Worked cases: removing with deleteStatus false gives true (ADD posted, item
                    // still a favorite), removing with deleteStatus true gives REMOVE; adding with
                    // addStatus true gives ADD, adding with addStatus false gives REMOVE.
                    val processRequire = if (pair.first) {
                        !productFavoriteEntity.deleteStatus && pair.first ||
                            productFavoriteEntity.deleteStatus && !pair.first
                    } else {
                        !productFavoriteEntity.addStatus && pair.first ||
                            productFavoriteEntity.addStatus && !pair.first
                    }
                    // The same event object goes to both EventBus and FavLiveData, so subscribers
                    // of either see it; postValue is used because this can run off the main
                    // thread.
                    if (processRequire) {
                        FavActionEvent(FavActionType.ADD, pair.second).apply {
                            EventBus.getDefault().post(this)
                            FavLiveData.getInstance().postValue(this)
                        }
                    } else {
                        FavActionEvent(FavActionType.REMOVE, pair.second).apply {
                            EventBus.getDefault().post(this)
                            FavLiveData.getInstance().postValue(this)
                        }
                    }
                }
            }
        }.onFailure {
            // 请求构建失败时不做处理
        }
    }

    /**
     * Same success and error handling as fetchProductDetails, for the product's scrolling message
     * list.
     */
    suspend fun fetchProductFlipMsgGet(productId: String) = productFlipMsgGet(productId).let { wrapper ->
        runCatching {
            wrapper.asyncIO<BaseResultEntity<FlipMsgInfo>>(LitbServiceMethod.GET)
        }
    }.onFailure { LogUtils.printException(it) }.getOrNull().let {
        if (it != null && it.isSuccess) Resource(Status.SUCCESS, it.info, null) else Resource(Status.ERROR, null, Throwable(it?.errorMsg.orEmpty()))
    }

    /**
     * Same handling as fetchProductDetails, plus on success the item's image list is copied before
     * the Resource is built, so the caller receives the entity with originalItemImgs already set.
     */
    suspend fun fetchProductItemGet(productId: String, edmKey: String, defaultSkuMap: Map<String, String>?) = productItemGet(productId, edmKey, defaultSkuMap).let { wrapper ->
        runCatching {
            wrapper.asyncIO<BaseResultEntity<ProductDetailItemEntity>>(LitbServiceMethod.GET)
        }
    }.onFailure { LogUtils.printException(it) }.getOrNull().let { entity ->
        if (entity != null && entity.isSuccess) {
            (entity.info as ProductDetailItemEntity?)?.also {
                it.item?.apply {
                    if (this.itemImgs.isNullOrEmpty().not()) {
                        // A new ArrayList is used, so adding or removing entries in itemImgs later
                        // does not change originalItemImgs; the image objects themselves are
                        // shared. Null or empty itemImgs leaves originalItemImgs untouched.
                        originalItemImgs = ArrayList<ProductItemEntity.ProductItemImage>().also {
                            list ->
                            list.addAll(this.itemImgs as Collection<ProductItemEntity.ProductItemImage>)
                        }
                    }
                }
            }
            Resource(Status.SUCCESS, entity.info, null)
        } else {
            Resource(Status.ERROR, null, Throwable(entity?.errorMsg.orEmpty()))
        }
    }

    /**
     * Same success and error handling as fetchProductDetails, for the "might also like" list.
     */
    suspend fun fetchProductMightAlsoLike(productId: String) = productMightAlsoLike(productId).let { wrapper ->
        runCatching {
            wrapper.asyncIO<BaseResultEntity<MyAlsoLikeEntity>>(LitbServiceMethod.GET)
        }
    }.onFailure { LogUtils.printException(it) }.getOrNull().let {
        if (it != null && it.isSuccess) Resource(Status.SUCCESS, it.info, null) else Resource(Status.ERROR, null, Throwable(it?.errorMsg.orEmpty()))
    }

    /**
     * Fire-and-forget: the result is only stored in categoryId, the given entity and trackModel. A
     * null product or empty cId sends nothing.
     */
    fun fetchCategoryPath(productInfo: ProductEntity?) {
        if (productInfo == null || productInfo.cId.isNullOrEmpty()) {
            return
        }
        val method = LitbServiceMethod.GET
        val wrapper = LitbService.with()
            .path("/categories/${productInfo.cId}/path")
            .parameters(
                listOf(
                    "categoryId" to productInfo.cId,
                    setSid(),
                    "language" to Locale.getDefault().language,
                )
            )
        // Both the listener failure and the wrapper failure report through trackProductError with
        // the repository's productId field, not with productInfo.
        wrapper.setRequestResultListener(
            wrapper.onSuccess(),
            object : LitbResultListener<BaseResultEntity<List<ProductCategoryEntity>>> {
                val tClass: ProductEntity = productInfo

                override fun onSuccess(
                    url: String?,
                    entity: BaseResultEntity<List<ProductCategoryEntity>>?
                ) {
                    // The response must have code 0 and a non-empty list; otherwise nothing is
                    // written and no error is tracked.
                    if (entity != null && entity.code == 0 && entity.info != null && entity.info!!.size > 0) {
                        val data = entity.info!!
                        // Sorting by level ascending and reversing puts the deepest category
                        // first, e.g. levels [1, 3, 2] become [3, 2, 1]; sortedBy places null
                        // levels first, so after reversing they end up last.
                        val sortedList = data.sortedBy { productCategory ->
                            productCategory?.level
                        }.reversed()
                        sortedList.also {
                            ShoppingCartUtil.genHashAndSaveCategory(it as List<ProductCategoryEntity>?)
                        }
                        // The top category is searched in the unsorted response; with levels [2,
                        // 1, 3] it picks the entry with level 1, and with no level 1 all three
                        // targets get "".
                        val category = data.find { category ->
                            category?.level == 1
                        }
                        categoryId = if (category == null) "" else category.categoryId
                        tClass.topCategoryId = categoryId
                        trackModel.topCategoryId = categoryId
                    }
                }

                override fun onFailure(url: String?) {
                    ProductDetailTrackHelper.trackProductError(productId)
                }
            }
        )
        wrapper.onFailure {
            ProductDetailTrackHelper.trackProductError(productId)
        }
        // Dispatches the request and returns at once; the listener runs later.
        HttpManager.getInstance().get(wrapper)
    }

    /**
     * The attr object is sent as JSON; if Gson throws, "" is sent instead.
     */
    fun fetchProductItemPrice(params: ProductItemPriceParams): LiveData<Resource<ProductSkuValidationEntity>> {
        var attributes: String
        try {
            attributes = Gson().toJson(params.attr)
        } catch (e: Exception) {
            attributes = ""
        }
        val wrapper = LitbService.with()
            .path("/price/itemPrice/get")
            .parameters(
                listOf(
                    "product_id" to params.itemId,
                    setSid(),
                    "attributes" to attributes,
                    "is_attributes_price" to params.isAttributesPrice,
                    "is_promotional_price" to params.isPromotionalPrice,
                    useShippingDecouple(),
                    addCountryCode()
                )
            )
        // The liveData block starts when the LiveData gains an active observer and emits exactly
        // one Resource; the wrapper, including sid and country, is fixed when this method is
        // called, not when the block runs.
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * attrStr is sent as it stands (no JSON step), with fixed quantity 1 and no sid.
     */
    fun fetchItemsOverseaSku(params: ProductItemPriceParams): LiveData<Resource<ProductOverseaSkuEntity>> {
        val wrapper = LitbService.with()
            .path("/items/getOverseaSku")
            .parameters(
                listOf(
                    "itemId" to params.itemId,
                    "useConfig" to 1,
                    "quantity" to 1,
                    "zeus5334" to true,
                    "attributes" to params.attrStr
                )
            )
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    fun fetchItemReviews(params: ItemReviewsParams): LiveData<Resource<ProductItemReviewEntity>> {
        // The MINI flavor sends "1" for needOtherSite; every other flavor sends "0".
        val needSOtherSite = when (LitbFlavorsHelper.flavor()) {
            ProductFlavorsType.MINI -> "1"
            else -> "0"
        }
        // Identity goes as the sid plus either a session key or a stored device id, chosen by
        // sessionKeyLoad.
        val wrapper = LitbService.with()
            .path(path = "/review/itemReviews")
            .parameters(
                listOf(
                    "item_id" to params.productId,
                    "page_no" to params.pageNo,
                    "page_size" to params.pageSize,
                    "needOtherSite" to needSOtherSite,
                    "need_video" to true,
                    useShippingDecouple(),
                    setSid(),
                    sessionKeyLoad()
                )
            )
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Single-emission LiveData over productTabList.
     */
    fun fetchRecommendTabs(productId: Long): LiveData<Resource<RecommendTabsEntity>> {
        val wrapper = productTabList(productId)
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Uses apiMultiModelResource instead of apiResource because the result is a list of
     * ProductMultiModel.
     */
    fun fetchHotProduct(params: ItemReviewsParams): LiveData<Resource<List<ProductMultiModel>>> {
        val wrapper = productRecommend(params)
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiMultiModelResource())
        }
    }

    /**
     * Sends the add-to-cart call, records qty for tracking and may send the EDM discount key as a
     * separate request.
     */
    fun fetchProductAddToCart(params: ProductAddCartParams): LiveData<Resource<ProductAddCartEntity>> {
        var skuIds: String
        try {
            skuIds = Gson().toJson(params.skus)
        } catch (e: Exception) {
            skuIds = ""
        }
        // A mutable list, because the referral and cart item type pairs are appended only when
        // present. skus is JSON, or "" if Gson throws.
        val k = mutableListOf<Pair<String, Any?>>(
            "item_id" to params.itemId,
            setSid(),
            "skus" to skuIds,
            "qty" to params.qty,
            "add_type" to params.addType,
            "group_buy_id" to params.groupBuyId,
            "needSubTotalFreeGift" to params.needSubTotalFreeGift,
            "unique_preorder_id" to ShoppingCartUtil.getPreorderId(),
            "partial_check_out" to 1,
            useShippingDecouple(),
            "hold_invalid" to true,
            "V1077686" to 1,
            "no_cart_items" to params.noCartItems,
        )

        // / Tracer hooker
        val productReferral = TrackHooker.concatParamsOnAddCart()
        // The referral is sent only when TrackHooker returns a non-empty value, prefixed with
        // "source:", e.g. "abc" is sent as "source:abc".
        if (!TextUtils.isEmpty(productReferral)) {
            k.add(
                "product_referral" to "source:$productReferral"
            )

            LogUtils.d(productReferral)
        }
        // / 添加购物车类型参数
        params.cartItemType?.let {
            // cartItemType is sent only when non-null.
            k.add(
                "cartItemType" to it
            )
        }
        val wrapper = LitbVelaService.with()
            .path(
                path = "vela.shoppingcart.add"
            )
            .parameters(k)
        // qty is recorded at call time, before the request runs and whatever its outcome.
        trackModel.qty = params.qty

        // / 如果携带了 EDM 折扣码，同时提交该折扣码
        if (params.discountKey.isNotEmpty()) {
            // The discount key goes out at once through HttpManager with its result ignored, while
            // the add-to-cart request only runs once the returned LiveData is observed.
            fetchEdmKeyAdd(params)
        }

        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Sends only the stored country code.
     */
    fun fetchCodInfo(): LiveData<Resource<Boolean>> {
        val wrapper = LitbService.with()
            .path("/payment/getCodInfo")
            .parameters(listOf(addCountryCode()))
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Single-emission LiveData for the product's combination sale list.
     */
    fun fetchCombineSale(productId: String): LiveData<Resource<CombineSaleInfo>> {
        val wrapper = LitbService.with()
            .path("/items/combination/list")
            .parameters(listOf("productId" to productId))
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Returns the raw entity, or null when the call throws (after logging); unlike
     * fetchProductDetails it does not check isSuccess, so callers must.
     */
    suspend fun fetchProductTopicInfo(productId: String) = LitbService.with()
        .path(path = "/items/getTopic")
        .parameters(listOf("productId" to productId))
        .let { wrapper ->
            runCatching {
                wrapper.asyncIO<BaseResultEntity<ProductTopicBean>>(LitbServiceMethod.GET)
            }
        }.onFailure { LogUtils.printException(it) }
        .getOrNull() as BaseResultEntity<ProductTopicBean>?

    fun fetchFavoriteProduct(pair: Pair<Boolean, String>): LiveData<Resource<Boolean>> {
        // Chooses the remove or add method from pair.first like fetchFavorite, but returns the
        // result as LiveData and posts no FavActionEvent.
        val wrapper = LitbVelaService.with()
            .path(
                path = if (pair.first) {
                    "vela.user.favorite.remove"
                } else {
                    "vela.user.favorite.add"
                }
            )
            .parameters(
                listOf(
                    "item_id" to pair.second,
                    setSid()
                )
            )
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * The argument is sent as "item_id".
     */
    fun fetchFastDelivery(orderId: String): LiveData<Resource<List<OrderDeliverySkuEntity.OrderDeliverySku>>> {
        val wrapper = LitbService.with()
            .path("/items/fastDelivery")
            .parameters(listOf("item_id" to orderId))
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Single-emission LiveData telling whether the item is already a favorite.
     */
    fun fetchHasFavoriteProduct(productId: String): LiveData<Resource<Boolean>> {
        val wrapper = LitbVelaService.with()
            .path(
                path = "vela.user.favorite.isMy"
            )
            .parameters(
                listOf(
                    "item_id" to productId,
                    setSid()
                )
            )
        return liveData(Dispatchers.IO) {
            val result = wrapper.field()
            emit(result.apiResource())
        }
    }

    /**
     * Shared by fetchProductItemGet and fastAddCart. Only the presence of defaultSkuMap is sent:
     * request_default_sku is 0 when a map is passed and 1 when it is null; the map's contents stay
     * on the client for getSkuMap. v1221804 follows FeatureABValueManager.isAddCollectEntry().
     */
    fun productItemGet(productId: String, edmKey: String, defaultSkuMap: Map<String, String>? = null) = LitbVelaService.with()
        .path(path = "vela.item.get")
        .parameters(
            mutableListOf(
                "item_id" to productId,
                "is_contain_freegifts" to 1,
                "edmdiscountkey" to edmKey,
                "useConfig" to 1,
                "newLike" to false,
                "page_size" to 30,
                setSid(),
                "show_item_reachable" to true,
                "request_default_sku" to if (defaultSkuMap != null) 0 else 1,
                "v1221804" to if (FeatureABValueManager.isAddCollectEntry()) 1 else 0,
                "queryMix" to true
            ),
        )

    /**
     * Used by fetchHotProduct; paging and tabId come from the caller.
     */
    fun productRecommend(params: ItemReviewsParams): LitbRequestWrapper = LitbVelaService.with()
        .path(path = "vela.cate.top.recommend.get")
        .parameters(
            mutableListOf(
                "item_id" to params.productId,
                "page_no" to params.pageNo,
                "page_size" to params.pageSize,
                setSid(),
                "tabId" to params.tabId,
                "isRecommendRelated" to true,
            ),
        )

    /**
     * Always requests the first page of 30 items.
     */
    private fun productMightAlsoLike(productId: String) = LitbVelaService.with()
        .path(path = "vela.item.ultimatelybuy.get")
        .parameters(
            listOf(
                "item_id" to productId,
                "page_no" to 1,
                "page_size" to 30,
                setSid(),
                "isRecommendRelated" to true
            )
        )

    /**
     * Returns the wrapper unsent; fetchProductFlipMsgGet sends it.
     */
    fun productFlipMsgGet(pid: String) = LitbService.with()
        .path(path = "/items/scroll/list")
        .parameters(listOf("productId" to pid))

    /**
     * Returns the wrapper unsent; asks for the size chart and specification features, and
     * fetchProductDetails sends it.
     */
    fun productDetails(productId: String): LitbRequestWrapper = LitbService.with()
        .path(path = "/product/getProductDetails")
        .parameters(
            listOf(
                "pid" to productId,
                "feature_pc_sizechart" to true,
                "feature_pc_specification" to "1"
            )
        )

    /**
     * Returns the wrapper unsent; fetchRecommendTabs sends it.
     */
    private fun productTabList(productId: Long): LitbRequestWrapper = LitbService.with()
        .path(path = "/bi/recommend/productDetail/tabs")
        .parameters(
            listOf(
                "productId" to productId,
                "isRecommendRelated" to true
            ),
        )

    /**
     * Sends "sessionkey" when AppUtil returns a non-empty key; otherwise sends "device" with the
     * value stored under "appsflyer_uid", which may itself be empty.
     */
    private fun sessionKeyLoad(): Pair<String, Any?> {
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            "sessionkey" to sessionKey
        } else {
            val deviceId = FileUtil.loadString("appsflyer_uid")
            "device" to deviceId
        }
    }

    /**
     * Both listeners and the failure handler are empty, so the server's answer and any failure are
     * dropped.
     */
    private fun fetchEdmKeyAdd(params: ProductAddCartParams) {
        val wrapper = LitbVelaService.with()
            .path(
                path = "vela.item.set.discountkey"
            )
            .parameters(
                listOf(
                    "product_id" to params.itemId,
                    setSid(),
                    "discount_key" to params.discountKey
                )
            )
        wrapper.setRequestResultListener(
            wrapper.onSuccess(),
            object : LitbResultListener<BaseResultEntity<Any?>> {
                override fun onSuccess(url: String?, entity: BaseResultEntity<Any?>?) {
                }

                override fun onFailure(url: String?) {
                }
            }
        )
        wrapper.onFailure {
        }
        HttpManager.getInstance().get(wrapper)
    }

    /**
     * Always sends false; shared by the price, review and add-to-cart requests.
     */
    private fun useShippingDecouple(): Pair<String, Boolean> {
        return "useShippingDecouple" to false
    }

    /**
     * 向 repository 添加一个接口，专门用于获取 Chat 配置开关
     */
    fun fetchOpenLiveChatNameSpace(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit = {}) {
        // Reads the stored config synchronously: an empty value calls onFailure, "1" calls
        // onSuccess(true) and any other value onSuccess(false).
        val value = FileUtil.loadString("LITB.APPOPEN_LIVECHAT")

        if (value.isEmpty()) {
            onFailure()
        } else {
            onSuccess(value == "1")
        }
    }

    private fun getString(@StringRes resId: Int): String {
        // Prefers the top activity so strings resolve with its configuration; falls back to the
        // application when no activity is on top.
        val activity = BoxApplication.getInstance().topActivity
        return if (activity != null) activity.getString(resId) else BoxApplication.getInstance().getString(resId)
    }

    private fun addCountryCode(): Pair<String, String> {
        // The stored code is sent even when empty; the empty check below has no effect.
        val code = FileUtil.loadString("pref_country_code3")

        if (TextUtils.isEmpty(code)) {
            // 国家码为空时仍按空值上传
        }

        return "country" to code
    }

    /**
     * 当前国家是否在尺码表 CM/INCH 配置的国家列表中
     */
    fun getNameSpaceValue(success: (Boolean) -> Unit) {
        // A plain substring test on the stored string, e.g. stored "USA,CAN" with ISO code "CAN"
        // gives true.
        val sizeChartCountry = FileUtil.loadString("LITB.OTHER.COUNTRIESSIZE_CHART_CM_INCHES")
        val result = sizeChartCountry.contains(AppInfoManager.getInstance().getCountryISOCode())
        success(result)
    }

    /**
     * 库存提示开关是否为 ON
     */
    fun getSkuAvailableNameSpaceValue(success: (Boolean) -> Unit) {
        val value = FileUtil.loadString("LITB.PAGE.PRODUCTREADY_STOCK_TIPS")
        // Case-insensitive, so "on" and "On" also count as ON; anything else, including empty, is
        // false.
        val result = value.uppercase(Locale.ROOT) == "ON"
        success(result)
    }

    private fun setSid(): Pair<String, String> {
        // The sid is reread from storage on every call, so requests built after a sid change carry
        // the new one.
        return "sid" to FileUtil.loadString("pref_sid")
    }

    /**
     * Callback version of productItemGet: success gets the ProductEntity, and every failure path
     * calls fail with the server errorMsg or "".
     */
    fun fastAddCart(itemId: String, edmKey: String, success: (ProductEntity) -> Unit, fail: (String) -> Unit) {
        productItemGet(itemId, edmKey).apply {
            setRequestResultListener(
                onSuccess(),
                object : LitbResultListener<BaseResultEntity<Any?>> {
                    override fun onSuccess(url: String?, entity: BaseResultEntity<Any?>?) {
                        if (entity != null && entity.isSuccess &&
                            entity.info != null
                        ) {
                            // info is cast to ProductEntity, and productId is overwritten with the
                            // requested itemId before it is handed to success.
                            val productEntity = entity.info as ProductEntity
                            productEntity.productId = itemId
                            success(productEntity)
                        } else {
                            fail(entity?.errorMsg ?: "")
                        }
                    }

                    override fun onFailure(url: String?) {
                        fail("")
                    }
                }
            )
            onFailure {
                fail("")
            }
            HttpManager.getInstance().get(this)
        }
    }

    /**
     * Builds the SKU map first (changing skus in place), then fills the model with shipping info,
     * size charts, service badges, processing time and item flags; the same skuMap is returned as
     * the pair's first value.
     */
    fun parseSkuModel(
        skus: List<SkuInfoEntity>?,
        itemInfo: ProductItemEntity,
        productInfo: ProductDetailEntity?,
        itemImgs: List<ProductItemEntity.ProductItemImage>?,
        defaultSkuMap: Map<String, String>? = null
    ): Pair<Map<Pair<Int, String>, SkuInfoEntity>?, ProductSkuModel> {
        val skuMap = getSkuMap(skus, itemInfo, itemImgs, defaultSkuMap)
        // Missing shipping fields default to "" and 0 so ShipInfo always has values.
        val shipInfo =
            ProductOverseaSkuEntity.ShipInfo(
                shippingMethodTitle = itemInfo.shippingMethodTitle ?: "",
                shippingTimeMax = itemInfo.shippingTimeMax ?: 0,
                shippingTimeMin = itemInfo.shippingTimeMin ?: 0,
                shippingTimeType = itemInfo.shippingTimeType ?: 0
            )

        val sizeModel = ProductSkuModel(skuMap = skuMap, shippingInfo = shipInfo)
        // Charts are converted only when the product has a non-empty size chart list; otherwise
        // sizeModel.charts is left as constructed.
        productInfo?.info?.productSizeChart?.takeIf { it.isNotEmpty() }?.let { chartList ->
            val chartMap1 = chartList.groupBy {
                it.name
            }.mapValues {
                val chartPairs = it.value.getOrNull(0)
                val _head = chartPairs?.head
                val _unit = chartPairs?.unit
                // Only rows with at least two cells are kept: cell 0 is the size label and each
                // later cell becomes a (header, (shown value, inch value)) entry.
                chartPairs?.chartData?.filter { it.size > 1 }?.map { name ->
                    val _size = name[0]
                    val tailData = name.subList(1, name.size)
                    val tailArray = ArrayList<Pair<String, Pair<String, String>>>()
                    tailData.forEachIndexed { index, sx ->
                        val realIndex = index + 1
                        val currentHead = _head?.getOrNull(realIndex) ?: ""
                        val currentUnit = _unit?.getOrNull(realIndex)
                        val hasUnit = currentUnit?.isNotEmpty() == true
                        val floatValue = sx.toSafeFloat()
                        // Numeric branch, e.g. "25" with unit "MM" gives ("25 MM", cmToInch(2.5) +
                        // " inch"), since MM is divided by 10; a unit other than CM or MM keeps
                        // the value and unit as the second part.
                        var tValuePair: Pair<String, String> = if (floatValue > 0) {
                            val valueWithUnit = if (hasUnit) "$sx $currentUnit" else sx
                            val hasConv = currentUnit?.equals("MM", true) == true
                            val cmValue = if (hasConv) floatValue / 10 else floatValue
                            Pair(
                                valueWithUnit, if (currentUnit?.equals("CM", true) == true || currentUnit?.equals("MM", true) == true) {
                                    "${ProductSkuModel.cmToInch(cmValue)} inch"
                                } else {
                                    "$sx ${currentUnit ?: ""}"
                                }
                            )
                        } else {
                            // Values that toSafeFloat does not read as above zero are treated as
                            // ranges split on "/" if present, else "-", with empty parts dropped.
                            val splitTag = if (sx.contains("/")) "/" else "-"
                            var first = ""
                            var tail1CV = ""
                            val split = sx.split(splitTag).filter { p ->
                                p.isNotEmpty()
                            }

                            // A range with two or more parts, e.g. "80-90" with unit CM, shows
                            // "80-90 CM"; a single part such as "S" leaves both strings "".
                            if (split.size >= 2) {
                                tail1CV = sx
                                if (hasUnit) {
                                    tail1CV += " $currentUnit"
                                }
                                first = tail1CV
                            }
                            var conv = first
                            // For CM or MM ranges the second string becomes an inch range, e.g.
                            // "80-90" CM gives cmToInch(80)—cmToInch(90) inch; MM bounds are
                            // divided by 10 first.
                            if (split.size > 1 && (currentUnit?.equals("CM", true) == true || currentUnit?.equals("MM", true) == true)) { // 是厘米的转换
                                var left = split[0].toSafeFloat()
                                var right = split[1].toSafeFloat()
                                if (currentUnit?.equals("MM", true) == true) {
                                    left /= 10f
                                    right /= 10f
                                }
                                conv = "${ProductSkuModel.cmToInch(left)}—${ProductSkuModel.cmToInch(right)} inch"
                            }
                            Pair(first, conv)
                        }

                        tailArray.add(Pair(currentHead, tValuePair))
                    }
                    Pair(_size, tailArray)
                }?.toMap()
            }

            // Chart names that are null are stored under "", and names whose rows produced no map
            // are dropped.
            sizeModel.charts = chartMap1.mapNotNull { (name, chart) -> chart?.let { (name ?: "") to it } }.toMap()
        }

        val maxItem = ArrayList<ProductItemEntity.SkuServiceInfo>()
        // Made-to-measure is shown only when isMadeToOrder is true and is_design_to_order is
        // false; null in either field skips it.
        if (itemInfo.isMadeToOrder == true && itemInfo.is_design_to_order == false) {
            maxItem.add(
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_product_icon_madetomeasure,
                    getString(R.string.Made_to_Measure),
                    getString(R.string.this_is_a_Made_to_Order_item)
                )
            )
        }
        // The free-return badge is triggered by a product_return_30 note or an iconthirtyday icon,
        // both matched ignoring case.
        val itemNote = itemInfo.productNote?.firstOrNull { p ->
            (p.blockTypeKey ?: "").equals("product_return_30", true)
        }

        val roundTrip = itemInfo.special_promotion_icons?.firstOrNull { p ->
            (p ?: "").equals("iconthirtyday", true)
        }

        // Only one free-return entry is added even when both triggers are present.
        if (itemNote != null || roundTrip != null) {
            maxItem.add(
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_product_icon_freereturn,
                    getString(R.string.thirty_day_free_returns),
                    getString(R.string.return_policy_new_text)
                )
            )
        }

        // Each block note becomes its own duty/insurance entry, added after the made-to-measure
        // and free-return entries, so the list order is fixed.
        itemInfo.blockNotes?.takeIf { p ->
            p.isNotEmpty()
        }?.map { p ->
            ProductItemEntity.SkuServiceInfo(
                R.drawable.vector_service_ic_duty_insurance,
                p.blockTypeName, p.blockDesc
            )
        }?.let { itemDuty ->
            maxItem.addAll(itemDuty.toMutableList())
        }

        sizeModel.serviceInfos = maxItem
        var processType = ProductSkuModel.ProcessTimeType.DEFAULT
        // The default text carries HTML font markup, so the view must render it as HTML.
        var processTimeValue: String? = getString(R.string.ProcessingTime) +
            """ <font color='#333333'>""" + getString(R.string.shipping_time_no_sku_tip) + "</font>"
        // A non-null but empty skus list clears the text; a null list keeps the default.
        if (skus != null && skus.isEmpty()) {
            processTimeValue = ""
        }
        // Pre-sale info overrides both cases: the type becomes PRE_SALE and the text comes from
        // presellTimeStr, or "" when that is empty.
        if (itemInfo.preSellInfo != null) {
            processType = ProductSkuModel.ProcessTimeType.PRE_SALE
            processTimeValue = if (!TextUtils.isEmpty(itemInfo.preSellInfo?.presellTimeStr)) {
                itemInfo.preSellInfo?.presellTimeStr?.preSaleTimeDesc()
            } else {
                ""
            }
        }

        sizeModel.processTimeType = processType
        sizeModel.shipProcessTime = processTimeValue

        sizeModel.itemStatusType = itemInfo.itemStatusType

        sizeModel.shippingMethodTitle = itemInfo.shippingMethodTitle ?: ""
        sizeModel.showNewShippingRule = itemInfo.showNewShippingRule
        sizeModel.shipTipInfo = itemInfo.shipTipInfo
        sizeModel.vipInfo = DetailVipInfo(itemInfo.showVipTip, itemInfo.vipTip)
        sizeModel.design = itemInfo.design
        return Pair(skuMap, sizeModel)
    }

    /**
     * Returns the SKU groups keyed by (skuType, skuId) in display order, and sets each group's
     * defaultPosition. It changes the given skus in place (image prefix, custom entries, pId,
     * skuName) and may store defaultSkuMap on itemInfo.
     */
    fun getSkuMap(
        skus: List<SkuInfoEntity>?,
        itemInfo: ProductItemEntity,
        itemImgs: List<ProductItemEntity.ProductItemImage>?,
        defaultSkuMap: Map<String, String>? = null
    ): LinkedHashMap<Pair<Int, String>, SkuInfoEntity>? {
        // 处理sku-custom 类型的数据
        // 规则为 给sku置换urlprex 是因为sku子项的img只给id，需要收到置换
        if (itemImgs != null && itemImgs.isNotEmpty() && skus?.isNotEmpty() == true) {
            // SKU values carry only image ids, so every value gets the URL prefix of the first
            // product image; an empty prefix leaves them unchanged.
            val imagesUrlPre = itemImgs[0].imagesInfo?.imagesUrlPre ?: ""
            if (!TextUtils.isEmpty(imagesUrlPre)) {
                skus.forEach { p ->
                    p.values?.forEach { x ->
                        x.imagesUrlPre = imagesUrlPre
                    }
                }
            }
        }
        // Custom entries are added only for items whose status type is NONE.
        if (itemInfo.itemStatusType == ProductItemEntity.ProductItemStatusType.NONE) {
            skus?.forEach { p ->
                if (!p.child.isNullOrEmpty()) {
                    p.hasCustom = true
                    val customSub = SkuInfoValue().apply {
                        skuId = p.skuId
                        // The title is customName followed by the price in parentheses only when
                        // customPrice is above zero; otherwise just customName.
                        val formatPrice = p.customPrice?.takeIf { it > 0 }?.let {
                            "(${p.customPrice?.textSymbolLeftPrice(itemInfo.currency)})"
                        } ?: ""
                        title = "${p.customName}$formatPrice"
                        pId = itemInfo.itemId
                        custom = true
                    }

                    // The custom value goes to index 0, so it is listed first; when values already
                    // exists that list is changed in place.
                    val valueList = (p.values ?: ArrayList()).apply {
                        this.add(0, customSub)
                    }
                    p.values = valueList
                }
            }
        }

        // Custom groups (skuType 2) are inserted first so they come first in the LinkedHashMap; a
        // duplicate key replaces the value but keeps the first position.
        val customSkuExt = LinkedHashMap<Pair<Int, String>, SkuInfoEntity>()
        skus?.forEach {
            // 1-select，2-custom（自定义的sku）
            if (it.skuType == 2) {
                customSkuExt[Pair(it.skuType ?: SkuTypeEnum.NONE.type, it.skuId ?: "")] = it
            }
        }
        // Runs over every group, so the injected custom values also get pId and skuName.
        skus?.forEach {
            it.values?.forEach { skuInfo ->
                skuInfo.pId = itemInfo.itemId
                skuInfo.skuName = it.title
            }

            if (it.skuType != 2) {
                customSkuExt[Pair(it.skuType ?: SkuTypeEnum.NONE.type, it.skuId ?: "")] = it
            }
        }
        if (customSkuExt.isNotEmpty()) {
            var resetCustomSku = defaultSkuMap
            val defaultSkuSet: MutableSet<String> = mutableSetOf()
            for (resetDefault in customSkuExt) {
                // Built only from the first key and value of defaultSkuMap, so the set holds at
                // most one entry however many groups there are, e.g. {"12":"345"} gives "12_345".
                val defaultKv = resetCustomSku?.keys?.firstOrNull() + "_" + resetCustomSku?.values?.firstOrNull()
                resetCustomSku?.let {
                    defaultSkuSet.add(defaultKv)
                }
            }
            val flagSet = defaultSkuSet.sorted()
            // When that sorted combination is listed as unavailable, no default positions are set
            // at all.
            if (itemInfo.unavailableSkus?.contains(flagSet) != true) {
                // No default map given: defaults come from single-value groups or from the main
                // image.
                if (defaultSkuSet.size == 0) {
                    val defaultSkuTmpList = LinkedList<String>()

                    customSkuExt.forEach {
                        val sku = it.value
                        // 兼容即使只有一个sku的情况
                        if (sku != null && sku.values?.size == 1 && sku.modeType == SkuModeType.SELECT) {
                            var defaultSkuId = sku.values?.get(0)?.skuAvailable ?: ""
                            defaultSkuTmpList.add(defaultSkuId)
                        } else {
                            // Otherwise, when there is no video, the position goes to the value
                            // whose image matches the first product image; if several match, the
                            // last one wins.
                            if (itemInfo.simpleVideo == null || itemInfo.simpleVideo?.hasVideoInfo == false) { // 无视频时，按产品主图定位默认 sku
                                it.value?.values?.forEachIndexed { index, skuValue ->
                                    if (itemImgs?.getOrNull(0)?.imgId == skuValue.skuValueImg) {
                                        it.value?.defaultPosition = index
                                    }
                                }
                            }
                        }
                    }
                    if (defaultSkuTmpList.size > 0) {
                        val currentSku = defaultSkuTmpList?.sorted()
                        // The collected ids are sorted so the combination matches unavailableSkus
                        // regardless of group order.
                        val ischeckSkuValid: Boolean = (itemInfo?.unavailableSkus?.contains(currentSku) == true)
                        // An unavailable combination clears defaultPosition on every group,
                        // including positions set from the image match.
                        if (ischeckSkuValid) {
                            customSkuExt.forEach {
                                val readSku = it.value ?: return@forEach
                                readSku.defaultPosition = null
                            }
                        } else {
                            // Otherwise each single-value SELECT group preselects its only value.
                            customSkuExt.forEach {
                                val sku = it.value
                                if (sku != null && sku.values?.size == 1 && sku.modeType == SkuModeType.SELECT) {
                                    val readSku = it.value ?: return@forEach
                                    readSku.defaultPosition = 0
                                }
                            }
                        }
                    }
                } else {
                    // The given map is stored on itemInfo, and each SELECT group whose skuId is a
                    // key selects the value with the mapped valueId.
                    if (defaultSkuMap != null) {
                        itemInfo.defaultSkuMap = defaultSkuMap.toMutableMap()
                    }
                    customSkuExt.forEach { toProcessSku ->
                        val resetCustomSkuMapKey = toProcessSku.key.second
                        val resetSkuValueId = itemInfo.defaultSkuMap?.get(resetCustomSkuMapKey) ?: ""
                        if (itemInfo.defaultSkuMap?.keys?.contains(resetCustomSkuMapKey) == true) {
                            toProcessSku.value.values?.firstOrNull { it?.valueId == resetSkuValueId }?.let { _ ->
                                if (toProcessSku.value?.modeType == SkuModeType.SELECT) {
                                    // E.g. map {"12":"345"} and group "12" with values "300" and
                                    // "345" gives defaultPosition 1; no matching value leaves the
                                    // position unchanged.
                                    toProcessSku.value?.defaultPosition =
                                        toProcessSku.value?.values?.indexOf(
                                            toProcessSku.value?.values?.firstOrNull { p ->
                                                p?.valueId == resetSkuValueId
                                            }
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always returns a map here, empty when skus is null or empty.
        return customSkuExt
    }

    /**
     * Returns the raw entity, or null when the call throws (after logging); isSuccess is not
     * checked.
     */
    suspend fun queryTopCategory(cid: String) = LitbService.with().path(
        "/categories/%s/path".format(cid)
    ).let { wrapper ->
        runCatching {
            wrapper.asyncIO<BaseResultEntity<CategoryTopEntity>>(LitbServiceMethod.GET)
        }
    }.onFailure {
        LogUtils.printException(it)
    }.getOrNull() as BaseResultEntity<CategoryTopEntity>?

    suspend fun queryCategoryByPid(pid: String) = LitbService.with().path(
        "/categories/getCategoriesByProductId/%s".format(pid)
    ).let { wrapper ->
        runCatching {
            // The pid is placed in the path; like queryTopCategory, a thrown call gives null and
            // the response's isSuccess is left to the caller.
            wrapper.asyncIO<BaseResultEntity<List<String>>>(LitbServiceMethod.GET)
        }
    }.onFailure {
        LogUtils.printException(it)
    }.getOrNull() as BaseResultEntity<List<String>>?
}
