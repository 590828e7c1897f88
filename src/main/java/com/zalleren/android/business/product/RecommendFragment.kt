/*
 * Shows one tab of a product's recommendation list as a paged grid, using arguments stored by
 * newInstance. The load-more setup, the first request and every later page all run through
 * loadMoreProduct, which posts the tab's ItemReviewsParams to the view model. The observer set up
 * in initView puts each returned page into whichever adapter was chosen. pageNo is the shared
 * paging state, and it only moves forward after a full page. setupContentView installs the adapter
 * before initView registers the observer and asks for page one.
 */
package com.zalleren.android.business.product

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.base.impl.FavBaseFragmentV2
import com.zalleren.android.business.product.adapter.RecommendTabsAdapter
import com.zalleren.android.business.product.adapter.WhatIsHotProductAdapter
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.common.widget.LITBStaggeredGridLayoutManager
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.ui.view.NestedChildRecyclerView
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView

class RecommendFragment : FavBaseFragmentV2() {

    private var mRecyclerView: RecyclerView? = null
    /**
     * Set by the host. On the first page of tab 0, both this and recommendDataEmpty receive
     * whether that page came back empty.
     */
    var onDataEmpty: ((Boolean) -> Unit)? = null
    var onFastAddCartClick: ((pid: String, type: String, source: String) -> Unit)? = null
    /**
     * Called by both adapters. WhatIsHotProductAdapter has no third value, so it passes an empty
     * string.
     */
    var onNewFastAddCartClick: ((String, String, String) -> Unit)? = null
    var recommendDataEmpty: ((isEmpty: Boolean) -> Unit)? = null

    private val DEFAULT_PRE_LOAD_NUM = 8

    /**
     * All four lazies read the same "params" entry. When it is absent they fall back to tab 0, an
     * empty product id, an empty tab list (true) and index 0.
     */
    private val tabId: Int by lazy {
        (arguments?.getParcelable("params") as? RecommendTabParams)?.tabId ?: 0
    }

    private val productId: String by lazy {
        (arguments?.getParcelable("params") as? RecommendTabParams)?.productId ?: ""
    }

    private val isRecommendTabsEmpty: Boolean by lazy {
        (arguments?.getParcelable("params") as? RecommendTabParams)?.isRecommendTabsEmpty
            ?: true
    }

    private val index: Int by lazy {
        (arguments?.getParcelable("params") as? RecommendTabParams)?.tabIndex ?: 0
    }

    /**
     * The next page to request. It only increases after a successful page of at least 20 items, so
     * a later load asks for the same page again.
     */
    private var pageNo = 1
    internal val viewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val mAdapter: RecommendTabsAdapter by lazy {
        // Tab 0 uses the hot-product item layout, and this matches the two-column staggered
        // manager set in setupContentView.
        RecommendTabsAdapter(
            productId,
            if (tabId == 0) {
                R.layout.item_product_hot_product
            } else {
                R.layout.item_product_tab_recommend
            },
            index,
            tabId.toString()
        ).also {
            it.setOnFastAddCartClick { it, fromType, index ->
                onFastAddCartClick?.invoke(it, fromType, index)
            }
            it.setFavCheckCallback(FavCheckCallback())
            it.setNewFastAddToCart { pid, fromType, index ->
                onNewFastAddCartClick?.invoke(pid, fromType, index)
            }
        }
    }

    private val mWhatIsHotAdapter: WhatIsHotProductAdapter by lazy {
        WhatIsHotProductAdapter(productId).also {
            it.favCheckCallback = FavCheckCallback()
            it.newFastAddToCart = { pid, fromType ->
                onNewFastAddCartClick?.invoke(pid, fromType, "")
            }
        }
    }

    // 推荐 tab 为空时使用热卖适配器，否则使用推荐适配器
    private val mRealAdapter: BaseQuickAdapter<ProductMultiModel, BaseViewHolder> by lazy {
        // This runs once. Only the chosen adapter gets the preload threshold, load-more view and
        // listener, and every later call goes to that same instance.
        val use = if (isRecommendTabsEmpty) mWhatIsHotAdapter else mAdapter
        use.loadMoreModule.let {
            it.preLoadNumber = DEFAULT_PRE_LOAD_NUM
            it.loadMoreView = LitbCommonLoadMoreView()
            it.setOnLoadMoreListener {
                loadMoreProduct()
            }
        }
        use
    }

    private fun loadMoreProduct() {
        // Each assignment requests pageNo for this tab. The outcome arrives through the
        // productRecommendResource observer in initView.
        viewModel.productRecommendEvent.value =
            ItemReviewsParams(productId, pageNo, tabId = tabId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_recommend
    }

    private val scrollListener = OnReportViewScrollListener()

    override fun setupContentView() {
        mRecyclerView = contentView?.findViewById<RecyclerView>(com.velsatia.uimodel.R.id.recyclerView)?.also {
            // Tab 0 lays items out in a two-column staggered grid, and every other tab uses a
            // three-column grid.
            it.layoutManager = if (tabId == 0) {
                LITBStaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
            } else {
                GridLayoutManager(it.context, 3)
            }
            it.setItemViewCacheSize(10)
            it.adapter = mRealAdapter
            it.addOnScrollListener(scrollListener)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (tabId != 0) {
                        // The inset applies only to three-column tabs. For example, position 3
                        // gives 3 % 3 = 0 and gets 4.5dp on the left, position 5 gets it on the
                        // right, and position 4 is the middle column with no offset.
                        when (position % 3) {
                            0 -> { // 第一个
                                outRect.left = getDp(4.5)
                            }
                            2 -> { // 第三个
                                outRect.right = getDp(4.5)
                            }
                        }
                    }
                }
            })
        }
        contentView?.setBackgroundColor(resources.getColor(R.color.cor_f2))
        // When there are no recommend tabs, the whole list is inset by padding instead of per-item
        // offsets.
        if (isRecommendTabsEmpty == true) contentView?.setPadding(getDp(4.5), 0, getDp(4.5), 0)
        initView()
    }

    /**
     * Only ProductHotProductModel rows whose item id, as a string, equals pid are changed. The
     * favourite count moves by one, a null count stays null, and each matching row is redrawn.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        // The adapter in use (mRealAdapter) is walked, so the list actually shown is updated.
        mRealAdapter.data.forEachIndexed { index, any ->
            val data = any as ProductMultiModel
            if (data is ProductHotProductModel) {
                if (pid == "${data.item?.itemId}") {
                    if (isFav) {
                        data.item?.favoriteTimes = data.item?.favoriteTimes?.inc()
                    } else {
                        data.item?.favoriteTimes = data.item?.favoriteTimes?.dec()
                    }
                    data.item?.isFavorite = isFav
                    mRealAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Add and remove both only update the rows held in the list.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    companion object {
        fun newInstance(params: RecommendTabParams): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", params)
                }
            }
        }
    }

    fun initView() {
        // Results of favourite requests cause no change in this fragment.
        viewModel.productFavoriteResource.observe(this) {

        }
        viewModel.productRecommendResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null payload counts as an empty page, so the list is cleared on page one
                    // or loading ends on later pages.
                    val resultData = it.data ?: mutableListOf()
                    if (pageNo == 1) {
                        if (tabId == 0) {
                            onDataEmpty?.invoke(resultData.isEmpty())
                            recommendDataEmpty?.invoke(resultData.isEmpty())
                        }
                        // The first page replaces the list with a copy. The one-pixel scroll only
                        // happens when the content view is a NestedChildRecyclerView.
                        mRealAdapter.setNewInstance(resultData.toMutableList())
                        (contentView as? NestedChildRecyclerView)?.smoothScrollBy(0, 1)
                    } else {
                        mRealAdapter.addData(resultData)
                    }
                    // Twenty items is taken as a full page. If page 1 returns 20, pageNo becomes 2
                    // and more can load. If it returns 12, loading ends and pageNo stays at 1.
                    if (resultData.size >= 20) {
                        pageNo++
                        mRealAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mRealAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                Status.ERROR -> {
                    // pageNo is left as it was, so retrying load-more asks for the same page.
                    mRealAdapter.loadMoreModule.loadMoreFail()
                    if (pageNo <= 1) pageNo = 1
                }
                else -> {
                }
            }
        }
        // The first request is made only after the observer is registered, using pageNo 1.
        loadMoreProduct()
    }

    fun isEmpty(): Boolean {
        // Checks the adapter actually in use, so it reflects the list shown.
        return mRealAdapter.data.isEmpty()
    }

    override fun onResume() {
        super.onResume()
        mRecyclerView?.apply {
            // Posted to the list view with a 500 ms delay, so the report runs after layout rather
            // than during resume.
            postDelayed({ visibleReport() }, 500)
        }
    }
}
