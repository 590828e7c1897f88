/*
 * Holds the recommendations title row; the adapter sets its text and full span on each bind.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R

/**
 * 推荐标题
 */
class MineRecommendTitleViewHolder : RecyclerView.ViewHolder {
    /**
     * Passing the parent gives the inflated root its layout params without attaching it.
     */
    constructor(viewGroup: ViewGroup) :
            super(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_recommend_title,
                    viewGroup,
                    false
                )
            )

    constructor(view: View) : super(view)
}
