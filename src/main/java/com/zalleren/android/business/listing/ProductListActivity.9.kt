package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.KeyboardUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.TitleFilterFragment
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.enumtype.CheckInTaskType
import com.zalleren.android.request.checkIn.CheckTaskRequest
import com.zalleren.android.util.CheckInTask
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import androidx.recyclerview.widget.RecyclerView

// Product listing screen for search results and category pages: shows the results,
// keeps search, filter and category state, runs the check-in task countdown and
// tracks the favourite state of the listed items.
@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    lateinit var binding: ActivityProductListV2Binding

    lateinit var params: ProductListParams
    private var positions = 0

    var viewPosition = 0

    lateinit var presenter: ProductListPresenter

    var isScrolling = false

    var isFromCategory = false

    private var isNarrowSearchOpt = false

    private var isHideCountDown = false

    var taskTime = 0L

    var remainingTime = 0L

    var mCountDownTimer: CountDownTimer? = null

    val request = CheckTaskRequest()

    private val scrollListener = object : RecyclerView.OnScrollListener() {}

    private var isPaused = false


    private var filterEntity: ProductListFilterEntity? = null

    private lateinit var categoryScrollView: HorizontalScrollView
    private var categoryMenuAdapter: CategoryMenuAdapter? = null
    private var categoryTaskId = 0

    private var filterSideFragment: ProductListSideFilterFragment? = null
    private var searchFragment: TitleFilterFragment? = null



    private var mTopCategoryId: String? = null

    fun getIntentParams(): ProductListParams {
        return this.params
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showProductList(result: SearchResp?, isClear: Boolean) {
        productListAdapter.hasSelectSearchAttrs = hasSelectSearchAttrs
        // A clearing load resets scroll position and view types before new data goes in, so stale
        // rows are not mixed with the new result.
        if (isClear) {
            productListAdapter.relatedWordConfig = presenter.relatedWordConfig
            backToTop()
            productListAdapter.clearViewTypes()
            if (isFromCategory) {
                initCategoryInfo()
            } else {
                categoryScrollView.visibility = View.GONE
            }
        }
        // An empty page on a first load shows the empty page; on a later page it only marks the
        // end of the list.
        if (result?.productDtoList.isNullOrEmpty()) {
            if (!isClear) {
                productListAdapter.showTheEnd(false)
            } else {
                showEmptyPage()
            }
        } else {
            productListAdapter.addProductData(result?.productDtoList)
            presenter.pids = productListAdapter.productIds
            if (isClear) {
                // A first page shorter than the page limit means there is nothing more to page
                // through, so recommendations are loaded to fill the list.
                if ((result?.productDtoList?.size ?: 0) < presenter.limit) {
                    loadRecommend()
                }
            }
        }
        productListAdapter.notifyDataSetChanged()
        @Suppress("DEPRECATION")
        binding.recyclerView?.smoothScrollBy(0, 1)

        hideLoadingDialog()
    }


    fun updateFillterCount(size: Int) {
        searchFragment?.setFiltrTipsCount(size)
    }

    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun getCheckTask() {
        val taskId = params.taskId
        // With no usable id from either source the progress bar is hidden and no request is made.
        if ((taskId == null || taskId == -1) && categoryTaskId == -1) {
            binding.task.clProgress?.visibility = View.GONE
            return
        }
        // An explicit task id from the params (anything other than null or -1) wins over the
        // category id taken from the intent extra.
        val id = if (taskId != null && taskId != -1) taskId else categoryTaskId
        request.getCheckTask(id) {
            if (it == null) return@getCheckTask
            // The countdown runs only for search or browsing tasks with status 0; the enum ordinal
            // is compared against the raw task type.
            if ((it.taskType == CheckInTaskType.SEARCH_TASK.ordinal || it.taskType == CheckInTaskType.BROWSING_TASK.ordinal) && it.status == 0) {
                // The server task time is in seconds; for example 30 becomes 30000 ms, and a
                // missing value gives 0.
                taskTime = it.taskTime?.times(1000)?.toLong() ?: 0L
                // After a pause the remaining time is taken as taskTime minus the value kept from
                // before; on a first run it is the full task time.
                remainingTime = if (isPaused) taskTime - remainingTime else taskTime
                mCountDownTimer = CheckInTask(binding.task.clProgress).startTaskCountDown(
                    taskTime,
                    id,
                    CheckTaskCallback(this)
                )
                mCountDownTimer?.start()
            }
        }
    }

    fun loadData() {
        refreshSkeletonView(true)
        if (params.fromType != "search") {
            loadProductList()
        } else {
            presenter.getRelatedSearchWordsV2({
                if (it != null) {
                    productListAdapter.relatedWordConfig = it
                }
                loadProductList()
            }, {
                loadProductList()
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.relDrawer)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityProductListV2Binding.inflate(layoutInflater).also { binding = it }.root)
        initParams()
        presenter = ProductListPresenter(this, params)
        // Category and narrow-search modes are derived from fromType here and again in
        // onNewIntent; both must be kept in step.
        isFromCategory = params.fromType == "category_type"
        isNarrowSearchOpt = params.fromType == "search"
        // Defaults to -1, which getCheckTask treats as having no category task.
        categoryTaskId = intent.getIntExtra("taskId", -1)
        initDefultViewType()
        cartCountContainer?.visibility = View.INVISIBLE
        loadData()
        initView()
        // The drawer stays locked closed so it cannot be opened by swipe; it is opened only from
        // code.
        binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        favoriteViewModel.productFavoriteResource.observe(
            this
        ) {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // The pair carries the list position, the view position inside the item and
                    // the new favourite state, which is false when data is null.
                    productListAdapter.notifyFav(Pair(positions, Pair(viewPosition, it.data ?: false)))
                    // In category mode the adapter's row index is shifted by one, so the changed
                    // row is positions + 1.
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(positions + 1)
                    } else {
                        productListAdapter.notifyItemChanged(positions)
                    }
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                }
                else -> {
                    hideLoadingDialog()
                }
            }

        }
    }




    override fun onDestroy() {
        // The flag is reset before super.onDestroy so the next entry starts fresh.
        FileUtil.saveBoolean("first_enter_sku_with_color", false)
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        // The timer is cancelled so its callback cannot touch views after the activity is gone.
        mCountDownTimer?.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initParams()
        // Detaching and reattaching the adapter forces the list to rebind against the new intent's
        // params.
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = productListAdapter

        productListAdapter.pageType = params.fromType
        productListAdapter.cid = params.cid
        productListAdapter.mKeywords = params.keywords
        // A new presenter is built so it holds the params from the new intent instead of the old
        // ones.
        presenter = ProductListPresenter(this, params)
        isFromCategory = params.fromType == "category_type"
        isNarrowSearchOpt = params.fromType == "search"
        val event = TrackerEvent(
            screenName = screenName(),
        )
        event.addProperties(trackProperties())
        trackScreenEvent(event)
        filterSideFragment = null
        filterEntity = null
        // Fragments left from the previous search are removed with state loss allowed, since this
        // can run after state has been saved.
        val categoryFragment = supportFragmentManager
            .findFragmentByTag(ProductListSideFilterFragment::class.java.name)
        if (categoryFragment != null) {
            @Suppress("DEPRECATION")
            supportFragmentManager.beginTransaction()
                .remove(categoryFragment)
                .commitAllowingStateLoss()
        }
        binding.searchEdit.setText(params.keywords)
        val fragment =
            supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name)
        if (categoryFragment != null) {
            @Suppress("DEPRECATION")
            supportFragmentManager.beginTransaction()
                .remove((fragment as? ProductListFilterOptFragment)!!)
                .commitAllowingStateLoss()
        }
        categoryMenuAdapter = null
        viewModel.init()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // The timer is dropped on pause; isPaused tells getCheckTask to resume from the stored
        // remaining time.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        loadCartCount()
        if (!TextUtils.isEmpty(mTopCategoryId) && params.fromType == "category_type") {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                "c/%s_%s?top_category=%s",
                params.keywords,
                params.cid,
                mTopCategoryId
            )
        }
        // On resume the countdown is handled again unless the countdown has been hidden.
        if (!isHideCountDown) pauseCountDownTimer()
    }

    override fun screenName(): String {
        // Params are read again here because this may be called before onCreate has initialised
        // them.
        initParams()
        return if (params.fromType == "category_type") {
            "category.sub"
        } else {
            "listing.searchresult"
        }
    }

    override fun trackProperties(): Map<String, Any> {
        val properties: MutableMap<String, Any> = LinkedHashMap()
        // Only non-empty category id and keywords are added, so the map can be empty; the same map
        // is also sent to AppsFlyer.
        if (!TextUtils.isEmpty(params.cid)) {
            properties["categoryid"] = params.cid ?: ""
        }
        if (!TextUtils.isEmpty(params.keywords)) {
            properties["keywords"] = params.keywords ?: ""
        }
        AppsFlyerHelper.trackEvent("af_search_string", properties)
        return properties
    }

}
