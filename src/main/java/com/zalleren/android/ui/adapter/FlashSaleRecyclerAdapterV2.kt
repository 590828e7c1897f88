/*
 * Shows a private list of deals in a RecyclerView, with the header at position 0 when one is set,
 * so every deal position is shifted by headerCount. The header is a view the caller supplies, used
 * as it is. Deal rows are inflated from the item layout and filled through view binding on each
 * bind.
 */
package com.zalleren.android.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.ItemFlashProductListLayoutBinding
import com.zalleren.android.entity.deals.DealsDetailsItemModel
import com.zalleren.android.extensions.textSymbolLeftPrice

/**
 * The deals list of the flash sale page: an optional header view (banner and sort labels), then
 * one row per deal with its picture, name and price.
 */
class FlashSaleRecyclerAdapterV2(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<DealsDetailsItemModel>()
    private var headerView: View? = null

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setHeaderView(view: View) {
        headerView = view
        notifyDataSetChanged()
    }

    fun getData(): List<DealsDetailsItemModel> = data

    /** Replaces the deals with the given ones. */
    fun addAllData(items: List<DealsDetailsItemModel>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView, so rows on screen change only at the next notify, such as
     * the one from addAllData.
     */
    fun clearData() {
        data.clear()
    }

    /**
     * Gives 1 while a header view is set and 0 otherwise; the item count and every position
     * translation depend on it.
     */
    private fun headerCount() = if (headerView == null) 0 else 1

    override fun getItemCount(): Int = data.size + headerCount()

    override fun getItemViewType(position: Int): Int = if (position < headerCount()) TYPE_HEADER else TYPE_DEAL

    /**
     * The header type is only reported while headerView is set, so the non-null assertion holds
     * there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) Holder(headerView!!)
        else Holder(ItemFlashProductListLayoutBinding.inflate(LayoutInflater.from(activity), parent, false).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) return
        // With a header, adapter position 3 reads data[2].
        val deal = data[position - headerCount()]
        val binding = ItemFlashProductListLayoutBinding.bind(holder.itemView)
        binding.ivProduct.loadBitmap(deal.item_img)
        binding.tvName.text = deal.item_name
        binding.tvPrice.text = deal.sale_price.textSymbolLeftPrice(deal.currency)
        // the share taken off the original price, e.g. 45.00 to 29.99 is "-33%"
        val off = if (deal.original_price > deal.sale_price) Math.round((1 - deal.sale_price / deal.original_price) * 100) else 0L
        binding.tvDiscount.text = "-$off%"
        // A deal with no markdown gets 0, and its discount badge is hidden.
        binding.llDiscount.visibility = if (off > 0) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DEAL = 1
    }
}
