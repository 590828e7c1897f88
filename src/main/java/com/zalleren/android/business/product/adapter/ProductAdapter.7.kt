package com.zalleren.android.business.product.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.product.services.ProductNewSpecificationModel
import com.zalleren.android.business.product.services.ProductSpecificationModel
import com.zalleren.android.ui.view.ExpandableTextView

/**
 * Multi-type adapter for product detail rows, with load-more support and callbacks from expandable
 * text.
 */
class ProductAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data),
    LoadMoreModule, ExpandableTextView.OnExpandListener {

    /**
     * Rebuilds the specification block from the model's map of group name to rows on every bind.
     */
    private fun bindSpecificationModel(holder: BaseViewHolder, item: ProductSpecificationModel) {
        val llSpecifications: LinearLayout = holder.getView(R.id.llSpecifications)
        val tvSpecLabel: AppCompatTextView = holder.getView(R.id.tvSpecLabel)
        val ivSpecLabel: AppCompatCheckBox = holder.getView(R.id.ivSpecLabel)
        tvSpecLabel.setOnClickListener {
            specModelLabelClick(
                llSpecifications,
                ivSpecLabel,
                it
            )
        }
        // Holders are recycled, so old rows must be cleared before adding this item's views or
        // they would pile up on each bind.
        llSpecifications.removeAllViews()

        item.specification?.let { map ->
            map.keys.forEachIndexed { index, key ->
                var value = map[key]
                val tv = AppCompatTextView(context).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_333333
                        )
                    )
                    textSize = 13f
                    text = "$key:"
                }
                // The group title is only shown when there is more than one group and the key is
                // non-empty, so a single group renders its rows without a heading.
                if (!TextUtils.isEmpty(key) && item.specification!!.size > 1) {
                    llSpecifications.addView(tv)
                }
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                // Only the last group gets bottom padding; the others get an explicit zero so a
                // reused layout never keeps stale spacing.
                if (index == map.size - 1) {
                    linearLayout.setPadding(0, 0, 0, getDp(9))
                } else {
                    linearLayout.setPadding(0, 0, 0, getDp(0))
                }
                // A key mapped to null is treated as an empty group, so its title may still appear
                // with no rows under it.
                value = value ?: mutableMapOf()
                for ((leftKey, v) in value) {
                    // Inflated with a null parent, so the child's root layout params from XML are
                    // not applied when it is added.
                    val childView = LayoutInflater.from(context)
                        .inflate(R.layout.item_product_detail_specification_child, null)
                    val tvLeft: AppCompatTextView = childView.findViewById(R.id.tvLeft)
                    tvLeft.text = "$leftKey:"
                    val tvRight: AppCompatTextView = childView.findViewById(R.id.tvRight)
                    // Entries with empty text are dropped before joining, so a row never shows
                    // stray separators like "a, , b".
                    val dealValues = v.filter { !TextUtils.isEmpty(it.values) }
                    tvRight.text = dealValues.joinToString { it.values ?: "" }
                    linearLayout.addView(childView)
                }
                llSpecifications.addView(linearLayout)
            }
        }
    }
    // sepc title click
    private fun specModelLabelClick(llSpecifications: LinearLayout, ivSpecLabel: AppCompatCheckBox, view: View) {
        // The checkbox is checked while the list is collapsed and unchecked while it is expanded,
        // the reverse of visibility.
        llSpecifications.visibility =
            if (llSpecifications.visibility == View.VISIBLE) {
                ivSpecLabel.isChecked = true
                View.GONE
            } else {
                ivSpecLabel.isChecked = false
                View.VISIBLE
            }
    }
    /**
     * Same rendering as bindSpecificationModel, but it also sets the row height and the top
     * divider margin.
     */
    private fun bindSpecificationNewModel(
        holder: BaseViewHolder,
        item: ProductNewSpecificationModel
    ) {
        if (item.specification != null) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a non-null specification lets the
                // row size to its content and undoes a zero height a recycled holder may carry
                // from the else branch.
                height = -2

            }.run {
                holder.itemView.layoutParams = this
            }
            val llSpecifications: LinearLayout = holder.getView(R.id.llSpecifications)
            val tvSpecLabel: AppCompatTextView = holder.getView(R.id.tvSpecLabel)
            val ivSpecLabel: AppCompatCheckBox = holder.getView(R.id.ivSpecLabel)

            if (item.showDivideLine) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = getDp(9)
                }.run {
                    holder.itemView.layoutParams = this
                }
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 0
                }.run {
                    holder.itemView.layoutParams = this
                }
            }

            tvSpecLabel.setOnClickListener {
                specNewModelLabelClick(
                    llSpecifications,
                    ivSpecLabel,
                    it
                )
            }
            // Cleared on every bind for the same recycling reason as the older specification
            // model.
            llSpecifications.removeAllViews()

            item.specification?.let { map ->
                map.keys.forEachIndexed { index, key ->
                    var value = map[key]
                    val tv = AppCompatTextView(context).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.color_333333
                            )
                        )
                        textSize = 13f
                        text = "$key:"
                    }
                    if (!TextUtils.isEmpty(key) && item.specification!!.size > 1) {
                        llSpecifications.addView(tv)
                    }
                    val linearLayout = LinearLayout(context)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    if (index == map.size - 1) {
                        linearLayout.setPadding(0, 0, 0, getDp(9))
                    } else {
                        linearLayout.setPadding(0, 0, 0, getDp(0))
                    }
                    value = value ?: mutableMapOf()
                    for ((leftKey, v) in value) {
                        val childView = LayoutInflater.from(context)
                            .inflate(R.layout.item_product_detail_specification_child, null)
                        val tvLeft: AppCompatTextView = childView.findViewById(R.id.tvLeft)
                        tvLeft.text = "$leftKey:"
                        val tvRight: AppCompatTextView = childView.findViewById(R.id.tvRight)
                        val dealValues = v.filter { !TextUtils.isEmpty(it.values) }
                        tvRight.text = dealValues.joinToString {
                            it.values ?: ""
                        }
                        linearLayout.addView(childView)
                    }
                    llSpecifications.addView(linearLayout)
                }
            }
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A null specification collapses the row to zero height instead of removing the
                // item, so the adapter's positions stay unchanged.
                height = 0
            }.run {
                holder.itemView.layoutParams = this
            }
        }
    }
    /**
     * Expands or collapses the new-model specification list, matching specModelLabelClick.
     */
    private fun specNewModelLabelClick(
        llSpecifications: LinearLayout,
        ivSpecLabel: AppCompatCheckBox,
        view: View
    ) {
        llSpecifications.visibility =
            if (llSpecifications.visibility == View.VISIBLE) {
                ivSpecLabel.isChecked = true
                View.GONE
            } else {
                ivSpecLabel.isChecked = false
                View.VISIBLE
            }
    }
}
