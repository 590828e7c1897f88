package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.address.v2.layouts.StaticClickListener
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.model.CategoryPath
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.request.category.CategoriesPathRequest
import com.zalleren.android.util.AppBarStateChangeListener
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum

// This excerpt of ProductListActivity covers its click and scroll handling, the cart count,
// the category path, and the loading of product lists. Members it uses, declared elsewhere:
//   fun backToTop()
//   private val cartCountContainer: View?
//   private val cartViewModel: CartViewModel
//   val ctrPageName: String
//   val productListAdapter: DoubleProductListAdapter
//   private fun initRecyclerView()
//   fun showFilterMenu(show: Boolean)
//   fun getCheckTask()
//
@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    lateinit var presenter: ProductListPresenter

    lateinit var binding: ActivityProductListV2Binding

    private lateinit var categoryRootView: LinearLayout
    private lateinit var categoryScrollView: HorizontalScrollView

    lateinit var dropMenuContainer: DropMenuContainer

    private var mTopCategoryId: String? = null

    lateinit var maskView: FrameLayout

    private var firstVisibleItem: Int = 0
    private var totalItemCount: Int = 0

    private var currentTabPosition = 0

    lateinit var params: ProductListParams

    private fun initView() {
        val fl = findViewById<FrameLayout>(R.id.fl_container)
        if (params.fromType == "category_type") {
            fl.setBackgroundColor(fl.resources.getColor(R.color.white))
        } else {
            fl.setBackgroundColor(fl.resources.getColor(R.color.color_f2f2f2))
        }
        categoryRootView = findViewById(R.id.categoryRoot)
        categoryScrollView = findViewById(R.id.categoryScrollView)
        maskView = findViewById(R.id.flMask)
        dropMenuContainer = findViewById(R.id.dropMenu)
        maskView.setOnClickListener { showFilterMenu(false) }
        dropMenuContainer.setOnClickListener(StaticClickListener.getProductListClick())
        // Returning false lets the scroll view still handle the touch; the listener only closes
        // the filter menu first.
        categoryScrollView.setOnTouchListener { _, _ ->
            showFilterMenu(false)
            false
        }
        binding.recyclerView?.setItemViewCacheSize(10)
        binding.recyclerView?.adapter = productListAdapter
        // This cast assumes the list keeps a DefaultItemAnimator; any other animator, or none,
        // throws here.
        val animator = binding.recyclerView?.itemAnimator as DefaultItemAnimator
        // With change animations off and zero change duration, updated rows are redrawn in place
        // rather than cross-faded.
        animator.supportsChangeAnimations = false
        animator.changeDuration = 0
        productListAdapter.pageType = params.fromType
        productListAdapter.cid = params.cid
        productListAdapter.mKeywords = params.keywords
        val linear = binding.relDrawer
        val screenWidth = AppUtil.getScreenWidth()
        // The drawer takes five sixths of the screen. The division runs first, so the width rounds
        // down: 1080 gives 180 * 5 = 900, and 1081 also gives 900.
        val linearWidth = screenWidth / 6 * 5
        val layoutParams = linear.layoutParams
        layoutParams.width = linearWidth
        binding.relDrawer.layoutParams = layoutParams
        binding.backToTop.setOnClickListener { backToTop() }
        binding.leftbutton.setOnClickListener { finish() }
        binding.searchEdit.setText(params.keywords)
        // The search box cannot take focus, so a tap runs the click listener and opens the search
        // screen instead of the keyboard.
        binding.searchEdit.isFocusable = false
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.setOnClickListener {
            val searchIntent = Intent(this, SearchWordsActivity::class.java)
            val b = Bundle()
            val sWords = params.keywords
            b.putString("search_words", sWords)
            searchIntent.putExtra("search_category_id", params.cid)
            searchIntent.putExtras(b)
            startActivity(searchIntent)
        }
        cartCountContainer?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CartActivityV2::class.java
                )
            )
            val ctrLogBean = CTRLogBean(
                ctrPageName,
                "cart",
                "cart"
            )
            // The category id is attached to the cart click report only when the bean's type is
            // "category_type".
            if (ctrLogBean.type == "category_type") {
                ctrLogBean.cid = params.cid
            }
            ReportUtils.sendReportEvent(
                ctrLogBean,
                ECtrLogAction.CLICK
            )
        }
        initRecyclerView()
        binding.relDrawer.setOnClickListener(null)
        // A null cid is requested as an empty string.
        loadCatePath(params.cid ?: "")
        binding.appbarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
                // Any nonzero app bar offset, in either direction, closes the filter menu.
                if (Math.abs(verticalOffset) != 0) {
                    showFilterMenu(false)
                }
            }
        })
        SkuImageLiveData.instance.observe(this) {
            binding.ivProductCover.loadImage(this@ProductListActivity, it)
        }
    }

    private fun isShowing(): Boolean {
        // A tab position of -1 means nothing is showing.
        return currentTabPosition != -1
    }

    private fun loadCartCount() {
        // The block runs only while the activity is resumed and pauses while it is not.
        lifecycleScope.launchWhenResumed {
            val cartStore =
                cartViewModel.cartStoreInfo(
                    ShoppingCartUtil.getPreorderId().toString()
                )
            // The count view is shown even when the store has no items.
            cartCountContainer?.visibility = View.VISIBLE
            var num = 0
            // A missing entity or item list leaves the count at 0, and items with a null quantity
            // add 0.
            cartStore.entity?.cartItems?.forEach { cartItemBean ->
                num += cartItemBean.itemQty ?: 0
            }
            binding.tvCartCount.refreshCartNum(num, isCartStore = false)
        }
    }

    private fun loadCatePath(categoryId: String) {
        CategoriesPathRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val categories = result as java.util.ArrayList<*>?
                if ((result != null) && (categories?.size ?: 0 > 0)) {
                    // Only the first category path is used. An empty or null result leaves
                    // mTopCategoryId unchanged.
                    val category = categories!![0] as CategoryPath
                    mTopCategoryId = category.categories_id
                    // The log is sent only for category listings that got a non-empty top category
                    // id.
                    if (!TextUtils.isEmpty(mTopCategoryId) && params.fromType == "category_type") {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog(
                            "c/%s_%s?top_category=%s",
                            params.keywords,
                            params.cid,
                            mTopCategoryId
                        )
                    }
                }
            }

            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
            }
        }).get(categoryId)
    }

    private fun loadMore(dy: Int) {
        firstVisibleItem =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        totalItemCount = (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount
        val visibleItemCount = binding.recyclerView.childCount
        LogUtils.i(
            "listing_total",
            "滑动到底部了? $dy" + "  &&  " + !presenter.isLoading + "  && " + firstVisibleItem + " + " + visibleItemCount + " >= " + totalItemCount + " - 4 result：" + (firstVisibleItem + visibleItemCount >= totalItemCount - 4)
        )
        // Only downward scrolls (positive dy) can trigger loading, so scrolling up near the bottom
        // never requests a page.
        if (dy > 0) {
            // Paging starts once the last visible row is within four items of the end. For
            // example, first visible 20, 6 children and 30 items gives 26 >= 26, so the next page
            // loads. The isLoading check stops a second request while one is still running.
            if (!presenter.isLoading && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
                // 加载下一页
                loadMoreProductList()
            }
        }
    }

    fun loadMoreProductList() {
        // Loading falls through in a fixed order: remaining product pages first, then
        // recommendations, then the end marker.
        if (presenter.hasMore()) {
            // If loading the page fails, this block hides the dialog and shows the end view with
            // true.
            presenter.loadMoreData(LoadMoreProductListCallback(this)) {
                hideLoadingDialog()
                productListAdapter.checkBottomView()
                productListAdapter.showTheEnd(true)
            }
        } else {
            if (presenter.canLoadRecommend()) {
                loadMoreRecommend()
            } else {
                // The end view with false means neither products nor recommendations are left to
                // load.
                productListAdapter.showTheEnd(false)
            }
        }
    }

    private fun loadMoreRecommend() {
        presenter.loadMoreRecommendData(
                LoadMoreRecommendCallback1(this),
                LoadMoreRecommendCallback2(this)
        )
    }

    private fun loadNewUserModule(cid: String) {
        // 新用户推广相关
        val homeBannersRequest =
            AdvertisementRequest(NewUserBannerRequestCallback(this))
        homeBannersRequest.positionId = "8532"
        homeBannersRequest.get(cid)
    }

     private fun loadProductList() {
        // 列表大词
        presenter.loadBigWord(
            LoadProductListCallback1(this),
            LoadProductListCallback2(this)
        )
        // When isHideCountDown is true the task progress is hidden; otherwise the task check runs.
        if (isHideCountDown == true) {
            binding.task.clProgress?.visibility = View.GONE
        } else {
            getCheckTask()
        }
    }

    private var isHideCountDown: Boolean = false

}
