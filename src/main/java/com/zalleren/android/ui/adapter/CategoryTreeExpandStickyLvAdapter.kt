package com.zalleren.android.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalleren.android.model.CategoryTreeBean
import com.zalleren.android.model.CategoryTreeItem
import com.zalleren.android.ui.widget.InbuildGridView
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter

/**
 * Top categories of the category filter, one section each: the header shows the category's name,
 * and its row lists the categories under it while the section is the expanded one (expandSection
 * index, -1 for none). A tap on one of those goes to the item click listener.
 */
class CategoryTreeExpandStickyLvAdapter(
    private val context: Context,
    private val categoryTreeBean: CategoryTreeBean
) : BaseAdapter(), StickyListHeadersAdapter {

    private var expandSectionIndex = categoryTreeBean.select_positon
    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getExpandSectionIndex(): Int = expandSectionIndex

    fun setExpandSectionIndex(index: Int) {
        expandSectionIndex = index
        notifyDataSetChanged()
    }

    /** Expands again the section the bean has selected. */
    fun restoreExpandView() {
        setExpandSectionIndex(categoryTreeBean.select_positon)
    }

    override fun getCount(): Int = categoryTreeBean.mSecondMenuList.size

    override fun getItem(position: Int): CategoryTreeItem = categoryTreeBean.mSecondMenuList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getHeaderId(position: Int): Long = position.toLong()

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val header = convertView as? TextView ?: TextView(context).apply {
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        header.text = getItem(position).category_name
        return header
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (position != expandSectionIndex) {
            return View(context)
        }
        return InbuildGridView(context).apply {
            numColumns = 1
            adapter = CategoryTreeExpandItemAdapter(context, getItem(position).mSecondMenuList)
            onItemClickListener = this@CategoryTreeExpandStickyLvAdapter.onItemClickListener
        }
    }
}
