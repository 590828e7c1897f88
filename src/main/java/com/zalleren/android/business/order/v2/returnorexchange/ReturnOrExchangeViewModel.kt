package com.zalleren.android.business.order.v2.returnorexchange

import androidx.lifecycle.ViewModel
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.order.bean.TicketListResponseEntity

/** The returns and exchanges of an order. */
class ReturnOrExchangeViewModel : ViewModel() {

    /** The order's return and exchange requests with their progress; null when none came back. */
    suspend fun getRoeProgressList(orderId: String): TicketListResponseEntity? =
        LitbService.with().path(LitbApi.ROE_PROGRESS_LIST).parameters(listOf("orderId" to orderId))
            .asyncIO<BaseResultEntity<TicketListResponseEntity>>()?.info
}
