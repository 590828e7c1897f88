package com.zalleren.android.business.product.adapter

import android.util.SparseArray
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.ui.view.ExpandableTextView

/**
 * This adapter shows product rows of several types chosen by itemType, supports load-more, and
 * keeps track of expandable text state.
 */
class ProductAdapter :
    BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {
    var productId: String = ""
    var favCheckCallback: ((Boolean, String) -> Unit)? = null
    private var skuClickListener: SkuDialogSkuClick? = null
    var countDownOverCallback: () -> Unit = {}
    var showPromotionCallback: (List<ProductItemEntity.PromotionLabel>) -> Unit = {}
    var defaultSkuSelectCallback: ((String) -> Unit)? = null
    var skuColorSizeClick: () -> Unit = {}
    var skuProcessTimeTipClick: (List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>) -> Unit =
        { _, _ -> }
    var preSaleClick: () -> Unit = {}
    var skuServiceClick: (List<ProductItemEntity.SkuServiceInfo>) -> Unit = {}
    var edmPriceClick: () -> Unit = {}
    private var bannerChangeListener: ((ProductItemEntity.ProductItemImage) -> Unit)? = null
    var viewMoreClick: (objectId: String, catName: String) -> Unit = { _, _ -> }
    var discountClick: (type: String) -> Unit = {}
    var newFastToCart: (skuid: String?, skuproduct: String?, productId: String?) -> Unit = { _, _, _ -> }
    var recommendDataEmptyCallback: ((isEmpty: Boolean) -> Unit)? = null
    var isRecommendTabsEmpty = false
    var pInfo: ProductEntity? = null
    /**
     * Maps an adapter position, read from the view's tag, to that ExpandableTextView's last expand
     * state. Entries are keyed by position only, so they follow the position and not the row
     * itself.
     */
    private val mPositionsAndStates = SparseArray<Int>()
    var loadingTabsListener:( () -> Unit) ?= null
    var tabsLoaded = false
        set(value) {
            field = value
            // Setting this, whether to true or false, removes the first TAB_LOADING row if one is
            // present, so a placeholder row is dropped at most once per assignment.
            val pos = data.indexOfFirst { it.itemType == ProductType.TAB_LOADING.ordinal }
            // indexOfFirst returns -1 when no TAB_LOADING row exists; without this guard removeAt
            // would be called with an invalid index.
            if (pos >= 0) {
                removeAt(pos)
            }
        }
    var topHeight: Int = 0
    var skuViewList: Map<String,ProductTiledSkuLayout> ?= null
    var combineSaleItemClick : (position:Int , productId:String ,info: CombinationsInfo.CombineProduct) -> Unit = {_ , _ ,_->}
    var onShareClick: (() -> Unit)? = null
    var onLikeClick: (position: Int, commentId: Int, isLike: Boolean, likeCount: Int) -> Unit = { _, _, _, _->}
    var productIdList: List<String> = emptyList()
    var handleCustomProduct: (sku: Sku?, skuImageList: ProductInfo?, productId: String) -> Unit = { _, _, _ -> }
    var onShowDesignTag: () -> Unit = {}
    var onShippingDetailClick : (ProductItemEntity.ShipTipInfo) -> Unit = {}
    var edmKey: String = ""

    fun notifyTitleInfo(refreshUserCoupon:Boolean?){
        // Only the first TITLE_INFO row is updated; if several exist, the later ones keep their
        // old refreshUserCoupon value.
        val index = data.indexOfFirst { it.itemType == ProductType.TITLE_INFO.ordinal }
        if (index != -1){
            (data[index] as ProductTitleInfoModel).run {
                // A null argument is stored as false, so callers passing null never ask for a
                // coupon refresh.
                this.refreshUserCoupon = refreshUserCoupon ?:false
            }
            notifyItemChanged(index)
        }
    }

    override fun onExpand(view: ExpandableTextView?) {
        val position = view?.tag
        // Views whose tag is not an Int are ignored, so a text view must carry its position as its
        // tag for its state to be kept.
        if (position is Int) {
            mPositionsAndStates.put(position, view.expandState)
        }
    }

    override fun onShrink(view: ExpandableTextView?) {
        val position = view?.tag
        if (position is Int) {
            mPositionsAndStates.put(position, view.expandState)
        }
    }

    fun setProductBannerChangeListener(listener: (ProductItemEntity.ProductItemImage) -> Unit) {
        bannerChangeListener = listener
    }

    fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        skuClickListener = listener
    }

}
