package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalleren.android.databinding.IosListviewFooterBinding;

/**
 * The waterfall list of the product lists, with a loading footer: shown while the next page
 * loads, and replaced by another footer (no more products, the product page's footer) once the
 * list has ended.
 */
public class WaterfallPullRefreshListView extends PLA_AbsListView {

    private final View mLoadMoreView;
    private View mEndView;

    public WaterfallPullRefreshListView(Context context) {
        this(context, null);
    }

    public WaterfallPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadMoreView = IosListviewFooterBinding.inflate(LayoutInflater.from(context)).getRoot();
        mLoadMoreView.setVisibility(GONE);
        addFooterView(mLoadMoreView);
    }

    public void showLoadingMore() {
        mLoadMoreView.setVisibility(VISIBLE);
    }

    public void hideLoadingMore() {
        mLoadMoreView.setVisibility(GONE);
    }

    /** Puts the loading footer back in place of the end footer, for a list that starts over. */
    public void addLoadMoreView() {
        if (mEndView != null) {
            removeFooterView(mEndView);
            mEndView = null;
        }
        addFooterView(mLoadMoreView);
    }

    /** Ends the list: the loading footer goes, and endView, if any, closes the list instead. */
    public void removeLoadMoreView(View endView) {
        removeFooterView(mLoadMoreView);
        if (mEndView != null) {
            removeFooterView(mEndView);
        }
        mEndView = endView;
        if (endView != null && endView.getParent() == null) {
            addFooterView(endView);
        }
    }
}
