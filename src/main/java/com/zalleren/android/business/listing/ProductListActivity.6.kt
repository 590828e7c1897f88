package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.KeyboardUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.SearchResp
import kotlin.sequences.Sequence

@SuppressLint(value = "ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    lateinit var binding: ActivityProductListV2Binding
    var isFromCategory: Boolean = false
    private var isNarrowSearchOpt: Boolean = false
    lateinit var presenter: ProductListPresenter
    private var mTabViews: Sequence<View> = emptySequence()
    lateinit var params: ProductListParams

    private var filterSideFragment: ProductListSideFilterFragment? = null

    fun initData(resp: SearchResp?, isClear: Boolean) {
        loadNewUserModule(presenter.params.cid)
        productListAdapter.apply {
            setTrackFilter(
                resp?.sortByRefList?.takeIf { it.isNotEmpty() }?.get(0)?.innerName ?: ""
            )
        }
        // The view-type toggle shows only for category listings or narrowed search; the plain
        // search path leaves it hidden.
        binding.ivChangeViewType?.visibility =
            if (isFromCategory || isNarrowSearchOpt) View.VISIBLE else View.GONE
        val gridViewDrawable = R.drawable.icon_grid_view_type
        if (isFromCategory) {
            addFilterOptFragment(resp)
            binding.ivChangeViewType?.apply {
                setOnClickListener {
                    changeGridOrList(ProductStyleManager.isListStyle())
                }
                setImageResource(
                    if (ProductStyleManager.isListStyle()) gridViewDrawable else R.drawable.icon_list_view_type
                )
            }
            changeViewType(ProductStyleManager.getStyle())
        } else {
            if (isNarrowSearchOpt) {
                viewModel.selectAttrMapEvent.observe(this) { selectAttrMap ->
                    //选中普通的过滤器
                    filterSideFragment?.notifyDefaultSelect(selectAttrMap)
                    // Only attributes with at least one chosen value count, so a key mapped to an
                    // empty collection adds nothing to the badge.
                    var selectedCount = selectAttrMap.filter {
                        it.value.isNotEmpty()
                    }.size
                    if (!viewModel.currentSelectedCategoryInfoLiveData.value?.second.isNullOrEmpty()) {
                        selectedCount += 1
                        // The second tab shows the category choice, so it is bolded when the
                        // selected pair has a non-empty second value, and that choice adds one to
                        // the badge count.
                        mTabViews.elementAtOrNull(1)
                            ?.findViewById<TextView>(R.id.tvAttrName)
                            ?.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        mTabViews.elementAtOrNull(1)
                            ?.findViewById<TextView>(R.id.tvAttrName)
                            ?.setTypeface(Typeface.DEFAULT)
                    }

                    // The badge sits on the last tab and is made INVISIBLE rather than GONE at
                    // zero, so the tab keeps its layout.
                    mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                        visibility = if (selectedCount == 0) View.INVISIBLE else View.VISIBLE
                        text = selectedCount.toString()
                    }
                    // With nothing selected, every tab but the first goes back to the regular
                    // typeface, undoing any bold left from an earlier selection.
                    if (selectedCount == 0) {
                        mTabViews.forEachIndexed { index, view ->
                            if (index == 0) return@forEachIndexed
                            view.findViewById<TextView>(R.id.tvAttrName)?.setTypeface(Typeface.DEFAULT)
                        }
                    } else {
                        // Tabs 0 and 1 are skipped: tab 1's typeface follows only the selected
                        // category set above, and the rest are matched by their view tag against
                        // the attribute map keys.
                        mTabViews.forEachIndexed { index, view ->
                            if (index  <= 1) return@forEachIndexed
                            val attrOrFilterId = view.tag
                            val attr = selectAttrMap.entries.find {
                                it.key == attrOrFilterId
                            }
                            val typeface = if (attr?.value.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                            view.findViewById<TextView>(R.id.tvAttrName)?.setTypeface(typeface)
                        }
                    }
                    showLoadingDialog()
                    // The request picks up the current category id before filtering, falling back
                    // to an empty id when no category pair is set.
                    presenter.req.also { it.categoryId = viewModel.currentSelectedCategoryInfoLiveData.value?.first ?: "" }
                    presenter.filterList(
                        viewModel.currentSortAttrValue, selectAttrMap,
                        viewModel.currentSelectFilters as? ArrayList<ListFilter>, { updateUI(it) }) { code, msg ->
                        productListAdapter.clearAndNotify()
                        binding?.tvEmpty?.visibility = View.VISIBLE
                        binding?.tvEmpty?.text = msg
                        ShareEntity.ftrackFlagMap["listpage_exception"] = true
                        SimpleLFaCheckPointUtil.addTrackInfo(
                            SimpleLFaTrackConstants.KEY_KEYWORD_ERROR_LOG,
                            msg)
                        dismissLoadingDialog()
                    }
                }
                viewModel.currentSelectedCategoryInfoLiveData.observe(this) {pair ->
                    filterSideFragment?.setResetEnabled()
                    // A null pair triggers no reload; only the reset state of the side filter is
                    // refreshed.
                    if (pair != null) {
                        showLoadingDialog()
                        // A category change restarts paging at page 1 and copies the current
                        // attribute map and filters into the request, so the new category loads
                        // with the active selection.
                        presenter.pageNo = 1
                        presenter.req.also {actualReq->
                            actualReq.categoryId = pair.first
                            viewModel.selectAttrMapEvent.value?.apply {
                                actualReq.selectedAttributes = this
                            }
                            (viewModel.currentSelectFilters as? ArrayList<ListFilter>)?.also {
                                actualReq.filters = it
                            }
                        }
                        presenter.loadData({ updateUI(it)}) { code, msg ->
                            productListAdapter.clearAndNotify()
                            binding?.tvEmpty?.visibility = View.VISIBLE
                            binding?.tvEmpty?.text = msg
                            ShareEntity.ftrackFlagMap["listpage_exception"] = true
                            SimpleLFaCheckPointUtil.addTrackInfo(
                                SimpleLFaTrackConstants.KEY_KEYWORD_ERROR_LOG,
                                msg)
                            dismissLoadingDialog()
                        }
                    }
                }
                // Apply the typed-in price range once the soft keyboard has closed
                KeyboardUtils.registerSoftInputChangedListener(this) { height ->
                    if (height == 0) {
                        viewModel.inputPriceFilter?.apply {
                            //更新价格
                            val priceFilterValue = FilterValue().apply {
                                num1 = viewModel.minPrice
                                num2 = viewModel.maxPrice
                            }
                            viewModel.inputPriceFilter?.also {
                                it.values = arrayListOf(priceFilterValue)
                                // The price filter is added only when no filter with the same id
                                // is present, so repeated keyboard closes never stack duplicates.
                                if (viewModel.currentSelectFilters.find { localFilter ->
                                        it.filterId == localFilter.filterId
                                    } == null) {
                                    viewModel.currentSelectFilters.add(it)
                                }
                                // Assigning the event value re-runs the selectAttrMapEvent
                                // observer, which refilters the list with the updated price
                                // filter.
                                viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                            }

                        } ?: kotlin.run {
                            viewModel.inputPriceFilter?.apply {
                                viewModel.currentSelectFilters.find { it.filterId ==this.filterId }?.apply {
                                    viewModel.currentSelectFilters.remove(this)
                                }
                                viewModel.inputPriceFilter = null
                                viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                            }
                        }
                    }
                }
                addSearchOptFragment(resp)
                binding?.ivChangeViewType?.apply {
                    setOnClickListener {
                        changeGridOrList(ProductStyleManager.isListStyle())
                    }
                    setImageResource(
                        if (ProductStyleManager.isListStyle()) gridViewDrawable else R.drawable.icon_list_view_type
                    )
                }
                changeViewType(ProductStyleManager.getStyle())
                binding?.drawerLayout?.addDrawerListener(object: DrawerLayout.DrawerListener{
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    }
                    override fun onDrawerOpened(drawerView: View) {
                        // The side fragment is told about both the open state and the open event,
                        // while closing only clears the state.
                        filterSideFragment?.setDrawerOpened(true)
                        filterSideFragment?.onDrawerOpened()
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        filterSideFragment?.setDrawerOpened(false)
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                    }

                })
            } else {
                addSearchFragment(resp?.sortByRefList ?: ArrayList(), resp?.filters ?: ArrayList())
                changeViewType(ProductStyleManager.getStyle())
            }
        }
        refreshSkeletonView(false)
        // The list is shown right away only when params.attr is null or empty; a non-empty attr
        // leaves this response undisplayed here.
        if (params.attr?.size ?: 0 == 0) {
            showProductList(resp, isClear)
            binding.recyclerView.visibleReport()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }

    private fun initDefultViewType() {
        this@ProductListActivity.presenter.getDefaultViewType()
    }

    private fun initParams() {
        // API 33 added the typed getSerializableExtra overload; older releases use the untyped one
        // with a safe cast.
        val params = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("params", ProductListParams::class.java)
        } else {
            intent?.getSerializableExtra("params") as? ProductListParams
        }
        // Missing or wrongly typed extras fall back to default params, so the lateinit field is
        // always set after this runs.
        this.params = params ?: ProductListParams()
    }

    private fun initRecyclerView() {
        binding.recyclerView.addOnScrollListener(scrollListener)
        with(binding.recyclerView.layoutManager) {
            with(this as? LinearLayoutManager) {
                // Setting this makes the layout manager recycle its children when the RecyclerView
                // detaches from the window; it is skipped when the layout manager is not a
                // LinearLayoutManager.
                this?.setRecycleChildrenOnDetach(true)
            }
        }
    }
}
