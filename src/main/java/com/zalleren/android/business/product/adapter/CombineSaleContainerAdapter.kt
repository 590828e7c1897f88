package com.zalleren.android.business.product.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.CombineSaleInfo

/**
 * The products of all offers of a product page's combined-sale row, in one line; a tap hands the
 * product's position and the product (with its offer's name) to onItemClick.
 */
class CombineSaleContainerAdapter(
    containerList: List<CombineSaleInfo.CombineSaleContainerInfo>?,
    val productId: String,
    private val onItemClick: (position: Int, product: CombineSaleInfo.CombineSaleContainerInfo) -> Unit
) : BaseQuickAdapter<CombineSaleInfo.CombineSaleContainerInfo, BaseViewHolder>(
    R.layout.item_combine_sale_cover, containerList.orEmpty().toMutableList()
) {

    init {
        setOnItemClickListener { _, _, position -> onItemClick(position, getItem(position)) }
    }

    /** The row is one horizontal line. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CombineSaleInfo.CombineSaleContainerInfo) {
        loadBitmap(holder.getView(R.id.ivSkuCover), item.product.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
        holder.setText(R.id.tvSkuName, item.product.name)
    }
}
