/*
 * bindView builds one FilterItemLayout per value and routes every box change through
 * checkedChange. checkedChange writes the flag on the filter's own FilterValue, styles the row,
 * clears the other rows for a radio filter, then tells the select listener and the reset listener.
 * The resetting flag makes checkedChange ignore the box changes that reset causes.
 */
package com.zalleren.android.business.listing.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import kotlinx.android.synthetic.main.item_filter_layout.view.*

/**
 * The values of one filter, a row each: radio rows where one value may be chosen, check-box rows
 * for a multiselect filter. A choice marks the value checked and is reported, with whether the
 * filter is back at its initial state (nothing checked).
 */
class FilterItemDetailLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnFilterItemCheckedChangeListener {
        fun onCheckedChanged(view: FilterItemLayout, isChecked: Boolean, value: FilterValue)
    }

    private var filter: ListFilter? = null
    private val items = ArrayList<FilterItemLayout>()
    private var resetListener: (isInitialState: Boolean) -> Unit = {}
    private var onSelectChangeListener: OnFilterItemCheckedChangeListener? = null
    // True only while reset runs; checkedChange drops every event in that time.
    private var resetting = false

    private val checkedChange = object : OnFilterItemCheckedChangeListener {
        override fun onCheckedChanged(view: FilterItemLayout, isChecked: Boolean, value: FilterValue) {
            // An event that matches the value's current flag is dropped, so a repeated change is
            // handled once.
            if (resetting || value.checked == isChecked) return
            value.checked = isChecked
            view.setCheckedStyle(isChecked)
            // A radio choice unchecks the value chosen before it.
            if (isChecked && filter?.filterType != FilterType.XFilterTypeMultiselect) {
                items.filter { it !== view }.forEach { it.setBoxChecked(false) }
            }
            onSelectChangeListener?.onCheckedChanged(view, isChecked, value)
            // Passes true when this change left nothing checked.
            resetListener(checkInitialState())
        }
    }

    init {
        orientation = VERTICAL
    }

    fun bindView(filter: ListFilter) {
        this.filter = filter
        removeAllViews()
        items.clear()
        val multi = filter.filterType == FilterType.XFilterTypeMultiselect
        // Null values give no rows.
        filter.values?.forEach { value ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_filter_detail_layout, this, false)
            val item = row.findViewById<FilterItemLayout>(R.id.filterItemLayout)
            if (multi) {
                item.bindMultiBoxView(value)
                // Multiselect rows listen on radioMultipleButton directly; other rows get
                // checkedChange through bindCheckBoxView.
                item.radioMultipleButton.setOnCheckedChangeListener { _, checked ->
                    checkedChange.onCheckedChanged(item, checked, value)
                }
            } else {
                item.bindCheckBoxView(value, checkedChange)
            }
            items.add(item)
            addView(row)
        }
    }

    fun setResetListener(listener: (isInitialState: Boolean) -> Unit) {
        resetListener = listener
    }

    fun setOnSelectChangeListener(listener: OnFilterItemCheckedChangeListener) {
        onSelectChangeListener = listener
    }

    // A null filter or null values count as the initial state.
    fun checkInitialState(): Boolean = filter?.values?.none { it.checked } ?: true

    /** Unchecks every value, reporting nothing. */
    fun reset() {
        resetting = true
        items.forEach {
            it.setBoxChecked(false)
            it.setCheckedStyle(false)
        }
        // The flags are cleared after the views, while resetting is still true.
        filter?.values?.forEach { it.checked = false }
        resetting = false
    }
}
