/*
 * Shows one checkout payment method: bindData loads the logo URL into the icon with a colour
 * placeholder and sets the prompt text, looking both views up on each bind and skipping any that
 * is absent.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.widget.RoundImageView
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.velsatia.protoapi.payment.PayNameBaseDTO

class CheckoutPayMethodLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    /**
     * Inflates straight into this frame, so the layout's views become its children.
     */
    private fun initView() {
        inflate(context, R.layout.item_checkout_paymethod, this)
    }

    fun bindData(data: PayNameBaseDTO) {
        val ivPayIcon = findViewById<RoundImageView>(R.id.ivPayIcon)
        ivPayIcon?.loadBitmap(data.logoUrl, EImagePlaceholder.COLOR_PH)

        val tvPayName = findViewById<AppCompatTextView>(R.id.tvPayName)

        tvPayName?.text = data.promptText
    }
}
