// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.BaseQuickAdapter:
// a RecyclerView adapter over a data list, with header, footer, empty and load-more rows, item and
// child click listeners, and convert(holder, item) to bind each item.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    var animationEnable = false
    var isUseEmpty = true

    var headerLayout: LinearLayout? = null
        private set
    var footerLayout: LinearLayout? = null
        private set
    private var emptyLayout: FrameLayout? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var recyclerViewOrNull: RecyclerView? = null
    private val loadMoreModuleOrNull: BaseLoadMoreModule? =
        if (this is LoadMoreModule) BaseLoadMoreModule(this) else null

    val loadMoreModule: BaseLoadMoreModule
        get() = loadMoreModuleOrNull ?: throw IllegalStateException("Please first implements LoadMoreModule")

    var recyclerView: RecyclerView
        get() = recyclerViewOrNull ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")
        set(value) {
            recyclerViewOrNull = value
        }

    val context: Context
        get() = recyclerView.context

    val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    override fun getItemCount(): Int {
        if (hasEmptyView()) {
            return 1 + headerLayoutCount + footerLayoutCount
        }
        return headerLayoutCount + data.size + footerLayoutCount + (if (loadMoreModuleOrNull?.hasLoadMoreView() == true) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            return when {
                hasHeaderLayout() && position == 0 -> HEADER_VIEW
                hasHeaderLayout() && position == 1 || !hasHeaderLayout() && position == 0 -> EMPTY_VIEW
                else -> FOOTER_VIEW
            }
        }
        if (position < headerLayoutCount) return HEADER_VIEW
        val index = position - headerLayoutCount
        return when {
            index < data.size -> getDefItemViewType(index)
            index - data.size < footerLayoutCount -> FOOTER_VIEW
            else -> LOAD_MORE_VIEW
        }
    }

    protected open fun getDefItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            LOAD_MORE_VIEW -> createBaseViewHolder(loadMoreModule.loadMoreView.getRootView(parent)).also {
                loadMoreModule.setupViewHolder(it)
            }
            HEADER_VIEW -> createBaseViewHolder(detach(headerLayout!!))
            FOOTER_VIEW -> createBaseViewHolder(detach(footerLayout!!))
            EMPTY_VIEW -> createBaseViewHolder(detach(emptyLayout!!))
            else -> onCreateDefViewHolder(parent, viewType).also {
                bindViewClickListener(it, viewType)
                onItemViewHolderCreated(it, viewType)
            }
        }
    }

    private fun detach(view: View): View = view.apply { (parent as? ViewGroup)?.removeView(this) }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected open fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Makes the adapter's own holder type (its second type argument) when it is a subclass. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            val args = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            val holderClass = args?.firstNotNullOfOrNull { arg ->
                (arg as? Class<*>)?.takeIf { BaseViewHolder::class.java.isAssignableFrom(it) }
            }
            if (holderClass != null && holderClass != BaseViewHolder::class.java) {
                val constructor = holderClass.declaredConstructors.firstOrNull {
                    it.parameterTypes.lastOrNull() == View::class.java && it.parameterTypes.size <= 2
                }
                if (constructor != null) {
                    constructor.isAccessible = true
                    return (if (constructor.parameterTypes.size == 1) constructor.newInstance(view)
                    else constructor.newInstance(this, view)) as VH
                }
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        onItemClickListener?.let {
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) setOnItemClick(v, position - headerLayoutCount)
            }
        }
        onItemLongClickListener?.let {
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.adapterPosition
                position != RecyclerView.NO_POSITION && setOnItemLongClick(v, position - headerLayoutCount)
            }
        }
        // Child views get click handling only. The library's OnItemChildLongClickListener and
        // addChildLongClickViewIds have no counterpart here.
        if (onItemChildClickListener != null) {
            for (id in childClickViewIds) {
                viewHolder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) setOnItemChildClick(v, position - headerLayoutCount)
                }
            }
        }
    }

    protected open fun setOnItemClick(v: View, position: Int) {
        onItemClickListener?.onItemClick(this, v, position)
    }

    protected open fun setOnItemLongClick(v: View, position: Int): Boolean =
        onItemLongClickListener?.onItemLongClick(this, v, position) ?: false

    protected open fun setOnItemChildClick(v: View, position: Int) {
        onItemChildClickListener?.onItemChildClick(this, v, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        loadMoreModuleOrNull?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.loadMoreView.convert(holder, position, loadMoreModule.loadMoreStatus)
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> {}
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        loadMoreModuleOrNull?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.loadMoreView.convert(holder, position, loadMoreModule.loadMoreStatus)
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> {}
            else -> convert(holder, getItem(position - headerLayoutCount), payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This only records the view. The library also gives header, footer, empty and load-more
        // rows the full span of a GridLayoutManager, while here each of those rows takes a single
        // cell.
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    open fun getViewByPosition(position: Int, @IdRes viewId: Int): View? {
        val holder = recyclerViewOrNull?.findViewHolderForLayoutPosition(position) as? BaseViewHolder ?: return null
        return holder.getViewOrNull(viewId)
    }

    /** Uses list itself as the data (a new list when null). */
    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        loadMoreModuleOrNull?.reset()
        notifyDataSetChanged()
    }

    /** Copies list into the data. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        } else {
            data.clear()
        }
        loadMoreModuleOrNull?.reset()
        notifyDataSetChanged()
    }

    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1 + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(position: Int, newData: Collection<T>) {
        this.data.addAll(position, newData)
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        compatibilityDataSizeChanged(0)
        notifyItemRangeChanged(internalPosition, data.size - internalPosition)
    }

    open fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index != -1) removeAt(index)
    }

    /** With the data just filled from empty, the empty view goes: redraw everything. */
    protected fun compatibilityDataSizeChanged(size: Int) {
        if (data.size == size) notifyDataSetChanged()
    }

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout ?: LinearLayout(view.context).apply {
            this.orientation = orientation
            // Width is always MATCH_PARENT and height WRAP_CONTENT, whatever the orientation. The
            // library uses WRAP_CONTENT by MATCH_PARENT for a HORIZONTAL header.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerLayout = this
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(0)
        return at
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: LinearLayout(view.context).apply {
            this.orientation = orientation
            // The footer gets the same fixed layout params as the header. The library switches to
            // WRAP_CONTENT by MATCH_PARENT for a HORIZONTAL footer.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            footerLayout = this
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + data.size)
        return at
    }

    /** Puts view in the header at index in place of the one there, or adds it when there is none. */
    @JvmOverloads
    fun setHeaderView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout
        if (layout == null || layout.childCount <= index) return addHeaderView(view, index, orientation)
        layout.removeViewAt(index)
        layout.addView(view, index)
        return index
    }

    fun removeHeaderView(header: View) {
        val layout = headerLayout ?: return
        layout.removeView(header)
        // A header layout that was already empty still triggers a removal at 0 here. The library
        // first checks that a header is showing and returns if it is not.
        if (layout.childCount == 0) notifyItemRemoved(0)
    }

    fun removeAllHeaderView() {
        val layout = headerLayout ?: return
        layout.removeAllViews()
        // This notifies a removal at 0 even when the header had no views and so no row. The
        // library notifies only when a header was showing.
        notifyItemRemoved(0)
    }

    fun removeFooterView(footer: View) {
        val layout = footerLayout ?: return
        layout.removeView(footer)
        if (layout.childCount == 0) notifyItemRemoved(headerLayoutCount + data.size)
    }

    fun removeAllFooterView() {
        val layout = footerLayout ?: return
        layout.removeAllViews()
        // Like removeAllHeaderView, this notifies a removal even when no footer row was showing,
        // which the library does not do.
        notifyItemRemoved(headerLayoutCount + data.size)
    }

    fun hasHeaderLayout(): Boolean = (headerLayout?.childCount ?: 0) > 0

    fun hasFooterLayout(): Boolean = (footerLayout?.childCount ?: 0) > 0

    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also { emptyLayout = it }
        layout.layoutParams = RecyclerView.LayoutParams(
            emptyView.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            emptyView.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        isUseEmpty = true
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        recyclerViewOrNull?.let {
            setEmptyView(LayoutInflater.from(it.context).inflate(layoutResId, it, false))
        }
    }

    fun hasEmptyView(): Boolean = emptyLayout != null && (emptyLayout?.childCount ?: 0) > 0 && isUseEmpty && data.isEmpty()

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = onItemClickListener

    fun getOnItemChildClickListener(): OnItemChildClickListener? = onItemChildClickListener

    /** The child views (by id) whose clicks go to the OnItemChildClickListener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun getChildClickViewIds(): LinkedHashSet<Int> = childClickViewIds
}
