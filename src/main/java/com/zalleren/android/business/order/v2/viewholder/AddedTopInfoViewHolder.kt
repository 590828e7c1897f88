/*
 * Shows a product image as a RecyclerView row. The constructor inflates viewholder_added_top_info
 * into the parent without attaching it, and onBind loads img into ivProduct. It then gives
 * ivProduct and the mask view the same radius of 4, so the two stay matched.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.extensions.setRadius
import kotlinx.android.synthetic.main.viewholder_added_top_info.view.*

class AddedTopInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_added_top_info,
            parent,
            false
        )
    )

    fun onBind(img: String, pids: String) {
        itemView.ivProduct.loadBitmap(img)
        itemView.ivProduct.setRadius(4)
        itemView.mask.setRadius(4)
    }
}
