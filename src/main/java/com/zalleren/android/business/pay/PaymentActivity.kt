/*
 * Runs the cashier screen. It reads the order id and cashier type from the intent, builds a
 * PaymentLayout, asks PaymentViewModel for the order's payment methods and binds them,
 * preselecting the method named by "pay_name". Tapping pay checks the selected method's form, then
 * sets PaymentParams on the view model's payEvent. payResource answers with loading, success (open
 * PayResultActivity and close) or error (a toast). The screen also acts on a provider page's
 * result passed back in "pay_result", and shows a secure-payment label once the scroll view
 * reaches its end.
 */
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
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.PayMethodCallback
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.databinding.ActivityPaymentBinding
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO

/**
 * The cashier: pays an order ("order_id"), or the VIP membership ("type"), with one of the
 * order's payment methods (the one chosen before, "pay_name", is picked). A payment the provider
 * answers goes on to its result page; a declined one stays here with the reason.
 */
class PaymentActivity : BaseActivityV2() {
    lateinit var binding: ActivityPaymentBinding
    lateinit var titleBar: View
    /** The screen's height, in pixels. */
    var sHeight: Int = 0
    private val viewModel by viewModels<PaymentViewModel>()
    private var orderId: Long = 0L
    private lateinit var paymentLayout: PaymentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBar = findViewById(R.id.titleBar)
        titleBar.initTitleBar(getString(R.string.Payment))
        sHeight = resources.displayMetrics.heightPixels
        // A missing order id gives 0, and that 0 is still used to fetch the methods and to build
        // the payment.
        orderId = intent.getLongExtra(ORDER_ID, 0L)
        // With no "type" extra, or one that isn't a CashierType, the cashier pays an order.
        viewModel.cashierType = intent.getSerializableExtra("type") as? CashierType ?: CashierType.ORDER
        paymentLayout = PaymentLayout(this, orderId, null)
        paymentLayout.setExpandViewCallback(PaymentLayoutScrollListener(this))
        // a method's form tells the customer what stops it (Klarna's errors, a declined authorization)
        paymentLayout.setPayMethodCallback(object : PayMethodCallback {
            override fun updateInstallmentInfo(installmentDTO: CalculateInstallmentDTO?) {}

            override fun message(message: CharSequence?) {
                message?.let { toast(it) }
            }
        })
        binding.llPaymentLayout.addView(paymentLayout)
        viewModel.payNameResource.observe(this) { resp ->
            if (resp == null || !rpcSuccess(resp.result.code)) {
                // A failed call posts null through postTo's onError, so the generic failure
                // message shows. An answer with a non-success code shows the server's message when
                // it isn't empty.
                toast(resp?.result?.msg?.takeIf { it.isNotEmpty() } ?: getString(R.string.sorry_payment_fail))
                return@observe
            }
            val data = resp.data
            // default is used below as an index into methods, so mapper gives back the index to
            // select when no method was asked for, plus the models the layout shows.
            val (default, methods) = data.payNameListList.mapper(data.orderInfo, data.cardListList)
            val payName = intent.getIntExtra(PAY_NAME, -1)
            // pay_name carries a PayNameEnum ordinal. For example, 3 selects the first method
            // whose payNameCode has ordinal 3. The default -1 matches nothing, and neither does an
            // absent code, so the mapper's default index is used.
            val chosen = methods.indexOfFirst { it.payMethodInfo?.payNameCode?.ordinal == payName }
            paymentLayout.bindData((if (chosen >= 0) chosen else default) to methods)
            binding.btnPay.setText(getString(R.string.pay_amount, data.orderInfo.realAmount))
        }
        // The request goes out after the observer is attached, and postTo posts the answer, so the
        // observer gets it on the main thread whenever it arrives.
        viewModel.fetchPayNames(orderId)
        viewModel.payResource.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // resource.data is ((code, string), response), and the string returned by the
                    // pay call is passed on as the serial number, or an empty string when there is
                    // none.
                    PayResultActivity.openActivity(this, orderId, resource.data?.first?.second ?: "")
                    // Closing the cashier takes it off the back stack, so going back from the
                    // result page does not land on the paid order.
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
            when {
                // With no method selected, nothing is checked or sent.
                paymentLayout.getSelectPayLayout() == null -> toast(R.string.select_a_payment_method)
                // Data is collected only from a form that passes checkPayValidate. A payment is
                // sent only when the selected data has a payMethodInfo, with an empty
                // PayResultInfo when the form gave none.
                paymentLayout.checkPayValidate(PaymentScrollToOffsetListener(this)) ->
                    paymentLayout.getSelectPaymentData({ data, info -> data?.payMethodInfo?.let { pay(it, info ?: PayResultInfo()) } })
            }
        }
        // Each scroll checks again whether the scroll view has reached its bottom.
        binding.paymentScrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            showBottomIdentificationLabelSize()
        }
        // The check also runs once at start, so a list too short to scroll shows the label right
        // away.
        showBottomIdentificationLabelSize()
        // a provider page's result: an answered payment goes on to its result page, a declined one stays here and says so
        (intent.getSerializableExtra(PAY_RESULT) as? PayWebResultEntity)?.let { result ->
            if (result.success) {
                // A null paymentSerialNo is passed as an empty string.
                PayResultActivity.openActivity(this, orderId, result.paymentSerialNo.orEmpty())
                finish()
            } else {
                toast(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
            }
        }
    }

    /** Sends the payment of the order with the chosen method and what its form took. */
    private fun pay(method: PayNameDTO, info: PayResultInfo) {
        // kalrnaToken is sent as authToken, and the from field is this class's simple name.
        viewModel.payEvent.value = PaymentParams(orderId = orderId, screenName = screenName(), from = PaymentActivity::class.java.simpleName,
            payNameCode = method.payNameCode, payNameCodeStr = method.payNameCodeStr, payChannel = method.payChannel,
            taxCodeOrIdCard = info.taxCodeOrIdCard, installmentInfo = info.installmentInfo, bankCode = info.bankCode,
            authToken = info.kalrnaToken, phoneCode = info.phoneCode)
    }

    /** The secure-payment label under the methods shows once they are scrolled to their end. */
    fun showBottomIdentificationLabelSize() {
        // canScrollVertically(1) is false once the content is scrolled to its bottom, or when it
        // cannot scroll at all.
        binding.llBottomIcon.root.isVisible = !binding.paymentScrollView.canScrollVertically(1)
    }

    companion object {
        const val ORDER_ID = "order_id"
        const val PAY_NAME = "pay_name"
        const val PAY_RESULT = "pay_result"

        /**
         * A payName of -1 means no method is preselected.
         */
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
