package com.zalleren.android.base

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

    fun setTitle(title: String) {
        this.title = title
    }

    fun addViewList(list: List<View>) {
        views.clear()
        views.addAll(list)
    }

    fun addView(view: View) {
        views.add(view)
    }

    fun showDialog(manager: FragmentManager) {
        if (!isAdded) {
            show(manager, javaClass.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
        views.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            column.addView(view)
        }
        return ScrollView(context).apply { addView(column) }
    }
}
