package com.zalleren.android.business.listing.filter

import android.view.View
import android.widget.RadioButton
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.databinding.FragmentTitleFilterBinding
import com.zalleren.android.entity.listing.FilterValue

/**
 * The title bar of a plain search's product list: its sort values as radio buttons, and a filter
 * button with the count of filters set. A tapped value goes to the item listener; the filter
 * button to the filter listener (which opens the filter drawer).
 */
class TitleFilterFragment : BaseFragmentV2() {
    private var filters = ArrayList<FilterValue>()
    private var filterOnClickListener: () -> Unit = {}
    private var itemOnClickListener: PopupWindowSpinner.ItemOnClickListener? = null
    private var binding: FragmentTitleFilterBinding? = null
    private var filterCount = 0

    override fun getLayoutId() = R.layout.fragment_title_filter

    fun setFilterOnClickListener(listener: () -> Unit) {
        filterOnClickListener = listener
    }

    fun setItemOnClickListener(listener: PopupWindowSpinner.ItemOnClickListener) {
        itemOnClickListener = listener
    }

    /** Shows the count of filters set beside the filter button; none hides it. */
    fun setFiltrTipsCount(count: Int) {
        filterCount = count
        binding?.textFilterCount?.apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = count.toString()
        }
    }

    override fun setupContentView() {
        val binding = FragmentTitleFilterBinding.bind(requireView()).also { binding = it }
        binding.llFilter.setOnClickListener { filterOnClickListener() }
        binding.radioGroup.removeAllViews()
        filters.forEach { value ->
            val button = RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = value.label ?: value.value
                isChecked = value.checked
                setOnClickListener { itemOnClickListener?.onItemClickListener(value) }
            }
            binding.radioGroup.addView(button)
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val value = filters.getOrNull(group.indexOfChild(group.findViewById(checkedId)))
            filters.forEach { it.checked = it === value }
            itemOnClickListener?.onItemChecked(value?.valueId, value)
        }
        setFiltrTipsCount(filterCount)
    }

    companion object {
        fun getInstance(emphasizedFilters: ArrayList<FilterValue>): TitleFilterFragment =
            TitleFilterFragment().apply { filters = emphasizedFilters }
    }
}
