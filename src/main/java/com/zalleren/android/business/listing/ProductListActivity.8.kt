package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.actionBarHeight
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.CheckInTask
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.uimodel.skeleton.SkeletonView
import io.supercharge.shimmerlayout.ShimmerLayout

@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    lateinit var binding: ActivityProductListV2Binding

    lateinit var params: ProductListParams

    lateinit var presenter: ProductListPresenter

    /**
     * 从分类进来
     */
    var isFromCategory = false

    private lateinit var categoryScrollView: HorizontalScrollView

    private var skeletonView: SkeletonView? = null

    private var filterEntity: ProductListFilterEntity? = null

    private var filterSideFragment: ProductListSideFilterFragment? = null

    internal fun showFilterMenu(show: Boolean) {
        maskView.visibility = if (show) View.VISIBLE else View.GONE
        dropMenuContainer.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            // Setting -1 selects no tab, so the menu opens with nothing selected next time.
            dropMenuContainer.setCurrentItem(-1)
        }
    }

    private fun loadRecommend() {
        // Recommendations are requested only once; the error callback does nothing.
        if (productListAdapter.similarProductLoaded().not()) {
            presenter.loadRecommendData(
                { this.recommendDataSuccesses(it) },
                { }
            )
        }
    }

    internal fun reportBi() {
        val topCid = StringBuilder()
        if (!TextUtils.isEmpty(mTopCategoryId)) {
            topCid.append("top_category=").append(mTopCategoryId).append("&")
        }
        // Removes the trailing "&" added after the last key-value pair.
        val extra = if (topCid.isNotEmpty()) {
            topCid.substring(0, topCid.length - 1)
        } else {
            ""
        }
        //tag
        val tag = if (!TextUtils.isEmpty(params.keywords)) {
            // Spaces in the keyword become underscores so the tag can sit inside the log path.
            params.keywords!!.replace(" ", "_")
        } else {
            ""
        }
        // With no top category the "c/" path is logged; with one, the "narrow/" path carries it as
        // a query string.
        if (TextUtils.isEmpty(extra)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s", tag, params.cid, "")
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("narrow/%s_%s?%s", tag, params.cid, extra)
        }
    }

    private var mCountDownTimer: CountDownTimer? = null

    private var isPaused = false

    var remainingTime: Long = 0L

    private var categoryTaskId: Int = 0

    /**
     * 暂停后恢复任务倒计时，未暂停时隐藏进度条
     */
    private fun pauseCountDownTimer() {
        // A null or -1 taskId counts as unset, so the id kept from the category is used instead.
        val taskId = params.taskId.let {
            if (it == null || it == -1) categoryTaskId else it
        }
        // This only resumes a countdown that was paused; if nothing was paused the progress bar is
        // hidden and no timer starts.
        if (isPaused.not()) {
            binding.task.clProgress?.visibility = View.GONE
            return
        }
        val time = remainingTime
        // The timer starts again from the remaining time it saved, ticking once per second, so a
        // resumed task doesn't start over from the full duration.
        mCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = millisUntilFinished / 1000
                binding.task.clProgress?.visibility = View.VISIBLE
                binding.task.tvTime?.text = "${second}s"
                // Progress is elapsed time in milliseconds, e.g. taskTime 30000 with 12000 left
                // gives 18000.
                binding.task.pbProgress?.progress = (taskTime - millisUntilFinished).toInt()
                // Saving the remaining time on every tick lets a later pause and resume carry on
                // from this point.
                remainingTime = millisUntilFinished
            }

            override fun onFinish() {
                CheckInTask(binding.task.clProgress).finishCheckTask(taskTime, taskId)
            }
        }.start()
        // Clearing the flag means a second call without a new pause only hides the bar and doesn't
        // start a duplicate timer.
        isPaused = false
    }

    private var mTopCategoryId: String? = null

    lateinit var dropMenuContainer: DropMenuContainer

    lateinit var maskView: FrameLayout

    /**
     * 打开筛选Drawer
     */
    private fun openDrawer() {
        binding.drawerLayout.openDrawer(binding.relDrawer)
    }

    internal fun recommendDataSuccesses(data: ArrayList<ProductItemEntity>) {
        productListAdapter.showRecommendProduct(data)
    }

    internal fun recommendDataError() {
        productListAdapter.showTheEnd(true)
    }

    internal fun refreshData(resp: SearchResp?, isClear: Boolean) {
        showProductList(resp, isClear)
    }

    private fun refreshSkeletonView(isShow: Boolean) {
        if (isShow) {
            binding.recyclerView.visibility = View.GONE
            //骨架屏有两个页面【宫格、列表】，根据当前风格决定显示哪个
            val layoutId: Int = if (ProductStyleManager.isListStyle()) {
                R.layout.item_product_list_skeleton_list_layout
            } else {
                R.layout.item_product_list_skeleton_grid_layout
            }
            skeletonView = createSkeletonView(layoutId)
            val gridShimmer = skeletonView?.targetView?.findViewById<ShimmerLayout?>(R.id.v_holder_grid)
            // The grid and list shimmer placeholders show only when the list was opened from a
            // category.
            gridShimmer?.visibility=if (params.fromType=="category_type") View.VISIBLE else View.GONE
            val shimmer =skeletonView?.targetView?.findViewById<ShimmerLayout?>(R.id.v_holder_list)
            shimmer?.visibility=if (params.fromType=="category_type")  View.VISIBLE else View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            skeletonView?.hide()
        }
    }

    internal fun onError(error: LitbError?) {
        hideLoadingDialog()
        LogUtils.d("  onError $error  ${error?.cause?.message}")
        // On failure the view types and categories are cleared before the empty page is shown, so
        // no stale rows stay behind it.
        productListAdapter.clearViewTypes()
        productListAdapter.setCategories(arrayListOf())
        showEmptyPage()
        //请求接口失败隐藏骨架屏
        refreshSkeletonView(false)
    }

    /**
     * 添加购物车回调
     */
    internal fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(entity) {
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    private fun showAddCartAnimation(cartNUm: Int) {
        AnimationUtil.addCartSuccessAnimation(AnimationUtil.AddCartAnimationParams(findViewById(R.id.ivProductCover), binding.tvCartCount, actionBarCallback = { refreshCartNum(binding.tvCartCount, cartNUm, true) }, offsetY = actionBarHeight() / 2))
    }

    private fun showEmptyPage() {
        //无结果时展示相关词
        val matchConfig=presenter.relatedWordConfig
        if(matchConfig?.isNoneDisplay==true){
            val config = matchConfig.config
            val batch = config?.batch ?: 0
            val batchMin = matchConfig.config?.batchMin ?: 0
            // Related words are shown only when there are more than batch of them. The first batch
            // are taken, and if that is fewer than batchMin the list is emptied. With batch 0 the
            // slice is empty. When the count is not above batch, the old list is left untouched.
            if (matchConfig.relatedKeywords.size>batch){
                val tempList=matchConfig.relatedKeywords.subList(0,batch)
                val data=if (tempList.size < batchMin)  arrayListOf() else tempList
                productListAdapter.noneDisplayRelatedWords.clear()
                productListAdapter.noneDisplayRelatedWords.addAll(data)
            }
        }else{
            productListAdapter.noneDisplayRelatedWords.clear()
        }
        productListAdapter.showEmptyPage()
        loadRecommend()
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * 商品点击
     */
    internal fun onProductItemClick(itemParams: SearchProductItemParams) {
        // Items without a product id can't open a detail page and are ignored.
        if (itemParams.productId.isNullOrEmpty()) return
        // The promotion code is looked up at twice the item position.
        val prmCode = presenter.prmCode(itemParams.position * 2)
        ProductActivity.openActivity(
            this,
            itemParams.productId,
            "",
            prmCode,
            itemParams.position,
            itemParams.defaultSku?.keys?.firstOrNull(),
            itemParams.defaultSku?.values?.firstOrNull(),
        )
    }

    /**
     * 产品列表筛选完成回调
     */
    internal fun onSearchFilterDone(resp: SearchResp?, isClear: Boolean) {
        val fromType = params.fromType ?: ""
        val categoryList = resp?.categoryInfoList ?: arrayListOf()
        val sortByRefList = resp?.sortByRefList ?: arrayListOf()
        val relatedCategoriesDetail = resp?.relatedCategoriesDetail
        val attributeGroupDtoMap = resp?.attributeGroupDtoMap
        val sourceList = resp?.searchFilterRefList ?: arrayListOf()
        filterEntity = ProductListFilterEntity(
            fromType,
            categoryList,
            sortByRefList,
            relatedCategoriesDetail,
            attributeGroupDtoMap,
            sourceList
        )
        viewModel.filterSourceDataList =
            filterEntity?.map()?.toMutableList() ?: mutableListOf()
        val tag = ProductListFilterOptFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? ProductListFilterOptFragment
        // If the options fragment is already attached, only its tabs are rebuilt; otherwise it is
        // added once here.
        fragment?.initTab() ?: run {
            addSearchOptFragment(resp)
        }
        filterSideFragment?.updateAllFilterData()

        //是否有选中的过滤器
        productListAdapter.hasSelectSearchAttrs = hasSelectSearchAttrs

        // A fresh query (isClear) resets the view: it scrolls to the top, drops old view types and
        // shows or hides the category strip.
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
        if (!resp?.productDtoList.isNullOrEmpty()) {
            productListAdapter.addProductData(resp?.productDtoList)
            presenter.setPids(productListAdapter.productIds)
            // A first page shorter than the page limit means there is no next page, so
            // recommendations are loaded right away to fill the list.
            if (isClear && (resp?.productDtoList?.size
                    ?: 0) < presenter.limit
            ) {
                loadRecommend()
            }
        } else {
            // An empty page while appending marks the end of the list; an empty first page is
            // treated as an error and shows the empty page.
            if (!isClear) {
                productListAdapter.showTheEnd(false)
            }
            if (presenter.req.pageNo == 1) {
                onError(null)
            }
        }
        productListAdapter.notifyDataSetChanged()
        // Scrolling by one pixel after the refresh makes the RecyclerView lay out again and fire
        // its scroll listeners.
        binding.recyclerView.smoothScrollBy(0, 1)
        hideLoadingDialog()
    }

}
