package com.zalleren.android.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that lists the views it is given under a title, e.g. a picker's options.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    private var title: String = ""
    private val views = ArrayList<View>()
    /** The sheet's content layout: the title, then the views; made once the sheet has a context. */
    private var column: LinearLayout? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun addViewList(list: List<View>) {
        views.clear()
        views.addAll(list)
        column = null
    }

    /** Puts the view into the sheet's content layout at once when the sheet has a context (its callers then set its margins), else when it shows. */
    fun addView(view: View) {
        views.add(view)
        context?.let { content(it).addView(view) }
    }

    private fun content(context: Context): LinearLayout = column ?: LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
    }.also { column = it }

    fun showDialog(manager: FragmentManager) {
        if (!isAdded) {
            show(manager, javaClass.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val column = content(inflater.context)
        (column.getChildAt(0) as TextView).text = title
        views.filter { it.parent !== column }.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            column.addView(view)
        }
        (column.parent as? ViewGroup)?.removeView(column)
        return ScrollView(inflater.context).apply { addView(column) }
    }
}
