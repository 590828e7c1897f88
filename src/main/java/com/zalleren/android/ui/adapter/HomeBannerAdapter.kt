package com.zalleren.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.HomeBannerItemBinding
import com.zalleren.android.model.Advertisement.AdvertisementItem

/**
 * The banner pictures of a ViewFlow. Positions grow without end as the banner turns, so each maps
 * to an item by its remainder; a tap hands the item to the listener.
 */
class HomeBannerAdapter(
    private val context: Context,
    private var items: ArrayList<AdvertisementItem>,
    private val listener: OnItemClickListener?
) : BaseAdapter() {

    interface OnItemClickListener {
        fun onItemClicked(position: Int, itemData: AdvertisementItem?)
    }

    private var isFlashSale = false
    private var scrolling = false

    fun setmIsFlashSale(flashSale: Boolean) {
        isFlashSale = flashSale
    }

    /** Whether the banner is shown; it is while it has pictures. */
    fun getViewVisibility(): Int = if (items.isEmpty()) View.GONE else View.VISIBLE

    /** While the banner is dragged a tap does not open the item. */
    fun setScrolling(scrolling: Boolean) {
        this.scrolling = scrolling
    }

    fun setItems(items: ArrayList<AdvertisementItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getRealCount(): Int = items.size

    override fun getCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItem(position: Int): AdvertisementItem = items[position % items.size]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) HomeBannerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        else HomeBannerItemBinding.bind(convertView)
        val item = getItem(position)
        binding.tripIvItem.loadBitmap(item.ad_img_url ?: item.ad_gif_url)
        binding.root.setOnClickListener { if (!scrolling) listener?.onItemClicked(position, item) }
        return binding.root
    }
}
