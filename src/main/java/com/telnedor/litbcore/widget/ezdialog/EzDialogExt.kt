package com.telnedor.litbcore.widget.ezdialog

import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.list.PlainListDialogAdapter

/** A view counts as shown when it is visible and, for a text view, holds text. */
fun isVisible(view: View?): Boolean = when {
    view == null || view.visibility != View.VISIBLE -> false
    view is TextView -> !view.text.isNullOrBlank()
    else -> true
}

fun EzDialog.resolveColor(@ColorRes res: Int? = null, @AttrRes attr: Int? = null, fallback: (() -> Int)? = null): Int =
    EzDialogUtil.resolveColor(windowContext, res, attr, fallback)

/** Puts the layout viewRes, or view, into the dialog's container. */
fun EzDialog.customView(@LayoutRes viewRes: Int? = null, view: View? = null): EzDialog {
    val content = view ?: LayoutInflater.from(windowContext).inflate(viewRes ?: 0, binding.containerView, false)
    return addContainerView(content)
}

/** The adapter of the dialog's list, when it shows one. */
val EzDialog.listAdapter: RecyclerView.Adapter<*>?
    get() = binding.listView.adapter

/** Shows the items as a list; a tap hands the dialog and the index to selection. */
fun EzDialog.listItems(message: List<Any?>, selection: ((EzDialog, Int) -> Unit)? = null): EzDialog = apply {
    binding.listView.visibility = View.VISIBLE
    binding.listView.layoutManager = LinearLayoutManager(windowContext)
    binding.listView.adapter = PlainListDialogAdapter(this, message.map { it.toString() }, selection)
}

/** Shows a date picker; OK hands the picked year, month (from 0) and day to callback. */
fun EzDialog.datePicker(callback: (year: Int, month: Int, day: Int) -> Unit): EzDialog {
    val picker = DatePicker(windowContext)
    customView(null, picker)
    positiveButton(android.R.string.ok, null, { callback(picker.year, picker.month, picker.dayOfMonth) })
    negativeButton(android.R.string.cancel)
    show()
    return this
}
