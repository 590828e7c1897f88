/*
 * Turns a list of categories into plain TextView rows, reusing a recycled TextView when one is
 * passed in and otherwise building one in code.
 */
package com.zalleren.android.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalleren.android.model.Category

/**
 * The categories under an expanded category of the filter: one name a row.
 */
class CategoryTreeExpandItemAdapter(
    private val context: Context,
    private val data: ArrayList<Category>
) : BaseAdapter() {

    fun getAllData(): ArrayList<Category> = data

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Category = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view that is not a TextView is discarded. A new row gets 12dp of padding
        // scaled by density, doubled on the left: at density 3 that is 36px on three sides and
        // 72px on the left.
        val view = convertView as? TextView ?: TextView(context).apply {
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding * 2, padding, padding, padding)
        }
        view.text = data[position].category_name
        return view
    }
}
