/*
 * Filter state lives in the checked flags of the FilterValue objects in filters, and the rows'
 * labels and the reset button are derived from those flags. getInstance or createFilterList hands
 * the filters in, and setupContentView wires the buttons and builds the rows once the view exists.
 * setSelectAttribute and the detail's done callback rewrite the flags, then relabel the choice
 * rows. Every change ends in updateResetState, which enables reset only while some row is set.
 */
package com.zalleren.android.business.listing.filter

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

/**
 * The filter drawer of the product list: a row per filter. A choice row opens its values in a
 * FilterItemDetailFragment over the drawer; switch and price rows are set in place. Apply hands
 * the chosen values (per filterId) and the set switch and price filters to the
 * OnFilterChangerListener, with the count of filters set; reset puts every row back to "Any".
 * The category filter's choice goes to the category listener at once.
 */
class FilterFragment : BaseFragmentV2() {

    /**
     * apply calls the two-argument form, with the chosen values keyed by filterId and the list of
     * switch and price filters that were set.
     */
    interface OnFilterChangerListener {
        fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>, filters: ArrayList<ListFilter>)

        fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>)
    }

    /**
     * getInstance replaces this before the view exists, and createFilterList replaces it later;
     * setSelectAttribute walks this list, not the rows.
     */
    private var filters = ArrayList<ListFilter>()
    /**
     * Holds one row per entry of filters, in the same order, and createFilterList rebuilds it;
     * reset, apply and updateResetState all work from it.
     */
    private val rows = ArrayList<FilterItemLayout>()
    /**
     * Each listener defaults to a no-op, so the fragment works with none set.
     */
    private var closeListener: () -> Unit = {}
    private var resetListener: () -> Unit = {}
    private var categoryListener: (FilterValue?) -> Unit = {}
    private var filterCountListener: (Int) -> Unit = {}
    private var onFilterChangerListener: OnFilterChangerListener? = null
    private var onViewTypeClickListener: FilterItemLayout.OnViewTypeClickListener? = null

    override fun getLayoutId() = R.layout.fragment_product_filter

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setResetListener(listener: () -> Unit) {
        resetListener = listener
    }

    fun setCategoryListener(listener: (FilterValue?) -> Unit) {
        categoryListener = listener
    }

    fun setOnFilterCountListener(listener: (Int) -> Unit) {
        filterCountListener = listener
    }

    fun setOnFilterChangerListener(listener: OnFilterChangerListener) {
        onFilterChangerListener = listener
    }

    fun setOnViewTypeClickListener(listener: FilterItemLayout.OnViewTypeClickListener) {
        onViewTypeClickListener = listener
    }

    /**
     * Runs once the view exists and ends by building the rows, so filters given through
     * getInstance before the view exists are shown here.
     */
    override fun setupContentView() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.Filter)
        view.findViewById<android.view.View>(R.id.ivBack).setOnClickListener { closeListener() }
        // Applies before closing, so the listeners see the choice before the drawer goes.
        view.findViewById<TextView>(R.id.text_confirm).setOnClickListener {
            apply()
            closeListener()
        }
        view.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            rows.forEach { it.reset() }
            // After their reset, choice rows are relabelled "Any", the same label showChosen gives
            // when nothing is checked.
            rows.filter { it.mValue.filterType.isChoice() }.forEach { it.setValuesDesc("Any") }
            updateResetState()
            resetListener()
        }
        createFilterList(filters)
    }

    /**
     * The fragment is tagged with its class name; a commit that allows state loss does not throw
     * after the state is saved, but the change can be lost on restore.
     */
    fun replaceToView(supportFragmentManager: FragmentManager, @IdRes containerViewId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, this, this::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * When called before the view exists, this stores the filters and returns, and
     * setupContentView builds the rows later; otherwise the old rows are thrown away first.
     */
    fun createFilterList(filters: ArrayList<ListFilter>) {
        this.filters = filters
        val root = view?.findViewById<LinearLayout>(R.id.lin_filter_root) ?: return
        root.removeAllViews()
        rows.clear()
        filters.forEach { filter ->
            val row = FilterItemLayout(root.context)
            row.bindView(filter)
            // Lets a row's own change, such as a switch or a price, refresh the reset button.
            row.checkRestBtnState = { updateResetState() }
            when {
                // A view-type row gets the listener only if it was set before this call; a
                // listener set later does not reach existing rows.
                filter.filterType == FilterType.XFilterTypeViewType ->
                    onViewTypeClickListener?.let { row.setOnViewTypeClickListener(it) }
                // Only choice rows show their chosen labels and open a detail on tap; other types
                // get no click handler here.
                filter.filterType.isChoice() -> {
                    showChosen(row)
                    row.setOnClickListener { openDetail(row) }
                }
            }
            rows.add(row)
            root.addView(row)
        }
        updateResetState()
    }

    /** Checks the given values, by filterId and valueId, and shows them in their rows; a filter not given has none checked. */
    fun setSelectAttribute(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
        filters.forEach { filter ->
            val chosen = selectAttribute[filter.filterId]?.map { it.valueId }?.toSet().orEmpty()
            filter.values?.forEach { it.checked = it.valueId in chosen }
        }
        // Only choice rows are relabelled; switch and price rows keep what they show.
        rows.filter { it.mValue.filterType.isChoice() }.forEach { showChosen(it) }
        updateResetState()
    }

    /** A choice made outside the drawer, shown in it. */
    fun changeFilter(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
        setSelectAttribute(selectAttribute)
    }

    private fun openDetail(row: FilterItemLayout) {
        val filter = row.mValue
        val detail = FilterItemDetailFragment.getInstance(filter)
        detail.setOnSelectChangeListener(object : FilterItemDetailLayout.OnFilterItemCheckedChangeListener {
            override fun onCheckedChanged(view: FilterItemLayout, isChecked: Boolean, value: FilterValue) {
                // A checked value of the filter named "Category" goes to categoryListener at once,
                // without waiting for done; an uncheck is not reported.
                if (filter.name == "Category" && isChecked) categoryListener(value)
            }
        })
        detail.setOnDoneAndResetListener { _, _ ->
            // The detail reads the filter from its arguments, which may be a copy once saved, so
            // its choice is copied back by valueId.
            val chosen = detail.filter.values?.filter { it.checked }?.map { it.valueId }?.toSet().orEmpty()
            // Values missing from the detail's list end up unchecked.
            filter.values?.forEach { it.checked = it.valueId in chosen }
            showChosen(row)
            updateResetState()
        }
        // The detail goes into rel_drawer through the child fragment manager.
        detail.addToView(childFragmentManager, R.id.rel_drawer)
    }

    private fun showChosen(row: FilterItemLayout) {
        // Checked values Red and Blue show "Red, Blue". Checked values without a label are left
        // out, so if every checked value lacks one the row shows "Any".
        val labels = row.mValue.values?.filter { it.checked }?.mapNotNull { it.label }.orEmpty()
        row.setValuesDesc(if (labels.isEmpty()) "Any" else labels.joinToString(", "))
    }

    /**
     * A choice row counts as set when any value is checked; every other row counts as set when it
     * has left its initial state.
     */
    private fun isRowSet(row: FilterItemLayout): Boolean =
        if (row.mValue.filterType.isChoice()) row.mValue.values?.any { it.checked } == true else !row.isInitialState()

    private fun updateResetState() {
        view?.findViewById<TextView>(R.id.text_cancel)?.isEnabled = rows.any { isRowSet(it) }
    }

    /**
     * Example: Red checked under color plus a changed price row gives {color: {Red}}, a list
     * holding the price filter, and a count of 2. A choice filter counts once, however many of its
     * values are checked.
     */
    private fun apply() {
        val selectAttribute = HashMap<String, HashSet<FilterValue>>()
        val setFilters = ArrayList<ListFilter>()
        rows.forEach { row ->
            val filter = row.mValue
            if (filter.filterType.isChoice()) {
                val chosen = filter.values?.filter { it.checked }.orEmpty()
                // A choice filter with nothing checked is left out of the map.
                if (chosen.isNotEmpty()) selectAttribute[filter.filterId] = chosen.toHashSet()
            } else {
                // When getValueAndApply returns null, the row adds nothing to the list or the
                // count.
                row.getValueAndApply()?.let { setFilters.add(it) }
            }
        }
        // The count listener runs before the change listener.
        filterCountListener(selectAttribute.size + setFilters.size)
        onFilterChangerListener?.onFilterChangerListener(selectAttribute, setFilters)
    }

    /**
     * A null type is neither a select nor a multiselect.
     */
    private fun FilterType?.isChoice() = this == FilterType.XFilterTypeSelect || this == FilterType.XFilterTypeMultiselect

    companion object {
        /**
         * Only stores the filters; the rows are built when the view is created.
         */
        fun getInstance(filters: ArrayList<ListFilter>): FilterFragment =
            FilterFragment().apply { this.filters = filters }
    }
}
