/*
 * Shows a paged list of recommended products for the aggregation passed in the intent, fetching
 * pages through HomeRequest and appending them to ToplistAdapter. The scroll listener drives both
 * endless loading and the toolbar fade. Paging state (pageNo, isLoading, hasMore) is shared
 * between loadData's callbacks and that listener: pageNo is advanced before a request and rolled
 * back when a load-more page fails or returns no list. Favourite toggles and add-to-cart results
 * update adapter rows and the cart badge in place.
 */
package com.zalleren.android.business.toplist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.databinding.ActivityToplistBinding
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.StatusBarUtil
import com.zalleren.android.util.refreshCartNum
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.min

class TopListActivity : FavBaseActivityV2() {
    val reportViewScrollListener: RecyclerView.OnScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The casts rely on the LinearLayoutManager set in onCreate.
            firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
            val visibleItemCount = recyclerView.childCount
            if (hasMore) {
                // Fetches the next page only while scrolling down and no request is in flight. For
                // example, with 20 items, first visible 15 and 4 children, 15 + 4 = 19 >= 18, so a
                // load starts.
                if (dy > 0 && !isLoading && firstVisibleItem + visibleItemCount >= totalItemCount - 2)
                    loadData(true)
            }

            // Toolbar fades in over the first 70dp of scrolling
            val scroll = recyclerView.computeVerticalScrollOffset()
            val compose = getDp(70).toFloat()
            // Example: an offset of 35dp gives 0.5; any offset past 70dp is clamped to 1.
            var alpha = abs(min(scroll.toFloat(), compose) * 1.0f / compose)
            // Small offsets snap to fully transparent instead of a faint tint.
            if (alpha < 0.2f) {
                alpha = 0.0f
            }
            val color = Color.argb(
                (alpha * 255).toInt(),
                0, 0, 0
            )
            // The title shows only once the bar is fully opaque, meaning at least 70dp scrolled.
            if (alpha < 1) {
                binding.tvToolbarTitle.visibility = View.GONE
            } else {
                binding.tvToolbarTitle.visibility = View.VISIBLE
            }
            binding.statusBar.setBackgroundColor(color)
            binding.toolbar.setBackgroundColor(color)
            StatusBarUtil.setStatusBarLightColor(this@TopListActivity, color)
        }
    }
    var isLoading = false
    var request = HomeRequest(this)
    private val params: TopParams by lazy {
        // Read lazily on first access, which happens in onCreate, so the intent must carry a
        // TopParams under "params".
        intent.getSerializableExtra("params") as TopParams
    }
    private lateinit var binding: ActivityToplistBinding
    var adapter: ToplistAdapter = ToplistAdapter().apply {
        // The adapter reports the new cart count, which is shown once the animation ends.
        successBlock = {
            showAddCartAnimation(it)
        }
    }
    var pageNo = 1
    var hasMore = true
    var isFirstLoad = true
    private var firstVisibleItem = 0
    private var totalItemCount = 0
    private var aggInfo: AggEntity? = null

    private val viewModel: CartViewModel by viewModels()

    /**
     * Keeps only the first non-null AggEntity, so later pages cannot change the header. A missing
     * aggTitle1 falls back to the BestSeller string and a missing aggTitle2 to an empty subtitle.
     */
    private fun initTopTitle(info: AggEntity?) {
        if (aggInfo == null) {
            aggInfo = info
            info?.apply {
                val title = aggTitle1 ?: getString(R.string.BestSeller)
                val subTitle = aggInfo?.aggTitle2 ?: ""
                adapter.title = title
                adapter.subTitle = subTitle
            }
        }
    }

    private fun showAddCartAnimation(cartNUm: Int) {
        // The product cover image is the animation's start point and the cart badge its end. The
        // badge number changes only in onAnimationEnd.
        val addProductHeader = findViewById<View>(R.id.ivProductCover)
        val cartCount = binding.tvCartCount
        val addCartAnimationParams = AnimationUtil.AddCartAnimationParams(
            startView = addProductHeader,
            endView = cartCount,
            onAnimationEnd = {
                refreshCartNum(binding.tvCartCount, cartNUm, true)
            }
        )
        AnimationUtil.addCartSuccessAnimation(addCartAnimationParams)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeFav(pid: String, isFav: Boolean) {
        // Updates every row with a matching productId, including duplicates from different pages.
        // A favoriteTimes of 5 becomes 6 or 4; a null count stays null.
        adapter.mProductEntities.forEachIndexed { index, it ->
            if (it.productId == pid) {
                it.favourite = isFav
                if (isFav) {
                    val count = it.favoriteTimes
                    it.favoriteTimes = count?.plus(1)
                } else {
                    val count = it.favoriteTimes
                    it.favoriteTimes = count?.minus(1)
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Overrides from the base activity; both only mirror the change into the list.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun loadCartNum() {
        launchAndCollectCustom(
            this,
            {
                viewModel.cartStoreInfo(
                    ShoppingCartUtil.getPreorderId().toString()
                )
            },
            {
                val cartCount = binding.tvCartCount
                // Sums item quantities, counting a missing quantity as 0. For example, quantities
                // 2 and null give 2, and a missing entity gives 0.
                val cartNum = this?.entity?.cartItems?.sumOf { item ->
                    item.itemQty?:0
                }?:0
                refreshCartNum(cartCount, cartNum)
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(isLoadMore: Boolean) {
        // Set before the request so the scroll listener cannot start a second one.
        isLoading = true
        if (isLoadMore) {
            pageNo++
        } else {
            // A full reload empties the list and restarts from page 1.
            adapter.mProductEntities.clear()
            adapter.notifyDataSetChanged()
            pageNo = 1
        }
        request.fetchHomePersonalRecommendProducts(
            pageNo,
            {
                hideLoadingDialog()
                isLoading = false
                // A load-more response without a list undoes the increment, so the next scroll
                // retries the same page.
                if (it.second == null && isLoadMore) pageNo--
                it.second?.apply {
                    val list = this as MutableList<HomeProductEntity>
                    adapter.mProductEntities.addAll(list)
                    // A page of fewer than 20 items is taken as the last; for example, 12 items
                    // sets hasMore to false and stops further loading.
                    hasMore = list.size >= 20
                    adapter.isEnd = hasMore
                    adapter.notifyDataSetChanged()
                }
                if (isFirstLoad) {
                    // Runs once, after the first response, whether or not it carried a list.
                    reportViewScrollListener.onScrollStateChanged(
                        binding.recyclerView,
                        RecyclerView.SCROLL_STATE_IDLE
                    )
                    isFirstLoad = false
                }
            },
            {
                hideLoadingDialog()
                isLoading = false
                // On failure a load-more undoes its page increment; a full reload stays on page 1.
                if (isLoadMore) pageNo--
            },
            {},
            aggType = params.aggType,
            recObjId = params.objId,
            anchorId = "",
            isShowPreBenefit = false,
            request = {
                initTopTitle(it)
            }
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a login started from this screen succeeds, the list is reloaded from page 1.
        if (requestCode == LoginHelper.TOPLIST_CODE && resultCode == Activity.RESULT_OK)
            loadData(false)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        StatusBarUtil.setTransparentStatusBar(this)
        binding = ActivityToplistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The server is asked for the cart count only while the cached count is "0"; otherwise
        // onResume shows the cached value.
        if (Constants.CART_COUNT == "0") loadCartNum()

        adapter.activity = this
        adapter.title = getString(R.string.BestSeller)
        // A missing position becomes an empty string.
        adapter.mPos = params.pos ?: ""
        adapter.ctrArea = params.ctrArea
        adapter.ctrEntity = params.ctrEntity

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The first request starts before the adapter is attached; the adapter already holds the
        // list it fills.
        loadData(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(reportViewScrollListener)

        binding.ivBack.setOnClickListener { finish() }
        binding.ivToCart.setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
        }

        TrackHooker.tracePageId(this, params.categoryId)
        // The shared cover image also serves as the start view for the add-to-cart animation.
        val instance = SkuImageLiveData.getInstance()
        instance.observe(this){
            loadImage(binding.ivProductCover,this,it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge on every return to the screen, for example after visiting the cart.
        refreshCartNum(binding.tvCartCount)
    }

    /**
     * Passed as a Serializable intent extra under "params". Every field defaults to an empty
     * string except ctrEntity, which defaults to null.
     */
    class TopParams : Serializable {
        var aggType: String? = ""
        var ctrArea: String? = ""
        var objId: String? = ""
        var categoryId: String? = ""
        var title: String? = ""
        var pos: String? = ""
        var ctrEntity: String? = null
    }
}
