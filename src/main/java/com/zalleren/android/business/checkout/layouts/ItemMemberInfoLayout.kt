package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.databinding.ItemMemberInfoBinding

/** The member's line under a product or the cart: the VIP icon and what membership gives (HTML). */
class ItemMemberInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ItemMemberInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMemberDesc(desc: String) {
        binding.tvDesc.text = desc.formatAsHtml()
    }

    /** The text's size, in sp. */
    fun updateTextSize(size: Float) {
        binding.tvDesc.textSize = size
    }
}
