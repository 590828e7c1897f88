/*
 * Holds the order-list login row and exposes its two areas, cl1 and cl2, for the owner to wire,
 * typed nullable because findViewById returns null for an absent id.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class OrderAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var clSwitchAccount: View? = view.findViewById<ConstraintLayout>(R.id.cl1)

    var clQuestion: View? = view.findViewById<ConstraintLayout>(R.id.cl2)

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_order_login, viewGroup, false)
    )

}
