/*
 * Shows a single heading row in the list, whose text is chosen from the login state each time
 * onBind runs.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

class RecommendTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_single_product_title,viewGroup,false
        )
    )


    /**
     * The title argument is ignored; logged-in users see the frequently-bought-together heading,
     * all others see the you-may-also-like heading.
     */
    fun onBind(title: String ="") {
        itemView.findViewById<AppCompatTextView>(R.id.tvRecommendTitle).text =
            if (AppUtil.isLogin(itemView.context)) itemView.context.resources.getString(R.string.shopping_cart_frquently_brought_together) else itemView.context.resources.getString(
                R.string.you_may_also_like
            )
    }

}
