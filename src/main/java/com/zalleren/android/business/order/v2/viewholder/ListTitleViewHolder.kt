/*
 * Wraps the recommendation title layout as a list row. onBind writes the title only when the
 * inflated root is itself a TextView; otherwise the call has no effect.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

class ListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(viewGroup: ViewGroup)
            : this(LayoutInflater.from(viewGroup.context).inflate(R.layout.view_recommend_title, viewGroup, false))

    fun onBind(title: String) {
        (itemView as? TextView)?.text = title
    }
}
