/*
 * Lets one CartFragmentV2 be registered for both the adapter's load-more callback and the
 * swipe-to-refresh callback. Each method only forwards the fragment to a static handler.
 */
package com.zalleren.android.business.cart;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class CartRefreshLoadListener implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final CartFragmentV2 fragment;

    public CartRefreshLoadListener(CartFragmentV2 cartFragmentV2) {
        this.fragment = cartFragmentV2;
    }

    @Override
    public void onLoadMore() {
        CartFragmentV2$mAdapter$2.loadMore(this.fragment);
    }

    @Override
    public void onRefresh() {
        CartFragmentV2.onSwipeRefresh(this.fragment);
    }
}
