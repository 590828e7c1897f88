/*
 * RecyclerView view holder for an empty-page item inflated from item_fav_empty_page.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class EmptyPageViewHolder : RecyclerView.ViewHolder {
    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the view itself.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_fav_empty_page, viewGroup, false)
    )

    constructor(view: View) : super(view)
}
