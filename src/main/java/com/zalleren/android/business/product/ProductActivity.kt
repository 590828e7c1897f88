package com.zalleren.android.business.product

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.widget.ProductDetailMorePopupWindow
import com.zalleren.android.business.product.wrapper.ShippingRuleWrapper
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.ui.view.ProductSharePosterView
import com.velsatia.uimodel.skeleton.SkeletonView
import java.lang.ref.WeakReference
import kotlin.math.abs
import zendesk.chat.ObservationScope

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    companion object {
        const val DEFAULT_SKU_ID_KEY = "defaultSkuId"
        const val DEFAULT_SKU_VALUE_KEY = "defaultSkuValueId"
        private const val EVENT_SAVE_POSTER_VIEW_URI = 0x1002

        const val LOGIN_REQUEST_CODE = 10087
        const val LOGIN_QA_REQUEST_CODE = 10088
        const val REVIEW_REQUEST_CODE = 10090
    }

    lateinit var binding: ActvityProductDetailV2Binding //商详

    private val activityCustomSkuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProductActivityResultCallback(),
    )

    private lateinit var mShareBtn: AppCompatTextView

    /**
     * 当前商品信息
     */
    var productInfo: ProductEntity? = null

    /**
     *当前商品分享信息
     */
    private var shareInfo: ShareProductInfo? = null

    private val viewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val combineViewModel: ProductCombineSaleVM by viewModels { ViewModelProvider.NewInstanceFactory() }

    private var productId: String = ""

    /**
     * A missing extra and a missing extras bundle both fall back to an empty string, never null.
     */
    private val edmKey: String by lazy { intent.extras?.getString("edmKey", "") ?: "" }

    private val delayRoute: String? by lazy { intent.getStringExtra("delayRoute") }

    private val prmCod: String by lazy { intent.extras?.getString("prm_code", "") ?: "" }

    private val defaultSkuMap: HashMap<String, String>? by lazy {
        val skuId = intent.extras?.getString(DEFAULT_SKU_ID_KEY, "") ?: ""
        val skuValueId = intent.extras?.getString(DEFAULT_SKU_VALUE_KEY, "") ?: ""
        val lastIndexOfSkuId = skuId.lastIndexOf(",")
        val lastIndexOfSkuValue = skuValueId.lastIndexOf(",")

        // A lone pair is used only when one of the two extras has no comma at all. Both must then
        // be non-empty, otherwise there is no default selection and the result is null.
        if (lastIndexOfSkuId == -1 || lastIndexOfSkuValue == -1) {
            if (skuId.isNotEmpty() && skuValueId.isNotEmpty()) {
                return@lazy hashMapOf(skuId to skuValueId)
            }
            return@lazy null
        }

        // Only the last character of each string is dropped before splitting, so a value like
        // "a,b," yields ["a","b"]. A value without a trailing comma, such as "a,b", loses its
        // final character.
        val skuIdSub = skuId.substring(0, skuId.length - 1)
        val skuValueIdSub = skuValueId.substring(0, skuValueId.length - 1)

        val skuIds = skuIdSub.split(",")
        val skuValueIds = skuValueIdSub.split(",")

        if (skuId.isNotEmpty() && skuValueId.isNotEmpty()) {
            HashMap<String, String>().apply {
                // The ids are matched to the values by position. If the two lists differ in length
                // the map is left empty rather than null, so callers see "no defaults" either way.
                if (skuIds.size == skuValueIds.size) {
                    skuIds.forEachIndexed { index, s ->
                        put(s, skuValueIds[index])
                    }
                }
            }
        } else {
            null
        }
    }

    private var pageNo: Int = 1

    private val reviewViewModel: ReviewTogetherViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private var btnTop: View? = null

    private var btnPickUp: View? = null

    private var delayRouteHandled = false//延迟导航是否处理

    var combineSkuFragment: CombineSaleSkuBottomDialogFragment? = null

    private var isAddCartWithAnimation = false

    private var isSkuAvailableNameSpaceValue = false

    private var tabContainer: View? = null


    private var tabLayoutVisible: Boolean = false

    private var tvDetails: CheckedTextView? = null

    private var tvRecommended: CheckedTextView? = null

    private var tvReviews: CheckedTextView? = null

    private val recommendTitle by lazy {
        // This value is computed once on first access. If the TAB item is not yet in the adapter
        // data at that moment, the index is cached as -1 for the life of the activity.
        val index =
            mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }

        Pair(index, getString(R.string.product_detail_recommended))
    }
    private lateinit var titleBar: LinearLayout

    private lateinit var titleCircleImage: AppCompatImageView

    private var mProductCoverBitmap: Bitmap? = null

    private var mShareUri: Uri? = null

    private var tvCartNum: TextView? = null

    private lateinit var mSharePosterView: ProductSharePosterView
    private var mSharePosterData: ProductSharePosterData? = null
    private var sharePopupWindow: LitbSharePopupWindow? = null

    private val productLoading: ProcessDialog by lazy { ProcessDialog(this) }

    private val shippingRuleWrapper by lazy { ShippingRuleWrapper(this) }

    /**
     * The adapter captures productId when first accessed, so productId must already be set before
     * anything touches mAdapter.
     */
    private val mAdapter: ProductAdapter by lazy {
        ProductAdapter(productId).apply {
            setOnLikeClick(OnLikeClickListener(this, this@ProductActivity))
            setLoadingTabsListener(LoadingTabsListener(this@ProductActivity))
            setShowPromotionCallback(ShowPromotionCallback(this@ProductActivity))
            setSkuColorSizeClick(SkuColorSizeClickListener(this@ProductActivity))
            setSkuServiceClick(SkuServiceClickListener(this@ProductActivity))
            setPreSaleClick(PreSaleClickListener(this@ProductActivity))
            setEdmPriceClick(EdmPriceClickListener(this@ProductActivity))
            setCountDownOverCallback(CountDownOverCallback(this@ProductActivity, this))
            setViewMoreClick(ViewMoreClickListener(this@ProductActivity))
            setDefaultSkuSelectCallback(DefaultSkuSelectCallback(this@ProductActivity))
            setOnShareClick(OnShareClickListener(this@ProductActivity))
            setSkuProcessTimeTipClick(SkuProcessTimeTipClickListener(this@ProductActivity))
            setNewFastToCart(NewFastToCartListener(this@ProductActivity, this))
            setCombineSaleItemClick(CombineSaleItemClickListener(this@ProductActivity))
            setRecommendDataEmptyCallback(RecommendDataEmptyCallback())
            setProductBannerChangeListener(ProductBannerChangeListener(this@ProductActivity))
            setHandleCustomProduct(HandleCustomProductListener(this@ProductActivity))
            setOnShowDesignTag(OnShowDesignTagListener(this@ProductActivity))
            setOnShippingDetailClick(OnShippingDetailClickListener(this@ProductActivity))
            setFavCheckCallback(FavCheckCallback(this@ProductActivity))
            setDiscountClick(DiscountClickListener())
            setEdmKey(edmKey)
        }
    }

    private var repo = ProductDetailRepository()

    private val mHandler = Handler { msg ->
        when (msg.what) {
            EVENT_TYPE_SELECT -> {
                binding.rvProduct.run {
                    // The scroll is posted so it runs after the RecyclerView's pending layout pass
                    // and not against stale positions.
                    post {
                        // The tab index in arg1 is remapped before it is used as a detailArr
                        // index: 2 becomes 1 and 3 becomes 2, while any other value (0, 1, 4 and
                        // up) passes through unchanged.
                        val p = when (msg.arg1) {
                            2 -> 1
                            3 -> 2
                            else -> msg.arg1
                        }
                        val index = mAdapter.data.indexOfFirst {
                            it.itemType == detailArr[p].ordinal
                        }
                        // indexOfFirst returns -1 when no item of that type exists, and the range
                        // check turns that case into a no-op.
                        if (index in 0 until mAdapter.itemCount) {
                            (binding.rvProduct.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                index + if (p > 0) 2 else 1, 0
                            )
                        }
                    }
                }
            }

            EVENT_TYPE_REMOVE_BEFORE_CHANGE -> {
                productInfo?.clearBeforeChange()
            }

            EVENT_TYPE_DIALOG -> {
                productInfo?.run {
                    skuFragment = SkuInfoBottomDialogFragment.newInstance(
                        convertProductModel(),
                        true,
                        defaultSkuMap
                    )
                    skuFragment?.setCallback(WeakReference(this@ProductActivity))
                    skuFragment?.show(supportFragmentManager, "SkuInfoBottomDialogFragment")
                }
            }

            EVENT_SAVE_POSTER_VIEW_URI -> {
                // The cast is unchecked, so msg.obj must be a Pair whose second value is the saved
                // poster Uri. Only the Uri is read. The loading dialog is closed and the
                // off-screen poster view hidden after the preview is started.
                val data = (msg.obj as Pair<Int, Uri>).second
                startPosterPreviewActivity(this@ProductActivity, data?.toString())
                productLoading.dismiss()
                mSharePosterView.invisible()
            }

            else -> {}
        }
        // Returning false marks the message as not consumed by this callback, so the Handler's own
        // handleMessage still runs afterwards.
        false
    }

    /**
     * The order matters, because EVENT_TYPE_SELECT indexes this array with the remapped tab
     * position. Reordering it changes which section each tab scrolls to.
     */
    private val detailArr = arrayOf(
        ProductType.DETELES_GONE,
        ProductType.FLASH_PRODUCT_DETAIL,
        ProductType.MODEL_SIZE,
        ProductType.DETAIL_SELLING_POINT,
        ProductType.DETAIL_NEW_SPECIFICATION,
        ProductType.VIEW_MORE,
        ProductType.PHOTOS
    )

    private val productOptFeature by lazy {
        ProductOptFeatureInitializer()
    }

    /**
     * 商详上报数据
     */
    private val popReportIds = mutableListOf<String>()

    private val detailReportIds = mutableListOf<String>()
    private val morePopupWindow: ProductDetailMorePopupWindow by lazy {
        ProductDetailMorePopupWindow(
            this,
            productId
        )
    }

    private var skuFragment: SkuInfoBottomDialogFragment? = null

    private var skeletonView: SkeletonView? = null

    val myObservationScope = ObservationScope()

    private var pickUpVisible: Boolean = false

    /**
     * This value is measured in pixels, converted from 32dp.
     */
    private var topHeight = getDp(32)

    private val sHeight by lazy { getScreenHeight(this) }

    private var navContainer: View? = null

    private val productNoDetailOnScrollListener = ProductNoDetailOnScrollListener()

    private val productOnScrollListener = object : RecyclerView.OnScrollListener() {
        private var totalScrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollOffset = recyclerView.computeVerticalScrollOffset()
            // The divider under the tab bar stays hidden until the list has scrolled at least 10px
            // from the top.
            binding.tabLine?.visibility = if (totalScrollOffset < 10) View.GONE else View.VISIBLE
            // The offset is capped at 500px, which is enough for the fade below since it saturates
            // at 70dp.
            if (totalScrollOffset > 500) {
                totalScrollOffset = 500
            }
            // title bar fades in over the first 70dp of scrolling
            val fadeDistance = getDp(70).toFloat()
            val offset = totalScrollOffset
            // The alpha is offset / 70dp, clamped to the range 0–1. For example, at density 3 the
            // fade distance is 210px, so a 105px scroll gives 0.5.
            var alpha = abs((if (offset > fadeDistance) fadeDistance else offset.toFloat()) * 1.0f / fadeDistance)
            // Values below 0.2 snap to fully transparent, so a barely scrolled page shows no faint
            // white band.
            if (alpha < 0.2) {
                alpha = 0f
            }
            titleBar.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            titleCircleImage.alpha = alpha
            // Above 0.8 the bar is almost opaque white, so the icon set is switched; at or below
            // that point the overlay icon set is used.
            if (alpha > 0.8) {
                titleBarIcon(
                    R.drawable.ic_search_back,
                    R.drawable.icon_detail_cart,
                    R.drawable.icon_cart_more,
                    32
                )
            } else {
                titleBarIcon(
                    R.drawable.product_ic_backarrow,
                    R.drawable.icon_product_detail_add_cart,
                    R.drawable.product_ic_more,
                    32
                )
            }
            val position = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            // getOrNull covers -1, which is returned when no item is completely visible.
            mAdapter.data.getOrNull(position)?.let {
                when (it.itemType) {
                    ProductType.BANNER.ordinal,
                    ProductType.HOT_PRODUCT_DETAILS_TITLE.ordinal,
                    ProductType.REVIEWS_AND_QA.ordinal -> {}

                    ProductType.DETAIL_SELLING_POINT.ordinal,
                    ProductType.PRODUCT_TITLE.ordinal,
                    ProductType.HOT_PRODUCT.ordinal -> {}

                    ProductType.TAB.ordinal -> {}
                }
            }
            dispatchEventForTabs()
            dispatchPhotosScroll()
        }
    }
}
