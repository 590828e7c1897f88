/*
 * Shows a row that leads to the user's support tickets. onBind sets the row text only when the
 * inflated root is a TextView, and it installs a DispatchClickListener built from this holder and
 * the id 0. The companion's static onTicketsClick forwards to the private handler, which records a
 * tracking click and then opens TicketsWebViewActivity with url and title extras.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

class ListTicketsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup)
            : this(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_tickets, parent, false))

    private fun onTicketsClick(v: View) {
        toTicketsList()
    }

    private fun toTicketsList() {
        // The tracking click is recorded before the activity starts.
        OrderTrackHelper.orderList.clickCsTips()
        val intent = Intent(itemView.context, TicketsWebViewActivity::class.java)
        // The stored language code, English when none is stored, becomes the first path segment of
        // the ticket list URL.
        val sp_language = FileUtil.loadString("pref_language", "en")
        // Example: with nothing stored, the url is the jupiterHost of the current match interface
        // followed by "/en/ticket/list".
        intent.putExtra("url", "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/${sp_language}/ticket/list")
        intent.putExtra("title", itemView.context.getString(R.string.MyTickets))
        itemView.context.startActivity(intent)
    }

    /**
     * JvmStatic exposes a class-level static method, so Java callers can reach the private handler
     * through a holder instance.
     */
    companion object {
        @JvmStatic
        fun onTicketsClick(holder: ListTicketsViewHolder, v: View) {
            holder.onTicketsClick(v)
        }
    }

    fun onBind(txt: String) {
        (itemView as? TextView)?.text = txt
        itemView.setOnClickListener(DispatchClickListener(this, 0))
    }
}
