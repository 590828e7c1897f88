package com.zalleren.android.business.product

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.cards.ProductPhotosCard
import com.zalleren.android.business.product.common.EProductArea
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.widget.ProductDetailMorePopupWindow
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.util.LatestRecord

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {
    private lateinit var binding: ActvityProductDetailV2Binding
    private var productInfo: ProductEntity? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null
    private val mAdapter by lazy {
        ProductAdapter(
            activity = this,
            lifecycle = lifecycle,
            lifecycleCoroutineScope = lifecycleScope,
            viewModel = viewModel,
            moreClick = {
                this.morePopupWindow.run {
                    // The popup's view carries the item as a tag, and onShare reads it back with
                    // the same key.
                    this.view.setTag(R.layout.layout_product_more, it)
                    showAsDropDown(this@ProductActivity.titleCircleImage)
                    ReportUtils.sendReportEvent(
                        currentpage = "product_info",
                        blockid = "three_point",
                        eventname = "three_point"
                    )
                }
            }, refreshBrand = { combineSaleInfoEntity, brandName ->
                changeCustomSkuInfo(
                    combineSaleInfoEntity,
                    brandName
                )
            })
    }

    private var tabContainer: View? = null
    private val combineViewModel by lazy { ProductCombineSaleVM() }

    private lateinit var titleCircleImage: AppCompatImageView
    private val morePopupWindow by lazy {
        ProductDetailMorePopupWindow(
            context = this,
            onShare = { view: View ->
                val productInfo = view.getTag(R.layout.layout_product_more) as? ProductInfo
                productInfo?.let { openShare(it) }
                ReportUtils.sendReportEvent(
                    currentpage = "product_info",
                    blockid = "share",
                    eventname = "share"
                )
            },
            onShowMessageCallback = { isMessageCheck, isSubed, grayscaleBean ->
                if (FeatureAbHelper.checkRawParamIntFeature("product_02").isFeatureOpen) {
                    if (isMessageCheck) {
                        if (isSubed) {
                            show(text = this.getString(R.string.Info_popup_Unsubscribe_Successful))
                        } else {
                            // A server-provided messageSub takes priority. Otherwise the text
                            // depends on whether LocalBgUtil.isRu() is true.
                            if (grayscaleBean?.messageSub.isNullOrEmpty().not()) {
                                show(text = grayscaleBean?.messageSub)
                            } else {
                                if (LocalBgUtil.isRu()) {
                                    show(text = this.getString(R.string.message_sub_ru))
                                } else {
                                    show(
                                        text = this.getString(
                                            R.string.set_stock_alert_msg,
                                            this.localBgUtil.getCountryName()
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        show(text = this.getString(R.string.message_lack_subscribe_permission))
                    }
                }
            })
    }

    private var productId: String = ""

    /**
     * A missing extra becomes an empty string, so later calls never receive null.
     */
    private val edmKey: String by lazy { intent.getStringExtra("EDM_KEY") ?: "" }

    private val prmCod: String by lazy { intent.getStringExtra("prmCod") ?: "" }

    /**
     * A missing extra, or one that is not a Map, gives an empty map.
     */
    private val defaultSkuMap: Map<String, String> by lazy { intent.getSerializableExtra(
        "defaultSkuMap") as? Map<String, String> ?: mapOf() }

    private var pageNo = 0
    private val detailReportIds = mutableListOf<String>()
    private val productLoading: ProcessDialog by lazy { ProcessDialog(this).apply { setCancelable(true) } }

    private val detailArr = arrayOf(
        ProductType.RECOMMENDATION, ProductType.HOT_RIVAL, ProductType.ASSEMBLE,
        ProductType.HIGHLIGHTS, ProductType.SIZE_AND_FIT, ProductType.SHIPPING,
        ProductType.RETURNS_REFUND, ProductType.SELLER_DESC, ProductType.SELECTED,
        ProductType.MODULE, ProductType.VIDEO
    )

    private var tabLayoutVisible = false
    private var pickUpVisible = false
    private var delayRouteHandled = false
    private val delayRoute : String? by lazy {
        NavigationManager.getInstance()
            .getRoutePath(com.zalleren.android.common.Constant.DELAY_ROUTE)
    }
    private var btnPickUp: View? = null

    //切换颜色/尺寸/方式之后的操作
    @SuppressLint("NotifyDataSetChanged")
    private fun changeCustomSkuInfo(
        map: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        info: SkuCustomSelectInfo
    ) {
        val skuType = map.key.second
        // The entry is only updated when its name plus '_' plus the sku type matches
        // info.skuTypeValue, so one callback changes a single sku group. For example, name "Color"
        // and type "1" must match "Color_1".
        if (map.value != null && TextUtils.equals(
                map.value?.name + '_' + skuType,
                info.skuTypeValue
            )
        ) {
            // The selection is reset to the first value, and the custom choice is copied onto
            // every value in the group.
            map.value?.defaultPosition = 0
            map.value!!.values?.forEach {
                it.selectedName = info.selectedName
                it.selectedCustomAttr = info.updateSkuValue
                it.selectedCustomSize = info.selectedResult
                it.newSelectResult = info.newSelectResult
            }
        }
    }

    private fun changeModuelCallback(it: ProductMultiModel?) {
        if (it == null) {
            return
        }
        // Swapping the TAB item for a loading placeholder and clearing the cached tab fragments
        // makes the tabs rebuild for the new module instead of showing stale pages.
        val i = mAdapter.data.indexOfFirst { m -> m.itemType == ProductType.TAB.ordinal }
        if (i > -1) {
            mAdapter.data.removeAt(i)
            mAdapter.data.add(ProductTabLoadingModel())
            mAdapter.clearTabFragments()
        }
        mAdapter.notifyModule(it)
    }

    private fun changeProductEntity(it: Resource<ProductEntity>) {
        when (it.status) {
            Status.SUCCESS -> {
                productLoading.hide()
                it.data?.let {
                    initProductInfo(it)
                    Glide.with(titleCircleImage)
                        .load(productInfo?.coverImage)
                        .into(titleCircleImage)
                    //只发送一次
                    if (!detailReportIds.contains(productId) && productInfo?.productItem?.mixInfo != null) {
                        detailReportIds.add(productId)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createMixProductEvent("combine_LSIN_sku" , productId),
                            ECtrLogAction.SHOW
                        )
                    }
                }
                // Runs on every SUCCESS, even when data is null, and the open sku dialog is told
                // about the new entity (which may be null).
                getItemOverseaInfo()
                skuFragment?.updateProductEntity(it.data)
            }
            Status.LOADING -> {
                // Showing a dialog on a finishing activity can throw a window leak or bad-token
                // error.
                if (!this.isFinishing) productLoading.show()
            }
            Status.ERROR -> productLoading.hide()
            else -> {}
        }
    }

    private fun checkDelayRoute(productInfo: ProductEntity?) {
        // The delayed route is handled at most once. A null productInfo returns without setting
        // the flag, so a later call can still handle it.
        if (!delayRouteHandled && !delayRoute.isNullOrBlank()) {
            if (productInfo == null){
                return
            }
            if (delayRoute == RouterPathEnum.REVIEWS.path){
                // The reviews page only opens when a REVIEWS_AND_QA model is already in the
                // adapter. If it is not, the route is still marked handled.
                val reviewInfo = mAdapter.data.firstOrNull { it.type == ProductType.REVIEWS_AND_QA } as? ProductReviewQaModel
                reviewInfo?.let {
                    ReviewTogetherActivity.openActivity(this,ReviewTogetherActivity.ReviewTogetherParams(it.reviewCount,productId,productInfo,edmKey))
                }
            }
            delayRouteHandled = true
        }
    }

    private fun checkIsOnlyDesign(productId: Long?): Boolean {
        // The id is checked against the main item first, then against the mix items. It is true
        // only when designProductType equals 2, and false when nothing is found.
        return ((if (this.productInfo?.productItem?.itemId == productId)
            this.productInfo?.productItem?.design?.designProductType
        else
            this.productInfo?.productItem?.mixInfo?.items?.firstOrNull { it.itemId == productId }?.design?.designProductType) == 2)
    }

    private fun combineItemClick(
        position: Int, tab: String,
        combineProduct: CombinationsInfo.CombineProduct
    ) {
        combineViewModel.fetchProductItemInfo(combineProduct.productId.toString(), edmKey)
        // A new collector is launched on each click, while earlier ones stay active. Each SUCCESS
        // replaces skuFragment and shows a dialog.
        combineViewModel.productInfo.launchAndCollectIn(this, Lifecycle.State.STARTED) {
            when (it.status) {
                Status.SUCCESS -> {
                    productLoading.hide()
                    it.data?.let { data ->
                        skuFragment = if (data.assembleResponse?.isReversePrice == "1") {
                            ProductSaleInfoDialogFragment()
                        } else {
                            SkuInfoBottomDialogFragment()
                        }
                        skuFragment?.apply {
                            updateCombineSaleEntity(data)
                            updateProductId(productId)
                            updatePrmCod(prmCod)
                            updateEdmKey(edmKey)
                            this.setOnConfirmClickListener(this@ProductActivity)
                            show(this@ProductActivity, context, "", productInfo)
                        }
                        // blockPos is one-based, so list position 0 is reported as 1.
                        ReportUtils.sendReportEvent(ReportUtils.createMixProductEvent("combine_LSIN_sku",productInfo?.productId.toStringTryNature(),it = data), ECtrLogAction.CLICK)
                        ReportUtils.sendReportEvent(CTRLogBean(
                            currentPage = "combine_LSIN_sku",
                            blockId = tab,
                            blockPos = position + 1,
                            actPos = tab,
                            productId = combineProduct.productId.toStringTryNature(),
                            cId = combineProduct.cId ?: "", selectedCId = productInfo?.cId ?: "",
                            sdkType = "0",
                            cPos = "0"
                        ), ECtrLogAction.CLICK)
                    }
                }
                Status.LOADING -> {
                    productLoading.show()
                }
                Status.ERROR -> {
                    productLoading.hide()
                }
            }
        }
    }

    private fun dispatchEventForTabs() {
        binding.recyclerView?.run {
            val layoutManager = this.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                //这个实际上有可能找不到
                val firstDetailIndex = mAdapter.data.indexOfFirst { detailArr.contains(it.type) }
                // NO_POSITION means the list has no laid-out item yet; the tab state is left as it
                // was.
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    // If no item matches detailArr, firstDetailIndex is -1 and any non-null
                    // visible item counts as past it, so the tab bar shows from the top.
                    val visible = mAdapter.getItemOrNull(firstVisibleItem)?.type != null && firstVisibleItem >= firstDetailIndex
                    tabContainer?.apply {
                        this.isVisible = visible
                    }
                    if (!tabLayoutVisible && visible){
                        // Only sent when the back-to-top tab bar goes from hidden to visible, so
                        // one SHOW per appearance rather than one per scroll event.
                        ReportUtils.sendReportEvent(CTRLogBean("product_info", "backtop", "backtop"), ECtrLogAction.SHOW)
                    }
                    tabLayoutVisible = visible
                    when {
                        // Order matters: detail types are checked first, then reviews, then the
                        // TAB, YOU_MAY_ALSO_LIKE and COMBINE_SALE types, and the first match picks
                        // the checked tab.
                        detailArr.contains(mAdapter.getItemOrNull(firstVisibleItem)?.type) -> {
                            refreshTabsCheckedView(EProductArea.DETAILS)
                        }

                        (mAdapter.getItemOrNull(firstVisibleItem)?.type == ProductType.REVIEWS_AND_QA) -> {
                            refreshTabsCheckedView(EProductArea.REVIEWS)
                        }

                        ((mAdapter.getItemOrNull(firstVisibleItem)?.type == ProductType.TAB) || (mAdapter.getItemOrNull(
                            firstVisibleItem
                        )?.type == ProductType.YOU_MAY_ALSO_LIKE) || mAdapter.getItemOrNull(
                            firstVisibleItem
                        )?.type == ProductType.COMBINE_SALE) -> {
                            refreshTabsCheckedView(EProductArea.RECOMMENDED)
                        }
                    }
                }
            }
        }
    }

    private fun dispatchPhotosScroll() {
        // Runs only when the feature is on and productPhotosResource is exactly false. Null or
        // true leaves the button as it is.
        if (!productOptFeature || viewModel.productPhotosResource.value != false) {
            return
        }
        val positionLevel = mAdapter.data.firstOrNull { it.type ==  ProductType.PHOTOS}?.run { mAdapter.getItemPosition(this) }
        // getItemPosition gives a negative value when the model is not in the adapter.
        if (positionLevel == null || positionLevel < 0){
            return
        }
        val itemView = binding.recyclerView.findViewHolderForAdapterPosition(positionLevel)?.itemView
        if (itemView == null){
            // When the photos holder is not laid out (scrolled away), the button is hidden.
            btnPickUp?.isVisible = false
            return
        }
        val imageView = itemView.findViewById<View?>(R.id.productPhotosCard)
        if (imageView is ProductPhotosCard) {
            val array = IntArray(2)
            imageView.getLocationOnScreen(array)
            val photosBottom = array[1]
            val array1 = IntArray(2)
            tabContainer?.getLocationOnScreen(array1)
            val tabContainerTop = array1[1]
            val nextItem = (binding.recyclerView.findViewHolderForAdapterPosition(positionLevel+1))
            // nextItem 有可能存在overlap
            val hasOverlap = nextItem?.let {
                val array3 = IntArray(2)
                it.itemView.getLocationOnScreen(array3)
                val nextItemTop = array3[1]
                val array2 = IntArray(2)
                findViewById<View>(R.id.barrier).getLocationOnScreen(array2)
                val barrierTop = array2[1]
                nextItemTop< barrierTop
            }
            // The pick-up button shows only when the photos card is above the tab container and
            // the next item does not reach above the barrier. A null next holder counts as no
            // overlap.
            btnPickUp?.isVisible = (hasOverlap != true) && (photosBottom < tabContainerTop)
            // Like the back-to-top report, this fires only on the hidden to visible change tracked
            // by pickUpVisible.
            if (pickUpVisible == false && (hasOverlap != true) && (photosBottom < tabContainerTop))
                ReportUtils.sendReportEvent(CTRLogBean("product_info", "pickup", "pickup"), ECtrLogAction.SHOW)
            pickUpVisible = ((hasOverlap != true) && (photosBottom < tabContainerTop))
        }
    }

    private fun fetchAddToCart(attr: Map<String, String>) {
        // The quantity defaults to 1 when the product has no defaultAddCartQty.
        val params = ProductAddCartParams(
            productId,
            attr, productInfo?.defaultAddCartQty ?: 1, 0, 0, true, edmKey, 1,
            itemType(productInfo)?.cartItemType,
            productInfo?.salePriceUsd
        )
        viewModel.productAddToCartEvent.value = params
    }

    private fun fetchDetailData() {
        // pageNo is reset to 1 on each fresh detail load.
        pageNo = 1
        viewModel.productIdEvent.value = ProductDetailGetParams(
            productId,
            edmKey,
            defaultSkuMap = defaultSkuMap,
            from = SkuBottomFrom.Detail
        )
        viewModel.fetchTopicData(productId)
    }

    private fun fetchFavoriteData() {
        // When checkBoxFav is null, this counts as not collected.
        val isCollected = binding.checkBoxFav?.isChecked ?: false
        viewModel.productFavoriteEvent.value = Pair(isCollected, productId)
        LatestRecord.getInstance().recordFav(productInfo?.cId ?: "", productId)
        if (isCollected) {
            trackWishList()
        }
        // 发送收藏更新广播
        if (isCollected) {
            val intent = Intent()
            intent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, productId)
            intent.action = MyFavoritesFragment.REMOVE_FAVOURITE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            sendBroadcast(intent)
        } else {
            val intent = Intent()
            intent.action = MyFavoritesFragment.UPDATE_FAVOURITE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            sendBroadcast(intent)
        }
    }

    private fun fetchReviewList() {
        // Under the A1240617 feature, 2 reviews are requested instead of 3.
        val reviewCount = if (FeatureAbHelper.checkFeature("A1240617")) 2 else 3
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, 1, reviewCount)
    }

    /**
     * 获取actionBar的高度
     */
    private fun getActionBarSize(): Float {
        val textSizeAttr = intArrayOf(android.R.attr.actionBarSize)
        val a = obtainStyledAttributes(textSizeAttr)
        // The TypedArray is recycled after the value is read. When the theme has no actionBarSize,
        // 0f is returned.
        return a.getDimension(0, 0f).apply { a.recycle() }
    }

}
