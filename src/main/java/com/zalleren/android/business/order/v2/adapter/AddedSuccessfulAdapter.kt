/*
 * Lays out a RecyclerView of mixed rows: a top info block, a recommendation title, recommended
 * product cards and an end marker. The row kind comes from the itemType of each entry in mData.
 * onCreateViewHolder and onBindViewHolder both choose by that type, compared against ordinals of
 * AddedModuleType and PayResultType, so no two of those ordinals may collide. Product cards pass
 * quick-add taps to fastAddCart and report clicks and impressions tagged with pids, and the top
 * block passes its cart button to goToCartClick. onViewAttachedToWindow then sets span and margins
 * for a staggered grid.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.order.bean.AddedModuleType
import com.zalleren.android.business.order.bean.AddedTopInfo
import com.zalleren.android.business.order.v2.viewholder.AddedTopInfoViewHolder
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.entity.pay.PayResultType

class AddedSuccessfulAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list, and each entry's itemType is its view type. Callers replace or edit it
     * directly and must notify the adapter themselves.
     */
    var mData: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * Passed unchanged to the top info holder and into every report event, and stays empty until a
     * caller sets it.
     */
    var pids = ""
    /**
     * Receives the product id when a card's quick-cart button fires; while null, taps are only
     * reported.
     */
    var fastAddCart: ((String) -> Unit)? = null
    var goToCartClick: (() -> Unit)? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == AddedModuleType.TOP_INFO.ordinal) {
            // An entry typed TOP_INFO that is not an AddedTopInfo binds nothing, and a null img
            // becomes an empty string.
            val data = mData[position]
            if (data is AddedTopInfo) {
                (holder as AddedTopInfoViewHolder).onBind(data.img ?: "", pids)
                // Set again on each bind, replacing the listener from the holder's previous use.
                holder.itemView.findViewById<TextView>(R.id.btnToCart).setOnClickListener {
                    goToCartClick?.invoke()
                }
            }
        } else if (holder.itemViewType == PayResultType.RECOMMEND_PRODUCT.ordinal) {
            if (holder.itemView is ProductItemView) {
                val data = mData[position]
                if (data is PayResultProductModel && data.product != null) {
                    (holder.itemView as ProductItemView).bindProductWithQuickCart(
                        data.product!!
                    ) { pid, _ ->
                        fastAddCart?.invoke(pid)
                        // The reported index is the bind-time position minus one, so a card at
                        // adapter position 3 is reported as "2".
                        ReportUtils.sendReportEvent(
                            ReportUtils.createRepurchaseSuccessRecomm(
                                "also_added",
                                "quick_add",
                                (position - 1).toString(),
                                pids,
                                null,
                                data.product?.productId
                            ),
                            ECtrLogAction.CLICK
                        )
                    }
                    holder.itemView.setOnClickListener {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createRepurchaseSuccessRecomm(
                                "also_added",
                                "product_list",
                                (position - 1).toString(),
                                pids,
                                null,
                                data.product?.productId
                            ),
                            ECtrLogAction.CLICK
                        )
                        // A missing product id opens the product screen with an empty string.
                        ProductActivity.openActivity(it.context, data.product?.productId ?: "")
                    }
                    (holder.itemView as ProductItemView).setCtrShowEvent(
                        ReportUtils.createRepurchaseSuccessRecomm(
                            "also_added", "product_list", (position - 1).toString(), pids,
                            data.product?.productId ?: ""
                        )
                    )
                }
            }
        } else if (holder.itemViewType == AddedModuleType.RECOMM_TITLE.ordinal) {
            // The title row's label always shows the recommendation string, whatever the entry
            // holds.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductTitleLabel).text =
                holder.itemView.context.getString(R.string.recommendation)
        } else if (holder.itemViewType == AddedModuleType.RECOMM_BOTTOM.ordinal) {
            (holder.itemView as? TextView)?.text = "end"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types fall through to a bare TextView, so creation does not fail and
        // onBindViewHolder leaves such rows blank.
        return if (viewType == AddedModuleType.TOP_INFO.ordinal) {
            AddedTopInfoViewHolder(parent)
        } else if (viewType == PayResultType.RECOMMEND_PRODUCT.ordinal) {
            object : RecyclerView.ViewHolder(ProductItemView(parent.context)) {}
        } else if (viewType == AddedModuleType.RECOMM_TITLE.ordinal) {
            val titleView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pay_you_may_like, parent, false)
            object : RecyclerView.ViewHolder(titleView) {}
        } else if (viewType == AddedModuleType.RECOMM_BOTTOM.ordinal) {
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        } else object : RecyclerView.ViewHolder(TextView(parent.context)) {}
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every non-product row spans all columns when the list uses a staggered grid; other
        // layout managers are left as they are.
        if (holder.itemViewType != PayResultType.RECOMMEND_PRODUCT.ordinal) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        } else {
            val lpNew =
                (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
            // spanIndex is null when the params are not staggered-grid params, which sends the
            // card to the right-column branch below.
            val position: Int? = lpNew?.spanIndex
            val margin = getDp(12)
            val leftMargin = getDp(4.5.toDouble())
            val bottomMargin = getDp(9)
            try {
                val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                // Column 0 gets 12dp outside and 4.5dp inside, and other columns 4.5dp inside and
                // 12dp outside. Two cards side by side therefore leave 9dp between them, matching
                // the 9dp bottom gap.
                if (position != null && position == 0) {
                    lp?.rightMargin = leftMargin
                    lp?.leftMargin = margin
                    lp?.bottomMargin = bottomMargin
                } else {
                    lp?.rightMargin = margin
                    lp?.leftMargin = leftMargin
                    lp?.bottomMargin = bottomMargin
                }
                // Assigning the params back makes the view request a new layout, so the margins
                // take effect.
                lp?.let {
                    holder.itemView.layoutParams = it
                }
            } catch (e: Exception) {
                // On failure the exception is only logged and the card keeps the margins it
                // already had.
                LogUtils.printException(e)
            }
        }
    }

}
