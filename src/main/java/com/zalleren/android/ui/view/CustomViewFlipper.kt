/*
 * After the superclass switches child in showNext or showPrevious, reports the now-displayed child
 * and its index to onViewFlipped, whose default does nothing.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

class CustomViewFlipper @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ViewFlipper(context, attributeSet) {

    /**
     * 翻页后回调当前显示的child及其位置(int position)
     */
    var onViewFlipped: (view: View, position: Int) -> Unit = { _, _ -> }

    override fun showNext() {
        super.showNext()
        currentView?.let { onViewFlipped.invoke(it, displayedChild) }
    }

    override fun showPrevious() {
        super.showPrevious()
        currentView?.let { onViewFlipped.invoke(it, displayedChild) }
    }
}
