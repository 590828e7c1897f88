/*
 * Row that lists related keywords as chips in a FlexboxLayout. Each chip opens a product-list
 * search for its word and carries analytics event tags. onBind rebuilds every chip on each call
 * and then calls visibleReport on the flexbox.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper

class SearchEmptyViewHolder(var view: View) :
    RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.item_search_empty, parent, false))

    /**
     * An empty word list returns at once, leaving earlier chips and visibility as they were.
     * Otherwise flag 1 shows bottomllRelatedWords and any other value hides it, though the chips
     * are still rebuilt.
     */
    fun onBind(noneDisplayRelatedWords: List<String>, flag: Int) {
        if (noneDisplayRelatedWords.isEmpty()) {
            return
        }
        view.findViewById<LinearLayout>(R.id.bottomllRelatedWords).run {
            visibility = if (flag == 1) View.VISIBLE else View.GONE
            (findViewById<FlexboxLayout>(R.id.bottomFlKeywords)).run {
                // Clearing first stops repeated binds of a recycled holder from stacking duplicate
                // chips.
                removeAllViews()
                noneDisplayRelatedWords.forEachIndexed { index, s ->
                    LayoutInflater.from(this.context).inflate(R.layout.item_related_search_key_word, null, false).apply {
                        // Both tags hold related-search events keyed by the chip's index as a
                        // string; the click tag passes the word as ccid. The third word "shoes"
                        // gives index "2".
                        this.setTag(R.id.clickTag, ReportUtils.createRelatedSearchWordEvent("$index", ccid = s))
                        val textView = this as TextView
                        textView.text = s
                        textView.setOnClickListener(object : ReportOnClickListener() {
                            override fun onClick(v: View?) {
                                // super.onClick is called before navigating so the base listener's
                                // handling runs on every tap.
                                super.onClick(v)
                                val context = textView.context
                                val params = ProductListParams()
                                params.keywords = s
                                NativeJumper.jumpProductList(context, params)
                            }
                        })
                        setTag(R.id.eventTag, ReportUtils.createRelatedSearchWordEvent("$index", s))
                        addView(this)
                        val param = this.layoutParams as FlexboxLayout.LayoutParams
                        // setMargins takes left, top, right, bottom, so each chip gets 9dp above
                        // and to its right.
                        param.setMargins(0, getDp(9), getDp(9), 0)
                        this.layoutParams = param
                    }
                }
                // Called once, after all chips have been added.
                visibleReport()
            }
        }
    }
}
