/*
 * Keeps its own copy of the tab models and one selected index. It draws the selected tab's label
 * in titlered with its icon shown, and the other tabs in black with the icon invisible. The
 * selection changes either through setCurrentSelectedTag, which calls no listener, or through a
 * tap, which redraws all tabs and then passes the tab's category id and label to the listener.
 */
package com.zalleren.android.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.databinding.ItemNewFlashSaleSortBinding
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel

/**
 * The category tabs over the flash sale list. Tapping a tab other than the selected one selects
 * it and tells the listener, while tabs are enabled.
 */
class FlashSaleTopTabRecyclerViewAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FlashSaleTopTabClickListener {
        fun onSalesCategoryChanged(categoryId: String?, mLabel: String?)
    }

    private val tabs = ArrayList<DealsGroupBuyPopupWindowModel>()
    private var listener: FlashSaleTopTabClickListener? = null
    private var clickEnable = true
    /**
     * This is an index into tabs. addData resets it to 0 when the new list is too short, so 5 with
     * 3 tabs becomes 0.
     */
    private var selected = 0

    private class Holder(val binding: ItemNewFlashSaleSortBinding) : RecyclerView.ViewHolder(binding.root)

    fun setFlashSaleTopTabClickListener(listener: FlashSaleTopTabClickListener?) {
        this.listener = listener
    }

    /**
     * While false, taps do nothing at all, not even change the selection.
     */
    fun setTabClickEnable(enable: Boolean) {
        clickEnable = enable
    }

    fun setCurrentSelectedTag(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    fun addData(list: List<DealsGroupBuyPopupWindowModel>) {
        tabs.clear()
        tabs.addAll(list)
        if (selected >= tabs.size) selected = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemNewFlashSaleSortBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val tab = tabs[position]
        binding.itemLabel.text = tab.itemLabel
        binding.itemLabel.setTextColor(ContextCompat.getColor(activity, if (position == selected) R.color.titlered else R.color.black))
        binding.iconItemSelected.visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, because it can
            // have moved. A holder that is no longer in the adapter gives a position outside
            // tabs.indices, and the tap is ignored.
            val index = holder.adapterPosition
            if (!clickEnable || index == selected || index !in tabs.indices) return@setOnClickListener
            selected = index
            notifyDataSetChanged()
            listener?.onSalesCategoryChanged(tabs[index].categoryId, tabs[index].itemLabel)
        }
    }
}
