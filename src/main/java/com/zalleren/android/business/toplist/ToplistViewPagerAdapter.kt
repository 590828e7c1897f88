/*
 * Pages a home top-list block, where each page is a vertical RecyclerView holding a freshly built
 * HomeTopListAdapter. Every page's adapter is configured from the same AggEntity, picture width
 * and position. With a non-empty second list, the pages alternate between item1 and item2 across a
 * practically endless count. Without one there is a single page of item1.
 */
package com.zalleren.android.business.toplist

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.home.adapter.HomeTopListAdapter
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.home.AggEntity

class ToplistViewPagerAdapter(val item: AggEntity,
                              val picWidth :Int,
                              val item1: ArrayList<ProductItemEntity>?,
                              val item2: ArrayList<ProductItemEntity>?,
                              val pos: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // With a second page of items the pager loops endlessly, alternating between item1 and item2
    override fun getItemCount(): Int {
        // A null or empty second list gives exactly one page.
        return if (item2 != null && !item2.isEmpty()){
            Int.MAX_VALUE
        }else{
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes every item view a RecyclerView.
        with(holder.itemView as RecyclerView) {
            val adapter = HomeTopListAdapter()
            adapter.aggType = item.type
            adapter.ctrArea = "HomeRecommendGroup_" + item.type
            adapter.picWidth = picWidth
            adapter.mRecommPos = pos
            // A null first title falls back to the BestSeller string resource.
            adapter.title = item.aggTitle1?:holder.itemView.context.getString(R.string.BestSeller)
            adapter.subTitle = item.aggTitle2?:""
            adapter.ctrEntity = item.dtype
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            if (item2 != null && !item2.isEmpty()){
                // Even positions show item1 as page 1 and odd positions show item2 as page 2, so
                // position 7 shows item2.
                when(position%2 == 0){
                    true ->{
                        adapter.items = item1
                        adapter.pageNo = 1
                    }
                    else->{
                        adapter.items = item2
                        adapter.pageNo = 2
                    }
                }
            }else {
                // With only one page, pageNo is not set here.
                adapter.items = item1
            }
            this.adapter = adapter
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each page is a bare RecyclerView that fills the pager in both directions.
        return object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT)
        }) {}
    }



}
