package com.zalleren.android.business.listing.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalleren.android.entity.listing.FilterValue

/**
 * A filter value shown as its picture; a tap hands the value to the listener given with the
 * layout.
 */
class ImageFilterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var filterValue: FilterValue? = null

    companion object {
        @JvmStatic
        fun onFilterClick(layout: ImageFilterLayout, listener: Function1<*, *>, view: View) {
            @Suppress("UNCHECKED_CAST")
            (listener as (FilterValue?) -> Unit).invoke(layout.filterValue)
        }
    }
}
