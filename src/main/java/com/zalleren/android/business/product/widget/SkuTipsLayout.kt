/*
 * Shows a panel that lists delivery SKU entries under a header naming the attribute values on
 * offer. setData builds two strings from skuInfos: all values for the header label, and only the
 * first two for the stock message. Each call makes a new adapter over list and inflates a new
 * header into it. The close icon and the submit button go to the dismiss callback, and then the
 * adapter is set on the RecyclerView.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getLayoutInflater
import com.zalleren.android.R
import com.zalleren.android.entity.product.OrderDeliverySkuEntity

class SkuTipsLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.item_sku_tips, this)
    }

    /**
     * 设置对应数据
     */
    fun setData(
        skuInfos: List<String>?,
        list: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>,
        dismissCallback: () -> Unit
    ) {
        // For ["Red","XL","Cotton"] this gives "Red/XL/Cotton"; a null list gives "".
        val skuName = skuInfos?.joinToString("/") ?: ""
        // index <= 1 keeps only the first two values, so the same input gives "Red/XL".
        val skuTips = skuInfos?.filterIndexed { index, _ -> index <= 1 }?.joinToString("/") ?: ""
        // Every font tag in the resource is wrapped in strong, so that the coloured part also
        // shows bold once formatAsHtml renders it at the tvLabelMessage step.
        val availableStock =
            context.getString(R.string.available_stock_ready_for_other_sku_attr).replace(
                "<font",
                "<strong><font"
            ).replace("</font>", "</font></strong>")
        // The adapter reads list directly, and the divider rule in convert compares row positions
        // against list.size.
        val skuAdapter =
            object : BaseQuickAdapter<OrderDeliverySkuEntity.OrderDeliverySku, BaseViewHolder>(
                R.layout.item_sku_tips_child,
                list
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    sku: OrderDeliverySkuEntity.OrderDeliverySku
                ) {
                    holder.setText(
                        R.id.tvSkuOne,
                        sku.name
                    )
                    // Hides the divider on all rows but the last; the header count is taken
                    // off adapterPosition so it lines up with list.
                    holder.setGone(
                        com.miniinthebox.android.R.id.line,
                        holder.adapterPosition - headerLayoutCount != list.size - 1
                    )
                }
            }
        // Inflating against the RecyclerView with attachToRoot false gives the header its layout
        // params without adding it. If getLayoutInflater returns null, there is no header, and the
        // close and submit listeners are not set either, since they are set inside apply.
        val header = context.getLayoutInflater()?.inflate(
            R.layout.item_sku_tips_header,
            findViewById<RecyclerView>(R.id.skuRecyclerView),
            false
        )
        header?.apply {
            findViewById<TextView>(R.id.tvSkuLabel).text = String.format(
                context.getString(R.string.sku_attr_available),
                skuName
            )
            // Inside apply, a bare findViewById searches the header. this@SkuTipsLayout is needed
            // to reach the close and submit views in the panel itself.
            this@SkuTipsLayout.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
                dismissCallback()
            }
            this@SkuTipsLayout.findViewById<Button>(R.id.btnSubmit)?.setOnClickListener {
                dismissCallback()
            }
            findViewById<TextView>(R.id.tvLabelMessage)?.apply {
                text = formatAsHtml(String.format(availableStock, skuTips))
            }
            // Adding the header makes headerLayoutCount 1, which the divider rule in convert
            // subtracts.
            skuAdapter.addHeaderView(this)
        }
        findViewById<RecyclerView>(R.id.skuRecyclerView)?.adapter = skuAdapter
    }
}
