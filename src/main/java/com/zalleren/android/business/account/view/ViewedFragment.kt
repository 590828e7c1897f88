/*
 * The fragment is the presenter's RecommendView. onCreateView sets up a two-column grid, hooks the
 * adapter's load-more to presenter.loadMore, and asks for the first page. initData replaces the
 * list, loadMoreData appends to it, and loadMoreEnd and loadMoreComplete drive the adapter's
 * load-more footer. The presenter and adapter live as long as the fragment; the binding and the
 * presenter's view last only from onCreateView to onDestroyView.
 */
package com.zalleren.android.business.account.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zalleren.android.business.account.MineViewedAdapter
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MineRecommendPresenterImpl
import com.zalleren.android.databinding.FragmentPersonalCenterViewedBinding
import com.zalleren.android.entity.home.HomeProductEntity

/**
 * The account tab's recently viewed products, two a row, page by page as the list ends.
 */
class ViewedFragment : Fragment(), MineContract.RecommendView {
    private val adapter = MineViewedAdapter()
    /**
     * Created with this fragment and the "viewed" tab key, and kept across view re-creation.
     */
    private val presenter = MineRecommendPresenterImpl(this, "viewed")
    private var binding: FragmentPersonalCenterViewedBinding? = null

    companion object {
        fun newInstance() = ViewedFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPersonalCenterViewedBinding.inflate(inflater, container, false)
        this.binding = binding
        // Sets the view again, since onDestroyView cleared it while the fragment and presenter
        // lived on.
        presenter.view = this
        binding.rvViewed.layoutManager = GridLayoutManager(context, 2)
        binding.rvViewed.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { presenter.loadMore() }
        // Each new view starts again from page 1.
        presenter.getRecommendData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared along with the binding; the next onCreateView sets both again.
        presenter.view = null
        binding = null
    }

    override fun initData(items: List<HomeProductEntity>?) {
        adapter.setList(items)
    }

    override fun loadMoreData(items: List<HomeProductEntity>?) {
        // New items go after the last row; a null page leaves the list unchanged.
        items?.let { adapter.addData(adapter.data.size, it) }
    }

    override fun loadMoreEnd() {
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    fun scrollToTop() {
        // Does nothing while there is no view.
        binding?.rvViewed?.scrollToPosition(0)
    }

    /** Closes any product's "find similar" layer, e.g. when the page scrolls. */
    @SuppressLint("NotifyDataSetChanged")
    fun hideAllSimilarMask() {
        // The whole list is redrawn only when some item actually shows the layer; otherwise
        // nothing changes.
        if (adapter.data.any { it.isShowFindSimilar }) {
            adapter.data.forEach { it.isShowFindSimilar = false }
            adapter.notifyDataSetChanged()
        }
    }
}
