package com.zalleren.android.business.product.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.ui.view.ExpandableTextView

class ProductAdapter : BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    var productId: String = ""
    var pInfo: ProductEntity? = null      //商品信息

    var showPromotionCallback: (List<ProductItemEntity.PromotionLabel>) -> Unit = {}
    var favCheckCallback: ((Boolean, String) -> Unit)? = null

    var combineSaleItemClick: (Int, String, CombinationsInfo.CombineProduct) -> Unit = { _, _, _ -> }

    var skuColorSizeClick: () -> Unit = {}
    var skuProcessTimeTipClick: (processingTimeLabels: MutableList<String>?, skuDeliveries: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>?) -> Unit = { _, _ -> }
    var preSaleClick: () -> Unit = {}
    var skuServiceClick: (MutableList<ProductItemEntity.SkuServiceInfo>?) -> Unit = {}
    var onShippingDetailClick: (ProductItemEntity.ShipTipInfo) -> Unit = {}
    var onLikeClick: (position: Int, detailPosition: Int, isLiked: Boolean, reviewMediaIndex: Int) -> Unit = { _, _, _, _ -> }
    var edmPriceClick: () -> Unit = {}
    var countDownOverCallback: () -> Unit = {}
    var viewMoreClick: (labels: String, cateId: String) -> Unit = { _, _ -> }
    var handleCustomProduct: (sku: Sku, product: ProductInfo, description: String) -> Unit = { _, _, _ -> }
    var discountClick: (code: String) -> Unit = {}
    var newFastToCart: (productId: String, sku: String, quantity: String) -> Unit = { _, _, _ -> }
    var skuViewList: MutableMap<String, ProductTiledSkuLayout>? = null

    private var skuClickListener: SkuDialogSkuClick? = null

    private var showSkuListTops = mutableListOf<OrderDeliverySkuEntity.OrderDeliverySku>()

    var defaultSkuSelectCallback: ((String) -> Unit)? = null
    var isRecommendTabsEmpty = false
    var loadingTabsListener: (() -> Unit)? = null
    var tabsLoaded = false
    var edmKey: String = ""
    var productIdList: MutableList<String> = mutableListOf()

    var recommendDataEmptyCallback: ((Boolean) -> Unit)? = null

    var topHeight = 0
    var onShowDesignTag: () -> Unit = {}

    var onShareClick: (() -> Unit)? = null

    /**
     * Builds one tiled selector for one SKU dimension and registers it in skuViewList. Selecting a
     * value updates selectSkuMap, the product's cover image and default SKU positions, then tells
     * skuClickListener.
     */
    fun createSkuLayout(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        it: Map.Entry<Pair<Int, String>, SkuInfoEntity>,
        skuInfoEntity: SkuInfoEntity,
        holder: BaseViewHolder,
        productEntity: ProductEntity
    ): View {
        val productInfo = ProductInfo()
        productInfo.item_id = productEntity.pId
        productInfo.currency = productEntity.currency
        productInfo.is_third_product = productEntity.isThirdProduct ?: false
        // The size label follows showSize, so both always carry the same value when the layout is
        // built.
        skuInfoEntity.showSizeLabel = skuInfoEntity.showSize
        val layout = ProductTiledSkuLayout(
            holder.itemView.context,
            it.key,
            skuInfoEntity.showSize,
            productEntity?.skuModel?.charts,
            skuInfoEntity,
            productInfo,
            handleCustomProduct
        ).apply {
            bindData(
                { sku: SkuInfoValue, position: Pair<Int, String>, isUnSelect: Boolean, coverImg: String, isPrice: Boolean, coverColorImage: String ->
                    if (!sku.isCustom && isPrice) {
                        clearCustomInfo(productEntity)
                    }
                    selectSkuMap[position] = sku.skuAvailable

                    // An unselect overrides the value stored just above, so an empty string in
                    // selectSkuMap marks a dimension with nothing chosen.
                    if (isUnSelect) {
                        selectSkuMap[position] = ""
                    }

                    resetSkuStatus(selectSkuMap, productEntity)

                    //收集各sku布局当前选中的值
                    val items = skuViewList?.values?.filter { item ->
                        item.skuAdapter?.selectSkuValue() != null
                    }?.map { item -> item.skuAdapter?.selectSkuValue()!! }?.toMutableList()

                    // The SKU's own cover image wins over the colour image. If both are empty, the
                    // previous cover image is kept.
                    if (coverImg.isNotEmpty()) {
                        productEntity.coverImage = coverImg
                    } else if (coverColorImage.isNotEmpty()) {
                        productEntity.coverImage = coverColorImage
                    }
                    if (items != null) {
                        productEntity.skuModel?.refreshSkuDefaultPosition(items)
                    }
                    // The listener receives the product before onClick, so it reads the coverImage
                    // and default positions updated above.
                    skuClickListener?.setP(productEntity)

                    skuClickListener?.onClick(sku)

                    //如果sku未选择完
                    val canShow = (items?.size ?: 0) >= selectSkuMap.size
                    if (!canShow) {
                        resetProcessingTime()
                    }
                },
                { skuColorSizeClick() },
                { productEntity },
                productEntity.design
            )
        }
        // A null skuId is stored under the empty key. A later layout with a null id replaces the
        // earlier one, which then drops out of the selection count.
        skuViewList?.put(skuInfoEntity.skuId ?: "", layout)
        return layout
    }

    fun getFirstProductPosition(): Int {
        data.forEachIndexed { index, productMultiModel ->
            if (productMultiModel.itemType == ProductType.HOT_PRODUCT.ordinal)
                return index
        }
        // Falls back to 0 when no HOT_PRODUCT row exists, so callers can't tell a missing row from
        // one at the top.
        return 0
    }

    fun notifyBannerData(info: SkuInfoValue) {
        val index = data.indexOfFirst { it.itemType == ProductType.BANNER.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductBannerModel) {
            val oldPosition = oldModel.selectPosition
            // If several images match the SKU image, the last match sets the banner position. An
            // empty skuValueImg never matches.
            oldModel.itemImgs?.forEachIndexed { index, productItemImgs ->
                if (!TextUtils.isEmpty(info.skuValueImg ?: "") && productItemImgs.imgId == info.skuValueImg)
                    oldModel.selectPosition = index
            }

            // Refreshes only when the selected banner image actually moved, so the banner is not
            // redrawn on every SKU click.
            if (oldPosition != oldModel.selectPosition) {
                notifyItemChanged(index)
            }
        }
    }

    fun notifyCombineSale(info: CombineSaleInfo) {
        val index = data.indexOfFirst { it.itemType == ProductType.COMBINE_SALE.ordinal }
        // getOrNull turns a missing row (index -1) into null, so the type check below skips the
        // update.
        val oldModel = data.getOrNull(index)
        if (oldModel is CombineSaleModel) {
            oldModel.info = info
            notifyItemChanged(index)
        }
    }

    fun notifyItemReviews(reviewModel: ProductReviewQaModel) {
        // The row is found by the incoming model's item type, so review and Q&A rows of different
        // types are updated separately.
        val index = data.indexOfFirst { it.itemType == reviewModel.itemType }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductReviewQaModel) {
            oldModel.reviewCount = reviewModel.reviewCount
            oldModel.qaCount = reviewModel.qaCount
            oldModel.reviews = reviewModel.reviews
            oldModel.sizeReviewStatistic = reviewModel.sizeReviewStatistic
            notifyItemChanged(index)
        }
    }

    fun notifyModule(model: ProductMultiModel) {
        val index = data.indexOfFirst { it.itemType == model.itemType }
        if (index > -1) {
            // The whole model is replaced, not merged. Nothing happens when no row of this type is
            // present.
            data[index] = model
            // The refresh is posted to the RecyclerView so it does not run during a layout or
            // scroll pass.
            recyclerView.post {
                notifyItemChanged(index)
            }
        }
    }

    fun notifyNewCoupon() {
        val index = data.indexOfFirst { it.itemType == ProductType.COUPON.ordinal }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    fun notifySalePrice(price: Double?, oPrice: Double?) {
        // A null price leaves the title untouched. A null original price is stored as 0.0.
        price ?: return
        val index = data.indexOfFirst { it.itemType == ProductType.TITLE_INFO.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductTitleInfoModel) {
            oldModel.salePrice = price
            oldModel.originalPrice = oPrice ?: 0.0
            notifyItemChanged(index)
        }
    }

    fun notifySkuService(serviceInfo: ProductItemEntity.SkuServiceInfo) {
        val index = data.indexOfFirst { it.itemType == ProductType.SKU.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductSkuModel) {
            val serviceInfos = oldModel.serviceInfos ?: mutableListOf()
            // The new service goes to the front of the list. Repeat calls add duplicates, because
            // nothing is removed.
            serviceInfos.add(0, serviceInfo)
            oldModel.serviceInfos = serviceInfos
            notifyItemChanged(index)
        }
    }

    fun notifySkuTips(skus: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>?) {
        // Replaces the stored tips. A null or empty list leaves them cleared.
        showSkuListTops.clear()
        if (!skus.isNullOrEmpty())
            showSkuListTops.addAll(skus)
    }

    fun notifyTiledSku(emptySelect: Boolean) {
        recyclerView.post {
            // emptySelect goes to the SKU row as a partial-update payload. If no SKU row exists,
            // the index is -1.
            notifyItemChanged(
                data.indexOfFirst { productMultiModel -> productMultiModel.itemType == ProductType.SKU.ordinal },
                emptySelect
            )
        }
    }

}
