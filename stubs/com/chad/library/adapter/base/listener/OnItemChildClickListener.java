// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.listener.OnItemChildClickListener:
// told when a registered child view of an item is clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
