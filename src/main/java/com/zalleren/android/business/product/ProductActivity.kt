/*
 * Drives the product detail screen. It reads the product id and optional default SKU choices from
 * the launching intent, asks ProductDetailViewModel for the product, and fills one RecyclerView
 * through ProductAdapter with the banner, SKU, details, reviews and recommendation modules.
 * Resources from the view models come back through observers into handler methods that update
 * productInfo, the adapter and the bottom bar. SKU changes from the adapter, the SKU bottom dialog
 * and EventBus events lead into getItemOverseaInfo, skuClick or switchDetailInfo, which refetch
 * price, stock and processing time. Scrolling drives the title bar fade, the section tabs and the
 * pick-up button, while add-to-cart, favorites and sharing each post a request event and react to
 * its Resource.
 */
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
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.v1.NewSelectCustomSku
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.util.BrowseHistory
import com.zalleren.android.util.Constants
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.business.product.cards.ProductPhotosCard
import com.zalleren.android.business.product.common.EProductArea
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.util.LatestRecord
import android.os.Handler
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.util.FileUtil
import kotlin.Pair
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.ui.widget.BoughtMemberDialog
import com.zalleren.android.util.ProductReferenceManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.statusBarHeight
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.extensions.height
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.util.AppUtil
import android.graphics.Typeface
import android.os.Message
import android.view.Gravity
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.business.product.adapter.ShippingInformationAdapter
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.util.FilePathUtil
import java.io.File
import java.io.FileOutputStream
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.business.product.widget.CommonServiceLayout
import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.BezierEvaluator
import com.zalleren.android.util.JupiterLogUtil
import kotlin.Unit
import kotlin.jvm.internal.Ref
import androidx.lifecycle.repeatOnLifecycle
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.widget.PromotionLayout
import com.zalleren.android.business.product.widget.SkuServiceLayout
import com.zalleren.android.business.product.widget.SkuTipsLayout
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.v1.SkuCustomActivity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    companion object {
        /**
         * Intent extra keys for the default SKU ids and value ids; openActivity writes them under
         * these names and defaultSkuMap reads them back.
         */
        const val DEFAULT_SKU_ID_KEY = "defaultSkuId"
        const val DEFAULT_SKU_VALUE_KEY = "defaultSkuValueId"
        /**
         * Message codes that mHandler switches on. MSG_CODE_SHARE_POSTER_URI below has the same
         * value 0x1002, so every share-poster message lands in the EVENT_SAVE_POSTER_VIEW_URI
         * branch.
         */
        private const val EVENT_SAVE_POSTER_VIEW_URI = 0x1002
        private const val EVENT_TYPE_SELECT = 0x1003
        private const val EVENT_TYPE_REMOVE_BEFORE_CHANGE = 0x1004
        private const val EVENT_TYPE_DIALOG = 0x1005

        /**
         * Request codes matched in onActivityResult; each one acts only when the result is
         * RESULT_OK.
         */
        const val LOGIN_REQUEST_CODE = 10087
        const val LOGIN_QA_REQUEST_CODE = 10088
        const val REVIEW_REQUEST_CODE = 10090

        private const val MSG_CODE_SHARE_POSTER_URI = 0x1002

        /**
         * Smooth scroll back to the first adapter item; the round cover image in the title uses
         * this on tap.
         */
        private fun scrollToTop(activity: ProductActivity, v: View) {
            activity.binding.recyclerView.smoothScrollToPosition(0)
        }

        /**
         * Jumps without animation to position 0 through locationToTargetView(null), then reports
         * the back-to-top click.
         */
        private fun backToTop(activity: ProductActivity, v: View) {
            activity.locationToTargetView(null)
            ReportUtils.sendReportEvent(
                logBean = CTRLogBean(
                    mp = "product_info",
                    entity = "backtop",
                    area = "backtop"
                ), action = ECtrLogAction.CLICK
            )
        }

        /**
         * Finds the first list item whose type is in detailArr and jumps to it. When none exists
         * the index is -1, getItemOrNull gives null, and the null type makes locationToTargetView
         * go to the top.
         */
        private fun showDetailsSection(activity: ProductActivity, v: View) {
            val index = activity.mAdapter.data.indexOfFirst { it -> activity.detailArr.contains(it.type) }
            activity.locationToTargetView(activity.mAdapter.getItemOrNull(index)?.type)
        }

        private fun showReviewsSection(activity: ProductActivity, v: View) {
            activity.locationToTargetView(ProductType.REVIEWS_AND_QA)
        }

        private fun showTabSection(activity: ProductActivity, v: View) {
            activity.locationToTargetView(ProductType.TAB)
        }

        private fun openCart(activity: ProductActivity, v: View) {
            activity.startActivity(Intent(activity, CartActivityV2::class.java))
        }

        private fun onFavoriteClick(activity: ProductActivity, v: View) {
            // jumpLoginForResult returns true when it has sent the user to log in with request
            // code LOGIN_REQUEST_CODE. Favorites are fetched only when no login jump happened.
            if (!AppUtil.jumpLoginForResult(activity, "fromProductDetails", LOGIN_REQUEST_CODE)) {
                activity.fetchFavoriteData()
            }
        }

        private fun onAddToCartClick(activity: ProductActivity, v: View) {
            activity.addToCart()
        }

        /**
         * Setting productPhotosResource to true makes dispatchPhotosScroll return early from then
         * on, so the pick-up button stays hidden after this click. The photos item is then placed
         * 88dp below the list's top rather than at its very edge.
         */
        private fun onPickUpClick(activity: ProductActivity, v: View) {
            activity.viewModel.productPhotosResource.value = true
            activity.btnPickUp?.visibility = View.GONE
            val layoutManager = activity.binding.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val productResourceItem =
                    activity.mAdapter.data.find { it.type == ProductType.PHOTOS }
                if (productResourceItem != null) {
                    val position = activity.mAdapter.getItemPosition(productResourceItem)
                    if (position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, getDp(88))
                    }
                }
            }
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    mp = "product_info",
                    entity = "pickup",
                    area = "pickup"
                ), ECtrLogAction.CLICK
            )
        }

        // ProductStateObserver and ProductActivityClickListener reach the page's handlers
        // through these.
        @JvmStatic fun forwardChangeProductEntity(activity: ProductActivity, resource: Resource<ProductEntity>) = activity.changeProductEntity(resource)
        @JvmStatic fun forwardOverseaSkuDetailResource(activity: ProductActivity, resource: Resource<ProductOverseaSkuEntity>) = activity.handleOverseaSkuDetailResource(resource)
        @JvmStatic fun forwardAddCartParams(activity: ProductActivity, params: ProductAddCartParams) = activity.handleAddCartParams(params)
        @JvmStatic fun forwardSkuProcessTime(activity: ProductActivity, pair: Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>) = activity.onSkuProcessTime(pair)
        @JvmStatic fun forwardCombineSaleResource(activity: ProductActivity, resource: Resource<CombineSaleInfo>) = activity.onCombineSaleResource(resource)
        @JvmStatic fun forwardFreeVipResource(activity: ProductActivity, resource: Resource<Boolean>) = activity.onFreeVipResource(resource)
        @JvmStatic fun forwardProductDetailResource(activity: ProductActivity, resource: Resource<ProductEntity>) = activity.onProductDetailResource(resource)
        @JvmStatic fun forwardItemReviewsResource(activity: ProductActivity, resource: Resource<ProductItemReviewEntity>) = activity.onItemReviewsResource(resource)
        @JvmStatic fun forwardFavoriteResource(activity: ProductActivity, resource: Resource<Boolean>) = activity.onFavoriteResource(resource)
        @JvmStatic fun forwardHasFavoriteResource(activity: ProductActivity, resource: Resource<Boolean>) = activity.onHasFavoriteResource(resource)
        @JvmStatic fun forwardAddToCartResource(activity: ProductActivity, resource: Resource<ProductAddCartEntity>) = activity.onAddToCartResource(resource)
        @JvmStatic fun forwardCodServiceResource(activity: ProductActivity, resource: Resource<Boolean>) = activity.onCodServiceResource(resource)
        @JvmStatic fun forwardFastDeliveryResource(activity: ProductActivity, resource: Resource<List<OrderDeliverySkuEntity.OrderDeliverySku>>) = activity.onFastDeliveryResource(resource)
        @JvmStatic fun forwardAddToCart(activity: ProductActivity, view: View) = activity.addToCart()
        @JvmStatic fun forwardBackToTop(activity: ProductActivity, view: View) = backToTop(activity, view)
        @JvmStatic fun forwardShowDetailsSection(activity: ProductActivity, view: View) = showDetailsSection(activity, view)
        @JvmStatic fun forwardShowReviewsSection(activity: ProductActivity, view: View) = showReviewsSection(activity, view)
        @JvmStatic fun forwardShowTabSection(activity: ProductActivity, view: View) = showTabSection(activity, view)
        @JvmStatic fun forwardOpenCart(activity: ProductActivity, view: View) = openCart(activity, view)
        @JvmStatic fun forwardFavoriteClick(activity: ProductActivity, view: View) = onFavoriteClick(activity, view)
        @JvmStatic fun forwardAddToCartClick(activity: ProductActivity, view: View) = onAddToCartClick(activity, view)
        @JvmStatic fun forwardPickUpClick(activity: ProductActivity, view: View) = onPickUpClick(activity, view)
        @JvmStatic fun forwardScrollToTop(activity: ProductActivity, view: View) = scrollToTop(activity, view)
        @JvmStatic fun forwardTitleBarOpenCart(activity: ProductActivity, view: View) = openCart(activity, view)
        /**
         * The more popup is created lazily on its first show and drops down under the tapped view.
         */
        @JvmStatic fun forwardShowMorePopup(activity: ProductActivity, view: View) = activity.morePopupWindow.showAsDropDown(view)
        @JvmStatic fun forwardShowDesignTagClick3(activity: ProductActivity, view: View) { activity.binding.newTag.rvDialog.visibility = View.GONE }
        // The title container takes its clicks and does nothing with them.
        @JvmStatic fun forwardTitleBarNoop(v: View) {}
        @JvmStatic fun forwardShowDesignTagClick4(activity: ProductActivity, view: View) { activity.binding.newTag.rvDialog.visibility = View.GONE }

        /**
         * JvmOverloads produces the shorter overloads for Java callers. Null edm and prmCode are
         * stored as empty strings; null default SKU ids go into the bundle as null, and getString
         * with a default then reads them back as empty.
         */
        @JvmOverloads
        @JvmStatic
        fun openActivity(
            context: Context,
            productId: String,
            edm: String? = "",
            prmCode: String? = "",
            position: Int = 0,
            defaultSkuId: String? = null,
            defaultSkuValueId: String? = null
        ) {
            val bundle = bundleOf(
                "productId" to productId,
                "edmKey" to (edm ?: ""),
                "prm_code" to (prmCode ?: ""),
                "defaultSkuId" to defaultSkuId,
                "defaultSkuValueId" to defaultSkuValueId
            )
            val intent = Intent(context, ProductActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated in onCreate before setContentView; every view access through it needs onCreate to
     * have run first.
     */
    lateinit var binding: ActvityProductDetailV2Binding //商详

    /**
     * Receives the custom SKU page's result. Only RESULT_OK with data is used; missing strings
     * become empty and missing prices 0.0. The chosen options are rebuilt as a comma-joined
     * display text, and refreshCustomSku applies the whole selection and requests new prices.
     */
    private val activityCustomSkuLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data: Intent? = result.data
        if (result.resultCode == RESULT_OK && data != null) {

            val customCode = data.getStringExtra("custom_sku") ?: ""
            val showCode = data.getStringExtra("custom_sku_name") ?: ""
            val selectedResult = data.getStringExtra("custom_sku_selected_result") ?: ""
            val customPrintType = data.getStringExtra("custom_sku_type") ?: ""
            val price = data.getDoubleExtra("custom_sku_price", 0.0)
            val salePrice = data.getDoubleExtra("custom_sku_promotioanl_price", 0.0)
            // Each element of this list is cast to NewSelectCustomSku and becomes one
            // "title:valueid" piece of the display.
            val newSelectNewResult = data.getSerializableExtra("custom_sku_selected_NEW_result") as ArrayList<*>?

            //选中之后，页面更新其内容
            val display = SkuCustomSelectInfo.CustomSpannableStringBuilder()
            if (newSelectNewResult != null) {
                for (index in newSelectNewResult.indices) {
                    val item = newSelectNewResult[index] as NewSelectCustomSku

                    val spannableString =
                            SpannableString(item.title + ":" + item.valueid)
                    // The grey span starts at the title's length, so only the colon and the value
                    // are grey: for title "Size" and value "XL" the text "Size:XL" is coloured
                    // from index 4. A null title starts the span at 1.
                    spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_999999)),
                            item.title?.length ?: 1,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    display.append(spannableString)
                    // A comma goes between items but not after the last one, so three items give
                    // A,B,C.
                    if (index + 1 != newSelectNewResult.size) {
                        display.append(",")
                    }

                }
            }
            // The seventh argument is passed as 0.0; the display text built above is the last one.
            val selectCustomInfo = SkuCustomSelectInfo(
                    customCode,
                    showCode,
                    selectedResult,
                    customPrintType,
                    price,
                    salePrice,
                    0.0,
                    display
            )

            refreshCustomSku(selectCustomInfo)
        }
    }

    private lateinit var mShareBtn: AppCompatTextView

    /**
     * Getter and setter are synchronized on the activity; the value is replaced on every detail
     * load, SKU switch and some bus events.
     */
    @set:Synchronized
    @get:Synchronized
    override var productInfo: ProductEntity? = null

    /**
     *当前商品分享信息
     */
    private var shareInfo: ShareProductInfo? = null

    /**
     * Both view models come from NewInstanceFactory, so each needs a no-argument constructor, and
     * they are kept in this activity's ViewModelStore.
     */
    private val viewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val combineViewModel: ProductCombineSaleVM by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Read from the intent in onCreate, then replaced by the id in a loaded detail or the id a SKU
     * click switches to; only this class writes it.
     */
    var productId: String = ""
        private set

    /**
     * Read once from the extras on first access; a missing key or missing extras give an empty
     * string.
     */
    internal val edmKey: String by lazy { intent.extras?.getString("edmKey", "") ?: "" }

    /**
     * A route to open once the detail has loaded; checkDelayRoute consumes it at most once.
     */
    private val delayRoute: String? by lazy { intent.getStringExtra("delayRoute") }

    private val prmCod: String by lazy { intent.extras?.getString("prm_code", "") ?: "" }

    /**
     * Builds the default SKU selection from comma lists in the extras. When either has no comma,
     * both non-empty give one pair and anything else null. With commas, the last character is cut
     * off and both lists split: "12,34," and "5,6," become {12=5, 34=6}. Lists of different
     * lengths give an empty map.
     */
    private val defaultSkuMap: HashMap<String, String>? by lazy {
        val skuId = intent.extras?.getString(DEFAULT_SKU_ID_KEY, "") ?: ""
        val skuValueId = intent.extras?.getString(DEFAULT_SKU_VALUE_KEY, "") ?: ""
        val lastIndexOfSkuId = skuId.lastIndexOf(",")
        val lastIndexOfSkuValue = skuValueId.lastIndexOf(",")

        if (lastIndexOfSkuId == -1 || lastIndexOfSkuValue == -1) {
            if (skuId.isNotEmpty() && skuValueId.isNotEmpty()) {
                return@lazy hashMapOf(skuId to skuValueId)
            }
            return@lazy null
        }

        val skuIdSub = skuId.substring(0, skuId.length - 1)
        val skuValueIdSub = skuValueId.substring(0, skuValueId.length - 1)

        val skuIds = skuIdSub.split(",")
        val skuValueIds = skuValueIdSub.split(",")

        if (skuId.isNotEmpty() && skuValueId.isNotEmpty()) {
            HashMap<String, String>().apply {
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

    /**
     * Reset to 1 by fetchDetailData on every full detail load.
     */
    private var pageNo: Int = 1

    internal val reviewViewModel: ReviewTogetherViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private var btnTop: View? = null

    private var btnPickUp: View? = null

    private var delayRouteHandled = false//延迟导航是否处理

    var combineSkuFragment: CombineSaleSkuBottomDialogFragment? = null

    private var isAddCartWithAnimation = false

    /**
     * Set from the remote SKU-available setting in initEvent and passed into every
     * switchDetailInfo call.
     */
    private var isSkuAvailableNameSpaceValue = false

    private var tabContainer: View? = null


    /**
     * Whether the section tab bar was shown at the last scroll; dispatchEventForTabs reports only
     * the change from hidden to shown.
     */
    private var tabLayoutVisible: Boolean = false

    private var tvDetails: CheckedTextView? = null

    private var tvRecommended: CheckedTextView? = null

    private var tvReviews: CheckedTextView? = null

    private val recommendTitle by lazy {
        val index =
            mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }

        Pair(index, getString(R.string.product_detail_recommended))
    }
    /**
     * Both are set in initTitleBar; the scroll listener and the cart animation use them, so
     * initTitleBar must run before the list can scroll.
     */
    private lateinit var titleBar: LinearLayout

    private lateinit var titleCircleImage: AppCompatImageView

    /**
     * Cover bitmap kept for the share poster; set by loadShareBitmap once the cover has been
     * saved.
     */
    private var mProductCoverBitmap: Bitmap? = null

    /**
     * File URI of the saved cover image that the share popup receives; null until loadShareBitmap
     * succeeds.
     */
    private var mShareUri: Uri? = null

    private var tvCartNum: TextView? = null

    /**
     * Bound in onCreate; its poster data is filled once the cover image loads.
     */
    private lateinit var mSharePosterView: ProductSharePosterView
    private var mSharePosterData: ProductSharePosterData? = null
    private var sharePopupWindow: LitbSharePopupWindow? = null

    /**
     * Created on first use and cancellable with back; shown while the detail or a combined product
     * loads.
     */
    private val productLoading: ProcessDialog by lazy { ProcessDialog(this).apply { setCancelable(true) } }

    private val shippingRuleWrapper by lazy { ShippingRuleWrapper(this) }

    /**
     * Created on first access with productId as it is at that moment, so onCreate reads the id
     * from the intent before initTitleBar can touch the adapter. Each adapter callback is a
     * listener object given this activity.
     */
    private val mAdapter: ProductAdapter by lazy {
        ProductAdapter(productId).apply {
            onLikeClick = OnLikeClickListener(this, this@ProductActivity)
            loadingTabsListener = LoadingTabsListener(this@ProductActivity)
            showPromotionCallback = ShowPromotionCallback(this@ProductActivity)
            skuColorSizeClick = SkuColorSizeClickListener(this@ProductActivity)
            skuServiceClick = SkuServiceClickListener(this@ProductActivity)
            preSaleClick = PreSaleClickListener(this@ProductActivity)
            edmPriceClick = EdmPriceClickListener(this@ProductActivity)
            countDownOverCallback = CountDownOverCallback(this@ProductActivity, this)
            viewMoreClick = ViewMoreClickListener(this@ProductActivity)
            defaultSkuSelectCallback = DefaultSkuSelectCallback(this@ProductActivity)
            onShareClick = OnShareClickListener(this@ProductActivity)
            skuProcessTimeTipClick = SkuProcessTimeTipClickListener(this@ProductActivity)
            newFastToCart = QuickAddCartOpener(this@ProductActivity, this)
            combineSaleItemClick = CombineSaleItemClickListener(this@ProductActivity)
            recommendDataEmptyCallback = RecommendDataEmptyCallback()
            setProductBannerChangeListener(ProductBannerChangeListener(this@ProductActivity))
            handleCustomProduct = HandleCustomProductListener(this@ProductActivity)
            onShowDesignTag = OnShowDesignTagListener(this@ProductActivity)
            onShippingDetailClick = OnShippingDetailClickListener(this@ProductActivity)
            favCheckCallback = FavCheckCallback(this@ProductActivity)
            discountClick = DiscountClickListener()
            setEdmKey(edmKey)
        }
    }

    private var repo = ProductDetailRepository()

    /**
     * Callback Handler built on the thread that constructs the activity, the main thread. The
     * callback always returns false, and onDestroy removes every pending message and runnable.
     */
    private val mHandler = Handler { msg ->
        when (msg.what) {
            // msg.arg1 maps to a detailArr index: 2 becomes 1, 3 becomes 2, others stay. The first
            // item of that type is scrolled to plus 2 positions, or plus 1 for index 0: arg1 3
            // picks MODEL_SIZE and, found at 5, scrolls to 7. The work is posted to the list so it
            // runs later on the main thread.
            EVENT_TYPE_SELECT -> {
                binding.recyclerView.run {
                    post {
                        val p = when (msg.arg1) {
                            2 -> 1
                            3 -> 2
                            else -> msg.arg1
                        }
                        val index = mAdapter.data.indexOfFirst {
                            it.itemType == detailArr[p].ordinal
                        }
                        if (index in 0 until mAdapter.itemCount) {
                            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                index + if (p > 0) 2 else 1, 0
                            )
                        }
                    }
                }
            }

            // Clears the product's saved pre-change state through clearBeforeChange; nothing
            // happens while productInfo is null.
            EVENT_TYPE_REMOVE_BEFORE_CHANGE -> {
                productInfo?.clearBeforeChange()
            }

            // Opens a fresh SKU dialog for the current product and stores it in skuFragment;
            // nothing happens while productInfo is null.
            EVENT_TYPE_DIALOG -> {
                productInfo?.run {
                    skuFragment = SkuInfoBottomDialogFragment.newInstance(
                        pId ?: "", edmKey, productId,
                        true,
                        this
                    )
                    skuFragment?.setSkuAttrClickListener(ProductSkuDialogClick(this, this@ProductActivity))
                    skuFragment?.show(supportFragmentManager, "SkuInfoBottomDialogFragment")
                }
            }

            // Also reached by MSG_CODE_SHARE_POSTER_URI, which shares the value. The poster data
            // goes to the open share popup, the loading dialog closes, and the poster view is
            // hidden again as INVISIBLE, so it keeps its place in layout.
            EVENT_SAVE_POSTER_VIEW_URI -> {
                val data = (msg.obj as? Pair<Int, Uri>)?.second
                handleSharePosterMessage(this@ProductActivity, msg)
                productLoading.dismiss()
                mSharePosterView.visibility = View.INVISIBLE
            }

            else -> {}
        }
        false
    }

    /**
     * Item types that count as the details section: the tabs switch to Details when the first
     * visible item has one of these, the Details tab jumps to the first of them, and
     * EVENT_TYPE_SELECT indexes into this array.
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

    /**
     * True only when the remote value is exactly "1", with "0" as the default; it gates
     * dispatchPhotosScroll.
     */
    private val productOptFeatureDelegate = unsafeLazy{
        RemoteConfig.getRemoteConfigByKey("android_new_product_detail_opt", "0") == "1"
    }

    private val productOptFeature : Boolean by productOptFeatureDelegate

    /**
     * 上报 popup item sku
     */
    val popReportIds: MutableList<String> = mutableListOf()

    /**
     * 上报 product detail page item sku
     */
    val detailReportIds: MutableList<String> = mutableListOf()
    /**
     * The share action runs only when the tapped view carries a ProductInfo tag under
     * R.layout.layout_product_more, though the share click is reported either way. The message
     * callback toasts only with feature product_02 on: missing permission, unsubscribed, the
     * server's text, or a fallback chosen by LocalBgUtil.isRu().
     */
    private val morePopupWindow by lazy {
        ProductDetailMorePopupWindow(
            context = this,
            onShare = { view: View ->
                val productInfo = view.getTag(R.layout.layout_product_more) as? ProductInfo
                productInfo?.let { shareProduct() }
                ReportUtils.sendReportEvent(CTRLogBean(
                    mp = "product_info",
                    entity = "share",
                    area = "share"
                ), ECtrLogAction.CLICK)
            },
            onShowMessageCallback = { isMessageCheck, isSubed, grayscaleBean ->
                if (FeatureAbHelper.checkFeature("product_02")) {
                    if (isMessageCheck) {
                        if (isSubed) {
                            toast(this.getString(R.string.Info_popup_Unsubscribe_Successful))
                        } else {
                            if (grayscaleBean?.messageSub.isNullOrEmpty().not()) {
                                toast(grayscaleBean?.messageSub)
                            } else {
                                if (LocalBgUtil.isRu()) {
                                    toast(this.getString(R.string.message_sub_ru))
                                } else {
                                    toast(
                                        this.getString(
                                            R.string.set_stock_alert_msg,
                                            LocalBgUtil.getCountryName()
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        toast(this.getString(R.string.message_lack_subscribe_permission))
                    }
                }
            })
    }

    /**
     * The SKU dialog currently or last shown; replaced on every open and cleared by
     * reloadProductPage. Callers check its dialog and isRemoving before refreshing it.
     */
    private var skuFragment: SkuInfoBottomDialogFragment? = null

    /**
     * Placeholder shown until the first detail result; hidden on both success and error.
     */
    private var skeletonView: SkeletonView? = null

    /**
     * Cancelled in onDestroy together with the handler's pending work.
     */
    val myObservationScope = ObservationScope()

    /**
     * Last computed visibility of the pick-up button; its SHOW report fires only on the change
     * from hidden to shown.
     */
    private var pickUpVisible: Boolean = false

    /** Whether the live chat's namespace is open, as the remote setting says. */
    private var isOpenChatNameSpace: Boolean = false

    /**
     * Title bar height plus 32dp once the bar is measured; 32dp until then.
     */
    private var topHeight = getDp(32)

    private val sHeight by lazy { getScreenHeight(this) }

    private var navContainer: View? = null

    /**
     * Put in place of productOnScrollListener by showProductEmpty, so the empty page has no title
     * fade.
     */
    private val productNoDetailOnScrollListener = ProductNoDetailOnScrollListener()

    /**
     * Runs on each scroll: fades the title bar, switches its icons, and updates the section tabs
     * and the pick-up button.
     */
    private val productOnScrollListener = object : RecyclerView.OnScrollListener() {
        private var totalScrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The absolute scroll distance is read from the list each time rather than summing dy;
            // the tab line hides under 10 px, and the value is capped at 500 px only after that
            // check.
            totalScrollOffset = recyclerView.computeVerticalScrollOffset()
            binding.tabLine?.visibility = if (totalScrollOffset < 10) View.GONE else View.VISIBLE
            if (totalScrollOffset > 500) {
                totalScrollOffset = 500
            }
            // title bar fades in over the first 70dp of scrolling
            val fadeDistance = getDp(70).toFloat()
            val offset = totalScrollOffset
            // alpha is the capped offset over the fade distance. If getDp(70) is 210 px, 105 px
            // gives 0.5 and a background alpha of 127; values under 0.2 snap to 0, so 30 px (0.14)
            // leaves the bar clear.
            var alpha = abs((if (offset > fadeDistance) fadeDistance else offset.toFloat()) * 1.0f / fadeDistance)
            if (alpha < 0.2) {
                alpha = 0f
            }
            titleBar.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            titleCircleImage.alpha = alpha
            // Above 0.8 the dark icon set is used, otherwise the light one; titleBarIcon is called
            // on every scroll event.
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

    /**
     * Records this product and its USD sale price in the browsing history; any exception is only
     * logged.
     */
    private fun addBrowseHistory() {
        try {
            BrowseHistory.getInstance().update(productId, productInfo?.salePriceUsd.toString())
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    /**
     * With no SKU views the item is added with no attributes. Otherwise every SELECT SKU must be
     * chosen and every INPUT SKU filled; the request then carries the input texts plus the
     * selected attributes, from the last attribute request or else getSelectSkuAttr, the selected
     * value winning on a shared key. A missing choice opens the SKU dialog instead.
     */
    private fun addToCart() {
        if (mAdapter.skuViewList.isNullOrEmpty()) {
            fetchAddToCart(mutableMapOf())
        } else {
            val inputSkuSelection = mAdapter.skuViewList!!.filter {
                it.value.skuMode == SkuModeType.INPUT
            }.values
            val isInputSkuSelected =
                    inputSkuSelection.all { it.inputAttr.second.isNotEmpty() }
            if (isSelectAll() && isInputSkuSelected) {
                val inputPart = mAdapter.skuViewList!!.filter {
                    it.value.skuMode == SkuModeType.INPUT
                }.map {
                    it.value.inputAttr.first to it.value.inputAttr.second
                }.toMap().toMutableMap()
                val attr = viewModel.productSkuAttrInfoEvent.value?.attr ?: mutableMapOf()
                if (attr.isNotEmpty()) {
                    inputPart.putAll(attr)
                } else {
                    inputPart.putAll(getSelectSkuAttr()?.attr ?: mutableMapOf())
                }

                fetchAddToCart(inputPart)
            } else {
                showSkuDialog()
            }
        }
    }

    /**
     * Shared by the main and combined-product add paths. Null data does nothing. A server message
     * is toasted and ends the method, so no animation or cart broadcast follows. A caution is
     * toasted; the combined path then updates the count directly, with its own success toast only
     * without a caution, while the main path plays the fly-to-cart animation and tracks the add.
     */
    internal fun addToCartSuccess(data: ProductAddCartEntity?, isCombineSale: Boolean) {
        if (data == null) {
            return
        }
        skuFragment?.dismiss()
        // A missing total is sent as the text "0".
        val cartCount = data.totalResults?.toString() ?: "0"
        // 有提示 优先提示
        data.messages?.firstOrNull()?.apply {
            toast(text ?: "")
            return
        }
        val cautionMessage = data.operateMessages?.firstOrNull { it?.type == "caution" }
        cautionMessage?.apply {
            toast(text ?: "")
        }
        if (isCombineSale) {
            if (cautionMessage == null) {
                toast(R.string.add_to_cart_successfully)
            }
            tvCartNum?.let { refreshCartNum(it, data.totalResults ?: 0) }
        } else {
            showAddCartAnimation(data.totalResults ?: 0)
            val event = TrackerEvent("", "product.detail", "addtocart")
            event.addProperties(mapOf("pid" to data.pid))
            trackActionEvent(event)
        }
        // The cart count is published on a worker thread: the global count is set and
        // ACTION_REFRESH_CART_DATA goes out through the app's local broadcast manager with the
        // count and ACTION_AUTO_SCROLL_MIGHT_LIKE set to true.
        Thread {
            ShoppingCartUtil.reSetUnPreorderId(0)
            Constants.CART_COUNT = cartCount
            val intent = Intent()
            intent.action = "ACTION_REFRESH_CART_DATA"
            intent.putExtra("ACTION_REFRESH_CART_DATA", "" + cartCount)
            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent)
        }.start()
    }

    /**
     * Returns when nothing is selected. Each selected pair maps skuId to valueId, null ids
     * becoming empty strings. The banner switches to the colour SKU's images only when some banner
     * image belongs to that colour's skuId.
     */
    private fun bannerBindSkuAttr() {
        if ((productInfo?.skuModel?.selectTypeSkus
                        ?: mutableListOf()).size <= 0
        ) {
            return
        }
        val attrMap = mutableMapOf<String, String>()
        val selectTypeSkus = productInfo?.skuModel?.selectTypeSkus
        val colorSku =
                selectTypeSkus?.firstOrNull { it.first == SkuTypeEnum.COLOR.type }
        selectTypeSkus?.forEach {
            attrMap[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        val banner =
                mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        if (banner is ProductBannerModel) {
            if (banner.itemImgs?.any {
                        !TextUtils.isEmpty(colorSku?.second?.skuId) && TextUtils.equals(
                                it.skuInfo?.skuId,
                                colorSku?.second?.skuId
                        )
                    } == true) {
                colorSku?.second?.let {
                    mAdapter.notifyBannerData(it)
                }
            }
        }
        val priceParams = ProductItemPriceParams(productId, attrMap)
        // Attribute info is requested only once every SELECT SKU is chosen; the price request goes
        // out either way.
        if (isSelectAll()) {
            viewModel.productSkuAttrInfoEvent.value = priceParams
        }
        viewModel.productSkuItemPriceEvent.value = priceParams
    }

    /**
     * The button starts enabled and is disabled for out-of-stock, discontinued or unreachable
     * products. Out of stock shows OutOfStock. Design type 2 reports a SHOW and on click opens the
     * custom design page, with report type "4" for print type 2 and "2" otherwise; any other
     * product adds to cart.
     */
    private fun changeBtnStatus(it: ProductEntity) {
        val isProductDisconnected =
                it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED
        val isProductOOS =
                it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
        binding.bottomLayout?.visibility = View.VISIBLE
        binding.btnAddCart?.isEnabled = true
        if (it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
            binding.btnAddCart?.isEnabled = !isProductOOS
        }
        if (it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
            binding.btnAddCart?.isEnabled = !isProductDisconnected
        }
        if (it.isReachable == false) {
            binding.btnAddCart.isEnabled = false
        }
        binding.btnAddCart?.text = if (isProductOOS) {
            getString(R.string.OutOfStock)
        } else {
            if (it.design?.designProductType == 2) {
                val postType = if (it.design?.printType == 2) {
                    "4"
                } else {
                    "2"
                }
                ReportUtils.sendReportEvent(
                        ReportUtils.createCustomDesignEvent(postType),
                        ECtrLogAction.SHOW
                )
                binding.btnAddCart?.setOnClickListener { view ->
                    ReportUtils.sendReportEvent(
                            ReportUtils.createCustomDesignEvent(postType, productInfo?.pId),
                            ECtrLogAction.CLICK
                    )
                    WebUrlManager.openCustomDesign(this, productInfo?.pId ?: "")
                }
                getString(R.string.custom_my_own_design)
            } else {
                binding.btnAddCart?.setOnClickListener { view ->
                    addToCart()
                }
                getString(R.string.ADDTOCART)
            }
        }
        // The sold-out label is shown only for discontinued products.
        binding.tvSoldOut?.visibility = if (isProductDisconnected) View.VISIBLE else View.GONE
    }

    //切换颜色/尺寸/方式之后的操作
    @SuppressLint("NotifyDataSetChanged")
    private fun changeCustomSkuInfo(
        map: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        info: SkuCustomSelectInfo
    ) {
        // Only the entry whose SKU name joined with the key's type by "_" equals info.skuTypeValue
        // changes: name "Size" with type "2" matches "Size_2". Its default position is reset to 0
        // and every value in it receives the custom selection.
        val skuType = map.key.second
        if (map.value != null && TextUtils.equals(
                map.value?.name + '_' + skuType,
                info.skuTypeValue
            )
        ) {
            map.value?.defaultPosition = 0
            map.value!!.values?.forEach {
                it.selectedName = info.selectedName
                it.selectedCustomAttr = info.updateSkuValue
                it.selectedCustomSize = info.selectedResult
                it.newSelectResult = info.newSelectResult
            }
        }
    }

    /**
     * Null modules are ignored. An existing recommendation tab is removed, a loading placeholder
     * is appended at the end of the list and the tab fragments are cleared before the new module
     * is applied.
     */
    private fun changeModuelCallback(it: ProductMultiModel?) {
        if (it == null) {
            return
        }
        val i = mAdapter.data.indexOfFirst { m -> m.itemType == ProductType.TAB.ordinal }
        if (i > -1) {
            mAdapter.data.removeAt(i)
            mAdapter.data.add(ProductTabLoadingModel())
            mAdapter.clearTabFragments()
        }
        mAdapter.notifyModule(it)
    }

    /**
     * Handles a switched product's detail. On success the entity becomes productInfo, the title
     * image reloads and a combined product's SHOW is reported once per id; then price and stock
     * for the selection are requested and an open SKU dialog gets the new entity. The loading
     * dialog is not shown once the activity is finishing.
     */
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
                getItemOverseaInfo()
                skuFragment?.updateProductEntity(it.data)
            }
            Status.LOADING -> {
                if (!this.isFinishing) productLoading.show()
            }
            Status.ERROR -> productLoading.hide()
            else -> {}
        }
    }

    /**
     * Runs the intent's delayRoute at most once. A null product returns before the handled flag is
     * set, so the next load tries again. Only the reviews route acts, opening the review page with
     * the count from the reviews module; any other route is just marked handled.
     */
    private fun checkDelayRoute(productInfo: ProductEntity?) {
        if (!delayRouteHandled && !delayRoute.isNullOrBlank()) {
            if (productInfo == null){
                return
            }
            if (delayRoute == RouterPathEnum.REVIEWS.path){
                val reviewInfo = mAdapter.data.firstOrNull { it.type == ProductType.REVIEWS_AND_QA } as? ProductReviewQaModel
                reviewInfo?.let {
                    ReviewTogetherActivity.openActivity(this,ReviewTogetherActivity.ReviewTogetherParams(it.reviewCount,productId,productInfo,edmKey))
                }
            }
            delayRouteHandled = true
        }
    }

    /**
     * Takes the main item's design type when the id is the main item id, otherwise the matching
     * combined item's. True only for design type 2; an unknown id gives false.
     */
    private fun checkIsOnlyDesign(productId: Long?): Boolean {
        return ((if (this.productInfo?.productItem?.itemId == productId)
            this.productInfo?.productItem?.design?.designProductType
        else
            this.productInfo?.productItem?.mixInfo?.items?.firstOrNull { it.itemId == productId }?.design?.designProductType) == 2)
    }

    /** The collector of the last combined-product click; a later click replaces it. */
    private var combineItemCollector: Job? = null

    /**
     * A reversed price of "1" opens ProductSaleInfoDialogFragment, anything else
     * SkuInfoBottomDialogFragment; the new dialog is stored in skuFragment and confirms back to
     * this activity. The click report sends a 1-based position, so position 0 is sent as "1".
     */
    internal fun combineItemClick(
        position: Int, tab: String,
        combineProduct: CombinationsInfo.CombineProduct
    ) {
        combineItemCollector?.cancel()
        combineViewModel.fetchProductItemInfo(combineProduct.productId.toString(), edmKey)
        // Each click's collector replaces the last one's, so a SUCCESS replaces skuFragment and
        // shows one dialog.
        combineItemCollector = combineViewModel.productInfo.launchAndCollectIn(this, Lifecycle.State.STARTED) {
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
                        ReportUtils.sendReportEvent(ReportUtils.createMixProductEvent("combine_LSIN_sku",productInfo?.productId.toStringTryNature(),it = data), ECtrLogAction.CLICK)
                        ReportUtils.sendReportEvent(CTRLogBean(
                            mp = "combine_LSIN_sku",
                            entity = tab,
                            pos = (position + 1).toString(),
                            area = tab,
                            pid = combineProduct.productId.toStringTryNature(),
                            cid = combineProduct.cId ?: "", ccid = productInfo?.cId ?: "",
                            type = "0"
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

    /**
     * The tab bar shows once the first visible item has a type and sits at or after the first
     * details item. When no details item exists that index is -1, so every typed item passes. The
     * checked tab follows the first visible item's type; any other type leaves the tabs as they
     * are.
     */
    private fun dispatchEventForTabs() {
        binding.recyclerView?.run {
            val layoutManager = this.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                //这个实际上有可能找不到
                val firstDetailIndex = mAdapter.data.indexOfFirst { detailArr.contains(it.type) }
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    val visible = mAdapter.getItemOrNull(firstVisibleItem)?.type != null && firstVisibleItem >= firstDetailIndex
                    tabContainer?.apply {
                        this.isVisible = visible
                    }
                    if (!tabLayoutVisible && visible){
                        // The report reuses the back-to-top ids and is sent only on the change
                        // from hidden to shown.
                        ReportUtils.sendReportEvent(CTRLogBean("product_info", "backtop", "backtop"), ECtrLogAction.SHOW)
                    }
                    tabLayoutVisible = visible
                    when {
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

    /**
     * Runs only with the remote switch on and the photos resource exactly false; null or true skip
     * it. When the photos item is not bound on screen, the pick-up button hides.
     */
    private fun dispatchPhotosScroll() {
        if (!productOptFeature || viewModel.productPhotosResource.value != false) {
            return
        }
        val positionLevel = mAdapter.data.firstOrNull { it.type ==  ProductType.PHOTOS}?.run { mAdapter.getItemPosition(this) }
        if (positionLevel == null || positionLevel < 0){
            return
        }
        val itemView = binding.recyclerView.findViewHolderForAdapterPosition(positionLevel)?.itemView
        if (itemView == null){
            btnPickUp?.isVisible = false
            return
        }
        val imageView = itemView.findViewById<View?>(R.id.productPhotosCard)
        if (imageView is ProductPhotosCard) {
            val array = IntArray(2)
            // getLocationOnScreen gives the top-left corner, so array[1] is the card's top edge.
            // The button shows while that edge is above the tab container's top and the next item
            // does not start above the barrier view.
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
            btnPickUp?.isVisible = (hasOverlap != true) && (photosBottom < tabContainerTop)
            // The SHOW report fires only when the button turns from hidden to shown.
            if (pickUpVisible == false && (hasOverlap != true) && (photosBottom < tabContainerTop))
                ReportUtils.sendReportEvent(CTRLogBean("product_info", "pickup", "pickup"), ECtrLogAction.SHOW)
            pickUpVisible = ((hasOverlap != true) && (photosBottom < tabContainerTop))
        }
    }

    /**
     * Posts the add-cart request. The quantity is the product's default add quantity, which
     * handleOverseaSkuDetailResource raises to the minimum order, or 1; the result returns through
     * productAddToCartResource to onAddToCartResource.
     */
    private fun fetchAddToCart(attr: Map<String, String>) {
        val params = ProductAddCartParams(
            productId,
            attr, productInfo?.defaultAddCartQty ?: 1, 0, 0, true, edmKey, 1,
            productInfo.itemType()?.cartItemType,
            productInfo?.salePriceUsd
        )
        viewModel.productAddToCartEvent.value = params
    }

    /**
     * Starts a full detail load carrying the edm key and the intent's default SKU selection, and
     * fetches the topic for the same id; the result arrives through productDetailResource.
     */
    private fun fetchDetailData() {
        pageNo = 1
        viewModel.productIdEvent.value = ProductDetailGetParams(
            productId,
            edmKey,
            defaultSkuMap = defaultSkuMap,
            from = SkuBottomFrom.Detail
        )
        viewModel.fetchTopicData(productId)
    }

    /**
     * Sends the checkbox's current state with the id and records it under the product's category.
     * A checked box also tracks the wishlist event and sends a REMOVE_FAVOURITE broadcast with
     * this id; an unchecked one sends UPDATE_FAVOURITE. Both are sent with sendBroadcast, unlike
     * the cart's local broadcast.
     */
    private fun fetchFavoriteData() {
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

    /**
     * Two reviews with feature A1240617 on, three without, always from page 1.
     */
    private fun fetchReviewList() {
        val reviewCount = if (FeatureAbHelper.checkFeature("A1240617")) 2 else 3
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, 1, reviewCount)
    }

    /**
     * 获取actionBar的高度
     */
    private fun getActionBarSize(): Float {
        // Reads the theme's actionBarSize in pixels, 0 when the theme has none; the typed array is
        // recycled right after the read.
        val textSizeAttr = intArrayOf(android.R.attr.actionBarSize)
        val a = obtainStyledAttributes(textSizeAttr)
        return a.getDimension(0, 0f).apply { a.recycle() }
    }

    /**
     * The poster URI is built on a worker thread; the message posted afterwards is handled by
     * mHandler on the main thread, which passes the poster to the share popup.
     */
    private fun getSharePosterUri(bitmap: Bitmap) {
        Thread {
            mSharePosterData?.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap)
            mHandler.obtainMessage(MSG_CODE_SHARE_POSTER_URI).sendToTarget()
        }.start()
    }


    /**
     * Attaches the view-model observers and starts the first detail fetch. A failed live-chat
     * lookup counts as open. Recommendation tabs are appended on success and on error, an error
     * giving an empty tab with isRecommendTabsEmpty set, and the Recommended tab shows either way.
     */
    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        viewModel.fetchOpenLiveChatNameSpace({ isOpen ->
            this@ProductActivity.isOpenChatNameSpace = isOpen
        }, {
            this@ProductActivity.isOpenChatNameSpace = true
        })
        viewModel.recommendTabResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    mAdapter.tabsLoaded = true
                    mAdapter.isRecommendTabsEmpty = false
                    mAdapter.addData(ProductTabModel(it.data))
                    tvRecommended?.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    mAdapter.tabsLoaded = true
                    mAdapter.isRecommendTabsEmpty = true
                    mAdapter.addData(ProductTabModel(null))
                    tvRecommended?.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
        viewModel.productDetailResource
            .observe(this, ProductStateObserver(this, 6))
        viewModel.vipInfoResource.observe(this) { vipInfo ->
            shippingRuleWrapper.bind(binding.recyclerView, vipInfo)
            viewModel.reportUserTypeFeature()
        }
        viewModel.productItemReviewsResource
            .observe(this, ProductStateObserver(this, 7))
        viewModel.productFavoriteResource
            .observe(this, ProductStateObserver(this, 8))
        viewModel.productHasFavoriteResource
            .observe(this, ProductStateObserver(this, 9))
        viewModel.skuCoverUrl.observe(this) {
            binding.ivProductCover.loadImage(this, it)
        }
        viewModel.productAddToCartResource.observe(this,
                ProductStateObserver(this, 10))
        viewModel.productCodServiceResource.observe(this,
            ProductStateObserver(this, 11))
        // The detail request goes out only after the detail observers above are attached.
        fetchDetailData()
        skuDialogLiveDataObserver()
        // The inch setting is written to productInfo when it exists and saved under
        // PRODUCT_SUPPORTINCH either way.
        viewModel.fetchNameSpaceValue {
            productInfo?.isSupportInch = it
            FileUtil.saveBoolean("PRODUCT_SUPPORTINCH", it)
        }
        viewModel.productFastDeliveryResource.observe(this,
            ProductStateObserver(this, 12))
        // Fast delivery tips are requested only when the SKU-available setting is on; its value is
        // kept for later switchDetailInfo calls.
        viewModel.fetchSkuAvailableNameSpaceValue { isAvailable ->
            setSkuAvailableNameSpaceValue(isAvailable)
            if (isAvailable) {
                viewModel.productFastDeliveryEvent.value = productId
            }
        }
        viewModel.skuProcessTimeEvent.observe(this,
            ProductStateObserver(this, 3))
        viewModel.productCombineSaleResource.observe(this,
                ProductStateObserver(this, 4))
        // The banner is redrawn only when its flip messages or colour-name flag actually change; a
        // null value clears both.
        viewModel.getBannerExtInfoResource().observe(this) {
            //更新banner额外数据
            var index = mAdapter.data.indexOfFirst {
                it.type == ProductType.BANNER
            }
            if (index > -1) {
                val model = mAdapter.data[index] as? ProductBannerModel
                if (model != null) {
                    val list = model.flipMsgs
                    val isGoneColor = model.isGoneColorName
                    model.flipMsgs = it?.flipMsg
                    model.isGoneColorName = it?.goneColorName == true
                    if (model.flipMsgs != list || model.isGoneColorName != isGoneColor) {
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // The Reviews tab shows the count, for example Reviews(12), and hides for null or 0.
        viewModel.getTabReviewChange().observe(this) {
            tvReviews?.apply {
                visibility = if (it != null && it > 0) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    text = "${getString(R.string.Reviews)}($it)"
                }
            }
        }
        viewModel.getChangeProductEntityResource().observe(this) {
            changeProductEntity(it)
        }
        viewModel.freeVipResource.observe(this, ProductStateObserver(this, 5))
        // The topic is looked up by this product id and needs a title and a router to be shown.
        viewModel.productTopicResource.observe(this) { topic ->
            val topicModel = topic?.get(productId)
            if (topicModel != null && !topicModel.topicTitle.isNullOrEmpty() && !topicModel.router.isNullOrEmpty() && !mAdapter.data.isNullOrEmpty()) {
                val model0 = mAdapter.data.firstOrNull { it.type == ProductType.NEW_USER_AT_SKU_BOTTOM } as? NewUserPriceModel
                val model1 = mAdapter.data.firstOrNull { it.type == ProductType.FLASH_PRODUCT_DETAIL } as? FlashProductDetailModel

                val hasTop = !model0?.pid.isNullOrBlank() && !model0?.link.isNullOrBlank()
                val hasBottom = model1?.flashInfo != null

                // the topic is only shown when neither a new-user price nor flash info is present
                if (!hasTop && !hasBottom) {
                    var index = mAdapter.data.indexOfFirst {
                        it.type == ProductType.TOPIC
                    }
                    if (index > -1) {
                        // An existing topic item is replaced in place; otherwise the topic is
                        // inserted right after the SKU item.
                        mAdapter.setData(index, topicModel)
                    } else {
                        index = mAdapter.data.indexOfFirst {
                            it.type == ProductType.SKU
                        }
                        mAdapter.addData(if (index > -1) index + 1 else index, topicModel)
                    }

                }
            }
        }
    }

    /**
     * Attaches the share-poster info observer, which refills the poster data; the category and tip
     * observers do nothing with their values.
     */
    private fun initObserver() {
        viewModel.run {
            categoryResources.observe(this@ProductActivity) {}
            downGradeShowTipsEvent.observe(this@ProductActivity) {}
            sharePosterInfoEvent.observe(this@ProductActivity) {
                initProductSharePosterData(it)
            }
        }
    }

    /**
     * Success installs the entity, its id and SKU click handler in the adapter, records browsing,
     * sets the buttons and list, then requests reviews, favorite state, category path, COD
     * service, combined sale and SKU prices; shipping and VIP info only with showNewShippingRule,
     * and design-only products request attribute info with no attributes. Error clears
     * productInfo, shows the empty layout and still loads recommendation tabs.
     */
    private fun onProductDetailResource(res: Resource<ProductEntity>) {
        when (res.status) {
            Status.SUCCESS -> {
                skeletonView?.hide()
                productInfo = res.data
                mAdapter.pInfo = this@ProductActivity.productInfo
                // The id is replaced by the one in the response, which can differ from the
                // intent's.
                productId = this@ProductActivity.productInfo?.pId ?: ""
                mAdapter.productId = this@ProductActivity.productId
                this@ProductActivity.productInfo?.let {
                    ProductDetailTrackHelper.loadProductInfo(it, productId, prmCod)
                    mAdapter.setSkuAttrClickListener(ProductSkuDialogClick(it, this@ProductActivity))
                }
                addBrowseHistory()
                res.data?.run { changeBtnStatus(this) }
                mAdapter.setNewInstance(productInfo?.list)
                fetchReviewList()
                viewModel.getTabReviewChange().value = productInfo?.productItem?.reviewCount
                Glide.with(titleCircleImage).load(productInfo?.coverImage)
                    .into(titleCircleImage)
                initShareInfo(this@ProductActivity.productInfo?.shareInfo)
                refreshFavoriteStatus()
                viewModel.fetchProductCategoryPath(productInfo)
                viewModel.productCodServiceEvent.value = true
                hideLoadingDialog()
                ProductReferenceManager.getInstance().productReference?.run {
                    this.prmCode = this@ProductActivity.prmCod
                    this.fromCategoryId = this@ProductActivity.productInfo?.cId ?: ""
                }
                loadCombineSaleData()
                bannerBindSkuAttr()
                if (productInfo?.showNewShippingRule == true) {
                    viewModel.notifyShippingFee()
                    viewModel.fetchVipRuleInfo()
                }
                if (isOnlyDesign()) {
                    viewModel.productSkuAttrInfoEvent.value =
                        ProductItemPriceParams(productId, mutableMapOf())
                }
                // Runs after setNewInstance, so the reviews module is already in the list when the
                // reviews route looks for it.
                checkDelayRoute(res.data)
                //曝光组合sku
                if (this@ProductActivity.productInfo?.productItem?.mixInfo != null && !detailReportIds.contains(
                        productId
                    )
                ) {
                    detailReportIds.add(productId)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMixProductEvent("combine_LSIN_sku", productId),
                        ECtrLogAction.SHOW
                    )
                }
            }
            Status.ERROR -> {
                skeletonView?.hide()
                productInfo = null
                hideLoadingDialog()
                showProductEmpty()
                mAdapter.setNewInstance(mutableListOf<ProductMultiModel>(ProductDetailsEmptyModel()))
                loadRecommendTabs()
            }
            else -> {
            }
        }
    }

    //商品评论更新
    private fun onItemReviewsResource(res: Resource<ProductItemReviewEntity>) {
        // Only success updates the reviews module; error and loading keep what is shown.
        when (res.status) {
            Status.SUCCESS -> {
                res.data?.run { mAdapter.notifyItemReviews(ProductReviewQaModel.map(this)) }
            }
            Status.ERROR -> {
            }
            Status.LOADING -> {
            }
        }
    }

    private fun onFavoriteResource(res: Resource<Boolean>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                refreshFavorite(res.data ?: false)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * The loading dialog is hidden only once productInfo is set; before that the answer just sets
     * the checkbox.
     */
    private fun onHasFavoriteResource(res: Resource<Boolean>) {
        when (res.status) {
            Status.SUCCESS -> {
                if (productInfo != null) {
                    hideLoadingDialog()
                }
                refreshFavorite(res.data ?: false)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            else -> {
            }
        }
    }

    /**
     * Result of the main add request posted by fetchAddToCart; success goes on to the animation
     * path.
     */
    private fun onAddToCartResource(res: Resource<ProductAddCartEntity>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                addToCartSuccess(res.data, false)
            }
            Status.ERROR -> {
                hideLoadingDialog()
                toast(getString(R.string.product_detail_failed_to_add_to_cart))
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * Adds the cash-on-delivery row only when the check succeeds with true; any other result
     * leaves the service list unchanged.
     */
    private fun onCodServiceResource(res: Resource<Boolean>) {
        if (res.status == Status.SUCCESS && res.data == true) {
            mAdapter.notifySkuService(
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_cod_tips,
                    getString(R.string.cash_on_delivery),
                    ""
                )
            )
        }
    }

    /**
     * An error clears the SKU tips with null; loading changes nothing.
     */
    private fun onFastDeliveryResource(res: Resource<List<OrderDeliverySkuEntity.OrderDeliverySku>>) {
        if (res.status == Status.SUCCESS) {
            mAdapter.notifySkuTips(res.data?.toMutableList())
        } else if (res.status == Status.ERROR) {
            mAdapter.notifySkuTips(null)
        }
    }

    private fun onSkuProcessTime(pair: Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>) {
        showSkuTipsDialog(pair.first, pair.second.toMutableList())
    }

    private fun onCombineSaleResource(it: Resource<CombineSaleInfo>) {
        if (it.status == Status.SUCCESS && it.data != null) {
            mAdapter.notifyCombineSale(it.data as CombineSaleInfo)
        }
    }

    private fun onFreeVipResource(it: Resource<Boolean>) {
        when (it.status) {
            Status.SUCCESS -> {
                // The member dialog and page reload run one second after a favorite
                // succeeds, on the page's handler, which drops them when the page is destroyed.
                mHandler.postDelayed({
                    BoughtMemberDialog(this@ProductActivity).show()
                    reloadProductPage()
                }, 1000)
            }
            else -> {
            }
        }
    }

    /**
     * Installs a switched product without rebuilding the list: productInfo, id and adapter
     * references, then the cover, share info and buttons.
     */
    private fun initProductInfo(it: ProductEntity) {
        productInfo = it
        productId = it.pId ?: ""
        mAdapter.pInfo = it
        mAdapter.productId = it.pId ?: ""
        val sku = if (productInfo?.skuModel?.selectSkus != null)
            productInfo?.skuModel?.selectSkus
        else
            mutableListOf()

        // The first selected SKU whose image is in the product images becomes the cover
        skuLoop@ for (value in sku ?: mutableListOf()) {
            if (TextUtils.isEmpty(value.skuValueImg)) {
                continue
            }
            // The elvis continue skips this SKU when the product has no image list.
            for (value1 in productInfo?.imageList ?: continue) {
                if (value1.imgId != value.skuValueImg) {
                    continue
                }
                productInfo?.coverImage = value1.imgUrl ?: ""
                viewModel.skuCoverUrl.value = value1.imgUrl ?: ""
                break@skuLoop
            }
        }
        initShareInfo(it.shareInfo)
        changeBtnStatus(it)
    }

    /**
     * Fills the poster fields from the share info and resets the poster URI to null, so the next
     * shareProduct builds a new poster instead of reusing the old one.
     */
    private fun initProductSharePosterData(productInfo: ShareProductInfo?) {
        if (productInfo == null) {
            return
        }
        mSharePosterData?.coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap)
        mSharePosterData?.sharePosterUri = null
        mSharePosterData?.currency = productInfo.currency
        mSharePosterData?.itemDesc = productInfo.displayText
        mSharePosterData?.priceType = 1
        mSharePosterData?.productPrice = productInfo.salePrice
        mSharePosterData?.itemUrl = productInfo.itemUrl
        mSharePosterData?.productCoverImgUrlList = productInfo.coverImages
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        // Prefetches as many items as there are ProductType values.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.initialPrefetchItemCount = ProductType.values().size

        binding.recyclerView.layoutManager = linearLayoutManager
        val recyclerView = binding.recyclerView
        recyclerView.adapter = mAdapter
        // Sticky height is action bar plus status bar minus 16dp: with 168 px, 72 px and 48 px
        // that is 192 px.
        recyclerView.setStickyHeight((getActionBarSize() + statusBarHeight(this) - getDp(16)).toInt())
        // When the recommendation tab sticks, its inner TabLayout turns 90% opaque on a light
        // background; when it unsticks it returns to full opacity and the gradient. Nothing
        // happens while the tab item is not bound.
        recyclerView.setStickyListener { flag ->
            recyclerView.let { nestedParentRecyclerView ->
                val index = mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }
                if (index != -1) {
                    nestedParentRecyclerView.findViewHolderForAdapterPosition(index)?.let {
                        val rcvTabLayout = it.itemView.findViewById<TabLayout>(
                            com.miniinthebox.android.R.id.recommendInsideTabLayout
                        )
                        rcvTabLayout.run {
                            if (flag) {
                                alpha = 0.9f
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@ProductActivity,
                                        R.color.color_e6ffffff
                                    )
                                )
                            } else {
                                alpha = 1f
                                background = ResourcesCompat.getDrawable(
                                    nestedParentRecyclerView.resources,
                                    R.drawable.gradient_personal_center_list_bg,
                                    null
                                )
                            }
                        }
                    }
                }

            }
        }
        recyclerView.addOnScrollListener(productOnScrollListener)
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false // 关闭ChangePayload的闪烁效果
        }
    }

    /**
     * Synchronized on the activity; creates the poster data once, then loads the current cover
     * image for sharing.
     */
    @Synchronized
    private fun initShareImageView(productInfo: ShareProductInfo) {
        if (mSharePosterData == null) {
            mSharePosterData = ProductSharePosterData()
        }
        val coverImage = this.productInfo?.coverImage.orEmpty()
        shareImageResource(coverImage, productInfo)
    }

    /**
     * The share info is stored even when null, which makes shareProduct return early; only
     * non-null info loads the share image.
     */
    private fun initShareInfo(shareInfo: ShareProductInfo?) {
        this.shareInfo = shareInfo
        initShareImageView(shareInfo ?: return)
    }

    /**
     * 初始化骨架屏
     */
    private fun initSkeletonView() {
        // The banner placeholder is made square by setting its height to the screen width.
        skeletonView = SkeletonView.Builder(this)
            .loadView(R.layout.layout_product_skeleton)
            .onBindView(binding.container)
            .addShimmerViews(R.id.shimmer_layout, R.id.shimmer_2, R.id.shimmer_3)
            .show()
        skeletonView?.targetView?.findViewById<FrameLayout>(R.id.flBannerContainer)?.run {
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = getScreenWidth(this@ProductActivity)
            layoutParams = params
        }
    }

    /**
     * 初始化标题栏 包括返回 分享 购物车
     */
    private fun initTitleBar() {
        // Must run before initView, which reads tvCartNum found here.
        titleBar = findViewById(R.id.titleBar)
        tvCartNum = titleBar.findViewById(R.id.tvTopCartNum)
        mShareBtn = findViewById(R.id.tvRightBtn)
        // Once the bar is measured, topHeight is its height plus 32dp and the adapter's top height
        // its height plus 10dp. mAdapter can be created here, so productId must already be read.
        titleBar.height { height ->
            topHeight = height + getDp(32)
            mAdapter.setTopHeight(height + getDp(10))
        }
        titleBarIcon(
            leftIcon = R.drawable.product_ic_backarrow,
            rightBtnIcon = R.drawable.icon_product_detail_add_cart,
            rightSubBtnIcon = R.drawable.product_ic_more,
            rightIconSize = 32
        )
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Round cover in the title, invisible until the scroll listener raises its alpha; tapping
        // it scrolls to the top.
        titleCircleImage = CircleImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(-2, -2).apply {
                this.height = getDp(31)
                this.width = getDp(31)
            }
            alpha = 0f
            setCircleBackgroundColor(ContextCompat.getColor(context, R.color.color_EAEAEA))
            setOnClickListener { scrollToTop(this@ProductActivity, it) }
        }
        findViewById<LinearLayout>(R.id.titleContainer)?.apply {
            addView(titleCircleImage)
            setOnClickListener { forwardTitleBarNoop(it) }
        }
        // Disabled until the share image is ready in loadShareBitmap or onLoadCleared.
        mShareBtn.isEnabled = false

        // The first-visit tip runs only when the stored version code is 0 and the page has never
        // been opened; the flag is saved at once, so the tip appears a single time.
        if (FileUtil.loadInt(
                this@ProductActivity,
                "pref_first_launch_versioncode",
                0
            ) == 0 && !FileUtil.loadBoolean("hasLoadDetailPage", false)
        ) {
            FileUtil.saveBoolean("hasLoadDetailPage", true)
            // After 1s the more button is clicked to show its tip, on the page's handler, which
            // drops it when the page is destroyed. After 2s more, the tip is hidden, but only if
            // it is still visible.
            mHandler.postDelayed({
                titleBar.findViewById<TextView>(R.id.tvRightSubBtn).performClick()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        val layerType = morePopupWindow.tipContainer?.visibility
                        if (layerType == View.VISIBLE) {
                            morePopupWindow.tipContainer?.visibility = View.GONE
                        }
                    },
                    2000
                )
            }, 1000)
        }

    }

    // 查找 view
    private fun initView() {
        // The bottom cart entry starts hidden; showCartIcon shows it after a combined-product add.
        btnPickUp = findViewById(R.id.btnPickUp)
        navContainer = findViewById(R.id.nav_container)
        tabContainer = findViewById(R.id.ll_tab_container)
        btnTop = findViewById(R.id.btn_top)
        btnTop?.setOnClickListener { backToTop(this@ProductActivity, it) }

        tvDetails = findViewById(R.id.tv_details)
        tvDetails?.setOnClickListener { showDetailsSection(this@ProductActivity, it) }
        tvReviews = findViewById(R.id.tv_reviews)
        tvReviews?.setOnClickListener { showReviewsSection(this@ProductActivity, it) }
        tvRecommended = findViewById(R.id.tv_recommended)
        tvRecommended?.setOnClickListener { showTabSection(this@ProductActivity, it) }
        binding.llCart?.visibility = View.GONE
        binding.llCart?.setOnClickListener { openCart(this@ProductActivity, it) }
        binding.llFavLabel?.setOnClickListener { onFavoriteClick(this@ProductActivity, it) }
        binding.btnAddCart?.setOnClickListener { onAddToCartClick(this@ProductActivity, it) }
        tvCartNum?.let { refreshCartNum(it) }
        btnPickUp?.setOnClickListener { onPickUpClick(this@ProductActivity, it) }
    }

    /**
     * True for design type 2; such products pass the all-selected check in
     * handleOverseaSkuDetailResource and request attribute info with no attributes on load.
     */
    private fun isOnlyDesign(): Boolean =
        productInfo?.design?.designProductType == 2

    /**
     * Compares the number of SELECT-mode SKU groups with the number of selected SKUs: 2 groups
     * with 1 selection gives false. Both counts are null when productInfo or skuModel is missing,
     * and null equals null, so that case gives true.
     */
    private fun isSelectAll(): Boolean {
        val matchList = productInfo?.skuModel?.skuMap?.values?.count {
            it?.modeType == SkuModeType.SELECT
        }
        val size = productInfo?.skuModel?.selectSkus?.size
        return matchList == size
    }

    private fun loadCombineSaleData() {
        viewModel.productCombineSaleEvent.value = productId
    }

    /**
     * Tabs are requested with the id converted to a Long by toSafeLong.
     */
    internal fun loadRecommendTabs() {
        viewModel.recommendTabsEvent.value = productId.toSafeLong()
    }

    /**
     * Saves the cover bitmap as the share image and fills the share poster with it.
     */
    private fun loadShareBitmap(resource: Bitmap, productInfo: ShareProductInfo) {
        // The cover file name is the app name plus _share_image_cover.png, so each product
        // overwrites the same file after the old one is deleted. PNG ignores the quality 100. Any
        // exception is printed and the share button is left as it was.
        try {
            val shareDir = FilePathUtil.getDetailSharePath()
            if (!shareDir.exists()) {
                shareDir.mkdir()
            }
            val coverImgName = getString(R.string.app_name) + "_share_image_cover.png"
            var coverFile = File(shareDir, coverImgName)

            if (coverFile.exists()) {
                coverFile.delete()
                coverFile = File(shareDir, coverImgName)
            }
            val out = FileOutputStream(coverFile)
            resource.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            mShareUri = ProductSharePosterView.getUri(coverFile, this)
            mProductCoverBitmap = resource
            initProductSharePosterData(productInfo)
            mSharePosterView.setSharePosterData(mSharePosterData)
            mShareBtn.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null type goes to position 0; otherwise the first item of that type is placed at the top
     * with no offset.
     */
    private fun locationToTargetView(type: ProductType?) {
        val layoutManager = binding.recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val targetPosition = if (type != null) mAdapter.data.indexOfFirst { it.type == type } else 0
            layoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
    }

    private fun handleSharePosterMessage(activity: ProductActivity, msg: Message): Boolean {
        when (msg.what) {
            // Only MSG_CODE_SHARE_POSTER_URI is handled; returning false leaves every message, this one
            // included, for further handling.
            MSG_CODE_SHARE_POSTER_URI -> {
                activity.sharePopupWindow?.setPicFormData(activity.mSharePosterData)
            }
        }
        return false
    }

    /**
     * Shows the add-to-cart result message, then plays the add-cart animation.
     * */
    internal fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(entity) {
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    /**
     * Syncs the SKU selection with the banner image just shown. The image's own SKU picture, if
     * any, becomes the cover. The rest runs when the image's value differs from the one chosen for
     * its skuId, or when the image has SKU info and its picture differs from the first selected
     * SKU that has one.
     */
    internal fun onProductBannerChangeListener(bannerImage: ProductItemEntity.ProductItemImage) {
        val skuValues = productInfo?.skuModel?.selectSkus ?: arrayListOf()
        val skuAttr = hashMapOf<String, String>()
        skuValues.forEach { skuAttr.putAll(it.mapperSkuAttr()) }
        val curSkuId = bannerImage.skuInfo?.skuId ?: ""
        val curSelectSkuId = skuAttr[curSkuId]
        val curImageValueSkuId = bannerImage.skuInfo?.valueId ?: ""
        val showSkuValueImage = bannerImage.skuInfo?.showSkuValueImage

        if (!showSkuValueImage.isNullOrEmpty()) {
            productInfo?.coverImage = showSkuValueImage
            viewModel.skuCoverUrl.value = showSkuValueImage
        }

        val emptySkuPic = skuValues.firstOrNull { it.skuValueImg.isNullOrEmpty() == false }

        if (curImageValueSkuId.isNotEmpty() && !TextUtils.equals(curImageValueSkuId, curSelectSkuId)
            || bannerImage.skuInfo != null && emptySkuPic?.skuValueImg != showSkuValueImage
        ) {
            skuAttr[curSkuId] = curImageValueSkuId
            // The non-null assertion holds: a non-empty value id can only come from skuInfo, and
            // the other condition checks skuInfo directly.
            val skuQueryPid = viewModel.queryPid(bannerImage.skuInfo!!)

            skuFragment?.apply {
                if (dialog != null && !isRemoving) {
                    refreshData()
                }
            }

            // With nothing chosen yet for this skuId, selected SKUs that carry a picture are
            // dropped and the image's SKU is added instead.
            if (bannerImage.skuInfo != null && (curSelectSkuId == null || curSelectSkuId.isEmpty())) {
                skuValues.removeAll { !it.skuValueImg.isNullOrEmpty() }
                bannerImage.skuInfo?.let {
                    skuValues.add(it)
                }
            }
            // 点击的那个SKU 改成点击图片上的SKU
            val selectSkus = arrayListOf<SkuInfoValue>()
            // Every selected SKU with the image's skuId is swapped for the image's SKU.
            skuValues.forEach {
                if (bannerImage.skuInfo != null && TextUtils.equals(it.skuId, curSkuId)) {
                    selectSkus.add(bannerImage.skuInfo!!)
                } else {
                    selectSkus.add(it)
                }
            }

            // 更改SKU标签的显示状态
            run {
                productInfo?.skuModel?.skuMap?.forEach {
                    it.value?.values?.forEachIndexed { index, info ->
                        if (info.valueId == curImageValueSkuId) {
                            // This return leaves onProductBannerChangeListener itself, since run
                            // and forEach are inline: a disabled value stops the method, skipping
                            // the default-position refresh and the detail switch below.
                            if (!info.enable) return
                            // Values after index 12, from the 14th on, mark their group EXPAND.
                            if (index > 12) {
                                it.value?.btnStatus = SkuBtnEnum.EXPAND
                            }
                        }
                    }
                }
            }
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            //update sku pid
            if (bannerImage.skuInfo != null && !skuQueryPid.isNullOrEmpty()) {
                // Switching reloads combined sale and recommendation tabs in its first callback
                // and refreshes the SKU dialog in its second.
                viewModel.switchDetailInfo(
                    skuQueryPid,
                    bannerImage.skuInfo,
                    isSkuAvailableNameSpaceValue,
                    {
                        loadCombineSaleData()
                        loadRecommendTabs()
                    },
                    { skuFragment?.refreshData() }
                )
                viewModel.fetchTopicData(skuQueryPid)
            }
        }
    }

    /**
     * An empty list returns before anything, even the click report. Otherwise the wrapper's
     * discount dialog or a bottom dialog of shipping fees is shown, and the VIP click is reported
     * either way.
     */
    internal fun onShippingDetailClick(shippingDetail: ProductItemEntity.ShipTipInfo) {
        if (shippingDetail.list.isNullOrEmpty()) {
            return
        }
        if (viewModel.checkShowNewShippingDiscountDialog()) {
            shippingRuleWrapper.showShippingDiscountDialog()
        } else {
            val dlg = CommonDialog.Builder(this)
                .setContentView(R.layout.dialog_shipping_information)
                .fromBottom(true)
                .fullWidth()
                .create()

            val shippingFee = layoutInflater
                .inflate(R.layout.item_shipping_fee_information, null, false).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.dp)
                    setBackgroundColor(resources.getColor(R.color.color_f8f8f8))
                }
            val llProductDemo = shippingFee.findViewById<LinearLayout>(R.id.llProductDemo)
            llProductDemo.gravity = Gravity.CENTER_VERTICAL
            llProductDemo.removeAllViews()

            val orderTextView = TextView(llProductDemo.context)
            // The header's first cell reads "1" followed by the Order string.
            orderTextView.text = "${'1'}${orderTextView.resources.getString(R.string.Order)}"
            llProductDemo.addView(orderTextView)

            dlg.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
                dlg.dismiss()
            }
            dlg.setText(
                R.id.tvBottom,
                shippingDetail.supportedShipMethodsDesc.orEmpty()
            )

            shippingFee.findViewById<TextView>(R.id.tvShippingFee).setText(R.string.shipping_fee)
            shippingFee.findViewById<TextView>(R.id.tvShippingFeePerItem).apply {
                setText(R.string.per_item)
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(resources.getColor(R.color.color_333333))
            }

            val rv = dlg.getView<RecyclerView>(R.id.rvShippingFee)
            val shippingInformationAdapter = ShippingInformationAdapter().apply {
                addHeaderView(shippingFee)
                setNewInstance(shippingDetail.list?.toMutableList())
            }
            rv.adapter = shippingInformationAdapter
            dlg.show()
        }
        shippingRuleWrapper.onVipExposureCtrTrack((viewModel.vipInfoResource.value as? VipRuleBean)?.vipInfo, ECtrLogAction.CLICK)
    }

    /**
     * Shows the design tag overlay; the close icon and the overlay itself both hide it.
     */
    internal fun onShowDesignTag() {
        binding.newTag.rvDialog.visibility = View.VISIBLE
        binding.newTag.clDialog.setRadius(6)
        binding.newTag.tvInfo.setRadius(6)
        binding.newTag.iconClose.setOnClickListener {
            binding.newTag.rvDialog.visibility = View.GONE
        }
        binding.newTag.rvDialog.setOnClickListener {
            binding.newTag.rvDialog.visibility = View.GONE
        }
    }

    /**
     * Opens the cookie web page with a dark status bar and a white title background.
     */
    internal fun openWebViewActivity(title: String, url: String) {
        val it = Intent(this, WebViewCookiesActivity::class.java)
        it.putExtra("url", url)
        it.putExtra("title", title)
        it.putExtra("extra_status_dark", true)
        it.putExtra("extra_title_bg_color", com.zalleren.android.R.color.white)
        startActivity(it)
    }

    /**
     * Only sets the checkbox; no request is sent.
     */
    private fun refreshFavorite(isFavorite: Boolean) {
        binding.checkBoxFav?.isChecked = isFavorite
    }

    /**
     * Asks whether this product is a favorite; the answer returns through onHasFavoriteResource.
     */
    private fun refreshFavoriteStatus() {
        viewModel.productHasFavoriteEvent.value = productId
    }

    /**
     * Clears all three tabs, then checks the one for areaType; any other area leaves none checked.
     */
    private fun refreshTabsCheckedView(areaType: EProductArea) {
        tvDetails?.isChecked = false
        tvReviews?.isChecked = false
        tvRecommended?.isChecked = false
        when (areaType) {
            EProductArea.DETAILS -> {
                tvDetails?.isChecked = true
            }
            EProductArea.REVIEWS -> {
                tvReviews?.isChecked = true
            }
            EProductArea.RECOMMENDED -> {
                tvRecommended?.isChecked = true
            }
            else -> {
            }
        }
    }

    /**
     * Loads the cover as a bitmap without animation. onResourceReady saves it and enables sharing;
     * onLoadCleared, called when the target is cleared, fills the poster with the bitmap already
     * held and enables sharing too.
     */
    private fun shareImageResource(image: String, productInfo: ShareProductInfo) {
        EzGlideApp.with(this)
            .asBitmap()
            .load(image)
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadShareBitmap(resource, productInfo)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    initProductSharePosterData(productInfo)
                    mSharePosterView.setSharePosterData(mSharePosterData)
                    mShareBtn.isEnabled = true
                }
            })
    }

    /**
     * Needs itemUrl; without it nothing is shown. The share text names the flavour's full name, or
     * for pay-zero items the group-buy member count, -1 when missing.
     */
    fun shareProduct() {
        if (shareInfo?.itemUrl == null) {
            return
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog(
            "share/%s_%s",
            shareInfo?.productsUrl,
            shareInfo?.itemId?.takeIf { it != null }?.toString(),
            ""
        )
        val url = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(shareInfo?.itemUrl)
        var shareCustomContent = String.format(getString(R.string.shopping_share_new_hot_product), LitbFlavorsHelper.flavor().fullName)
        if (shareInfo?.isPayZero == true) {
            shareCustomContent = String.format(getString(R.string.pay_zero_product_detail_share), shareInfo?.groupbuyMemberNum ?: -1)
        }
        // A new popup replaces sharePopupWindow on each call.
        sharePopupWindow = LitbSharePopupWindow(this, title.toString(), shareCustomContent, url, mShareUri, -1, "product", "product_detail")
        // Builds the poster from the current poster view bitmap only the first time; afterwards
        // MSG_CODE_SHARE_POSTER_URI is posted to the handler and the poster is reused.
        if (mSharePosterData?.sharePosterUri == null) {
            getSharePosterUri(mSharePosterView.sharePosterViewBitmap)
        } else {
            // Poster already generated
            mHandler.obtainMessage(MSG_CODE_SHARE_POSTER_URI).sendToTarget()
        }
        sharePopupWindow?.setPointTypeAndId(601, productId)
        sharePopupWindow?.showAtLocation(findViewById<View>(R.id.bottomLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        ReportUtils
            .sendReportEvent(
                ReportUtils.createProductShareEvent(),
                ECtrLogAction.CLICK
            )
    }

    /**
     * The cover fades in over 200ms after a 50ms delay; when the fade ends the move to the cart
     * starts with the new count.
     */
    private fun showAddCartAnimation(cartNum: Int) {
        binding.ivProductCover.visibility = View.VISIBLE
        val alpha = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "alpha",
            0.0f,
            1.0f
        )
        alpha.duration = 200
        alpha.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playMoveAnimation(this@ProductActivity, cartNum)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        alpha.startDelay = 50
        alpha.start()
    }

    /**
     * The cover flies from the screen centre to the cart count's centre on a curve whose control
     * point has the start's x and the midpoint y, shrinking to 0 over 800ms. With a 1080x2340
     * screen, a 300x300 cover and a 40x40 count at (950, 80): start (390, 1020), end (820, -50),
     * control (390, 485).
     */
    private fun playMoveAnimation(context: Activity, cartNum: Int) {
        val startPoint =
            Point((context.getScreenWidth() - binding.ivProductCover.width) / 2, (context.getScreenHeight() - binding.ivProductCover.height) / 2)
        val location = IntArray(2)
        val textCartNum: TextView = titleBar.findViewById(R.id.tvTopCartNum)
        textCartNum.getLocationInWindow(location)
        val endPoint = Point(
            location[0] + textCartNum.width / 2 - binding.ivProductCover.width / 2,
            location[1] + textCartNum.height / 2 - binding.ivProductCover.height / 2
        )
        val endControl = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)
        val translationEvaluator = ValueAnimator.ofObject(
            BezierEvaluator(endControl),
            startPoint,
            endPoint
        )
        translationEvaluator.duration = 800
        val animatorX = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "scaleX",
            1f,
            0f
        )
        animatorX.duration = 800
        val animatorY = ObjectAnimator.ofFloat(
            binding.ivProductCover,
            "scaleY",
            1f,
            0f
        )
        animatorY.duration = 800
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.play(translationEvaluator).with(animatorX).with(animatorY)
        animatorSet.start()
        translationEvaluator.addUpdateListener { animation ->
            val p = animation.animatedValue as Point
            binding.ivProductCover.x = p.x.toFloat()
            binding.ivProductCover.y = p.y.toFloat()
        }
        // Reset the cover to its initial state once it reaches the cart
        translationEvaluator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // At the end the cover is hidden and put back at the centre with full scale and alpha
            // 0 for the next add, and the count is updated with its animation flag.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivProductCover.visibility = View.GONE
                binding.ivProductCover.x =
                    (context.getScreenWidth() - binding.ivProductCover.width) / 2f
                binding.ivProductCover.y =
                    (context.getScreenHeight() - binding.ivProductCover.height) / 2f
                binding.ivProductCover.scaleX = 1f
                binding.ivProductCover.scaleY = 1f
                binding.ivProductCover.alpha = 0f
                val textNum: TextView? = tvCartNum
                if (textNum != null) {
                    textNum.refreshCartNum(cartNum, true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * The dialog is handed to the caller before it is shown, so the content's close callback can
     * dismiss it. The sheet is 4/5 of the screen height, divided first: 2340 px gives 2340/5*4 =
     * 1872. It opens expanded on a transparent background.
     */
    private fun showBottomDialog(view: View, dismiss: (BottomSheetDialog?) -> Unit) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        dismiss(dialog)
        dialog.setContentView(view)
        dialog.window?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val parent = dialog.delegate?.findViewById<View?>(R.id.design_bottom_sheet)
        parent?.layoutParams?.height = getScreenHeight() / 5 * 4
        parent?.let { BottomSheetBehavior.from(it) }?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * 显示预售期Dialog
     */
    fun showPreSaleDialog() {
        val title = getString(R.string.new_presale_title)
        val desc = TextUtils.concat(
            getString(R.string.new_presale_content_one) + "\n\n",
            getString(R.string.new_presale_content_two) + "\n\n",
            getString(R.string.new_presale_content_three) + "\n\n"
        )
        showCommonServiceDialog(Pair(title, desc))
    }

    /**
     * The ObjectRef lets the close callback, set before the dialog exists, reach it once
     * showBottomDialog fills it in.
     */
    private fun showCommonServiceDialog(pair: Pair<CharSequence, CharSequence>) {
        val view = CommonServiceLayout(this, null)
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        view.setData(pair) { dialogRef.element?.dismiss() }
        showBottomDialog(view) { dialogRef.element = it }
    }

    /**
     * Explains that the exclusive price only holds from email links; one OK button closes it.
     */
    fun showEdmPriceDialog() {
        val dialog = EzDialog(this)
        dialog.message(text = getString(R.string.exclusive_price_only_valid_by_click_through_from_our_email_links))
        dialog.positiveButton(R.string.OK)
        dialog.show()
    }

    private fun showProductEmpty() {
        titleBar.initTitleBar(
            this.getString(R.string.Product),
            R.drawable.icon_product_dark_back
        )
        binding.bottomLayout?.visibility = View.GONE
        binding.tabLine?.visibility = View.GONE
        tabContainer?.visibility = View.GONE
        binding.recyclerView?.apply {
            removeOnScrollListener(productOnScrollListener)
            addOnScrollListener(productNoDetailOnScrollListener)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The local var is filled by showBottomDialog before the dialog shows, so the close callback
     * can dismiss it.
     */
    internal fun showPromotionDialog(promotionList: List<ProductItemEntity.PromotionLabel>?) {
        val promotionLayout = PromotionLayout(this, null)
        var promotionDialog: BottomSheetDialog? = null
        promotionLayout.setData(promotionList?.toMutableList()) { promotionDialog?.dismiss() }
        showBottomDialog(promotionLayout) {
            promotionDialog = it
        }
    }

    internal fun showSkuDialog() {
        showSkuDialogWithProduct(productInfo, false)
    }

    /**
     * A null entity does nothing and is not tracked. The new dialog becomes skuFragment and gets
     * its own SKU click handler for this entity.
     */
    private fun showSkuDialogWithProduct(entity: ProductEntity?, isFastAddCart: Boolean) {
        entity ?: return

        SkuInfoBottomDialogFragment.newInstance(
            entity.pId.orEmpty(),
            edmKey,
            productId,
            isFastAddCart,
            entity
        ).apply {
            setSkuAttrClickListener(ProductSkuDialogClick(entity, this@ProductActivity))
            skuFragment = this
            showDialog(supportFragmentManager)
        }
        val event = TrackerEvent("", "product.detail", "addtocart_show")
        event.addProperties(mapOf("pid" to entity.pId))
        event.trackActionEvent()
    }

    internal fun showSkuServiceDialog(serviceList: List<ProductItemEntity.SkuServiceInfo>?) {
        val layout = SkuServiceLayout(this, null)
        var serviceDialog: BottomSheetDialog? = null
        layout.setData(serviceList?.toMutableList()) { serviceDialog?.dismiss() }
        showBottomDialog(layout) {
            serviceDialog = it
        }
    }

    internal fun showSkuTipsDialog(
        skuInfos: List<String>?,
        deliverySkus: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>
    ) {
        val layout = SkuTipsLayout(this, null)
        var tipsDialog: BottomSheetDialog? = null
        layout.setData(skuInfos, deliverySkus) { tipsDialog?.dismiss() }
        showBottomDialog(layout) {
            tipsDialog = it
        }
    }

    /**
     * Routes attribute info to handleOverseaSkuDetailResource, price checks to
     * handleSkuValidationResource and combined-product add events to handleAddCartParams.
     */
    private fun skuDialogLiveDataObserver() {
        viewModel.productSkuAttrInfoResource.observe(this) {
            handleOverseaSkuDetailResource(it)
        }

        viewModel.productSkuItemPriceResource.observe(this) {
            handleSkuValidationResource(it)
        }

        combineViewModel.addCartEvent.observe(this) { params ->
            handleAddCartParams(params)
        }
    }

    /**
     * Starts the combined product's add request through the combine view model; its answers come
     * back through the collector below.
     */
    private fun handleAddCartParams(params: ProductAddCartParams) {
        combineViewModel.fetchAddFavoriteProduct(params)

        val addToCart = combineViewModel.addToCart
        // The first add-cart event starts the one collector of the flow; later events reuse it.
        // Collection runs only while STARTED and resumes on return, and a null status is skipped,
        // which lets the flow hold an empty initial value.
        addToCartCollector = addToCartCollector ?: lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addToCart.collect { status ->
                    if (status == null) return@collect

                    handleAddCartStatus(status, keyPage = this@ProductActivity.tag(), keyPressReason = keyPressReason)

                    showCartIcon()
                }
            }
        }
    }

    /** The collector of the combined products' add-to-cart answers, once an add has started it. */
    private var addToCartCollector: Job? = null

    /** The page's name in its add-to-cart reports. */
    private fun tag(): String = screenName()

    /** What a combined product's add to the cart is reported as. */
    private val keyPressReason = "combine_addtocart"

    /**
     * A combined product's add to the cart: the loading dialog while it runs, then its answer,
     * reported under keyPage and keyPressReason.
     */
    private fun handleAddCartStatus(status: Resource<ProductAddCartEntity>, keyPage: String, keyPressReason: String) {
        when (status.status) {
            Status.LOADING -> showLoadingDialog()
            Status.SUCCESS -> {
                hideLoadingDialog()
                addToCartSuccess(status.data, true)
                val event = TrackerEvent("", keyPage, keyPressReason)
                event.addProperties(mapOf("pid" to status.data?.pid))
                trackActionEvent(event)
            }
            Status.ERROR -> {
                hideLoadingDialog()
                toast(getString(R.string.product_detail_failed_to_add_to_cart))
            }
            else -> {}
        }
    }

    /** The bottom bar's cart entry, with the cart's count. */
    private fun showCartIcon() {
        binding.llCart.visibility = View.VISIBLE
        refreshCartNum(tvCartNum)
    }

    /**
     * Applies stock, shipping and processing time for the current selection. The loading dialog is
     * hidden only when the detail itself is not loading.
     */
    private fun handleOverseaSkuDetailResource(resource: Resource<ProductOverseaSkuEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (viewModel.productDetailResource.value != null) {
                    if (viewModel.productDetailResource.value?.status != Status.LOADING) {
                        hideLoadingDialog()
                    }
                }
                val data = resource.data
                viewModel.overseaCacheData = data
                // Order limits default to 1, and the default add quantity is raised to the
                // minimum: default 1 with minimum 3 gives 3.
                productInfo?.qtyOrder = Pair(
                    data?.overseaSku?.stockQuantityMin ?: 1,
                    data?.overseaSku?.stockQuantityMax ?: 1
                )
                val defaultAddCartQty = productInfo?.defaultAddCartQty ?: 1
                val qtyOrder = productInfo?.qtyOrder?.first ?: 1
                productInfo?.defaultAddCartQty = maxOf(defaultAddCartQty, qtyOrder)
                productInfo?.apply {
                    skuModel?.apply {
                        // With no SKU groups the label is "1".
                        colorSizeLabel = if (skuMap.isNullOrEmpty()) "1" else selectSkuTitles
                        shippingInfo = data?.shipInfo
                        val isAllSelected = skuMap?.values
                            ?.filter { it?.modeType == SkuModeType.SELECT }
                            ?.size == selectSkus.size
                        // With everything chosen, or a design-only product, the server's business
                        // days are used unless the product is pre-sale or has no progress time;
                        // otherwise the shipping-time-without-SKU tip. A progress time of "1" is
                        // passed as a single day.
                        val skuProcessText = if (isAllSelected || isOnlyDesign()) {
                            val product = this@ProductActivity.productInfo
                            val onlyDesign = isOnlyDesign()
                            val businessDays = getString(R.string.business_days)
                            val processingTitle = getString(R.string.ProcessingTime)
                            val processTime = data?.processTime
                            // Pre-sale items or a missing progress time keep the product's own text
                            var processText = product?.shipProcessTime
                            val progressTime = processTime?.progressTime
                            val isSingleDay = TextUtils.equals(progressTime, "1")
                            if (product?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE &&
                                progressTime != null
                            ) {
                                val selectModeCount = product?.skuModel?.skuMap
                                    ?.filter { it.value?.modeType == SkuModeType.SELECT }
                                    ?.size
                                val selectedCount = product?.skuModel?.selectSkus?.size
                                processText = if (selectModeCount != selectedCount && !onlyDesign) {
                                    "${getString(R.string.ProcessingTime)} <font color='#333333'>" +
                                        "${getString(R.string.shipping_time_no_sku_tip)}</font>"
                                } else {
                                    processingTitle.processingTime("$progressTime $businessDays", isSingleDay)
                                }
                            }
                            processText.orEmpty()
                        } else {
                            "${getString(R.string.ProcessingTime)} <font color='#333333'>" +
                                "${getString(R.string.shipping_time_no_sku_tip)}</font>"
                        }
                        shipProcessTime = skuProcessText
                        shippingMethodTitle = data?.shipInfo?.shippingMethodTitle ?: ""
                        processTimeInfo = data?.processTime
                    }
                }

                // An open SKU dialog gets the new SKU model; the tiled SKU module is refreshed in
                // every success.
                if (skuFragment?.dialog != null && skuFragment?.isRemoving != true) {
                    skuFragment?.refreshData(productInfo?.skuModel)
                }

                mAdapter.notifyTiledSku()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                // On error an open dialog's submit view gets changeSubmitViewStatus(true); with no
                // open dialog nothing more happens.
                if (skuFragment?.dialog == null || skuFragment?.isRemoving == true) {
                    return
                }
                skuFragment?.changeSubmitViewStatus(true)
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
            else -> {}
        }
    }

    /**
     * Promotional products take the promotional price and others the plain price; missing values
     * keep the product's own. A listing price only raises the original: origin 20 with listing 25
     * gives 25, listing 18 keeps 20.
     */
    private fun handleSkuValidationResource(resource: Resource<ProductSkuValidationEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (viewModel.productDetailResource.value != null) {
                    if (viewModel.productDetailResource.value?.status != Status.LOADING) {
                        hideLoadingDialog()
                    }
                }
                var salePrice: Double? = productInfo?.salePrice
                var originPrice: Double? = productInfo?.originPrice
                if (productInfo?.isPromotions == true) {
                    resource.data?.promotionalPrice?.let {
                        salePrice = it.toDouble()
                    }
                } else {
                    resource.data?.price?.let {
                        salePrice = it.toDouble()
                    }
                }

                resource.data?.listingPrice?.toDouble()?.let {
                    if (it > (originPrice ?: 0.0)) {
                        originPrice = it
                    }
                }

                // The dialog shows the server's currency; the page module gets the same prices.
                if (skuFragment?.dialog != null && skuFragment?.isRemoving != true) {
                    skuFragment?.refreshSkuPrice(resource.data?.currency, salePrice, originPrice)
                }
                mAdapter.notifySalePrice(salePrice, originPrice)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the title bar with the given icons; both right buttons wrap their action in
     * ProductActivityClickListener with its tag and run it through performLogin.
     */
    private fun titleBarIcon(
        leftIcon: Int?,
        rightBtnIcon: Int?,
        rightSubBtnIcon: Int?,
        rightIconSize: Int?
    ) {
        titleBar.initTitleBar(
            leftIcon = leftIcon,
            showRightBtn = true,
            rightBtnClickListener = {
                val productAction = ProductActivityClickListener(this@ProductActivity,
                    ProductActivityClickListener.BUY_TAG)
                performLogin(productAction)
            },
            showRightSubBtn = true,
            rightBtnIcon = rightBtnIcon,
            rightIconSize = rightIconSize,
            rightSubBtnClickListener = {
                val shareListener =
                    ProductActivityClickListener(
                        this@ProductActivity,
                        ProductActivityClickListener.BUTTON_SUB_TAG
                    )
                performLogin(shareListener)
            },
            rightSubBtnIcon = rightSubBtnIcon
        )
    }

    /** Runs a title bar action for a logged-in user; a guest is sent to log in instead. */
    private fun performLogin(action: View.OnClickListener) {
        if (!AppUtil.jumpLogin(this)) action.onClick(titleBar)
    }

    /**
     * EventBus events chosen by content string. A currency change clears cached data and reloads;
     * logout zeroes the count and refetches VIP info; login refetches reviews, the cart count and
     * VIP info.
     */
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
                        Constants.CART_COUNT = `object`.total_results.toString()
                        tvCartNum?.refreshCartNum(`object`.total_results)
                    }
                }
            }).get(ShoppingCartUtil.getPreorderId(), "1", true)
            //刷新vip数据
            viewModel.fetchVipRuleInfo()
        } else if ("BUS_REFRESH_TILE_SKU_INPUT" == busEvent.eventContent) {
            // Only an entity for the current product replaces productInfo and the tiled module's
            // SKU model; the tiled module is refreshed either way.
            val entity = busEvent.data
            if (entity is ProductEntity && entity.pId == productId) {
                productInfo = entity
                mAdapter.pInfo = entity
                mAdapter.data.firstOrNull { it.itemType == ProductType.SKU.ordinal }?.let { skuModel ->
                    if (skuModel is ProductSkuTiledModel) {
                        entity.skuModel?.let { skuModel.productEntity.skuModel = it }
                    }
                }
            }
            mAdapter.notifyTiledSku()
        } else if (busEvent.eventContent == "LIKE_REVIEW") {
            // The check is Int? also accepts a missing reviewId, so only isLike and reviewLike
            // must be present with the right types.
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
            // Only events without a pid act. The combined-product reports go out each time for ids
            // not in detailReportIds, and the SKU is then applied through skuClick.
            if (pid.isEmpty() && data != null && data is SkuInfoValue) {
                if (!detailReportIds.contains(data.pId?.toString() ?: "")) {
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
            // Replaces the product, adapter reference and id without reloading the list.
            val entity = busEvent.getData("productEntity")
            if (entity is ProductEntity) {
                productInfo = entity
                mAdapter.pInfo = entity
                productId = entity.pId ?: ""
            }
        } else if (busEvent.eventContent == "CHANGE_PRICE") {
            // 修改模块价格
            val salePrice = busEvent.getData("salePrice")
            val originPrice = busEvent.getData("originPrice")
            val pid = busEvent.getData("pid") as? String

            // Applies prices that name no pid or this pid; both must be Double.
            if ((pid.isNullOrEmpty() || pid == productId) && salePrice is Double && originPrice is Double) {
                mAdapter.notifySalePrice(salePrice, originPrice)
            }
        } else if (busEvent.eventContent == "ADD_CART_SUCCESS") {
            val addCartEntity = busEvent.getData("ProductAddCartEntity")
            if (addCartEntity is ProductAddCartEntity) {
                // Only an add for the current product id runs the main success path.
                if (addCartEntity.pid == productId) {
                    addToCartSuccess(addCartEntity, false)
                }
            }
        }
        else if (busEvent.eventContent == "ON_CHANGE_BANNER"){
            val bannerImage = busEvent.getData("bannerImage")
            val pid = busEvent.getData("pid") as? String
            // The position, when an Int, selects the banner page before the image's SKU is
            // applied.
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
            // Hides the wrapper's discount dialog, then reloads the whole page.
            reloadProductPage()
        }
    }

    /**
     * Switches the banner to a SKU's images only when some image's id equals the SKU's picture and
     * either the skuId matches or the product or combined item is design-only. Without a banner
     * model nothing changes.
     */
    fun changeBanner(skuInfo: SkuInfoValue) {
        val lastModel = mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        val canSkuChange = if (lastModel is ProductBannerModel) {
            val onlyDesign = checkIsOnlyDesign(skuInfo.pId)
            lastModel.itemImgs?.any {
                (it.skuInfo?.skuId == skuInfo.skuId || onlyDesign) && it.imgId == skuInfo.skuValueImg
            } ?: false
        } else {
            false
        }
        if (canSkuChange) {
            mAdapter.notifyBannerData(skuInfo)
        }
    }

    /**
     * The content id joins the product id and the lowercased stored language, "en" when unset: id
     * 123 gives "123_en". Currency defaults to USD and a missing price is sent as an empty string.
     */
    private fun trackWishList() {

        val dataMap: HashMap<String, Any> = HashMap()
        var lanuage = FileUtil.loadString("pref_language")
        if (TextUtils.isEmpty(lanuage)) {
            lanuage = "en"
        }

        dataMap["af_content_id"] = "${productId}_${lanuage.lowercase(Locale.getDefault())}"
        dataMap["af_currency"] = productInfo?.currency ?: "USD"
        dataMap["af_price"] = productInfo?.salePrice ?: ""

        AppsFlyerHelper.trackEvent("af_add_to_wishlist", dataMap)
    }

    /**
     * 商品价格信息 数据变更
     */

    fun getItemOverseaInfo() {
        // With nothing selected only the tiled module is refreshed with true and no request goes
        // out. Otherwise every selected SKU's attributes are merged, default positions and cover
        // refreshed, attribute info requested only when all are chosen, and the price requested
        // always.
        val currentSpec = productInfo?.skuModel?.selectSkus ?: mutableListOf()
        if (currentSpec.isEmpty()) {
            mAdapter.notifyTiledSku(true)
            return
        }
        val queryMap = mutableMapOf<String, String>()
        currentSpec.forEach {
            queryMap.putAll(it.mapperSkuAttr())
        }
        val itemPriceParams = ProductItemPriceParams(productId, queryMap)
        //更新当前选中SKU的默认下标
        productInfo?.skuModel?.refreshSkuDefaultPosition(currentSpec)
        viewModel.skuCoverUrl.value = productInfo?.coverImage ?: ""
        if (isSelectAll()) {
            viewModel.productSkuAttrInfoEvent.value = itemPriceParams
        } else {
            mAdapter.notifyTiledSku()
        }
        viewModel.productSkuItemPriceEvent.value = itemPriceParams
    }

    /**
     * Overrides from FavBaseActivityV2; only the current product's id changes the checkbox, other
     * ids are ignored.
     */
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
        // Null when nothing is selected. A later selection with the same skuId overwrites an
        // earlier one; null ids and values become empty strings.
        val selectedAbles = productInfo?.skuModel?.selectTypeSkus ?: mutableListOf()
        if (selectedAbles.size <= 0) {
            return null
        }

        val queryMap = mutableMapOf<String, String>()
        selectedAbles.forEach {
            queryMap[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        val itemPriceParams = ProductItemPriceParams(productId, queryMap)
        return itemPriceParams
    }

    /**
     * 跳转定制sku页面
     */
    fun handleCustomProduct(sku: Sku, product: ProductInfo?, attr: String) {
        // A null product does nothing. The SKU, product and attribute text go to SkuCustomActivity
        // through its static fields before launch; the result returns to
        // activityCustomSkuLauncher.
        if (product == null) return
        SkuCustomActivity.CustomeSku = sku
        val intent = Intent(this@ProductActivity, SkuCustomActivity::class.java)
        SkuCustomActivity.mPinf = product
        SkuCustomActivity.mCustomString = attr
        activityCustomSkuLauncher.launch(intent)
    }

    /**
     * Only RESULT_OK acts: login for favorites retries the favorite and refreshes the title
     * module, login for Q&A refreshes the title module, and a review result refetches the reviews.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                LOGIN_REQUEST_CODE -> {
                    fetchFavoriteData()
                    mAdapter.notifyTitleInfo(true)
                }
                LOGIN_QA_REQUEST_CODE -> {
                    mAdapter.notifyTitleInfo(true)
                }
                REVIEW_REQUEST_CODE -> {
                    fetchReviewList()
                }
            }
        }
    }

    /**
     * Order matters: the binding exists before any view use, productId is read before initTitleBar
     * can create the adapter, the poster view is bound before a share image can load, and the list
     * is set up before initEvent fills it. The skeleton goes on last, over the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActvityProductDetailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        productId = intent.extras?.getString("productId", "") ?: ""
        ProductDetailTrackHelper.trackOpenProduct(productId)
        mSharePosterView = findViewById(R.id.productSharePosterView) as ProductSharePosterView
        initTitleBar()
        initView()
        initRecyclerView()
        initEvent()
        initSkeletonView()

        FeatureAbHelper.reportFeatureAB("A1240617")
    }

    /**
     * The price is written before the null check, so it only lands on an existing product. An
     * empty skuMap stops here; a null one does not. Each entry is offered the selection, then
     * attribute info and price are requested for the merged selection and the attributes kept for
     * fast add.
     */
    fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        productInfo?.salePrice = selectCustomInfo.price
        val product: ProductEntity = this.productInfo ?: return
        val hasNoSku = product.skuModel?.skuMap?.isEmpty() ?: false
        if (hasNoSku) {
            return
        }
        product.skuModel?.skuMap?.let {
            for (entry in it.entries) {
                changeCustomSkuInfo(entry, selectCustomInfo)
            }
        }

        val selectSkus = product.skuModel?.selectSkus ?: ArrayList()
        if (selectSkus.isNotEmpty()) {

            val attr = mutableMapOf<String, String>()
            selectSkus.forEach {
                attr.putAll(it.mapperSkuAttr())
            }
            val params = ProductItemPriceParams(productId, attr)
            viewModel.productSkuAttrInfoEvent.value = params
            viewModel.productSkuItemPriceEvent.value = params
            this.productInfo?.cartFastAddCartSkuAttr = params.attr
        }
    }

    /**
     * Removing every handler message and runnable drops the delayed tip, member dialog and reload;
     * the prm code is cleared from the shared reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        ProductReferenceManager.getInstance().productReference?.prmCode = null
        myObservationScope.cancel()
        viewModel.clearCacheData()
    }

    /**
     * The cart count and favorite state are refreshed on every return to the page.
     */
    override fun onResume() {
        super.onResume()
        refreshCartNum(tvCartNum)
        refreshFavoriteStatus()
    }

    /**
     * No selection posts null attribute info; a partial selection only refreshes the tiled module;
     * a full selection changes nothing here.
     */
    fun resetProcessingTime() {

        if (productInfo?.skuModel?.selectSkus?.size == 0) {
            //保持默认行为
            viewModel.productSkuAttrInfoEvent.value = null
        } else if (!isSelectAll()) {
            //其他不需要全选的情况直接重置售卖规格
            mAdapter.notifyTiledSku()
        }

    }

    /**
     * Drops tab fragments and the dialog reference, then fetches the full detail again.
     */
    fun reloadProductPage() {
        mAdapter.clearTabFragments()
        skuFragment = null
        fetchDetailData()
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setSkeletonView(skeletonView: SkeletonView?) {
        this.skeletonView = skeletonView
    }

    fun setSkuAvailableNameSpaceValue(skuAvailableNameSpaceValue: Boolean) {
        isSkuAvailableNameSpaceValue = skuAvailableNameSpaceValue
    }

    /**
     * The pid reported is the intent's, not the current productId, which a SKU switch can change.
     */
    override fun trackProperties(): Map<String, Any?> {
        return mapOf(
            "pid" to (intent.extras?.getString("productId", "") ?: ""),
            "prm" to prmCod

        )
    }

    override fun screenName(): String = "product.detail"

    /**
     * 改变下标的banner
     */
    fun changeBanner(selectedPos: Int) {
        // Sets the banner's selected position and redraws the banner item.
        val bannerModel = mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        if (bannerModel != null && bannerModel is ProductBannerModel) {
            bannerModel.selectPosition = selectedPos
        }
        mAdapter.notifyItemChanged(mAdapter.data.indexOf(bannerModel))
    }

    //修改列表中对应的评论点赞
    fun updateLike(reviewId: Int?, isLike: Boolean?, reviewLike: Int) {
        // Nothing happens without a reviews module or with no reviews. A reviewLike of -1 means
        // adjust locally: 5 likes become 6 on a like and 4 on an unlike; any other value is taken
        // as given. The module is redrawn even when the id is not found.
        val reviewsAndQAIndex =
            mAdapter.data.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
        if (reviewsAndQAIndex == -1) return
        val productReviewQaModel = mAdapter.data[reviewsAndQAIndex]
        if (productReviewQaModel is ProductReviewQaModel) {
            if (productReviewQaModel.reviews.size > 0) {
                val reviews = productReviewQaModel.reviews.firstOrNull {
                    it.reviewId == reviewId
                }
                if (reviews != null) {
                    reviews.like = isLike
                    if (reviewLike != -1) {
                        reviews.reviewLike = reviewLike
                    } else {
                        if (isLike == true) {
                            reviews.reviewLike = reviews.reviewLike?.plus(1)
                        } else {
                            reviews.reviewLike = reviews.reviewLike?.minus(1)
                        }
                    }
                }
                mAdapter.notifyItemChanged(reviewsAndQAIndex)
            }
        }
    }

    /**
     * A null SKU does nothing. The banner follows the SKU first; when the SKU maps to a product
     * id, productId switches to it before the detail switch, so later requests use the new id. The
     * second callback applies the result and, with data, shows the list, hides the skeleton and
     * resets the processing time.
     */
    fun skuClick(p: ProductEntity?, skuInfo: SkuInfoValue?) {
        if (skuInfo == null) {
            return
        }
        changeBanner(skuInfo)
        val targetPid = viewModel.queryPid(skuInfo)

        if (targetPid.isNullOrEmpty()) {
            return
        }
        productId = targetPid
        viewModel.switchDetailInfo(
            productId,
            skuInfo,
            isSkuAvailableNameSpaceValue,
            { module: ProductMultiModel -> changeModuelCallback(module) },
            { res: Resource<ProductEntity> ->
                changeProductEntity(res)
                res.data?.let { pro ->
                productInfo = pro
                binding.recyclerView.isVisible = true
                skeletonView?.hide()
                resetProcessingTime()
                }
            }
        )

        // The topic is fetched for the newly switched id.
        viewModel.fetchTopicData(productId)
    }
}
