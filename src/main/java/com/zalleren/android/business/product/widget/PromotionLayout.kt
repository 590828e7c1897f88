/*
 * Displays a promotion list panel. The init block inflates the panel layout and attaches a quick
 * adapter to its list. setData then wires both the close icon and the submit button to the same
 * dismiss callback and replaces the rows. Each row is a tinted label button with an icon, a name
 * and an HTML description, styled by label type. Only free-gift rows are clickable; they open that
 * item's product page.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabel
import com.zalleren.android.entity.product.ProductItemEntity.PromotionLabelEnum
import com.zalleren.android.util.ProductReferenceManager
import kotlinx.android.synthetic.main.item_promotion_list.view.*

/**
 *
 * @Description:  促销信息弹框布局
 */
class PromotionLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    // Created on first access, which happens in initEvent during init, so one adapter instance
    // serves every setData call.
    private val promotionAdapter: PromotionAdapter by lazy { PromotionAdapter() }

    init {
        // Inflation must come before initEvent: the synthetic promotionListView is looked up among
        // the inflated children. Without them the safe call would skip setting the adapter.
        View.inflate(context, R.layout.item_promotion_list, this)
        initEvent()
    }

    private fun initEvent() {
        promotionListView?.adapter = promotionAdapter
    }

    fun setData(
        promotionList: MutableList<PromotionLabel>?,
        dismissCallback: () -> Unit
    ) {
        ivClose?.setOnClickListener { dismissCallback.invoke() }
        btnSubmit?.setOnClickListener { dismissCallback.invoke() }
        // A null or empty list leaves the rows from any earlier call on screen. A non-empty list
        // is handed to the adapter as the new backing list.
        if (!promotionList.isNullOrEmpty()) {
            promotionAdapter.setNewInstance(promotionList)
        }
    }

    inner class PromotionAdapter : BaseQuickAdapter<PromotionLabel, BaseViewHolder>(R.layout.item_promotion_child) {
        override fun convert(holder: BaseViewHolder, item: PromotionLabel) {

            val btnPromotionLabel = holder.getView<MaterialButton>(R.id.promotionLabel)
            val ivArrow = holder.getView<AppCompatImageView>(R.id.ivArrow)
            val rlContent = holder.getView<RelativeLayout>(R.id.rlContent)

            // The arrow and the click listener are reset on each bind because a recycled row may
            // have shown a FREE_GIFT item before.
            ivArrow.isVisible = false
            rlContent.setOnClickListener(null)

            // These defaults equal the REWARD style, so labels that reach the empty else branch
            // are drawn like rewards.
            var colorRes: Int = R.color.color_FFF6DC
            var iconRes: Drawable? = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
            var colorStateRes = R.color.color_FF9000
            when (item.label) {
                PromotionLabelEnum.REWARD -> {
                    colorRes = R.color.color_FFF6DC
                    iconRes = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                    colorStateRes = R.color.color_FF9000
                }
                PromotionLabelEnum.SHIPPING -> {
                    colorRes = R.color.color_EAF9E9
                    iconRes = ContextCompat.getDrawable(context, R.drawable.vector_freeshipping)
                    colorStateRes = R.color.color_00A65A
                }
                PromotionLabelEnum.DISCOUNT -> {
                    // For DISCOUNT, colorRes differs from the pale tints of the other branches; it
                    // is only used as the button's background tint below.
                    colorRes = R.color.color_FF662E
                    iconRes = ContextCompat.getDrawable(context, R.drawable.vector_discount)
                    colorStateRes = R.color.color_FF4128
                }
                PromotionLabelEnum.FREE_GIFT -> {
                    colorRes = R.color.color_FFF6DC
                    ivArrow.isVisible = true
                    iconRes = ContextCompat.getDrawable(context, R.drawable.vector_free_gift)
                    colorStateRes = R.color.color_FF9000
                    // Only FREE_GIFT rows get a click listener. Every other row has its listener
                    // cleared at the start of the bind.
                    rlContent.setOnClickListener {
                        // The position is read when the click happens, not at bind time, so it
                        // reflects the row's current place in the adapter.
                        val pagePrmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.3.733.", holder.adapterPosition)
                        // Opens the product page for the gift's itemId, passing the reference code
                        // built from the row position.
                        ProductActivity.openActivity(context, item.itemId, "", pagePrmCode, 0)
                    }
                }
                else -> {}
            }
            // The icon tint and the text share colorStateRes, while colorRes only tints the button
            // background. This gives each label type a two-tone look.
            btnPromotionLabel.icon = iconRes
            btnPromotionLabel.setIconTintResource(colorStateRes)
            btnPromotionLabel.setTextColor(ContextCompat.getColor(btnPromotionLabel.context, colorStateRes))
            btnPromotionLabel.text = item.name
            ViewCompat.setBackgroundTintList(btnPromotionLabel, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
            // The description is passed through formatAsHtml before it is set, so its markup is
            // rendered rather than shown as raw text.
            holder.setText(R.id.tvPromotion, item.desc.formatAsHtml())
        }

    }
}
