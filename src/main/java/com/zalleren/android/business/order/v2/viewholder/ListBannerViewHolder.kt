package com.zalleren.android.business.order.v2.viewholder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.order.bean.BannerInfo

/**
 * A banner row of the order list; the banner row carries no content of its own to show.
 */
class ListBannerViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(ImageView(viewGroup.context)) {

    fun onBind(info: BannerInfo) {
        itemView.tag = info
    }
}
