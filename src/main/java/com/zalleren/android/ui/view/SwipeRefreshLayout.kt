package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * Pull-to-refresh layout of the deals lists; stopRefresh ends a running refresh.
 */
open class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    fun stopRefresh() {
        isRefreshing = false
    }
}
