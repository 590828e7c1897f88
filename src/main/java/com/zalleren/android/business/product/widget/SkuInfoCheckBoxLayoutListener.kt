/*
 * Sizes a checkbox once after layout, when its line count is known: two or more lines get
 * wrap-content height, one line gets a fixed 27 dp.
 */
package com.zalleren.android.business.product.widget

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatCheckBox
import com.telnedor.litbcore.utils.getDp

class SkuInfoCheckBoxLayoutListener(private val checkBox: AppCompatCheckBox) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first because changing layoutParams triggers another layout pass that would call
        // this again.
        checkBox.viewTreeObserver.removeGlobalOnLayoutListener(this)
        val params = checkBox.layoutParams
        params.height =
            if (checkBox.lineCount > 1) ViewGroup.LayoutParams.WRAP_CONTENT else 27.getDp()
        checkBox.layoutParams = params
    }
}
