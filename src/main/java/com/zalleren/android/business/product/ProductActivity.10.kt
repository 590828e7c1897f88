package com.zalleren.android.business.product

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.v1.SkuCustomActivity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.uimodel.skeleton.SkeletonView
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {
    var productId: String = ""

    private lateinit var activityCustomSkuLauncher: ActivityResultLauncher<Intent>

    /**
     * Accessors are synchronized because productInfo is replaced from several event branches and
     * read by the SKU dialog interface, so a read never sees a half-done assignment.
     */
    @set:Synchronized
    @get:Synchronized
    override var productInfo: ProductEntity? = null

    var skeletonView: SkeletonView? = null

    private var tvCartNum: TextView? = null

    /**
     * 上报 popup item sku
     */
    val popReportIds: MutableList<String> = mutableListOf()

    /**
     * 上报 product detail page item sku
     */
    val detailReportIds: MutableList<String> = mutableListOf()

    var isSkuAvailableNameSpaceValue: Boolean = false


    @Subscribe
    fun handleEvent(busEvent: BusEvent) {
        if (TextUtils.equals(busEvent.eventContent, "busevent_change_currency")) {
            viewModel.clearCacheData()
            reloadProductPage()
        } else if (busEvent.eventContent == "BUSEVENT_LOGOUT") {

            // 退出，购物车重置为0
            tvCartNum?.refreshCartNum(0)
            //刷新vip数据
            viewModel.fetchVipRuleInfo()
        } else if (busEvent.eventContent == "busevent_login_success") {
            // refresh request when login success.
            val realUserCount = if (FeatureAbHelper.checkFeature("A1240617")) 2 else 3
            this.viewModel.productItemReviewsEvent.value = ItemReviewsParams(
                productId, 1,
                realUserCount
            )
            ZeusCartstoreGetRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, `object`: Any?) {
                    if (`object` is PartialCheckoutShoppingCartListBean) {
                        // The global cart count is kept as a string, for example 5 results become
                        // "5".
                        Constants.CART_COUNT = `object`.total_results.toString()
                        tvCartNum?.refreshCartNum(`object`.total_results)
                    }
                }
            }).get(ShoppingCartUtil.getPreorderId(), "1", true)
            //刷新vip数据
            viewModel.fetchVipRuleInfo()
        } else if ("BUS_REFRESH_TILE_SKU_INPUT" == busEvent.eventContent) {
            val entity = busEvent.data
            // Updates only when the event is for the product on this page, so an event from
            // another product page cannot overwrite this one's data.
            if (entity is ProductEntity && entity.pId == productId) {
                productInfo = entity
                mAdapter.setPInfo(entity)
                // The adapter keeps its own copy of the SKU model, so the new selection is copied
                // into the tiled SKU item as well.
                mAdapter.data.firstOrNull { it.itemType == ProductType.SKU.ordinal }?.let { skuModel ->
                    if (skuModel is ProductSkuTiledModel) {
                        entity.skuModel?.let { skuModel.productEntity.skuModel = it }
                    }
                }
            }
            // This refresh runs even when the event was for another product.
            mAdapter.notifyTiledSku()
        } else if (busEvent.eventContent == "LIKE_REVIEW") {
            // `is Int?` also accepts a missing reviewId, which is passed on as null; the other two
            // values must be present.
            if (busEvent.getData("reviewId") is Int? && busEvent.getData("isLike") is Boolean && busEvent.getData("reviewLike") is Int) {
                updateLike(
                    busEvent.getData("reviewId") as Int?,
                    busEvent.getData("isLike") as Boolean,
                    busEvent.getData("reviewLike") as Int
                )
            }
        } else if (busEvent.eventContent == "CHANGE_BANNER") {
            val data = busEvent.getData("skuInfoValue")
            val pid = busEvent.getData("pid") as? String ?: ""
            // Only events without a pid are handled here, so banner changes tagged with a product
            // id are ignored on this page.
            if (pid.isEmpty() && data != null && data is SkuInfoValue) {
                // Skipped when the id is already in detailReportIds. A null pId is checked as "".
                if (!detailReportIds.contains(data.pId?.toString() ?: "")) {
                    // Both the click and the show reports are sent, and only for mixed products.
                    productInfo?.productItem?.mixInfo?.let {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMixProductEvent("combine_LSIN_popup", data.pId?.toString() ?: ""),
                            ECtrLogAction.CLICK,
                        )
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMixProductEvent("combine_LSIN_popup", data.pId?.toString() ?: ""),
                            ECtrLogAction.SHOW,
                        )
                    }
                }
                skuClick(null, data)
            }
        } else if (busEvent.eventContent == "CHANGE_SKU_INFO") {
            val obj = busEvent.getData("productEntity")
            if (obj is ProductEntity) {
                productInfo = obj
                mAdapter.setPInfo(obj)
                // productId follows the new entity so that later pid-filtered events match the SKU
                // now shown.
                productId = obj.pId
            }
        } else if (busEvent.eventContent == "CHANGE_PRICE") {
            // 修改模块价格
            val salePrice = busEvent.getData("salePrice")
            val originPrice = busEvent.getData("originPrice")
            val pid = busEvent.getData("pid") as? String

            // A null or empty pid counts as this page; both prices must be Double or nothing is
            // updated.
            if ((pid.isNullOrEmpty() || pid == productId) && salePrice is Double && originPrice is Double) {
                mAdapter.notifySalePrice(salePrice, originPrice)
            }
        } else if (busEvent.eventContent == "ADD_CART_SUCCESS") {
            val addCartEntity = busEvent.getData("ProductAddCartEntity")
            if (addCartEntity is ProductAddCartEntity) {
                if (addCartEntity.pid == productId) {
                    addToCartSuccess(addCartEntity, false)
                }
            }
        }
        else if (busEvent.eventContent == "ON_CHANGE_BANNER"){
            val bannerImage = busEvent.getData("bannerImage")
            val pid = busEvent.getData("pid") as? String
            // The banner is changed only when the event carries an Int position. The banner
            // listener is still called without one.
            if ((pid.isNullOrEmpty() || pid == productId) && bannerImage is ProductItemEntity.ProductItemImage){
                val pos = busEvent.getData("pos")
                if (pos is Int){
                    changeBanner(pos)
                }
                onProductBannerChangeListener(bannerImage)
            }
        } else if (busEvent.eventContent == "VIP_PAY_ALONE_SUCCESS") {
            // 会员 -> 单独购买成功
            shippingRuleWrapper.hideShippingDiscountDialog()
            reloadProductPage()
        }
    }

    fun changeBanner(skuInfo: SkuInfoValue) {
        val lastModel = mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        // The SKU image may replace the banner only if an existing banner image has the same
        // imgId. When the product is design-only, any SKU matches; otherwise the skuId must match
        // too.
        val canSkuChange = if (lastModel is ProductBannerModel) {
            val onlyDesign = checkIsOnlyDesign(skuInfo.pId)
            lastModel.itemImgs?.any {
                (it.skuInfo?.skuId == skuInfo.skuId || onlyDesign) && it.imgId == skuInfo.skuValueImg
            } ?: false
        } else {
            // There is no banner item yet, so nothing changes.
            false
        }
        if (canSkuChange) {
            mAdapter.notifyBannerData(skuInfo)
        }
    }

    private fun trackWishList() {

        val dataMap: HashMap<String, Any> = HashMap()
        var lanuage = FileUtil.loadString("pref_language")
        if (TextUtils.isEmpty(lanuage)) {
            lanuage = "en"
        }

        // Language defaults to "en" and is lowercased, for example productId "123" with "EN" gives
        // "123_en".
        dataMap["af_content_id"] = "${productId}_${lanuage.lowercase(Locale.getDefault())}"
        dataMap["af_currency"] = productInfo?.currency ?: "USD"
        // With no product loaded the price is sent as an empty string and the currency as "USD".
        dataMap["af_price"] = productInfo?.salePrice ?: ""

        AppsFlyerHelper.trackEvent("af_add_to_wishlist", dataMap)
    }


    /**
     * 商品价格信息 数据变更
     */

    fun getItemOverseaInfo() {
        val currentSpec = productInfo?.skuModel?.selectSkus ?: mutableListOf()
        // With nothing selected, only the tiled SKU view is redrawn and no price or attribute
        // request is made.
        if (currentSpec.isEmpty()) {
            mAdapter.notifyTiledSku(true)
            return
        }
        val queryMap = mutableMapOf<String, String>()
        currentSpec.forEach {
            // Attributes from all selected specs are merged; a later spec overwrites a key set by
            // an earlier one.
            queryMap.putAll(it.mapperSkuAttr())
        }
        val itemPriceParams = ProductItemPriceParams(productId, queryMap)
        //更新当前选中SKU的默认下标
        productInfo?.skuModel?.refreshSkuDefaultPosition(currentSpec)
        viewModel.skuCoverUrl.value = productInfo?.coverImage ?: ""
        // Attribute info is requested only once every SKU dimension is chosen; otherwise just the
        // tiled view is refreshed.
        if (isSelectAll()) {
            viewModel.productSkuAttrInfoEvent.value = itemPriceParams
        } else {
            mAdapter.notifyTiledSku()
        }
        // The price request is sent whether or not the selection is complete.
        viewModel.productSkuItemPriceEvent.value = itemPriceParams
    }

    override fun fetchAddFav(pid: String) {
        if (productId == pid) {
            refreshFavorite(true)
        }
    }

    override fun fetchRemoveFav(pid: String) {
        if (productId == pid) {
            refreshFavorite(false)
        }
    }

    /**
     * 筛选已经选择的商品
     */
    fun getSelectSkuAttr(): ProductItemPriceParams? {
        val selectedAbles = productInfo?.skuModel?.selectTypeSkus ?: mutableListOf()
        // Returns null rather than an empty query when nothing is selected.
        if (selectedAbles.size <= 0) {
            return null
        }

        val queryMap = mutableMapOf<String, String>()
        selectedAbles.forEach {
            // Missing ids map to "", so two selections without a skuId share one key and the last
            // wins.
            queryMap[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        val itemPriceParams = ProductItemPriceParams(productId, queryMap)
        return itemPriceParams
    }

    /**
     * 跳转定制sku页面
     */
    fun handleCustomProduct(sku: Sku, product: ProductInfo?, attr: String) {
        // With no product, nothing is launched and the companion fields keep their earlier values.
        if (product == null) return
        // The SKU, product and attribute string go to SkuCustomActivity through its companion
        // fields, not intent extras, so they are set before launch.
        SkuCustomActivity.CustomeSku = sku
        val intent = Intent(this@ProductActivity, SkuCustomActivity::class.java)
        SkuCustomActivity.mPinf = product
        SkuCustomActivity.mCustomString = attr
        activityCustomSkuLauncher.launch(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10087 -> {
                    // Favorites are fetched again before the title is redrawn, so the title shows
                    // the new favorite state.
                    fetchFavoriteData()
                    mAdapter.notifyTitleInfo(true)
                }
                10088 -> {
                    mAdapter.notifyTitleInfo(true)
                }
                10090 -> {
                    fetchReviewList()
                }
            }
        }
    }

    companion object

}
