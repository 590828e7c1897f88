/*
 * Adapts one fragment to two callbacks: the adapter library's load-more event goes to a
 * RecommendTabFragment helper, and the loading view's refresh event reloads a
 * CategoriesVerticalFragment.
 */
package com.zalleren.android.ui.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zalleren.android.base.VisibilityFragment;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class LoadMoreRefreshListener implements OnLoadMoreListener, LoadingInfoView.RefreshListener {
    public final Object fragment;

    public LoadMoreRefreshListener(VisibilityFragment visibilityFragment) {
        this.fragment = visibilityFragment;
    }

    @Override
    public void onLoadMore() {
        // Only valid when the stored fragment is a RecommendTabFragment; onRefresh instead needs a
        // CategoriesVerticalFragment, and a mismatch fails the cast.
        RecommendTabFragment$mAdapter$2.invokeLambda3Lambda2((RecommendTabFragment) this.fragment);
    }

    @Override
    public void onRefresh() {
        ((CategoriesVerticalFragment) this.fragment).refreshData();
    }
}
