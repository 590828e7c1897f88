package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.filter.TitleFilterFragment
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.request.checkIn.CheckTaskRequest
import com.velsatia.uimodel.skeleton.SkeletonView
import com.miniinthebox.android.R

@SuppressLint("ClickableViewAccessibility")
class ProductListActivity : FavBaseActivityV2() {

    lateinit var binding: ActivityProductListV2Binding
    var params = ProductListParams()
    private var mTopCategoryId: String? = null
    var defaultFilterMenuBottomLineY: Int = 0
    var isFromCategory: Boolean = false
    private var isNarrowSearchOpt: Boolean = false

    private var positions: Int = 0

    private var firstVisibleItem = 0
    private var totalItemCount = 0

    private var isScrolling = false
    private var mTotalScrolled = 0
    private var skeletonView: SkeletonView? = null
    private val request = CheckTaskRequest()
    private var categoryTaskId = 0

    private var categoryMenuAdapter: CategoryMenuAdapter? = null
    private lateinit var categoryRootView: LinearLayout
    private lateinit var categoryScrollView: HorizontalScrollView
    lateinit var dropMenuContainer: DropMenuContainer
    private var favorited = false
    private var filterEntity: ProductListFilterEntity? = null
    private var filterFragment: FilterFragment? = null
    private var filterSideFragment: ProductListSideFilterFragment? = null
    private var isHideCountDown = false
    private var isPaused = false
    private var mCountDownTimer: CountDownTimer? = null
    lateinit var maskView: FrameLayout
    lateinit var presenter: ProductListPresenter
    /**
     * Stored in milliseconds when handed to CountDownTimer.
     */
    var remainingTime: Long = 0L
    private var searchFragment: TitleFilterFragment? = null
    private var taskTime: Long = 0L
    private var viewPosition = 0
    private var productid: String = ""

    private val cartCountContainer: View by lazy {
        findViewById(R.id.iv_to_cart)
    }
    /**
     * NewInstanceFactory needs ProductDetailViewModel and CartViewModel to have no-argument
     * constructors.
     */
    private val favoriteViewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val viewModel: ProductListViewModel by viewModels()

    private val cartViewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * The adapter is built lazily, so its click handlers use presenter only when a click happens;
     * presenter must be set before the first click.
     */
    private val productListAdapter: DoubleProductListAdapter by lazy {
        DoubleProductListAdapter().apply {
            onItemClick { product, position -> presenter.onProductClick(product, position) }
            setOnFavoriteClick { product -> favoriteViewModel.toggleFavorite(product) }
            setOnFavoriteClick2 { product -> favoriteViewModel.toggleFavorite(product) }
            // After adding to cart, the whole adapter is refreshed, so every visible row is
            // rebound, not just the tapped product.
            setOnAddCartClick { product ->
                cartViewModel.addToCart(product)
                notifyDataSetChanged()
            }
            setOnReloadClick { presenter.reload() }
        }
    }

    /**
     * This starts empty and currentTabPosition is -1, so no tab counts as selected until tab views
     * are assigned.
     */
    private var mTabViews: Sequence<View> = emptySequence()
    private var currentTabPosition = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // mTotalScrolled is a running sum of every dy, so it tracks the list's current
            // vertical offset; it only stays right if every scroll event reaches this listener.
            mTotalScrolled += dy

            // Show the back-to-top button once the list has scrolled at least one screen height
            if (mTotalScrolled >= PhoneInfoManager.getInfo().height) {
                binding.backToTop.visibility = View.VISIBLE
            } else {
                // The check skips assigning GONE when it is already set, so the many scroll
                // callbacks below one screen do not repeat the same visibility write.
                if (binding.backToTop.visibility != View.GONE) {
                    binding.backToTop.visibility = View.GONE
                }
            }
            // loadMore runs on every scroll event, including dy of zero or negative when scrolling
            // up, so it gets the raw dy to decide for itself whether to fetch.
            loadMore(dy)
        }
    }
}
