package com.zalleren.android.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

/**
 * Title bar of a screen (widget_title_view): a back image that closes the screen, the title text
 * and a slot for one view on the right.
 */
open class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val flRight: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_title_view, this, true)
        tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        flRight = findViewById<FrameLayout>(R.id.fl_right)!!
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { onTitleViewClick(this, it) }
    }

    fun setText(text: CharSequence?) {
        tvTitle.text = text
    }

    fun setText(resId: Int) {
        tvTitle.setText(resId)
    }

    /**
     * Puts view in the right slot, replacing what was there; a click on it runs onClick.
     */
    fun addRightView(view: View, onClick: () -> Unit) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        flRight.removeAllViews()
        flRight.addView(view)
        view.setOnClickListener { onClick() }
    }

    companion object {
        /** The back image's click: finishes the activity that shows the title. */
        @JvmStatic
        fun onTitleViewClick(titleView: TitleView, view: View) {
            var context = titleView.context
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            (context as? Activity)?.finish()
        }
    }
}
