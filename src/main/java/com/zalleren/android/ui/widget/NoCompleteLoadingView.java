/*
 * Supplies the load-more library with the row layout and its four state views by id. After the
 * base class has set their visibility for the current status, it hides the complete view on every
 * bind and hides the loading view whenever showLoading is false. showLoading is a plain field read
 * at each bind, so changing it affects only rows bound afterwards.
 */
package com.zalleren.android.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.R;

/**
 * Load-more row of the reviews (item_no_complete_view_load_more) that never shows a "complete"
 * state, and shows its loading view only while showLoading is set.
 */
public class NoCompleteLoadingView extends BaseLoadMoreView {

    private boolean showLoading = true;

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_complete_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // The base call must run first because the hiding below overrides the visibility it sets;
        // in the other order the base call could undo the hiding.
        super.convert(holder, position, loadMoreStatus);
        getLoadComplete(holder).setVisibility(View.GONE);
        if (!showLoading) {
            getLoadingView(holder).setVisibility(View.GONE);
        }
    }
}
