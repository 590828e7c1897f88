/*
 * Shows one recommendation tab as a two-column grid fed by MineRecommendPresenterImpl, which
 * answers through initData, loadMoreData, loadMoreEnd and loadMoreComplete. The presenter is built
 * lazily from the TabParams key in the arguments, so it is first touched in onCreateView, after
 * newInstance has stored them; without them it uses the key "common". onCreateView wires the grid,
 * the scroll report and paging, attaches itself to the presenter and asks for the first page, and
 * onDestroyView clears the presenter's view again.
 */
package com.zalleren.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.account.MineRecommendAdapter
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MineRecommendPresenterImpl
import com.zalleren.android.databinding.FragmentPersonalCenterRecommendBinding
import com.zalleren.android.entity.home.HomeProductEntity
import java.io.Serializable

/** Which recommendation tab a RecommendTabFragment shows: the tab's key and its place. */
data class TabParams(val key: String, val index: Int) : Serializable

/**
 * One tab of recommended products, two a row, page by page as the list ends. onShowTopButton hears
 * whether the list is scrolled past its first row; onAddSuccess is for a product added to the cart.
 */
class RecommendTabFragment : Fragment(), MineContract.RecommendView {
    var onAddSuccess: ((quantity: Int) -> Unit)? = null
    var onShowTopButton: ((show: Boolean) -> Unit)? = null
    private val adapter = MineRecommendAdapter()
    private val presenter by lazy {
        MineRecommendPresenterImpl(this, (arguments?.getSerializable(KEY_PARAMS) as? TabParams)?.key ?: "common")
    }

    companion object {
        private const val KEY_PARAMS = "tab_params"

        fun newInstance(params: TabParams) = RecommendTabFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_PARAMS, params) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPersonalCenterRecommendBinding.inflate(inflater, container, false)
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvRecommend.layoutManager = layoutManager
        binding.rvRecommend.adapter = adapter
        binding.rvRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step, so the listener may hear the same value many times.
                // With two items a row, the first visible position stays 0 while any part of the
                // top row shows and becomes 2 once that row is off screen.
                onShowTopButton?.invoke(layoutManager.findFirstVisibleItemPosition() > 0)
            }
        })
        // Paging goes through the presenter; its answers come back through loadMoreData and then
        // loadMoreEnd or loadMoreComplete, which settle the adapter's loading footer.
        adapter.loadMoreModule.setOnLoadMoreListener { presenter.loadMore() }
        presenter.view = this
        presenter.getRecommendData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.view = null
    }

    override fun initData(items: List<HomeProductEntity>?) {
        // Replaces the whole list, as for a first page.
        adapter.setList(items)
    }

    override fun loadMoreData(items: List<HomeProductEntity>?) {
        // Appends after the current last item; a null page adds nothing and leaves the footer
        // state to loadMoreEnd or loadMoreComplete.
        items?.let { adapter.addData(adapter.data.size, it) }
    }

    override fun loadMoreEnd() {
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }
}
