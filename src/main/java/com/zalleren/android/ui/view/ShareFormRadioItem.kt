package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R

/**
 * One choice of the share form group (layout_share_form_radio_item): a check mark, a title and
 * a frame for the choice's preview.
 */
open class ShareFormRadioItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val checkBox: CheckBox
    val title: TextView
    val content: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_share_form_radio_item, this, true)
        checkBox = findViewById<CheckBox>(R.id.cb_share_form_ratio_item_selector)!!
        title = findViewById<TextView>(R.id.tv_share_form_radio_item_title)!!
        content = findViewById<FrameLayout>(R.id.fl_share_form_radio_item_content)!!
        checkBox.isClickable = false
    }
}
