package com.zalleren.android.business.product

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.statusBarHeight
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.address.v2.layouts.StaticClickListener
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.extensions.height
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.uimodel.skeleton.SkeletonView

/**
 * V2商品详情页
 */
class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private var btnTop: View? = null

    private var tvCartNum: TextView? = null
    private var tvDetails: CheckedTextView? = null
    private var tvReviews: CheckedTextView? = null
    private var tvRecommended: CheckedTextView? = null
    private var btnPickUp: View? = null
    private var navContainer: View? = null
    private var tabContainer: View? = null

    private val detailArr = arrayOf(
        ProductType.DESCRIPTION, ProductType.PRODUCT_DETAILS, ProductType.PRODUCT_DETAILS_V2, ProductType.HIGHLIGHTS,
        ProductType.SIZE_GUIDE, ProductType.SIZE_GUIDE_NEW, ProductType.VIRTUAL_FIT, ProductType.SIZE_CHART_SPLIT, ProductType.VIRTUAL_FIT_V2,
        ProductType.SPECIFICATION, ProductType.SIZE_ADVICE, ProductType.SHIPPING_RETURN, ProductType.PROTECT
    )

    // 顶部偏移高度，随标题栏高度更新
    private var topHeight = 0
    private lateinit var titleCircleImage: AppCompatImageView
    private lateinit var productOnScrollListener: ProductOnScrollListener

    private var skeletonView: SkeletonView? = null
    private lateinit var titleBar: LinearLayout
    private lateinit var mShareBtn: AppCompatTextView

    internal lateinit var binding: ActvityProductDetailV2Binding

    internal var productInfo: ProductEntity? = null

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Prefetch as many rows as there are ProductType values, so nested sections are laid out
        // ahead of the scroll.
        linearLayoutManager.initialPrefetchItemCount = ProductType.values().size

        binding.recyclerView.layoutManager = linearLayoutManager
        val recyclerView = binding.recyclerView
        recyclerView.adapter = mAdapter
        // Pins the sticky header just under the title bar: one action-bar height plus the status
        // bar, less 16dp of overlap.
        recyclerView.setStickyHeight((actionBarSize + statusBarHeight(this) - getDp(16)).toInt())
        // flag is true while the sticky header is pinned. The tab strip is then drawn 90% opaque
        // on a translucent white background, and gets back its full alpha and gradient background
        // once unpinned.
        recyclerView.setStickyListener { flag ->
            recyclerView.let { nestedParentRecyclerView ->
                val index = mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }
                // No TAB item in the data means there is no tab strip to restyle, so the callback
                // does nothing.
                if (index != -1) {
                    // The holder is null when the tab row is not laid out, for example when it is
                    // scrolled far off screen. Its styling is then left as it was.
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
            // Turning off change animations makes payload updates rebind in place instead of
            // cross-fading the old and new views.
            animator.supportsChangeAnimations = false // 关闭ChangePayload的闪烁效果
        }
    }

    private var mSharePosterData: ProductSharePosterData? = null
    private var shareInfo: ShareProductInfo? = null

    /**
     * Synchronized so that two concurrent calls cannot each create their own poster data.
     */
    @Synchronized
    private fun initShareImageView(productInfo: ShareProductInfo) {
        if (mSharePosterData == null) {
            mSharePosterData = ProductSharePosterData()
        }
        // A product with no cover image passes an empty string rather than null.
        val coverImage = this.productInfo?.coverImage.orEmpty()
        shareImageResource(coverImage, productInfo)
    }

    private fun initShareInfo(shareInfo: ShareProductInfo) {
        this.shareInfo = shareInfo
        initShareImageView(shareInfo)
    }

    /**
     * 初始化骨架屏
     */
    private fun initSkeletonView() {
        skeletonView = SkeletonView.Builder(this)
            .loadView(R.layout.layout_product_skeleton)
            .onBindView(binding.container)
            .addShimmerViews(R.id.shimmer_layout, R.id.shimmer_2, R.id.shimmer_3)
            .show()
        skeletonView?.targetView?.findViewById<FrameLayout>(R.id.flBannerContainer)?.run {
            // Assumes the banner container sits inside a LinearLayout; any other parent's params
            // make this cast throw. The banner is made square at full screen width.
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = getScreenWidth(this@ProductActivity)
            layoutParams = params
        }
    }

    /**
     * 初始化标题栏 包括返回 分享 购物车
     */
    private fun initTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        tvCartNum = titleBar.findViewById(R.id.tvTopCartNum)
        mShareBtn = findViewById(R.id.tvRightBtn)
        // The callback runs once the title bar's height is known. Page anchoring uses a 32dp
        // margin and the adapter uses 10dp, so a 56px bar gives topHeight = 56 + getDp(32).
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
        titleCircleImage = CircleImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(-2, -2).apply {
                this.height = getDp(31)
                this.width = getDp(31)
            }
            // Starts hidden and is shown by the scroll listener as the page scrolls.
            alpha = 0f
            setCircleBackgroundColor(ContextCompat.getColor(context, R.color.color_EAEAEA))
            setOnClickListener { scrollToTop(this@ProductActivity, it) }
        }
        findViewById<LinearLayout>(R.id.titleContainer)?.apply {
            addView(titleCircleImage)
            setOnClickListener(StaticClickListener.productClick)
        }
        // Sharing is disabled until share data is available.
        mShareBtn.isEnabled = false

        // Runs only when the saved launch version code is still 0 and the detail page has not been
        // opened before. The flag is saved before the delayed work, so the sequence runs at most
        // once even if the activity is destroyed meanwhile.
        if (FileUtil.loadInt(
                this@ProductActivity,
                "pref_first_launch_versioncode",
                0
            ) == 0 && !FileUtil.loadBoolean("hasLoadDetailPage", false)
        ) {
            FileUtil.saveBoolean("hasLoadDetailPage", true)
            // After 1s the more button is clicked to show its tip. After 2s more, the tip is
            // hidden, but only if it is still visible.
            titleBar.postDelayed({
                titleBar.findViewById<TextView>(R.id.tvRightSubBtn).performClick()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        val layerType = tipContainer?.visibility
                        if (layerType == View.VISIBLE) {
                            tipContainer?.visibility = View.GONE
                        }
                    },
                    2000
                )
            }, 1000)
        }

    }

    // 查找 view
    private fun initView() {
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
        // The cart entry starts hidden and is only wired up here.
        binding.llCart?.visibility = View.GONE
        binding.llCart?.setOnClickListener { openCart(this@ProductActivity, it) }
        binding.llFavLabel?.setOnClickListener { onFavoriteClick(this@ProductActivity, it) }
        binding.btnAddCart?.setOnClickListener { onAddToCartClick(this@ProductActivity, it) }
        tvCartNum?.let { refreshCartNum(it) }
        btnPickUp?.setOnClickListener { onPickUpClick(this@ProductActivity, it) }
    }

    /**
     * True only when the design's product type is 2. Missing product info or design gives false.
     */
    private val isOnlyDesign: Boolean
        get() = productInfo?.design?.designProductType == 2

    companion object {
        private fun scrollToTop(activity: ProductActivity, v: View) {
            activity.binding.recyclerView.smoothScrollToPosition(0)
        }

        private fun backToTop(activity: ProductActivity, v: View) {
            // A null target scrolls back to the top of the page.
            activity.locationToTargetView(null)
            ReportUtils.sendReportEvent(
                logBean = CTRLogBean(
                    page = "product_info",
                    group = "backtop",
                    spm = "backtop"
                ), action = ECtrLogAction.CLICK
            )
        }

        private fun showDetailsSection(activity: ProductActivity, v: View) {
            // Jumps to the first row whose type belongs to detailArr, so the order of the adapter
            // data decides which detail section is the target. If there is no match, index is -1,
            // getItemOrNull returns null, and the page scrolls to the top.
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
            // code 10087. Favorites are fetched only when no login jump happened.
            if (!AppUtil.jumpLoginForResult(activity, "fromProductDetails", 10087)) {
                activity.fetchFavoriteData()
            }
        }

        private fun onAddToCartClick(activity: ProductActivity, v: View) {
            activity.addToCart()
        }

        private fun onPickUpClick(activity: ProductActivity, v: View) {
            // Sets the flag that reveals product photos before scrolling, so the PHOTOS row exists
            // to scroll to. The pick-up button is hidden because it has done its job.
            activity.viewModel.productPhotosResource.value = true
            activity.btnPickUp?.visibility = View.GONE
            val layoutManager = activity.binding.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val productResourceItem =
                    activity.mAdapter.data.find { it.type == ProductType.PHOTOS }
                if (productResourceItem != null) {
                    val position = activity.mAdapter.getItemPosition(productResourceItem)
                    // getItemPosition returns -1 if the item is missing, so no scroll happens
                    // then. Otherwise the row is placed 88dp below the top, clear of the title
                    // bar.
                    if (position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, getDp(88))
                    }
                }
            }
            // The click is reported whether or not a scroll happened.
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    page = "product_info",
                    group = "pickup",
                    spm = "pickup"
                ), ECtrLogAction.CLICK
            )
        }
    }

}
