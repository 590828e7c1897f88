package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.databinding.ActivityPaymentBinding
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams

/**
 * The cashier: pays an order ("order_id"), or the VIP membership ("type"). A payment the
 * provider answers goes on to its result page; a declined one stays here with the reason.
 */
class PaymentActivity : BaseActivityV2() {
    lateinit var binding: ActivityPaymentBinding
    lateinit var titleBar: View
    /** The screen's height, in pixels. */
    var sHeight: Int = 0
    private val viewModel by viewModels<PaymentViewModel>()
    private var orderId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBar = findViewById(R.id.titleBar)
        titleBar.initTitleBar(getString(R.string.Payment))
        sHeight = resources.displayMetrics.heightPixels
        orderId = intent.getLongExtra(ORDER_ID, 0L)
        viewModel.cashierType = intent.getSerializableExtra("type") as? CashierType ?: CashierType.ORDER
        viewModel.payResource.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    PayResultActivity.openActivity(this, orderId, resource.data?.first?.second ?: "")
                    finish()
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    toast(resource.throwable?.message ?: getString(R.string.sorry_payment_fail))
                }
                else -> Unit
            }
        }
        binding.btnPay.setOnClickListener {
            PaymentTrackHelper.onPaymentTrack(it)
            viewModel.payEvent.value = PaymentParams(orderId = orderId, screenName = screenName(), from = PaymentActivity::class.java.simpleName)
        }
        binding.paymentScrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            showBottomIdentificationLabelSize()
        }
        showBottomIdentificationLabelSize()
    }

    /** The secure-payment label under the methods shows once they are scrolled to their end. */
    fun showBottomIdentificationLabelSize() {
        binding.llBottomIcon.root.isVisible = !binding.paymentScrollView.canScrollVertically(1)
    }

    companion object {
        const val ORDER_ID = "order_id"
        const val PAY_NAME = "pay_name"
        const val PAY_RESULT = "pay_result"

        fun openPaymentActivity(context: Context, orderId: Long, payName: Int = -1) {
            context.startActivity(intent(context, orderId).putExtra(PAY_NAME, payName))
        }

        /** Comes back to the cashier with a provider page's result. */
        fun openPaymentActivity(context: Activity, orderId: Long, result: PayWebResultEntity) {
            context.startActivity(intent(context, orderId).putExtra(PAY_RESULT, result))
        }

        private fun intent(context: Context, orderId: Long) =
            Intent(context, PaymentActivity::class.java).putExtra(ORDER_ID, orderId)
    }
}
