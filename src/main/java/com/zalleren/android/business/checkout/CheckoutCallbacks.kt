package com.zalleren.android.business.checkout

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.match.MatchInterfaceFactory
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp

// The checkout screen's callbacks: the answers of CheckoutPresenter's re-pricings, the payment
// list's choices, and the taps of its dialogs and texts.

/** A choice was priced again: the screen shows the new checkout. */
open class RepricedCallback(private val activity: CheckoutActivity) : (GetCheckoutFakeResp) -> Unit {
    override fun invoke(resp: GetCheckoutFakeResp) = activity.success()
}

/** A choice could not be priced: the shop's message is shown. */
open class RepricingFailedCallback(private val activity: CheckoutActivity) : (String) -> Unit {
    override fun invoke(message: String) = activity.fail(message)
}

class ModifyShippingInsuranceSuccess(activity: CheckoutActivity) : RepricedCallback(activity)
class ModifyShippingInsuranceFailure(activity: CheckoutActivity) : RepricingFailedCallback(activity)
class ModifyShippingInsuranceNewSuccess(activity: CheckoutActivity) : RepricedCallback(activity)
class ModifyShippingInsuranceNewFailure(activity: CheckoutActivity) : RepricingFailedCallback(activity)
class ModifyDutyInsuranceSuccess(activity: CheckoutActivity) : RepricedCallback(activity)
class ModifyDutyInsuranceFailure(activity: CheckoutActivity) : RepricingFailedCallback(activity)
class ModifyRewardsCreditSuccess(activity: CheckoutActivity) : RepricedCallback(activity)
class ModifyRewardsCreditFailure(activity: CheckoutActivity) : RepricingFailedCallback(activity)
class ContinueProductSuccessCallback(activity: CheckoutActivity) : RepricedCallback(activity)
class ContinueProductErrorCallback(activity: CheckoutActivity) : RepricingFailedCallback(activity)

/** The method tapped in the payment list is the one the order will be paid with. */
class PayMethodClickListener(private val activity: CheckoutActivity) : (PayNameEnum, PayNameDTO) -> Unit {
    override fun invoke(name: PayNameEnum, info: PayNameDTO) {
        activity.checkoutPresenter.selectedPayFrontMethodName = name
        activity.checkoutPresenter.selectedPayFrontMethodInfo = info
    }
}

class BankInfoSelectListener(private val activity: CheckoutActivity) : (BankInfo?) -> Unit {
    override fun invoke(bankInfo: BankInfo?) {
        activity.checkoutPresenter.selectBankInfo = bankInfo
    }
}

class CurpFormContentChangedListener(private val activity: CheckoutActivity) : (String?) -> Unit {
    override fun invoke(curp: String?) {
        activity.checkoutPresenter.curpFormContent = curp
    }
}

/** The method's currency became the shop's: the checkout is priced again in it. */
class PaymentLayoutCurrencyChangedListener(
    private val activity: CheckoutActivity,
    private val layout: com.zalleren.android.business.pay.widget.PaymentLayout,
) : (String) -> Unit {
    override fun invoke(payNameCode: String) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyCheckoutInfo(RepricedCallback(activity), RepricingFailedCallback(activity))
    }
}

/** "Continue" on a failed payment: the customer stays to pay another way. */
class PayErrorContinueListener(private val dialog: EzDialog, private val activity: CheckoutActivity) : (EzDialog) -> Unit {
    override fun invoke(d: EzDialog) = dialog.dismiss()
}

/** "Details" on a failed payment: the order, placed and awaiting payment, is opened. */
class PayErrorDetailsListener(private val dialog: EzDialog, private val activity: CheckoutActivity) : (EzDialog) -> Unit {
    override fun invoke(d: EzDialog) {
        dialog.dismiss()
        OrderDetailActivityV2.openActivity(activity, OrderDetailActivityV2.OrderDetailParams(activity.orderId))
        activity.finish()
    }
}

/** Opens the shop's terms of use, in the customer's language. */
class TermsClickSpanAction(private val language: String, private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() = activity.onWebActivity(MatchInterfaceFactory.getMatchInterface().jupiterHost.toString() + "/" + language + "/terms")
}

/** Opens the shop's privacy policy, in the customer's language. */
class PolicyClickSpanAction(private val language: String, private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() = activity.onWebActivity(MatchInterfaceFactory.getMatchInterface().jupiterHost.toString() + "/" + language + "/privacy")
}

/** Closing PayPal's notice leaves the payment unsent. */
object PayPalPsd2RightCloseListener : (EzDialog) -> Unit {
    override fun invoke(dialog: EzDialog) = dialog.dismiss()
}
