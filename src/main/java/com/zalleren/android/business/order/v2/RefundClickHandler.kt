/*
 * Builds and shows a bottom-styled dialog listing return or exchange progress tickets for one
 * order. It splits progressList into early-history tickets, grouped into one ReturnHistory header
 * item, and the other tickets, each wrapped as a ReturnWithProgress row. It then feeds the mixed
 * list to ReturnOrExchangeListAdapter, whose view, fill and refund-method actions go to handlers
 * sharing the activity and order id.
 */
package com.zalleren.android.business.order.v2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeListAdapter

internal class RefundClickHandler(
    private val activity: OrderDetailActivityV2,
    private val orderId: String
) : (TicketListResponseEntity?) -> Unit {
    override fun invoke(ticketListResponseEntity: TicketListResponseEntity?) {
        val list = mutableListOf<MultiItemEntity>()
        // Only items whose isEarlyHistory is exactly true land here. Items with a null flag match
        // neither filter and are dropped. For example, flags [true, false, null] give
        // [ReturnHistory([first]), ReturnWithProgress(second)].
        val history: MutableList<TicketListResponseEntity.ProgressTicketEntity> =
            ticketListResponseEntity?.progressList?.filter { it.isEarlyHistory == true }
                ?.toMutableList() ?: mutableListOf()
        // All early-history tickets collapse into a single ReturnHistory item placed first, and it
        // is added only when at least one exists.
        if (history.isNotEmpty())
            list.add(ReturnHistory(history))

        val collection: MutableList<ReturnWithProgress> =
            ticketListResponseEntity?.progressList?.filter { it.isEarlyHistory == false }
                ?.map {
                    ReturnWithProgress(it)
                }?.toMutableList()
                ?: mutableListOf()
        // A null response or null progressList leaves the list empty, yet the dialog is still
        // built and shown below.
        if (collection.isNotEmpty())
            list.addAll(collection)
        val dialog = CommonDialog.Builder(activity)
            .setContentView(R.layout.dialog_roe_progress_list)
            .setText(com.velsatia.uimodel.R.id.tvTitle, activity.getString(R.string.ticket_return_progress))
            .fromBottom(false)
            .setWidthAndHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).create()
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
            dismissDialogOnClick(dialog, it)
        }

        // The content layout must contain rvReturnProgress as a RecyclerView, or this cast throws.
        val recyclerView = dialog.getView(R.id.rvReturnProgress) as RecyclerView
        val adapter = ReturnOrExchangeListAdapter()
        adapter.setOnViewReturnInfo(ViewReturnInfoHandler(activity, orderId))
        adapter.setOnFillReturnInfo(FillReturnInfoHandler(activity, orderId))
        // The refund-method handler receives the dialog's RecyclerView, so it acts on this list
        // rather than on the activity's own views.
        adapter.setShowRefundMethod(RefundMethodHandler(activity, recyclerView))
        // The data is set before the adapter is attached and before the dialog is shown.
        adapter.setNewInstance(list)
        recyclerView.adapter = adapter
        dialog.show()
    }

    companion object {
        private fun dismissDialogOnClick(dialog: CommonDialog, v: View?) {
            dialog.dismiss()
        }
    }
}
