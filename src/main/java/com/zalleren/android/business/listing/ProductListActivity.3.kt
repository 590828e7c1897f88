package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.view.View
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.filter.FilterItemLayout
import com.zalleren.android.business.listing.filter.PopupWindowSpinner
import com.zalleren.android.business.listing.filter.TitleFilterFragment
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

@SuppressLint("ClickableViewAccessibility")
class ProductListActivity : FavBaseActivityV2() {

    lateinit var presenter: ProductListPresenter
    lateinit var params: ProductListParams
    private var filterFragment: FilterFragment? = null

    private var searchFragment: TitleFilterFragment? = null
    private var mTotalScrolled = 0
    lateinit var binding: ActivityProductListV2Binding

    private fun addSearchFragment(emphasizedfilters: ArrayList<FilterValue>, filters: MutableList<ListFilter>) {
        // The search fragment is built and wired only when no fragment with this tag is already
        // attached, for example after the activity is recreated.
        val titleFilterFragment =
            supportFragmentManager.findFragmentByTag(TitleFilterFragment::class.java.name)
        if (titleFilterFragment == null) {
            searchFragment = TitleFilterFragment.getInstance(emphasizedfilters)
            searchFragment?.let {
                // commitAllowingStateLoss lets the replace run even after the state has been
                // saved, at the cost of the change being lost if the activity is then restored.
                supportFragmentManager.beginTransaction()
                    .replace(com.zalleren.android.R.id.search_fragment, it, TitleFilterFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
            binding.searchFragment.visibility = View.VISIBLE
            searchFragment?.setFilterOnClickListener { openDrawer() }
            searchFragment?.setItemOnClickListener(object : PopupWindowSpinner.ItemOnClickListener {
                override fun onItemClickListener(xFilter: FilterValue?) {
                    showLoadingDialog()
                    presenter.filterList(
                        xFilter?.value, null, null,
                        ::itemClickFilterListSuccess, ::itemClickFilterListFailure
                    )
                    // An empty string is tracked when the clicked item has no value.
                    productListAdapter.setTrackFilter(xFilter?.innerName ?: "")
                }

                override fun onItemChecked(filterID: String?, xFilter: FilterValue?) {

                }
            })
        }

        // Both the field and the tag are checked, so a fragment restored by the system is not
        // added twice. When one already exists, only its filter list is rebuilt from the new
        // filters.
        if (filterFragment == null &&
            supportFragmentManager.findFragmentByTag(FilterFragment::class.java.name) == null
        ) {
            filterFragment = FilterFragment.getInstance(ArrayList(filters))
            filterFragment?.setCloseListener(::closeDrawer)
            filterFragment?.setResetListener { presenter.resetParameter() }
            filterFragment?.setCategoryListener { categoryTree ->
                showLoadingDialog()
                // A null category tree clears the category to an empty id. The page is reset to 1
                // so the reload starts from the first page.
                presenter.req.categoryId = categoryTree?.valueId ?: ""
                presenter.pageNo = 1
                presenter.loadData(
                    ::categoryLoadSuccess,
                    ::categoryLoadFailure
                )
            }
            filterFragment?.setOnFilterCountListener(::updateFilterCount)
            val onFilterChangerListener = object : FilterFragment.OnFilterChangerListener {
                override fun onFilterChangerListener(
                    selectAttribute: HashMap<String, HashSet<FilterValue>>,
                    filters: ArrayList<ListFilter>
                ) {
                    showLoadingDialog()
                    presenter.filterList(
                        null,
                        selectAttribute,
                        filters,
                        ::filterChangeSuccess,
                        ::filterChangeFailure
                    )
                    reportBi()
                }

                // This overload only syncs the drawer's selection and sends no request.
                override fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
                    filterFragment?.changeFilter(selectAttribute)
                }
            }
            filterFragment?.setOnFilterChangerListener(onFilterChangerListener)
            // The adapter and the drawer share one listener, so a filter change from either place
            // goes through the same filterList request and BI report.
            productListAdapter.setOnFliterChangeListener(onFilterChangerListener)
            filterFragment?.setOnViewTypeClickListener(object : FilterItemLayout.OnViewTypeClickListener {
                override fun onViewTypeClick(view: FilterItemLayout, viewType: ProductStyleManager.StyleEnum) {
                    changeViewType(viewType)
                    // Changing the view type resets the scroll total and hides back-to-top,
                    // because the old offset no longer matches the new layout.
                    mTotalScrolled = 0
                    binding.backToTop.visibility = View.GONE
                }
            })

            filterFragment?.replaceToView(supportFragmentManager, com.miniinthebox.android.R.id.rel_drawer)
        } else {
            filterFragment?.createFilterList(ArrayList(filters))
        }

        // The preset attributes are applied after the fragment exists. On a later call this
        // applies them to the existing fragment again.
        if (!params.attr.isNullOrEmpty()) {
            params.attr?.let { filterFragment?.setSelectAttribute(it) }
        }

    }

    private fun handleInputPriceSelection(filterIndex: Int) {
        // Only filter index 0, the typed price range, is handled. Other indexes do nothing.
        when (filterIndex) {
            0 -> {
                viewModel.inputPriceFilter?.let { inputFilter ->
                    val priceValue = FilterValue().apply {
                        num1 = viewModel.minPrice
                        num2 = viewModel.maxPrice
                    }
                    viewModel.inputPriceFilter?.let { existingFilter ->
                        existingFilter.values = arrayListOf(priceValue)

                        // The filter is matched by filterId so that repeated price entries do not
                        // add duplicates to the selection.
                        val filterExist = viewModel.currentSelectFilters.find { it.filterId == existingFilter.filterId }
                        if (filterExist == null) {
                            viewModel.currentSelectFilters.add(existingFilter)
                        }

                        // The current map is assigned again so that observers of the event get the
                        // updated selection.
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                } ?: run {
                    val existingFilter = viewModel.inputPriceFilter
                    existingFilter?.let {
                        val filterExist = viewModel.currentSelectFilters.find { it.filterId == existingFilter.filterId }
                        // The removal is matched by filterId because the selected list may hold a
                        // different instance.
                        filterExist?.let {
                            viewModel.currentSelectFilters.remove(it)
                        }
                        viewModel.inputPriceFilter = null
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                }
            }
            else -> { }
        }
    }

}
