/*
 * Footer row for a RecyclerView list that switches between a loading indicator and a "no more"
 * text. The secondary constructor inflates item_list_bottom without attaching it, and onBind picks
 * which child is shown.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class BottomViewHolder(var view: View)
    : RecyclerView.ViewHolder(view) {

    /**
     * After inflation the root, cast to FrameLayout, is forced to the parent's full width,
     * whatever width the layout file gave it.
     */
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.item_list_bottom, parent, false)) {
        (view as FrameLayout).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The two children are exclusive: true shows loadingView and hides tvNoMore, false does the
     * reverse; GONE also frees the hidden child's space.
     */
    fun onBind(showLoading: Boolean) {
        if (showLoading) {
            view.findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvNoMore).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.loadingView).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.tvNoMore).visibility = View.VISIBLE
        }
    }
}
