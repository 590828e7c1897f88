/*
 * Inflates the most-popular floor layout into this frame when constructed. Binding a floor entity
 * first reports true through the optional callback. It then sets the title label to the
 * just-for-you or most-popular string, following the entity's flag, and keeps that flag.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.zalleren.android.R
import com.zalleren.android.entity.home.HomeFloorEntity

class HomeMostPopularCard constructor(
    context: Context,
    private val attrs : AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var isJustForYou : Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.home_most_popular, this, true)
    }

    fun bindMostPopular(item: HomeFloorEntity, trackCall: ((Boolean) -> Unit)? = null) {
        trackCall?.invoke(true)
        val topTv = findViewById<AppCompatTextView>(com.miniinthebox.android.R.id.tvProductTitleLabel)
        topTv.text = if (item.isJustForYou) context.getString(R.string.home_just_for_you)
        else context.getString(R.string.most_popular)
        isJustForYou = item.isJustForYou
    }
}
