/*
 * Shows a presale countdown for a product: the time left is the presale end timestamp minus the
 * current clock. If time remains, the timer and its tip text are shown and started with that
 * duration, and the caller's callback runs when the timer ends. Otherwise both views are hidden
 * but keep their space.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.ui.view.timer.EzCountdownTimerView

class ProductPreSaleLabelLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with attachToRoot true returns the root, so this refers to this layout itself with
     * the presale views added as children.
     */
    private var containerView: View = LayoutInflater.from(context).inflate(R.layout.item_product_detail_presale, this, true)

    fun onBindData(
        entity: ProductItemEntity.ProductPreSellInfo,
        endCallback: () -> Unit,
    ) {
        // A missing end timestamp counts as 0, which makes the result negative and takes the
        // hidden branch. For example, an end 90000 ms from now starts a 90-second countdown.
        val countDownTime = (entity.newPresellEndTimestamp ?: 0L) - System.currentTimeMillis()
        if (countDownTime > 0) {
            containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)?.isVisible = true
            containerView.findViewById<AppCompatTextView>(R.id.tvCountDownTips)?.isVisible = true
            containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)
                ?.start(countDownTime, { endCallback() })
        } else {
            containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)?.isInvisible = true
            containerView.findViewById<AppCompatTextView>(R.id.tvCountDownTips)?.isInvisible = true
        }
    }
}
