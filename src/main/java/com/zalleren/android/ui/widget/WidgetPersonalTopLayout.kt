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
 * Entry at the top of the account screen (widget_personal_top_service): an icon, a description
 * and, for coupons, the number the user holds, hidden while it is zero.
 */
open class WidgetPersonalTopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivItem: ImageView
    private val tvCouponCount: TextView
    private val tvDesc: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_personal_top_service, this, true)
        ivItem = findViewById<ImageView>(R.id.ivItem)!!
        tvCouponCount = findViewById<TextView>(R.id.tvCouponCount)!!
        tvDesc = findViewById<TextView>(R.id.tvDesc)!!
        tvCouponCount.visibility = View.GONE
    }

    fun setBottomDesc(desc: CharSequence?) {
        tvDesc.text = desc
    }

    fun setCouponCount(count: Int) {
        tvCouponCount.text = count.toString()
        tvCouponCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setImageResource(resId: Int) {
        ivItem.setImageResource(resId)
    }
}
