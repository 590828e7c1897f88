// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.provider.BaseItemProvider:
// makes and binds the rows of one view type of a BaseProviderMultiAdapter, and handles their clicks.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    lateinit var context: Context

    private var adapterReference: WeakReference<BaseProviderMultiAdapter<T>>? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    abstract val itemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    internal fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterReference = WeakReference(adapter)
    }

    open val adapter: BaseProviderMultiAdapter<T>?
        get() = adapterReference?.get()

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    /**
     * The library's provider also has child long-click ids and onChildLongClick, which this stub
     * lacks, so only child taps can be registered here.
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun getChildClickViewIds(): LinkedHashSet<Int> = childClickViewIds
}
