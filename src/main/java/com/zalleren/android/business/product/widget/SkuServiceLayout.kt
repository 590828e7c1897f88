/*
 * Shows a panel with a close icon, a submit button and a list of service entries. setData sends
 * both buttons to one dismiss callback and hands the entries to the inner adapter. That adapter
 * binds each entry into a styled MaterialButton label with the entry's icon and name, plus a
 * description block that shows only when there is a description.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity

class SkuServiceLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    /**
     * Lazy, but first read by initEvent during init, so it is built when the view is constructed.
     */
    private val promotionAdapter by lazy { SkuServiceAdapter() }

    init {
        // Inflating with this as root attaches the layout's children here, so the later
        // findViewById calls on this view can find them.
        inflate(context, R.layout.item_sku_service_list, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.promotionListView)?.adapter = promotionAdapter
    }

    /**
     * 设置对应数据
     */
    fun setData(
        promotionList: MutableList<ProductItemEntity.SkuServiceInfo>?,
        dismissCallback: () -> Unit
    ) {
        // Close and submit run the same callback; a later setData call replaces both listeners.
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismissCallback()
        }
        findViewById<Button>(R.id.btnSubmit)?.setOnClickListener {
            dismissCallback()
        }
        // A null or empty list skips setNewInstance, so rows from an earlier call stay on screen.
        if (!promotionList.isNullOrEmpty()) {
            promotionAdapter.setNewInstance(promotionList)
        }
    }

    inner class SkuServiceAdapter : BaseQuickAdapter<ProductItemEntity.SkuServiceInfo, BaseViewHolder>(R.layout.item_promotion_child) {

        override fun convert(holder: BaseViewHolder, info: ProductItemEntity.SkuServiceInfo) {
            val promotionLabel = holder.getView<MaterialButton>(R.id.promotionLabel)
            promotionLabel.setIconTintResource(R.color.colorPrimary)
            info.icon?.let {
                promotionLabel.icon = ContextCompat.getDrawable(promotionLabel.context, it)
            }
            promotionLabel.iconPadding = getDp(9)
            promotionLabel.textSize = 14f
            promotionLabel.setTextColor(
                ContextCompat.getColor(
                    promotionLabel.context,
                    R.color.color_333333
                )
            )
            promotionLabel.text = info.name
            ViewCompat.setBackgroundTintList(
                promotionLabel,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            )
            // A null desc becomes the text "null", but TextUtils.isEmpty(null) is true, so
            // rlContent is hidden in that case. The arrow is hidden on every row.
            holder.setText(
                R.id.tvPromotion,
                formatAsHtml("${info.desc}")
            ).setGone(R.id.ivArrow, true)
                .setGone(R.id.rlContent, TextUtils.isEmpty(info.desc))
        }
    }
}
