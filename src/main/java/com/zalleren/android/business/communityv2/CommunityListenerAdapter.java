package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zalleren.android.ui.widget.CommonItemVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

// Serves as one of several listener types; the captured target's type depends on which callback is used.
public final class CommunityListenerAdapter implements OnLoadMoreListener, GSYVideoProgressListener, OnItemClickListener {
    public final Object target;

    /**
     * The target must match the callback in use: a ViewAllProductsFragment for item clicks, a
     * CommunityRecommendFragment for load more, a CommonItemVideoPlayer for progress. A mismatch
     * only fails when that callback fires.
     */
    public CommunityListenerAdapter(final Object target) {
        this.target = target;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // Cast fails unless this instance was built around a ViewAllProductsFragment.
        ViewAllProductsFragment.onItemClick((ViewAllProductsFragment)this.target, baseQuickAdapter, view, n);
    }

    @Override
    public void onLoadMore() {
        CommunityRecommendFragment$mAdapter$2.onLoadMore((CommunityRecommendFragment)this.target);
    }

    @Override
    public void onProgress(int i, final int n, final int currentPositionWhenPlaying, final int n2) {
        // Cast fails unless the target is a CommonItemVideoPlayer; the four progress values are
        // forwarded as received.
        CommunityRecommendAdapter.onVideoPlayProgress((CommonItemVideoPlayer)this.target, i, n, currentPositionWhenPlaying, n2);
    }
}
