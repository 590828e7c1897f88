/*
 * Inflates item_product_detail_flash into itself once. On each bind it sets the discount badge,
 * starts or hides the countdown, and installs the click that opens the flash page.
 */
package com.zalleren.android.business.flash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zalleren.android.R
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.ui.view.timer.EzCountdownTimerView

/**
 * The flash sale label of a product: the discount, a countdown over the remaining span
 * (endToTime, in milliseconds) and a click that opens the flash sale page on the product.
 */
class ProductDetailFlashLabelLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val containerView: View =
        LayoutInflater.from(context).inflate(R.layout.item_product_detail_flash, this, true)

    fun onBindData(pageName: String, entity: ProductFlashInfoEntity, endCallback: () -> Unit) {
        // A missing discount counts as 0 and hides the badge, though its text is still set; offNum
        // 15, for example, shows "-15%".
        val offNum = entity.offNum ?: 0
        containerView.findViewById<AppCompatTextView>(R.id.tvLeftCount)?.apply {
            isVisible = offNum > 0
            text = "-$offNum%"
        }
        val countDownTime = entity.endToTime ?: 0L
        val countDownView = containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)
        val tips = containerView.findViewById<AppCompatTextView>(R.id.tvCountDownTips)
        // Only a positive remaining span starts the timer, and endCallback is handed to the timer
        // as its callback.
        if (countDownTime > 0) {
            countDownView?.isVisible = true
            tips?.isVisible = true
            countDownView?.start(countDownTime, { endCallback() })
        } else {
            // Made invisible rather than gone, so the hidden timer and tips keep their space in
            // the label.
            countDownView?.isInvisible = true
            tips?.isInvisible = true
        }
        setOnClickListener { onFlashLabelClick(this, entity, it) }
    }

    companion object {
        @JvmStatic
        fun onFlashLabelClick(layout: ProductDetailFlashLabelLayout, entity: ProductFlashInfoEntity, v: View?) {
            // Sends activityId as the flash id extra and productId as the product list to pin,
            // leaving the other extras null.
            layout.context.jumpToFlashHome(entity.activityId?.toString(), productId = entity.productId?.toString())
        }
    }
}
