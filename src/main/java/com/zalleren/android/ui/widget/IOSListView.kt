package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * List of the order screen.
 */
open class IOSListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr)
