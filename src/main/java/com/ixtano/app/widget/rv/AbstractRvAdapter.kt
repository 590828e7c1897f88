package com.ixtano.app.widget.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * # RecyclerView.Adapter抽象类
 * @param dataList 绑定的数据列表
 */
abstract class AbstractRvAdapter<T>(
    var dataList: List<T> = ArrayList()
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * The default does nothing, so clicks are ignored until a caller assigns a handler.
     */
    var onItemClick: (T, Int) -> Unit = { _, _ -> }

    // 列表数量
    override fun getItemCount(): Int = dataList.size

    // 创建ViewHolder视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getItemLayoutId(viewType), parent, false)
        val holder = ItemViewHolder(view)

        // Item的点击事件
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so a moved item
            // reports its current index. If the item was removed it can be NO_POSITION (-1), and
            // the click is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick(dataList[position], position)
        }
        return holder
    }

    // 获取子布局文件
    @LayoutRes
    abstract fun getItemLayoutId(viewType: Int): Int

    companion object {
        /** The item click that DispatchClickListener hands on: the same call as the row's own listener. */
        @JvmStatic
        fun <T> dispatchItemClick(adapter: AbstractRvAdapter<T>, holder: ItemViewHolder, view: View) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.onItemClick(adapter.dataList[position], position)
        }
    }
}
