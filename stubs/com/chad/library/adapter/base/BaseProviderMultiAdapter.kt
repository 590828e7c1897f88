// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.BaseProviderMultiAdapter:
// getItemType picks each row's view type, and the BaseItemProvider registered for that type makes,
// binds and handles the clicks of the row.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {
    private val providers = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.setAdapter(this)
        providers.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = providers.get(viewType)

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = getItemProvider(viewType) ?: throw IllegalStateException("ViewType: $viewType has no provider: call addItemProvider() first")
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType).also { provider.onViewHolderCreated(it, viewType) }
    }

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val provider = getItemProvider(viewType) ?: return
        // Only plain clicks are passed to the provider. The library also passes long clicks on the
        // row and on child views to the provider's onLongClick and onChildLongClick when the
        // adapter has no long-click listener.
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { v -> position(viewHolder)?.let { provider.onClick(viewHolder, v, data[it], it) } }
        }
        if (getOnItemChildClickListener() == null) {
            for (id in provider.getChildClickViewIds()) {
                viewHolder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    position(viewHolder)?.let { provider.onChildClick(viewHolder, v, data[it], it) }
                }
            }
        }
    }

    private fun position(holder: BaseViewHolder): Int? {
        val position = holder.adapterPosition
        return if (position == RecyclerView.NO_POSITION) null else position - headerLayoutCount
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item, payloads)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
