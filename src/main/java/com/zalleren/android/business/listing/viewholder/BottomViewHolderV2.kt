/*
 * Footer row for a RecyclerView that only inflates item_product_reload_layout into the parent
 * without attaching it; it has no bind method, so the view is shown as inflated.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class BottomViewHolderV2(var view: View)
    : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_product_reload_layout, parent, false))
}
