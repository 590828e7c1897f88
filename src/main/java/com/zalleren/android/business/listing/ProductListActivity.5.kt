package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum.GRID
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum.LIST
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.util.AppUtil
import com.velsatia.uimodel.skeleton.SkeletonView

import kotlin.Pair

@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {
    private var mTotalScrolled = 0
    private var filterEntity: ProductListFilterEntity? = null
    private var isHideCountDown = false
    private var productid: String = ""
    private var viewPosition = 0
    private var positions = 0
    private var favorited = false
    val productListAdapter by lazy { DoubleProductListAdapter() }

    private val cartCountContainer: View by lazy { findViewById<View>(R.id.cart_count_container) }
    private val cartViewModel by lazyNone { provideViewModel<CartViewModel>() }
    private val favoriteViewModel by lazyNone { provideViewModel<ProductDetailViewModel>() }
    val viewModel by lazyNone { provideViewModel<ProductListViewModel>() }

    var params: ProductListParams = ProductListParams()
    lateinit var binding: ActivityProductListV2Binding
    lateinit var presenter: ProductListPresenter

    private lateinit var categoryRootView: LinearLayout
    private lateinit var categoryScrollView: HorizontalScrollView

    fun backToTop() {
        mTotalScrolled = 0
        binding.recyclerView.scrollToPosition(0)
        binding.backToTop.visibility = View.GONE
        binding.appbarLayout.setExpanded(true, false)
    }

    private fun changeFav(pid: String, isFav: Boolean) {
        if (ProductStyleManager.isListStyle()) {
            // The cast assumes list style keeps only ProductItemEntity in data; any other element
            // type throws ClassCastException.
            productListAdapter.data.forEachIndexed { index: Int, any: Any ->
                val info = any as ProductItemEntity
                if (pid == info.productId) {
                    if (productListAdapter.category()) {
                        // With a category row at the top of the adapter, data index 0 is adapter
                        // position 1; notifying index alone would redraw the wrong row.
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                }
            }
        } else {
            // In grid style each DoubleProductInfo row holds two products, so the matching slot (1
            // or 2) is passed to notifyFav together with the row index.
            productListAdapter.doubleData.forEachIndexed { index: Int, any: Any ->
                val info = any as DoubleProductInfo
                if (pid == info.item1?.productId) {
                    productListAdapter.notifyFav(Pair(index, Pair(1, isFav)))
                    if (productListAdapter.category()) {
                        // Rows sit one position lower in the adapter when category() is true, so
                        // the changed row is notified at index + 1.
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                } else if (pid == info.item2?.productId) {
                    productListAdapter.notifyFav(Pair(index, Pair(2, isFav)))
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Recommend rows follow all other rows, so their adapter position is counted back from the
        // end: with itemCount 30 and 4 recommend rows, index 0 maps to 26.
        productListAdapter.recommendData.forEachIndexed { index: Int, any: Any ->
            val info = any as DoubleProductInfo
            if (pid == info.item1?.productId) {
                productListAdapter.notifyFav(
                    Pair(
                        productListAdapter.itemCount - productListAdapter.recommendData.size + index,
                        Pair(1, isFav)
                    )
                )
            } else if (pid == info.item2?.productId) {
                productListAdapter.notifyFav(
                    Pair(
                        productListAdapter.itemCount - productListAdapter.recommendData.size + index,
                        Pair(2, isFav)
                    )
                )
            }
        }
    }

    private fun changeGridOrList(list: Boolean) {
        // A true argument switches to GRID, so callers pass whether the current style is list, not
        // the style wanted.
        if (list) {
            changeViewType(GRID)
            binding.ivChangeViewType?.setImageResource(R.drawable.icon_list_view_type)
        } else {
            changeViewType(LIST)
            binding.ivChangeViewType?.setImageResource(R.drawable.icon_grid_view_type)
        }
        // The stored style is flipped after the adapter switch, so the list argument reflects the
        // style in use before this call.
        ProductStyleManager.reverseStyle()
    }

    private fun changeViewType(viewType: StyleEnum) {
        if (productListAdapter.changeProductType(viewType)) {
            // The adapter is set again only when changeProductType reports a change, so the
            // RecyclerView rebuilds its holders for the new item layout.
            binding.recyclerView.adapter = productListAdapter
            binding.recyclerView.postInvalidate()
        }
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.relDrawer)
    }

    /**
     * Returns null when fl_container is absent from the layout, and then no skeleton is shown.
     */
    private fun createSkeletonView(layout: Int): SkeletonView? {
        findViewById<View>(R.id.fl_container)?.let {
            return SkeletonView.Builder(this).loadView(layout).onBindView(it).addShimmerViews(
                R.id.v_holder_grid,
                R.id.shimmer_layout_grid_filter,
                R.id.shimmer_grid_layout_1,
                R.id.shimmer_grid_layout_2,
                R.id.shimmer_grid_layout_3,
                R.id.shimmer_grid_layout_4,
                R.id.shimmer_grid_layout_5,
                R.id.shimmer_grid_layout_6,
                R.id.v_holder_list,
                R.id.shimmer_layout_list_filter,
                R.id.shimmer_list_layout_1,
                R.id.shimmer_list_layout_2,
                R.id.shimmer_list_layout_3,
                R.id.shimmer_list_layout_4,
                R.id.shimmer_list_layout_5,
                R.id.shimmer_list_layout_6,
            ).show()
        }
        return null
    }

    /**
     * favorited is only ever set to true here; a later call with false or null does not reset it.
     */
    fun favClick(productId: String, favorite: Boolean?, position: Int, viewPosition: Int) {
        productid = productId
        if (favorite == true) {
            favorited = true
        }
        this.viewPosition = viewPosition
        this.positions = position
        // The favorite event is posted only when jumpLogin returns false; otherwise the product id
        // and positions stay stored on the activity.
        var isJump = AppUtil.jumpLogin(this, "fromCategory")
        if (!isJump) {
            // A null favorite is sent as false.
            favoriteViewModel.productFavoriteEvent.value = Pair(favorite ?: false, productId)
        }
    }

    /**
     * CTR上报 埋点统一获取
     */
    val ctrArea: String
        get() = if (hasSelectSearchAttrs) "ns_product_list" else "product_list"
    /**
     * CTR上报 埋点统一获取
     */
    val ctrPageName: String
        get() = if (params.fromType == "category_type") {
            // From a category page, any active filter reports the page as narrow_search.
            if (hasSelectSearchAttrs) "narrow_search" else "products_category"
        } else {
            if (params.fromType == "search") {
                // For search, only selected attributes count as narrowing; price, review score and
                // category filters still report advanced_search_result here.
                if (presenter.req.selectedAttributes.isNotEmpty()) {
                    "narrow_search"
                } else {
                    "advanced_search_result"
                }
            } else {
                "advanced_search_result"
            }
        }

    /**
     * True when any attribute group has a selection, the review score filter is checked, either
     * price bound is non-empty, or a selected category name is non-empty.
     */
    private val hasSelectSearchAttrs: Boolean get() = (viewModel.selectAttrMapEvent.value?.values?.count { it.isNotEmpty() } ?: 0) != 0 ||
            viewModel.isCheckReviewScoreFilter() ||
            viewModel.maxPrice.isNotEmpty() ||
            viewModel.minPrice.isNotEmpty() ||
            viewModel.currentSelectedCategoryInfoLiveData.value?.second?.isNotEmpty() == true

    private fun initCategoryInfo(){
        // Inflating views on a destroyed activity is skipped.
        if (isDestroyed) return
        // The strip is hidden when the category list is null or empty, and removeAllViews clears
        // chips from an earlier call either way.
        categoryScrollView.isVisible = !filterEntity?.categoryInfoList.isNullOrEmpty()
        categoryRootView.removeAllViews()
        filterEntity?.categoryInfoList?.forEach {
            LayoutInflater.from(this).inflate(R.layout.item_filter_top_category_info, null, false)
                .apply {
                    // Returning false leaves the touch unconsumed, so the click listener below
                    // still fires after the filter menu is closed.
                    setOnTouchListener { _, _ ->
                        showFilterMenu(false)
                        false
                    }
                    findViewById<TextView>(com.miniinthebox.android.R.id.tvCategory).text = it.name
                    findViewById<ImageView>(R.id.ivCategoryCover).loadBitmap(
                        url = it.img,
                        placeholder = EImagePlaceholder.BOX_LOGO_PH
                    )
                    setOnClickListener(
                        fun(view: View) {
                            val url = it.handleCategoryUrl()
                            // A non-empty category URL opens the web page; otherwise the native
                            // product list opens for that category id, with the category name as
                            // keywords.
                            if (!TextUtils.isEmpty(url)) {
                                startActivity(Intent(this@ProductListActivity, WebViewCookiesActivity::class.java).apply {
                                    putExtra("url", url)
                                })
                            } else {
                                NativeJumper.jumpProductList(
                                    this@ProductListActivity,
                                    ProductListParams().apply {
                                        fromType = "category_type"
                                        this.cid = it.categoryId
                                        this.keywords = it.name
                                    }
                                )
                                // isHideCountDown is set only on the native path, not when the web
                                // page opens.
                                isHideCountDown = true
                            }
                        }
                    )
                }
                .also {
                    // The view is inflated with a null parent, so layout params exist only after
                    // addView; the cast to LinearLayout.LayoutParams relies on categoryRootView
                    // being a LinearLayout.
                    categoryRootView.addView(it)
                    (it.layoutParams as LinearLayout.LayoutParams).apply {
                        this.width = 60.getDp()
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.setMargins(0, 0, 5.5.getDp(), 0)
                    }.let {
                        // Assigning layoutParams again makes the new width and margins take
                        // effect.
                        params -> it.layoutParams = params
                    }
                }
        }
    }
}
