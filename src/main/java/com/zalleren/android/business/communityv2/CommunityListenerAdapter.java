package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zalleren.android.ui.widget.CommonItemVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

// Serves as one of several listener types; the captured target's type depends on which callback is used.
public final class CommunityListenerAdapter implements OnLoadMoreListener, GSYVideoProgressListener, OnItemClickListener {
    /** The event the login posts when it was opened to add a video's product to the favourites. */
    public static final String REDIRECT_TYPE_ADD_FAVORITE = "bus_event_video_detail";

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
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Cast fails unless this instance was built around a ViewAllProductsFragment.
        ViewAllProductsFragment.onItemClick((ViewAllProductsFragment)this.target, adapter, view, position);
    }

    @Override
    public void onLoadMore() {
        ((CommunityRecommendFragment) this.target).loadMore();
    }

    @Override
    public void onProgress(int progress, final int secProgress, final int currentPosition, final int duration) {
        // Cast fails unless the target is a CommonItemVideoPlayer; the four progress values are
        // forwarded as received.
        CommunityRecommendAdapter.onVideoPlayProgress((CommonItemVideoPlayer)this.target, progress, secProgress, currentPosition, duration);
    }
}
