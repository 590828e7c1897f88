/*
 * Wraps the empty-orders layout, inflated into its parent without attaching it, as a list row. Its
 * onBind leaves the row exactly as inflated.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class ListEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(viewGroup: ViewGroup)
            : this(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_empty_order, viewGroup, false))

    fun onBind(continueShoppingClick: () -> Unit) {
        //do nothing
    }
}
