package com.zalleren.android.business.order.v2.cancelorder

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import kotlinx.coroutines.launch

/**
 * Asks the ticket service, while the activity lives, whether an order may be cancelled for a
 * reason, and what it offers instead; a failed request answers null.
 */
class CancelOrderViewModel(private val activity: AppCompatActivity) {

    fun checkCancelOrder(orderId: Long, result: (CancelReasonEntity?) -> Unit) {
        activity.lifecycleScope.launch {
            result(runCatching {
                LitbService.with().path("/ticket/cancelOrder/reasons")
                    .parameters(listOf(Pair("orderId", orderId)))
                    .asyncIO<BaseResultEntity<CancelReasonEntity>>()?.info
            }.getOrNull())
        }
    }

    fun getCancelOrderTips(orderId: Long, reasonId: String, result: (CancelOrderTipEntity?) -> Unit) {
        activity.lifecycleScope.launch {
            result(runCatching {
                LitbService.with().path("/ticket/cancelOrder/tips")
                    .parameters(listOf(Pair("orderId", orderId), Pair("reasonId", reasonId)))
                    .asyncIO<BaseResultEntity<CancelOrderTipEntity>>()?.info
            }.getOrNull())
        }
    }
}
