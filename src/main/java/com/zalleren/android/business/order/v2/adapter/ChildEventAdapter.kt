/*
 * Binds the events of one logistics entry into a nested list, one row per
 * LogisticsItem.LogisticsEvent, drawn as a timeline step with lines above and below a dot. Rows
 * with a non-empty link collapse their content, and other rows show a title, a time and colours
 * picked by eventStatus. The parent supplies isLastItem and showExpand. The first adds closing
 * padding and drops the trailing line on the final event, and the second forces every event
 * visible regardless of its show flag.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.formatTime
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity

/**
 * data goes to BaseQuickAdapter, and both flags are fixed for the adapter's life, so changing them
 * means building a new adapter.
 */
class ChildEventAdapter( data: MutableList<LogisticsItem.LogisticsEvent>,
                         private val isLastItem: Boolean,
                         private val showExpand: Boolean): BaseQuickAdapter<LogisticsItem.LogisticsEvent, BaseViewHolder>(R.layout.item_logistic_child_event, data) {
    public override fun convert(holder: BaseViewHolder, item: LogisticsItem.LogisticsEvent) {
        val event = item
        // A linked event hides llItem and gives it zero height so it takes no space, while the row
        // itself stays in the list.
        if (!TextUtils.isEmpty(event.link)){
            holder.getView<LinearLayout>(R.id.llItem).visibility=View.GONE
            holder.getView<View>(R.id.llItem).run {
                val lp= layoutParams
                lp.height = 0
                layoutParams = lp
            }
        } else {
            holder.getView<LinearLayout>(R.id.llItem).visibility=View.VISIBLE
            // showExpand overrides a false show flag; with neither set, the whole row is collapsed
            // further down.
            var showTag = event.show
            if (showExpand) showTag = true
            val timeTv = holder.getView<TextView>(R.id.timeTv)
            // Padding is reset first because holders are reused, and only the final event of the
            // last group adds its 16dp.
            timeTv.setPadding(0,0,0,0)
            if (isLastItem) {
                LogUtils.d("test_last", "${getItemPosition(item)},${data.lastIndex}")
                // getItemPosition finds the item's index in data, and a match with lastIndex marks
                // the final event, e.g. the fourth of four at index 3.
                holder.setGone(R.id.endLineView, getItemPosition(item) == data.lastIndex)//是最后一个
                timeTv.setPadding(0,0,0, if (getItemPosition(item) == data.lastIndex) {
                    getDp(16)//是最后一个
                } else 0
                )
            }

            // The first event has no line above it and its tvDot is hidden.
            holder.setGone(R.id.topLineView, getItemPosition(item) == 0)//是第一个
            holder.setGone(R.id.tvDot, getItemPosition(item) == 0)

            holder.itemView.apply {
                visibility = if(showTag) View.VISIBLE else View.GONE
                // Zero-size params keep a hidden row from taking any space, while a shown row gets
                // full width and wraps its height.
                val lp = if (showTag) RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) else RecyclerView.LayoutParams(0, 0)
                layoutParams = lp
            }
            // Statuses 1 and 3 draw solid lines in the same colour and differ only in title
            // colour. Status 2 draws dashed lines with lighter text, and any other value sets no
            // colours.
            when(event.eventStatus){
                1L -> {
                    holder.setTextColorRes(R.id.titleTv, R.color.color_666666)
                    holder.setBackgroundColor(R.id.topLineView, ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f))
                    holder.setBackgroundColor(R.id.endLineView, ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f))
                }
                2L -> {
                    holder.setTextColorRes(R.id.titleTv, R.color.color_999999)
                    holder.setBackgroundResource(R.id.topLineView, R.drawable.vertical_dash_line)
                    holder.setBackgroundResource(R.id.endLineView, R.drawable.vertical_dash_line)
                }
                3L -> {
                    holder.setTextColorRes(R.id.titleTv, R.color.color_222222)
                    holder.setBackgroundColor(R.id.topLineView, ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f))
                    holder.setBackgroundColor(R.id.endLineView, ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f))
                }
            }

            val title= if (!TextUtils.isEmpty(event.link)) {
                "${event.title}\n<font color='#2D6FFF'>${event.link}</font>"
            } else {
                event.title
            }
            val contentTv = holder.getView<TextView>(R.id.titleTv)
            contentTv.text= title.formatAsHtml()
            // Taps open the link in a web view screen with a dark status bar and a white title
            // background.
            holder.getView<TextView>(R.id.titleTv).setOnClickListener {
                if (TextUtils.isEmpty(event.link)) return@setOnClickListener
                contentTv.context.startActivity(Intent(contentTv.context, WebViewCookiesBaseActivity::class.java).apply {
                    putExtra("url", event.link)
                    putExtra("extra_status_dark", true)
                    putExtra("extra_title_bg_color", R.color.white)
                })
            }
            // A zero eventTime hides the time; otherwise it shows as month-day hour:minute, e.g.
            // "03-07 14:05".
            holder.setText(R.id.timeTv, formatTime(event.eventTime, "MM-dd HH:mm"))
                .setGone(R.id.timeTv, event.eventTime == 0L)
        }
    }
}
