package com.zalleren.android.ui.widget.actionBarWrapper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R

/**
 * Light navigation bar of the favourites and history screen: a title, a delete icon that starts
 * editing the history and a done text that ends it; each shows in place of the other.
 */
class LightNavActionBarWrapper(context: Context, title: CharSequence?) {

    interface IHistoryDeleteClickListener {
        fun onClickDelete()

        fun onClickDone()
    }

    private val tvTitle = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER_VERTICAL
    }
    private val ivDelete = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_delete) }
    private val tvDone = TextView(context).apply {
        setText(R.string.OK)
        visibility = View.GONE
    }
    private var listener: IHistoryDeleteClickListener? = null

    /** The bar's view, for the screen to place on top. */
    val view: View = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        addView(tvTitle, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(ivDelete)
        addView(tvDone)
    }

    init {
        ivDelete.setOnClickListener {
            ivDelete.visibility = View.GONE
            tvDone.visibility = View.VISIBLE
            listener?.onClickDelete()
        }
        tvDone.setOnClickListener {
            tvDone.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            listener?.onClickDone()
        }
    }

    fun setOnHistoryListener(listener: IHistoryDeleteClickListener?) {
        this.listener = listener
    }

    fun setIconFavoritesDeleteVisibility(visibility: Int) {
        ivDelete.visibility = visibility
    }

    fun setTvFavoritesDoneVisibility(visibility: Int) {
        tvDone.visibility = visibility
    }

    fun setTitleVisible(visibility: Int) {
        tvTitle.visibility = visibility
    }
}
