/*
 * Binds a list of ranked product cards to TopViewHolder, passing each item along with shared
 * tracking and paging values held on the adapter.
 */
package com.zalleren.android.business.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.ProductItemEntity

class HomeTopListAdapter : RecyclerView.Adapter<TopViewHolder>() {

    /**
     * A null list shows no rows and skips binding.
     */
    var items: List<ProductItemEntity>? = null
    var picWidth: Int = 0
    var ctrArea: String? = ""
    var mRecommPos: Int = 0//获取推荐位置
    var pageNo = 1
    var title: String = ""
    var subTitle: String = ""
    var ctrEntity: String? = null
    var aggType: String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The fields are read at bind time, so changing them affects only rows bound afterwards. objId
     * and categoryId come from the same item at this position.
     */
    override fun onBindViewHolder(holder: TopViewHolder, position: Int) {
        items?.let {
            holder.onBind(
                it[position],
                picWidth,
                ctrArea,
                it[position].objId,
                it.getOrNull(position)?.categoryId,
                mRecommPos,
                pageNo,
                title,
                subTitle,
                ctrEntity,
                aggType,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopViewHolder {
        return TopViewHolder(parent)
    }

}
