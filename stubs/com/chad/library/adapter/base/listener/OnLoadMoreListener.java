// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.listener.OnLoadMoreListener:
// told when the list reaches its load-more row.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
