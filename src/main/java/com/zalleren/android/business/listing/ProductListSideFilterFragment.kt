/*
 * Builds the side filter as one RecyclerView of expandable nodes: a category row, filter rows and
 * child value rows, each type drawn by its own provider. updateAllFilterData turns the view
 * model's filter groups into nodes, and syncProviders copies the current choice into the child
 * provider before the rows bind. The providers' callbacks write each change back into the shared
 * ProductListViewModel and refresh the reset button. The owner registers the close, review-score
 * and init-complete callbacks; init-complete runs from a post after the first rows are set.
 */
package com.zalleren.android.business.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.ui.fragment.BaseFragment
import java.util.LinkedList

/**
 * The product list's side filter: every filter of the list's filter groups but the sort, each a
 * row that opens to its values, the category path, the review-score switch and the typed price
 * range. Each choice goes straight into the shared ProductListViewModel and is published there, so
 * the list refetches; reset clears every choice and done closes the drawer.
 */
class ProductListSideFilterFragment : BaseFragment() {

    /**
     * activityViewModels gives this fragment the activity's instance, shared with the activity's
     * other fragments.
     */
    private val viewModel: ProductListViewModel by activityViewModels()

    /** How many filter rows the tab bar shows too; these start open, the others closed. */
    private val openRowCount: Int by lazy { arguments?.getInt("openRowCount") ?: 0 }

    private var closeClick: () -> Unit = {}
    private var reviewScoreCheckedChange: () -> Unit = {}
    private var initDataComplete: () -> Unit = {}

    private val categoryProvider = FilterCategoryRootProvider()
    private val attrProvider = FilterAttrRootProvider()
    private val childProvider = FilterAttrChildProvider()
    /**
     * The three providers are registered here, and getItemType maps each node class to its
     * provider's type; any other node is drawn as a child value row.
     */
    private val nodeAdapter = object : BaseNodeAdapter() {
        init {
            addNodeProvider(categoryProvider)
            addNodeProvider(attrProvider)
            addNodeProvider(childProvider)
        }

        override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
            is FilterSideAttrCategoryRootNode -> categoryProvider.itemViewType
            is FilterSideAttrRootNode -> attrProvider.itemViewType
            else -> childProvider.itemViewType
        }
    }

    private var tvReset: TextView? = null

    fun setOnCloseClick(onCloseClick: () -> Unit) {
        closeClick = onCloseClick
    }

    fun setOnReviewScoreCheckedChange(onReviewScoreCheckedChange: () -> Unit) {
        reviewScoreCheckedChange = onReviewScoreCheckedChange
    }

    fun setOnInitDataComplete(onInitDataComplete: () -> Unit) {
        initDataComplete = onInitDataComplete
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_product_list_side_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivCloseFilter).setOnClickListener(SideFilterClickListener(this, 0))
        view.findViewById<View>(R.id.llReset).setOnClickListener(SideFilterClickListener(this, 1))
        view.findViewById<View>(R.id.llDone).setOnClickListener(SideFilterClickListener(this, 2))
        tvReset = view.findViewById(R.id.tvReset)
        view.findViewById<RecyclerView>(R.id.rvSideFilter).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = nodeAdapter
        }
        attrProvider.onReviewScoreCheckedChange = { filter, checked -> onReviewScoreChecked(filter, checked) }
        childProvider.onAttrValuesChanged = { filter, values -> onAttrValuesChanged(filter, values) }
        // A tapped child category is appended to a copy of the current path, so the published path
        // is a new list and the live data's old path is left as it was.
        childProvider.onCategoryClick = { value ->
            val path = LinkedList(categoryPath())
            path.add(value)
            publishCategory(value.valueId, path)
        }
        categoryProvider.onCategoryItemClick = { valueId, path, _ -> publishCategory(valueId, path) }
        // A typed price is stored and refreshes the reset button but is not published;
        // selectAttrMapEvent keeps its value.
        childProvider.onPriceChanged = { filter, min, max ->
            viewModel.minPrice = min
            viewModel.maxPrice = max
            viewModel.inputPriceFilter = filter
            setResetEnabled()
        }
        updateAllFilterData()
        view.post { runPostedTask(this) }
    }

    /** Rebuilds the rows from the view model's filter groups, keeping open the rows that were. */
    fun updateAllFilterData() {
        // Without a view nothing is built; onViewCreated calls this itself once the view exists.
        if (view == null) return
        // The ids of closed filter rows are read from the rows about to be replaced.
        val closed = nodeAdapter.data.filterIsInstance<FilterSideAttrRootNode>()
            .filter { !it.isExpanded }.map { it.filter.filterId }.toSet()
        // drop(1) skips the first filter group, and the filters of the remaining groups are joined
        // in order.
        val filters = viewModel.filterSourceDataList.drop(1).flatMap { it.second }
        val nodes = filters.mapIndexed { index, filter ->
            val node: BaseExpandNode = when {
                // The category row is recognised by the name "Category" and carries the current
                // category path.
                filter.name == "Category" ->
                    FilterSideAttrCategoryRootNode(categoryPath(), mutableListOf(FilterSideAttrChildNode(filter)))
                // Switch filters get no child row, and their checked state comes from
                // currentSelectFilters.
                filter.filterType == FilterType.XFilterTypeSwitch ->
                    FilterSideAttrRootNode(filter, isFilterSelected(filter))
                else -> FilterSideAttrRootNode(filter, childNode = mutableListOf(FilterSideAttrChildNode(filter)))
            }
            // On the first build the first openRowCount rows open: with openRowCount 2 and five
            // filters, rows 0 and 1 open. Later builds open every row not in the closed set. The
            // category row is looked up with a null id, so it stays open unless a closed row has
            // no filterId.
            node.isExpanded = if (nodeAdapter.data.isEmpty()) index < openRowCount
            else (node as? FilterSideAttrRootNode)?.filter?.filterId !in closed
            node
        }
        // The providers get the choice before setList, because setList binds rows that read it.
        syncProviders(viewModel.currentSelectAttrMap)
        nodeAdapter.setList(nodes)
        setResetEnabled()
    }

    /** Shows the given choice of values in the rows. */
    fun notifyDefaultSelect(selectAttrMap: HashMap<String, HashSet<FilterValue>>) {
        syncProviders(selectAttrMap)
        // Every row binds again, so the child rows read the new selection fields.
        nodeAdapter.notifyDataSetChanged()
        setResetEnabled()
    }

    /** Reset is enabled, in dark text, while anything is chosen. */
    fun setResetEnabled() {
        // Empty value sets don't count, so a filter whose values were all unticked leaves reset
        // disabled.
        val chosen = viewModel.currentSelectAttrMap.values.any { it.isNotEmpty() }
                || viewModel.currentSelectFilters.isNotEmpty()
                || categoryPath().isNotEmpty()
                || viewModel.minPrice.isNotEmpty() || viewModel.maxPrice.isNotEmpty()
        tvReset?.apply {
            isEnabled = chosen
            setTextColor(ContextCompat.getColor(context, if (chosen) R.color.color_333333 else R.color.color_CCCCCC))
        }
    }

    /** A closing drawer drops the focus of the price fields, which hides the keyboard. */
    fun setDrawerOpened(opened: Boolean) {
        if (!opened) view?.findFocus()?.clearFocus()
    }

    /** Shows the current choice, which the tab bar may have changed while the drawer was closed. */
    fun onDrawerOpened() {
        notifyDefaultSelect(viewModel.currentSelectAttrMap)
    }

    private fun syncProviders(selectAttrMap: Map<String, Set<FilterValue>>) {
        childProvider.selectAttrMap = selectAttrMap
        // The chosen category is the last entry of the path; an empty path gives null.
        childProvider.selectedCategoryId = categoryPath().lastOrNull()?.valueId
        childProvider.minPrice = viewModel.minPrice
        childProvider.maxPrice = viewModel.maxPrice
    }

    private fun categoryPath(): LinkedList<FilterValue> =
        viewModel.currentSelectedCategoryInfoLiveData.value?.second ?: LinkedList()

    private fun isFilterSelected(filter: ListFilter): Boolean =
        viewModel.currentSelectFilters.any { it.filterId == filter.filterId }

    private fun publishCategory(valueId: String?, path: LinkedList<FilterValue>) {
        // A null id is published as an empty string, and each call replaces the live data's pair.
        viewModel.currentSelectedCategoryInfoLiveData.value = Pair(valueId ?: "", path)
    }

    /** A search filter is chosen whole, with its chosen values; any other goes into the attribute map. */
    private fun onAttrValuesChanged(filter: ListFilter, values: List<FilterValue>) {
        if (filter.isSearchFilter) {
            // Removing before adding keeps at most one filter per filterId; with no values left,
            // the filter stays removed.
            viewModel.currentSelectFilters.removeAll { it.filterId == filter.filterId }
            if (values.isNotEmpty()) {
                // A copy carries the chosen values, so the shared filter keeps offering all its own.
                viewModel.currentSelectFilters.add(ListFilter().also {
                    it.name = filter.name; it.filterId = filter.filterId; it.filterType = filter.filterType; it.picture = filter.picture
                    it.searchFilter = filter.searchFilter; it.showAttrType = filter.showAttrType; it.reviewScore = filter.reviewScore
                    it.values = ArrayList(values)
                })
            }
        } else {
            // Non-search filters store even an empty set rather than removing the key;
            // setResetEnabled ignores empty sets.
            viewModel.currentSelectAttrMap[filter.filterId] = values.toHashSet()
        }
        setResetEnabled()
        // The whole map is published after every change, whether a search filter or an attribute
        // changed.
        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
    }

    private fun onReviewScoreChecked(filter: ListFilter, checked: Boolean) {
        viewModel.isCheckReviewScoreFilter = checked
        // The matching row's switch state is changed in place, without a rebind.
        nodeAdapter.data.filterIsInstance<FilterSideAttrRootNode>()
            .firstOrNull { it.filter.filterId == filter.filterId }?.switchChecked = checked
        viewModel.currentSelectFilters.removeAll { it.filterId == filter.filterId }
        if (checked) {
            // Here the shared filter itself is chosen, and its values are replaced by one checked
            // value. Nothing is published; the owner's callback runs instead.
            filter.values = arrayListOf(FilterValue().apply { isChecked = true })
            viewModel.currentSelectFilters.add(filter)
        }
        setResetEnabled()
        reviewScoreCheckedChange()
    }

    companion object {
        fun newInstance(openRowCount: Int, keywords: String?): ProductListSideFilterFragment =
            ProductListSideFilterFragment().apply {
                arguments = Bundle().apply { putInt("openRowCount", openRowCount) }
            }

        @JvmStatic
        fun onCloseClick(fragment: ProductListSideFilterFragment, view: View) {
            fragment.closeClick()
        }

        /** Clears every choice and publishes the empty choice, so the list refetches unfiltered. */
        @JvmStatic
        fun onResetClick(fragment: ProductListSideFilterFragment, view: View) {
            // A disabled reset does nothing, so nothing is cleared or published when nothing is
            // chosen.
            if (fragment.tvReset?.isEnabled == false) return
            val viewModel = fragment.viewModel
            // The category is published only if one was chosen, so a reset without a category
            // doesn't publish it.
            val hadCategory = fragment.categoryPath().isNotEmpty()
            viewModel.currentSelectAttrMap.clear()
            viewModel.currentSelectFilters.clear()
            viewModel.inputPriceFilter = null
            viewModel.minPrice = ""
            viewModel.maxPrice = ""
            viewModel.isCheckReviewScoreFilter = false
            viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
            if (hadCategory) fragment.publishCategory(null, LinkedList())
            // The rebuild shows unchecked switches and empty price fields, because both are read
            // again from the cleared view model.
            fragment.updateAllFilterData()
        }

        @JvmStatic
        fun onConfirmClick(fragment: ProductListSideFilterFragment, view: View) {
            fragment.setDrawerOpened(false)
            fragment.closeClick()
        }

        /** Runs once the rows are laid out. */
        @JvmStatic
        fun runPostedTask(fragment: ProductListSideFilterFragment) {
            fragment.initDataComplete()
        }
    }
}
