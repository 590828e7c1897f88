// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.loadmore: the load-more
// row (BaseLoadMoreView shows one of four child views by status) and a plain default row.
package com.chad.library.adapter.base.loadmore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

enum class LoadMoreStatus {
    Complete, Loading, Fail, End
}

abstract class BaseLoadMoreView {
    abstract fun getRootView(parent: ViewGroup): View
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadComplete(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    open fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        getLoadingView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        getLoadComplete(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Complete) View.VISIBLE else View.GONE
        getLoadFailView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Fail) View.VISIBLE else View.GONE
        getLoadEndView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.End) View.VISIBLE else View.GONE
    }
}

/** A spinner while loading, a word to tap after a failure, and "No more" at the end. */
class SimpleLoadMoreView : BaseLoadMoreView() {
    /**
     * This stub builds the row in code and finds its children by tag, whereas the library inflates
     * its own layout resource and finds them by id.
     */
    override fun getRootView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * resources.displayMetrics.density).toInt())
        addView(ProgressBar(context).apply { tag = LoadMoreStatus.Loading }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(View(context).apply { tag = LoadMoreStatus.Complete })
        addView(label("Load failed, tap to retry", LoadMoreStatus.Fail), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(label("No more", LoadMoreStatus.End), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun ViewGroup.label(text: String, status: LoadMoreStatus) = TextView(context).apply {
        this.text = text
        tag = status
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LoadMoreStatus.Loading)
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LoadMoreStatus.Complete)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LoadMoreStatus.End)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LoadMoreStatus.Fail)
}
