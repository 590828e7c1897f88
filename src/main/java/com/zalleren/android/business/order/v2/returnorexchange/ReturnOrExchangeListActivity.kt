/*
 * The intent's order id drives a single precheck request, and loadList turns its answer into
 * adapter rows. The adapter's two callbacks go to the apply launcher and to the ticket web page.
 * Because the launcher's callback always calls loadList again, any change made on the apply page
 * shows once that page closes.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.RoeOrderEntity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom

/**
 * An order's returns and exchanges: the products that may still be returned or exchanged, each
 * opening the apply page for a return or an exchange, and the requests made, each opening its
 * ticket. The list is fetched again when the apply page closes.
 */
class ReturnOrExchangeListActivity : BaseActivityV2() {
    /**
     * Empty when the intent has no "orderId"; openActivity below puts it under that key.
     */
    private val orderId: String by lazy { intent.getStringExtra("orderId").orEmpty() }
    private val viewModel: ReturnOrExchangeViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Registered as a property so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val applyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onListActivityResult)
    /**
     * Lazy, so both listeners are wired before onCreate hands the adapter to the list.
     */
    private val mAdapter by lazy {
        ReturnOrExchangeListAdapter().apply {
            setOnTicketAction { product, requestType -> toApply(product, requestType) }
            setOnCheckTicket { toTicketDetail(it.ticketCode) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_or_exchange_list)
        setTitle(getString(R.string.ticket_return_or_exchange))
        findViewById<RecyclerView>(R.id.rvReturnOrExchange).adapter = mAdapter
        loadList()
    }

    private fun loadList() {
        // The products row is added only when there are products to return. For example, no
        // products and two requests give two request rows, and a null answer clears the list.
        launchWithLoadingAndCollectCustom(
            request = { viewModel.checkOrderByRoe(orderId) },
            onSuccess = { result ->
                val toReturn = result?.productsToReturn?.takeIf { it.isNotEmpty() }?.let { RoeOrderEntity.ProductsToReturn(it) }
                mAdapter.setNewInstance((listOfNotNull<MultiItemEntity>(toReturn) + result?.currentRequests.orEmpty()).toMutableList())
            }
        )
    }

    /** The apply page has closed, maybe with a new request: the list is fetched again. */
    private fun onListActivityResult(result: ActivityResult) {
        // The result code and data are ignored, so a cancelled apply page also triggers a reload.
        loadList()
    }

    private fun toApply(product: ProductTicketEntity, requestType: Int) {
        val params = ReturnOrExchangeApplyActivity.RoeApplyParams(product, requestType, orderId)
        applyLauncher.launch(Intent(this, ReturnOrExchangeApplyActivity::class.java).putExtra("params", params))
    }

    private fun toTicketDetail(ticketCode: String?) {
        // A request without a ticket code opens nothing.
        if (ticketCode.isNullOrEmpty()) return
        startActivity(Intent(this, TicketsWebViewActivity::class.java)
            .putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketCode).putExtra("title", getString(R.string.MyTickets)))
    }

    companion object {
        fun openActivity(context: Context, orderId: String) {
            context.startActivity(Intent(context, ReturnOrExchangeListActivity::class.java).putExtra("orderId", orderId))
        }
    }
}
