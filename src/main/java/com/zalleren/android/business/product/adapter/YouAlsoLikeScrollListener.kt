/*
 * Snap-pager scroll listener that fixes two base arguments, 0 and true, and forwards the context,
 * snap helper and change listener.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import androidx.recyclerview.widget.PagerSnapHelper
import com.zalleren.android.util.SnapPagerScrollListener

class YouAlsoLikeScrollListener(
    helper: PagerSnapHelper,
    listener: SnapPagerScrollListener.OnChangeListener,
    context: Context
) :
    SnapPagerScrollListener(
        context,
        helper,
        0,
        true,
        listener
    ) {
}
