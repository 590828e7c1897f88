package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Pull-to-refresh frame around the waterfall list.
 */
open class PullToRefreshFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PtrFrameLayout(context, attrs)
