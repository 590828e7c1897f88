/*
 * Inflates the badge layout into itself, keeps its three child views and sends both badge setters
 * through one helper, so the badge text and its visibility always change together. The badge
 * starts hidden, and a later call with zero or a negative value hides it again while still setting
 * its text.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

/**
 * Entry of the account screen (widget_image_with_badge): an icon, a description under it and a
 * badge that shows a count (99+ above 99) or earned points, hidden while there are none.
 */
open class ImageWithAlertBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView
    private val tvBadge: TextView
    private val tvDescription: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_image_with_badge, this, true)
        imageView = findViewById<ImageView>(R.id.ivImage)!!
        tvBadge = findViewById<TextView>(R.id.tvBadge)!!
        tvDescription = findViewById<TextView>(R.id.tvDescription)!!
        tvBadge.visibility = View.GONE
    }

    fun setItemDescription(description: CharSequence?) {
        tvDescription.text = description
    }

    fun setBadgeNumber(number: Int) {
        // For example 150 shows "99+" and 7 shows "7"; 0 sets the text "0" but leaves the badge
        // hidden.
        showBadge(number, if (number > 99) "99+" else number.toString())
    }

    fun setPoints(points: Int) {
        showBadge(points, "+$points")
    }

    private fun showBadge(value: Int, text: String) {
        tvBadge.text = text
        tvBadge.visibility = if (value > 0) View.VISIBLE else View.GONE
    }
}
