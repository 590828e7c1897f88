/*
 * Lays out a top list as one leading No1ViewHolder row, NormalViewHolder rows for the remaining
 * products and a trailing BottomViewHolder row. On each bind it attaches click and show tracking
 * events to product rows. It shares successBlock, the activity and the checked positions with the
 * holders.
 */
package com.zalleren.android.business.toplist

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity

class ToplistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Product 0 fills the top row and every later product fills a normal row at its own index.
     */
    var mProductEntities: MutableList<ProductItemEntity> = ArrayList()
    /**
     * This is passed to the bottom row, which is always the last row.
     */
    var isEnd: Boolean = false

    var activity: FragmentActivity? = null

    var successBlock: ((Int) -> Unit)? = null
    var subTitle: String = ""
    var title: String? = null

    var mPos: String = ""
    var ctrEntity: String? = null
    var ctrArea: String? = null


    /**
     * This list is passed by reference to the top row only, so changes made there are seen here
     * too.
     */
    var tempCheckedPos: MutableList<Int> = arrayListOf()

    override fun getItemCount(): Int {
        // The extra row is the bottom row: with 5 products there are 6 rows, where 0 is NO1, 1 to
        // 4 are Normal and 5 is Bottom.
        return mProductEntities.size + 1
    }

    companion object {
        const val NO1 = 0
        const val Normal = 1
        const val Bottom = 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> NO1
            in 1 until mProductEntities.size -> Normal
            else -> Bottom
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty list binds nothing, not even the bottom row.
        if (mProductEntities.size > 0) {
            var isSquare = true
            if (holder !is No1ViewHolder && holder !is NormalViewHolder) {
                isSquare = true
            } else {
                // The shape always comes from the first product, whichever row is being bound.
                isSquare = mProductEntities[0].mainImageInfo?.w == mProductEntities[0].mainImageInfo?.h
                // The tracking events use the 1-based rank and the product at the same index as
                // the row.
                holder.itemView.setCtrShowEvent(ReportUtils.createAggsListShowEvent(
                        ctrEntity,
                        (position + 1).toString(),
                        mProductEntities[position].productId.toString(),
                        mProductEntities[position].categoryId.toString(),
                        ctrArea
                ))
                holder.itemView.setCtrClickEvent(ReportUtils.createAggsListClickEvent(
                        ctrEntity,
                        (position + 1).toString(),
                        mProductEntities[position].productId.toString(),
                        mProductEntities[position].categoryId.toString(),
                        ctrArea
                ))
            }
            when (holder){
                is No1ViewHolder -> {
                    holder.successBlock = successBlock
                    // The top row is always bound with the first product.
                    holder.onBind(mProductEntities[0], title, activity, isSquare, subTitle, tempCheckedPos)
                }
                is NormalViewHolder -> {
                    holder.successBlock = successBlock
                    holder.onBind(mProductEntities[position], activity, isSquare)
                }
                else -> (holder as BottomViewHolder).onBind(isEnd)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO1 -> No1ViewHolder(parent)
            Normal -> NormalViewHolder(parent)
            else -> BottomViewHolder(parent)
        }
    }
}
