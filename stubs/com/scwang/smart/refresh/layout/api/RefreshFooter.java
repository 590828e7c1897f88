// Stand-in for SmartRefreshLayout's com.scwang.smart.refresh.layout.api.RefreshFooter: the view shown below the content while loading more.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
