/*
 * Shows the screen after a product is added to the cart: a header row with the added product's
 * image and a go-to-cart entry, then a two-column staggered grid of recommended products that
 * loads page by page. onCreate builds the view, puts the two header rows into the adapter, wires
 * the adapter callbacks, subscribes to PaymentViewModel's recommendation resource, and only then
 * requests page 1. Scrolling near the end posts the next page number through
 * homeRecommendProductsEvent, and loadMoreProduct appends each result and decides whether more
 * pages exist. The same scroll listener fades the title bar in and toggles a back-to-top button.
 * The cart badge is filled from CartViewModel and updated after a quick add-to-cart.
 */
package com.zalleren.android.business.order.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.order.bean.AddedModuleProductTitle
import com.zalleren.android.business.order.bean.AddedTopInfo
import com.zalleren.android.business.order.v2.adapter.AddedSuccessfulAdapter
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.databinding.ActivityAddedSuccessfulBinding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.statusBar
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.viewmodel.InjectorUtil
import kotlin.math.abs

class AddedSuccessfuActivity : BaseActivityV2() {

    private lateinit var binding: ActivityAddedSuccessfulBinding
    /**
     * Cart badge inside the title bar, assigned at the end of initView, so loadCartCount and
     * showAddCartAnimation must not run before initView.
     */
    lateinit var tvCartNum: TextView
    private lateinit var titleBar: LinearLayout

    /**
     * mData mixes the two header rows with product rows, so products start at adapter position 2.
     */
    val adapter = AddedSuccessfulAdapter()

    val img: String? by lazy {
        intent.getStringExtra("img")
    }

    /**
     * Falls back to an empty string when the extra is missing; it is attached to every report
     * event and handed to the adapter.
     */
    val pids: String by lazy {
        intent.getStringExtra("pids") ?: ""
    }

    private val viewModel by viewModels<PaymentViewModel> {
        InjectorUtil.getPaymentViewModelFactory()
    }

    private val cartViewModel by viewModels<CartViewModel> {
        InjectorUtil.getCartViewModelFactory()
    }

    /**
     * Next page to request; loadRecommend posts the value and then increments it, so the first
     * request asks for page 1.
     */
    var pageIndex = 1

    /**
     * Becomes false once a page returns fewer than 20 items, which stops the scroll-idle check
     * from requesting more.
     */
    var hasMore = true

    /**
     * Must run before initView, which reads titleBar for the cart badge and whose scroll listener
     * recolours it.
     */
    private fun initTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        titleBar.initTitleBar(
            getString(R.string.added_successfully),
            leftIcon = R.drawable.ic_search_back,
            rightBtnIcon = R.drawable.icon_detail_cart,
            showRightBtn = true,
            rightBtnClickListener = View.OnClickListener {
                ReportUtils.sendReportEvent(
                    ReportUtils.createRepurchaseSuccessPage("cart_icon", pids),
                    ECtrLogAction.CLICK
                )
                goToCart()
            },
        )
        statusBar(true)
    }

    fun initView() {
        ReportUtils.sendReportEvent(
            ReportUtils.createRepurchaseSuccessPage("go_to_cart", pids),
            ECtrLogAction.SHOW
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createRepurchaseSuccessPage("cart_icon", pids),
            ECtrLogAction.SHOW
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createRepurchaseSuccessPage("back", pids),
            ECtrLogAction.SHOW
        )
        // Two vertical spans; the position arrays in findRangeStaggeredGrid are sized from this
        // span count.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.recyclerView.adapter = adapter
        // fabTop is nullable in the binding, so nothing is wired when the view is absent; tapping
        // it hides it and jumps back to the first row.
        binding.fabTop?.setOnClickListener {
            it.visibility = View.GONE
            binding.recyclerView.scrollToPosition(0)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is checked only when scrolling stops. Example: 42 items (2 headers + 40
                // products) and a last visible position of 38 triggers a load, because 38 >= 42 -
                // 4.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (hasMore) {
                        val staggeredGridLayoutManager =
                            recyclerView.layoutManager as StaggeredGridLayoutManager
                        val firstPos = findRangeStaggeredGrid(staggeredGridLayoutManager)[0]
                        val lastPos = findRangeStaggeredGrid(staggeredGridLayoutManager)[1]
                        val count = staggeredGridLayoutManager.itemCount
                        if (lastPos >= count - 4) {
                            loadRecommend()
                        }
                    }
                }
            }

            private var totalScrollOffset: Int = 0

            // Fades the title bar in over the first 70dp of scrolling
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalScrollOffset = recyclerView.computeVerticalScrollOffset()
                if (totalScrollOffset > 500) {
                    totalScrollOffset = 500
                }
                // Example at a density where 70dp is 210px: an offset of 105 gives scale 0.5,
                // alpha 127, and the title stays hidden. Offsets past 500 are clamped before this
                // comparison.
                val maxDistance = getDp(70).toFloat()
                val nowDistance =
                    if (totalScrollOffset > maxDistance) maxDistance else totalScrollOffset.toFloat()
                var scale = abs(
                    nowDistance * 1.0f / maxDistance

                )
                // Below 0.2 the bar snaps to fully transparent; the title becomes visible only
                // once scale passes 0.8.
                if (scale < 0.2) {
                    scale = 0f
                }

                val alpha = (255 * scale).toInt()
                val color = Color.argb(alpha, 255, 255, 255)
                titleBar.setBackgroundColor(color)
                titleBar.findViewById<TextView>(R.id.tvBarTitle).alpha = scale
                if (scale > 0.8) {
                    titleBar.findViewById<TextView>(R.id.tvBarTitle)
                        .visibility = View.VISIBLE
                } else {
                    titleBar.findViewById<TextView>(R.id.tvBarTitle)
                        .visibility = View.GONE
                }

                val brecyclerView = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Passing null lets the layout manager allocate the array; only the first span's
                // position is used.
                val firstPosition = brecyclerView.findFirstVisibleItemPositions(null)
                val dataPosition = if (firstPosition?.isNotEmpty() == true) {
                    firstPosition[0]
                } else {
                    0
                }
                // The back-to-top button appears once the first span's top visible item is at
                // adapter position 12 or later.
                binding.fabTop?.visibility = if (dataPosition >= 12) View.VISIBLE else View.GONE
            }

            private fun findRangeStaggeredGrid(staggeredGridLayoutManager: StaggeredGridLayoutManager): IntArray {
                val firstVisibleItemPositions =
                    IntArray(staggeredGridLayoutManager.spanCount)
                val lastVisibleItemPositions =
                    IntArray(staggeredGridLayoutManager.spanCount)
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                return findRange(firstVisibleItemPositions, lastVisibleItemPositions)
            }

            // Returns the smallest first-visible and the largest last-visible position across
            // spans. Example: starts [4, 5] and ends [11, 10] give [4, 11].
            private fun findRange(startPos: IntArray, endPos: IntArray): IntArray {
                var i = startPos[0]
                var j = endPos[0]
                for (k in 1 until startPos.size) {
                    if (i > startPos[k]) {
                        i = startPos[k]
                    }
                }
                for (k in 1 until endPos.size) {
                    if (j < endPos[k]) {
                        j = endPos[k]
                    }
                }
                return intArrayOf(i, j)
            }
        })
        tvCartNum = titleBar.findViewById<TextView>(R.id.tvTopCartNum)
        loadCartCount()
    }

    /**
     * A SUCCESS result with null data is handled like ERROR; loading states are ignored.
     */
    fun initViewModel() =
        viewModel.run {
            homeRecommendProductsResource.observe(
                this@AddedSuccessfuActivity,
                Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let {
                                loadMoreProduct(it)
                            } ?: this@AddedSuccessfuActivity.onProductFailure()
                        }
                        Status.ERROR -> {
                            this@AddedSuccessfuActivity.onProductFailure()
                        }
                        else -> Unit
                    }
                }
            )
        }

    /**
     * Only the list in the pair is used. A null or empty list changes nothing, hasMore included. A
     * page of 20 keeps paging on, and a page of 13 ends it. itemCount is taken before addAll, so
     * the inserted range starts right after the old rows.
     */
    private fun loadMoreProduct(productIdsbean: Pair<Int?, List<PayResultProductModel>?>) {
        productIdsbean.second?.let {
            if (it.isNotEmpty()) {
                this.hasMore = it.size == 20
                val itemCount = adapter.mData.size
                adapter.mData.addAll(it)
                adapter.notifyItemRangeInserted(itemCount, it.size)
            }
        }
    }

    private fun onProductFailure() {

    }

    /**
     * Server messages take priority: the first message text is toasted and no animation runs.
     * Otherwise totalResults, or 0 when missing, becomes the new badge count.
     */
    private fun onAddCartSuccess(product: ProductAddCartEntity?) {
        if ((product?.messages?.size ?: 0) > 0) {
            val text = product?.messages?.get(0)?.text ?: ""
            toast(text)
        } else {
            val num = product?.totalResults ?: 0
            showAddCartAnimation(num)
        }
    }

    /**
     * The animation runs from the product cover image to the badge, and the badge number changes
     * only when the animation ends.
     */
    private fun showAddCartAnimation(cartNUm: Int) {
        val ivProduct: View = findViewById(R.id.ivProductCover)
        AnimationUtil.addCartSuccessAnimation(
            AnimationUtil.AddCartAnimationParams(
                ivProduct,
                tvCartNum,
                onAnimationEnd = {
                    tvCartNum.refreshCartNum(cartNUm, true)
                })
        )
    }

    private fun loadCartCount() {
        // Suspends until the activity is resumed. The count is the sum of itemQty over all cart
        // items, with a null quantity counted as 0 and a missing cart giving 0.
        lifecycleScope.launchWhenResumed {
            val cart = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            tvCartNum.refreshCartNum(
                cart.entity?.cartItems?.sumOf {
                    it.itemQty ?: 0
                } ?: 0, false
            )

        }
    }

    fun goToCart() {
        startActivity(Intent(this, CartActivityV2::class.java))
        // Finishing removes this screen from the back stack, so returning from the cart skips it.
        finish()
    }

    fun loadRecommend() {
        // Setting the event value triggers the view model's page request, and its response arrives
        // through the observer in initViewModel.
        viewModel.homeRecommendProductsEvent.value = pageIndex++
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, which may already have started finishing the activity.
        ReportUtils.sendReportEvent(
            ReportUtils.createRepurchaseSuccessPage("back", pids),
            ECtrLogAction.CLICK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddedSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initView()
        // The header rows are added before any product page, so loadMoreProduct always appends
        // after them.
        adapter.mData.add(AddedTopInfo(img))
        adapter.mData.add(AddedModuleProductTitle())
        adapter.pids = pids
        adapter.goToCartClick = {
            ReportUtils.sendReportEvent(
                ReportUtils.createRepurchaseSuccessPage("go_to_cart", pids),
                ECtrLogAction.CLICK
            )
            goToCart()
        }
        // Opens the quick add-to-cart sheet for the tapped product. The configuration block tags
        // the sheet's CTR log with the product id and routes success to onAddCartSuccess.
        adapter.fastAddCart = { productId ->
            QuickAddCartWrapper(this).openQuickAddCartFragment(
                ProductDetailGetParams(
                    productId = productId,
                    from = SkuBottomFrom.QuickCart
                )
            ) {
                ctrLogBean =
                    CTRLogBean("repurchase_popup", "cartpopup_addtocart", "also_added").apply {
                        pid = productId
                    }
                onAddCartSuccessCallBack = {
                    onAddCartSuccess(it)
                }
            }

        }

        // The observer is registered before the first page is requested, so the page-1 response is
        // handled by loadMoreProduct.
        initViewModel()
        loadRecommend()
        // Each image emitted by the shared SkuImageLiveData is loaded into ivProductCover, the
        // view where the add-to-cart animation starts.
        SkuImageLiveData.instance.observe(this, Observer {
            binding.ivProductCover.loadImage(this, it)
        })
    }

}
