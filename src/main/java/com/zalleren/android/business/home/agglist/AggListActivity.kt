/*
 * Shows a two-column, paged product list for an aggregation page, opened through openActivity with
 * a serializable Params extra. onCreate copies Params into the adapter, requests page 1 through
 * HomeRequest and wires the views. Each page that arrives passes through initData, which hands it
 * to showProductList and then to firstLoadReport. Scrolling drives onReportViewScrollListener,
 * which toggles the back-to-top button and calls loadMore; loadMore asks for the next page, and
 * pageNo, isLoading and hasMore are shared between these steps. A favorite tap records its row and
 * column and posts to favoriteViewModel, and the observer set up in onCreate applies the result to
 * the adapter using the recorded values.
 */
package com.zalleren.android.business.home.agglist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.StatusBarUtil
import com.zalleren.android.util.refreshCartNum
import java.io.Serializable

class AggListActivity : FavBaseActivityV2() {
    /**
     * Running sum of vertical scroll deltas since the last backToTop, compared against the screen
     * height to decide whether the back-to-top button shows.
     */
    private var mTotalScrolled = 0
    private var hasMore = true
    private var isLoading = false
    /**
     * The extra is cast without a null check, so access fails if the activity was started without
     * a "params" extra. The first access happens in onCreate.
     */
    private val params: Params by lazy {
        intent.getSerializableExtra("params") as Params
    }
    var request = HomeRequest(this)
    var pageNo = 1
    private var firstVisibleItem = 0
    private var totalItemCount = 0
    private var aggInfo: AggEntity? = null
    private val favoriteViewModel by viewModels<ProductDetailViewModel> { ViewModelProvider.NewInstanceFactory() }
    var isFirstLoad = true


    /**
     * Column (1 or 2) of the most recent favorite tap. Together with positions (the row), it is
     * read later by the favorite observer in onCreate.
     */
    var viewPosition: Int = 0
    private var positions: Int = 0

    /**
     * Each favorite callback passes its column number, 1 or 2, into favClick so the observer knows
     * which half of the row to update.
     */
    private val productListAdapter by lazy {
        DoubleProductListAdapter().apply {
            onItemClick { onProductItemClick(it) }
            setOnFavoriteClick { productId, favorite, position ->
                favClick(productId, favorite, position, 1)
            }
            setOnFavoriteClick2 { productId, favorite, position ->
                favClick(productId, favorite, position, 2)
            }
        }
    }

    /**
     * The toggle event is posted only when AppUtil.jumpLogin returns false. A null favorite is
     * sent as false.
     */
    private fun favClick(productId: String, favorite: Boolean?, position: Int, viewPosition: Int) {
        this.viewPosition = viewPosition
        this.positions = position
        if (!AppUtil.jumpLogin(this@AggListActivity, "fromCategory")) {
            favoriteViewModel.productFavoriteEvent.value = (favorite ?: false) to productId
        }
    }


    companion object {
        class Params : Serializable {
            var pId: String? = ""
            var ctrArea: String? = ""
            var objId: String? = ""
            var categoryId: String? = ""
            var ctrEntity: String? = ""
            var cid: String? = ""
            var aggType: String? = ""
            var content: String? = ""
        }

        /**
         * A null context returns without starting anything. A null params is still put as the
         * extra.
         */
        fun openActivity(params: Params?, context: Context?) {
            if (context == null) return
            val intent = Intent(context, AggListActivity::class.java)
            Log.i("LITB_LISTING", "ProductListActivity: params：${params}")
            intent.putExtra("params", params)
            context?.startActivity(intent)
        }
    }


    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    /**
     * Scans every row. Because item1 is checked first, a row whose two columns share the id only
     * gets column 1 updated. notifyItemChanged runs for each row, matched or not.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        val listCount = productListAdapter.doubleData
        listCount.forEachIndexed { i, it ->
            when {
                it.item1?.productId == pid -> {
                    productListAdapter.notifyFav(i to (1 to isFav))
                }
                it.item2?.productId == pid-> {
                    productListAdapter.notifyFav(i to (2 to isFav))
                }
            }
            productListAdapter.notifyItemChanged(i)
        }
    }

    val onReportViewScrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    mTotalScrolled += dy
                    val screenHeight = AppUtil.getScreenHeight()
                    // Example: with a screen height of 2000, scrolling down 2100 px in total shows
                    // the button, and scrolling back up 200 px (total 1900) hides it.
                    if (mTotalScrolled >= screenHeight) {
                        findViewById<ImageButton>(R.id.back_to_top).setVisibility(View.VISIBLE)
                    } else {
                        if (findViewById<ImageButton>(R.id.back_to_top).getVisibility() != View.GONE) {
                            findViewById<ImageButton>(R.id.back_to_top).setVisibility(View.GONE)
                        }
                    }
                    // Called on every scroll event. loadMore ignores upward and zero deltas.
                    loadMore(dy)
                }

            }

    fun firstLoadReport() {
        if (isFirstLoad) {
            // A synthetic idle scroll-state change is sent once, after
            // the first data arrives, so the listener handles the initial screen without the user
            // scrolling.
            onReportViewScrollListener.onScrollStateChanged(findViewById(R.id.recycler_view), RecyclerView.SCROLL_STATE_IDLE)
            isFirstLoad = false
        }
    }

    private fun loadMore(dy: Int) {
        val recyclerview = findViewById<RecyclerView>(com.zalleren.android.R.id.recycler_view)
        // Requires the recycler's layout manager to be a LinearLayoutManager, or the cast throws.
        firstVisibleItem = (recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        totalItemCount = (recyclerview.layoutManager as LinearLayoutManager).itemCount
        val visibleItemCount = recyclerview.childCount
        if (dy > 0) {

            // Loads when the end of the visible range is within four items of the end. Example: 22
            // items and 6 children; first visible 10 gives 16 < 18 and returns, while first
            // visible 12 gives 18, which is not below 18, so it loads.
            if (isLoading || firstVisibleItem + visibleItemCount < totalItemCount - 4)
                return
            if (hasMore) {
                loadProductList(true)
            }
        }

    }

    private fun loadProductList(isLoadMore: Boolean) {

        if (isLoadMore) {
            // pageNo is advanced before the request and is rolled back when the request fails.
            // After a failure, the next scroll asks for the same page again.
            pageNo++
        } else {
            pageNo = 1
        }
        isLoading = true
        // Requests pageNo filtered by the Params aggType, objId and pId. The aggregation info
        // comes back separately through aggInfoCallback.
        request.fetchHomePersonalRecommendProducts(pageNo, {
           hideLoadingDialog()
            if (it.second != null) {
                // it.second holds the page's products and is cast straight to a mutable list.
                val list = it.second as MutableList<HomeProductEntity>
                val resp = SearchResp()
                resp.productDtoList.addAll(list)
                // isClear is false even for page 1, so every page is appended to the adapter
                // rather than replacing it.
                initData(resp,false)
                isLoading = false
                // A full page is taken to be 20 items. Example: a page of 19 sets hasMore false,
                // so the end footer shows and loadMore stops requesting.
                hasMore = list.size >= 20
            }
            // Cleared even when the result carried no list. In that case hasMore keeps its earlier
            // value.
            isLoading = false
            if (!hasMore) {
                productListAdapter.showTheEnd(true)
            }
        }, {
            hideLoadingDialog()
            if (isLoadMore) {
                pageNo--
            }
            isLoading = false
        }, {}, params.aggType, params.objId, params.pId, false, aggInfoCallback = {
            initSearchView(it)
        })
    }

    /**
     * Only the first non-null info is kept, and a null info leaves aggInfo null so a later
     * callback can fill it. Example: titles "A" and "B" with blank content give "A B".
     */
    private fun initSearchView(info: AggEntity?) {
        if (aggInfo == null) {
            aggInfo = info
            info?.run {
                val agg1 = aggTitle1.orEmpty()
                val agg2 = aggInfo?.aggTitle2.orEmpty()
                val content = params.content.orEmpty()
                val editText = findViewById<EditText>(R.id.searchEdit)
                editText.setText(buildString {
                    append(agg1)
                    if (agg2.isNotBlank()) {
                        append(" $agg2")
                    }
                    if (content.isNotBlank()) {
                        append(" $content")
                    }
                })
            }
        }
    }

    /**
     * Renders first and then runs the one-time idle report, so the report sees the rows that were
     * just added.
     */
    private fun initData(resp: SearchResp?,isClear: Boolean) {
        showProductList(resp,isClear)
        firstLoadReport()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).run {
            addOnScrollListener(onReportViewScrollListener)

        }
    }

    /**
     * The search field is made non-focusable so a tap opens SearchWordsActivity instead of the
     * keyboard.
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).adapter=productListAdapter
        AppUtil.getScreenWidth()
        findViewById<ImageButton>(R.id.back_to_top).setOnClickListener {
            backToTop()
        }
        findViewById<ImageView>(R.id.leftbutton).setOnClickListener { finish() }
        findViewById<EditText>(R.id.searchEdit).run {
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                val intent = Intent(this@AggListActivity, SearchWordsActivity::class.java)
                startActivity(intent)
            }
        }
        findViewById<LitbIconView>(R.id.iv_cart).setOnClickListener {
            startActivity(Intent(this@AggListActivity, CartActivityV2::class.java))
        }
        // The scroll listener is added after the adapter is attached.
        initRecyclerView()
    }

    private fun onProductItemClick(params: SearchProductItemParams) {
        val location = params.productId
        if (location.isNullOrEmpty()) {
            return
        }
        // The page code is looked up at twice the clicked position. Example: position 3 asks for
        // index 6.
        val prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.5.710.", params.position * 2)
        ProductActivity.openActivity(this, params.productId, "", prmCode, params.position)
    }

    /**
     * A clearing call scrolls to the top and resets view types and categories. An empty list on an
     * append shows the end footer. The whole list is then redrawn.
     */
    private fun showProductList(resp: SearchResp?, isClear: Boolean) {
            if (isClear){
                backToTop()
                productListAdapter.clearViewTypes()
                productListAdapter.setCategories(resp?.categoryInfoList ?: arrayListOf())
            }
       if(!resp?.productDtoList.isNullOrEmpty()) {
           productListAdapter.addProductData(resp?.productDtoList)
       }else{
           if (!isClear){
               productListAdapter.showTheEnd(true)
           }
       }
        productListAdapter.notifyDataSetChanged()
        hideLoadingDialog()
    }




    private fun backToTop() {
        // Resetting the sum keeps the button logic consistent with the scroll offset that was
        // jumped to.
        mTotalScrolled = 0
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        findViewById<ImageButton>(R.id.back_to_top).setVisibility(View.GONE)
    }

    private val viewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Adds up itemQty over all cart items, counting null quantities and a null response as 0.
     * Example: quantities 2, null and 3 give 5.
     */
    fun loadCartNum() {
        launchAndCollectCustom(
                this,
                { viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString()) }
        ) {
            val cartCount = this?.entity?.cartItems?.sumOf {
                it.itemQty ?: 0
            } ?: 0
            findViewById<AppCompatTextView>(R.id.tvCartCount).refreshCartNum(cartCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agg_list)
        StatusBarUtil.setTransparentStatusBar(this)
        loadCartNum()
        // Adapter tracking fields are copied from Params before the first page is requested.
        productListAdapter.mCtrEntity = params.ctrEntity.orEmpty()
        productListAdapter.ctrArea = params.ctrArea
        productListAdapter.pageType = "agg"
        productListAdapter.cid = params.cid

        showLoadingDialog()
        loadProductList(false)
        initView()

        // Applies the server result to the row and column recorded by the last favClick. A null
        // result counts as not favorite, and the loading dialog follows the LOADING, SUCCESS and
        // ERROR states.
        favoriteViewModel.productFavoriteResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val data = it.data ?: false
                    productListAdapter.notifyFav(positions to (viewPosition to data))
                    productListAdapter.notifyItemChanged(positions)
                }
                Status.LOADING -> {
                    showLoadingDialog()
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                }
            }
        }
        TrackHooker.tracePageId(this, params.categoryId)
    }
}
