/*
 * Reverses the order in which children are drawn; enabling children drawing order in the
 * constructor makes the framework call getChildDrawingOrder.
 */
package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class OrderRecyclerView : RecyclerView {

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context,attrs,def){
        isChildrenDrawingOrderEnabled = true
    }

    // Draws children in reverse order so earlier items appear on top
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {

        // With 3 children, drawing positions 0, 1, 2 map to children 2, 1, 0.
        return childCount-drawingPosition-1
    }
}
