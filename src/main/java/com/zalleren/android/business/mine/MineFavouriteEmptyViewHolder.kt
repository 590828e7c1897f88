/*
 * Holds the favourites empty-state row; the adapter fills its sign-in or empty texts on each bind.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

/**
 * 收藏的空视图holder
 */
class MineFavouriteEmptyViewHolder : RecyclerView.ViewHolder {
    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the view itself.
     */
    constructor(viewGroup: ViewGroup) :
            super(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_mine_favourite_empty,
                    viewGroup,
                    false
                )
            )

    constructor(view: View) : super(view)
}
