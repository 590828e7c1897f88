// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.module: an adapter that
// implements LoadMoreModule gets a BaseLoadMoreModule, which adds a load-more row after the data
// and asks its OnLoadMoreListener for the next page when that row comes into view.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface LoadMoreModule

open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private var loadMoreListener: OnLoadMoreListener? = null

    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    private var isLoadEndMoreGone = false

    var loadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
    var isAutoLoadMore = true
    var isEnableLoadMoreIfNotFullPage = true
    var preLoadNumber = 1
        set(value) {
            if (value > 1) field = value
        }

    val isLoading: Boolean
        get() = loadMoreStatus == LoadMoreStatus.Loading

    val loadMoreViewPosition: Int
        get() {
            if (baseQuickAdapter.hasEmptyView()) return -1
            return baseQuickAdapter.let { it.headerLayoutCount + it.data.size + it.footerLayoutCount }
        }

    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            val has = hasLoadMoreView()
            if (had && !has) {
                baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            } else if (!had && has) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean {
        if (loadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return baseQuickAdapter.data.isNotEmpty()
    }

    /** The row's click: after a failure, or without auto-loading, a tap loads the next page. */
    internal fun setupViewHolder(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete && !isAutoLoadMore) {
                loadMoreToLoading()
            }
        }
    }

    /** Called as each row binds: near the end of the list, starts loading the next page. */
    internal fun autoLoadMore(position: Int) {
        if (!isAutoLoadMore || !hasLoadMoreView() || position < baseQuickAdapter.itemCount - preLoadNumber) return
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        if (!isEnableLoadMoreIfNotFullPage && !baseQuickAdapter.recyclerView.canScrollVertically(1)) return
        loadMoreStatus = LoadMoreStatus.Loading
        val rv = baseQuickAdapter.recyclerView
        rv.post { loadMoreListener?.onLoadMore() }
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        // Unlike the library, which posts onLoadMore to the RecyclerView when it is attached, this
        // calls the listener at once, on the caller's thread, before this method returns.
        loadMoreListener?.onLoadMore()
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
        } else {
            baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        }
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** New data: the row is shown again in its resting state. */
    internal fun reset() {
        if (loadMoreListener != null) {
            isEnableLoadMore = true
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}
