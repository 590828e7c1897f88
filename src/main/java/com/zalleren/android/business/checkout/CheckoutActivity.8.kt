package com.zalleren.android.business.checkout

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.gms.wallet.PaymentData
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.isUpVersionSupped
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.VerticalImageSpan
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.GooglePayDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.OrderProduct
import org.json.JSONObject

class CheckoutActivity : BaseActivityV2() {

    lateinit var binding: ActivityCheckoutBinding

    private var payTypeEnum: PayTypeEnum = PayTypeEnum.NONE


    var googlePayMethodModel: PayMethodGooglePayModel? = null
    var googlePayResultInfo: PayResultInfo? = null

    var orderId: Long = 0
    var payParams: PaymentParams? = null
    private val randomTrack: Int = 0


    private fun requestPay(
        payInfo: PayNameDTO,
        payResultInfo: PayResultInfo,
        ckoTokenList: MutableList<CkoTokenDTO>?
    ) {
        // Works on a copy so the fields set below never change the shared payParams. If payParams
        // is null, paramsTemp stays null and null is posted to payEvent.
        var paramsTemp: PaymentParams? = payParams?.copy()
        var cardInfo: CardInfo = CardInfo.newBuilder()
            .setCardNo(payResultInfo.cardNo)
            .setCardTypeId(payResultInfo.cardTypeId)
            .setCardTypeCode(payResultInfo.cardTypeCode)
            .setExpiredDate(payResultInfo.expiredDate)
            .setSecurityCode(payResultInfo.securityCode)
            .setName(payResultInfo.name)
            .build()
        paramsTemp?.let { params ->
            if (!isUpVersionSupped(payInfo)) { //新版本不用设置这个字段
                params.payNameCode = payInfo.payNameCode
            }
            params.payNameCodeStr = payInfo.payNameCodeStr
            params.cardInfo = cardInfo
            params.taxCodeOrIdCardTypeEnum = payResultInfo.taxCodeOrIdCardTypeEnum
            params.taxCodeOrIdCard = payResultInfo.taxCodeOrIdCard
            params.installmentInfo = payResultInfo.installmentInfo
            params.bankCode = payResultInfo.bankCode
            params.authToken = payResultInfo.kalrnaToken
            params.phoneCode = payResultInfo.phoneCode
            params.interfaceMode = payResultInfo.interfaceMode
            params.requestType = 5
            params.payChannel = payInfo.payChannel
            // A Google Pay token takes priority over a CKO token list, and only one of the two is
            // put into payNameReqData.
            if (payResultInfo.googlePayResp != null) {
                params.payNameReqData = PayNameReqData.newBuilder()
                    .setGooglePay(
                        GooglePayDTO.newBuilder()
                            .setSignature(payResultInfo.googlePayResp?.token?.signature)
                            .setProtocolVersion(payResultInfo.googlePayResp?.token?.protocolVersion)
                            .setSignedMessage(payResultInfo.googlePayResp?.token?.signedMessage)
                            .build()
                    )
                    .build()
            } else if (ckoTokenList != null) {
                // 如果是CKO卡支付， 则需要传入卡们对应的token列表
                params.payNameReqData = PayNameReqData.newBuilder()
                    .addAllCko(ckoTokenList)
                    .build()
            }
        }
        val payType = payInfo.payType
        // Records the pay type of this attempt before the request is posted to the view model.
        payTypeEnum = payType
        viewModel.payEvent.value = paramsTemp
        PaymentTrackHelper.trackPaymentButtonClick(screenName(), orderId, payInfo.payNameCode, randomTrack) //埋点统计

    }

    /**
     * Handles the result of the Google Pay sheet. On success, the token is parsed from the payment
     * JSON and payment starts with that token.
     */
    private fun onPaymentResolved(activity: CheckoutActivity, result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        googlePayMethodModel?.payMethodInfo?.let { info ->
                            googlePayResultInfo?.let { resultInfo ->
                                val paymentInfo = paymentData.toJson()
                                // Follows the Google Pay PaymentData JSON layout
                                // paymentMethodData.tokenizationData.token. A missing key throws
                                // JSONException.
                                val token = JSONObject(
                                    paymentInfo
                                )
                                    .getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData")
                                    .getString("token")
                                Track.getSingleton().GAEventTrack(
                                    40,
                                    screenName(),
                                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                                    "CreateGoogleToken_Succ",
                                    "",
                                    null
                                )
                                // The token is stored on googlePayResultInfo, which is resultInfo,
                                // so requestPay below sees googlePayResp set and builds the Google
                                // Pay request data.
                                googlePayResultInfo?.googlePayResp = GooglePayResp(
                                    GsonUtils.getGsonInstance().fromJson(token, GooglePayToken::class.java)
                                )
                                showLoadingDialog()
                                // The CKO list is null because this payment is carried only by the
                                // Google Pay token.
                                requestPay(info, resultInfo, null)
                            }
                        }
                    }
                }
            }
            // Cancelling the sheet is shown as a payment failure and asks the user to use another
            // card or method.
            Activity.RESULT_CANCELED -> {
                Track.getSingleton().GAEventTrack(
                    40,
                    screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Cancel",
                    "",
                    null
                )
               val failedMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                showPayErrorDialog(failedMsg)
            }
            else -> {

            }
        }

    }

    private fun reportGooglePaySuccessOrFail(success: Boolean) {
        // Reports only when Google Pay is the selected front-end method, so other methods produce
        // no PaymentResult events.
        if (checkoutPresenter.selectedPayFrontMethodName != PayNameEnum.GOOGLE_PAY) {
            return
        }
        if (success) {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "succ",
                null
            )
        } else {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "fail",
                null
            )
        }
    }

    private fun showBackCartDialog(products: MutableList<OrderProduct?>?) {
        errorProductDialog.showBackCartDialog(
            items = products,
            countryName = checkoutPresenter.getAddressInfo()?.country?.name!!,
            type
        )
        errorProductDialog.setOnTopButtonClickListener { v: View? ->
            run {
                errorProductDialog.dismiss()
                finish()
            }
        }
    }

    private fun showContinueProductDialog(
        products: MutableList<OrderProduct?>?,
        newItems: MutableList<CheckedProduct?>
    ) {
        errorProductDialog.showContinuePurchaseDialog(products)
        errorProductDialog.setOnTopButtonClickListener { v: View? ->
            onContinueProductDialogClick(this, newItems, v)
        }
        errorProductDialog.setOnBottomButtonClickListener { v: View? ->
            finish()
        }
        errorProductDialog.setBottomText(resources.getString(R.string.back_to_cart))
    }

    private fun onContinueProductDialogClick(
        activity: CheckoutActivity,
        newItems: MutableList<CheckedProduct?>,
        v: View?
    ) {
        activity.run {
            // Replaces the checked items with the new list before modifyCheckoutInfo reads the
            // request.
            checkoutPresenter.req.checkedItems = ArrayList<CheckedProduct?>(newItems)
            errorProductDialog.dismiss()
            showLoadingDialog()
            checkoutPresenter.modifyCheckoutInfo(
                ContinueProductSuccessCallback(this),
                ContinueProductErrorCallback(this)
            )
        }
    }

    private fun showEditMsgDialog(b: MutableList<String?>?) {
        // Dismisses any open copy first so the message and button are set again on a closed
        // dialog.
        editMsgDialog.dismiss()
        editMsgDialog.message(
            null,
            resources.getString(R.string.dear_customer__in_order_to_provide_a_better_shipping_service_please_correct_this_address)
        )
        editMsgDialog.positiveButton(
            R.string.edit_shipping_address,  null,
            { // 编辑收货信息
            AddressActivity.openActivity(
                this@CheckoutActivity,
                checkoutPresenter.getAddressInfo()?.let { b?.let { it1 -> clearInvalidAddressInfo(it, it1) } },
                23213,
                source = AddressSource.CHECKOUT
            )
        }, null).cancelable(false)

        editMsgDialog.show()
    }

    private fun showMessageDialog() {
        dialog.show()
    }

    private fun showNetWorkErrorDialog(message: String?) {
        hideLoadingDialog()
        dialog.message(R.string.errormsg, null)
        dialog.show()
    }

    internal fun showPayErrorDialog(message: String) {
        EzDialog(this).let {
            it.title(R.string.sorry_payment_fail, null)
            it.message(null, message)
            // Not cancelable, so the user must choose Continue or Details.
            it.cancelable(false)
            it.positiveButton(
                R.string.Continue,
                null,
                PayErrorContinueListener(it, this),
                null
            )
            it.negativeButton(
                R.string.details,
                null,
                PayErrorDetailsListener(it, this),
                null
            )
            it.show()
        }
    }

    inner class AgreementClickSpan(val listener: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            listener.invoke()
        }
    }

    private fun showPaypalExpressAgreement(){
        // Shown only for PayPal Express login.
        if (!paypalExpressLogin) return
        // Uses the current action button label so the agreement text names the exact button the
        // user taps.
        val placeOrder = binding.btnAction.text.toString()
        val termsOfUse = getString(R.string.terms_of_use)
        val privacyPolicy = getString(R.string.PrivacyPolicy)
        val policy = getString(R.string.by_clicking_i_confirm_i_have_read_and_acknowledged)
        val content = String.format(
            policy,
            placeOrder,
            "<u>$termsOfUse</u>",
            "<u>$privacyPolicy</u>"
        )
        // The terms and privacy words are wrapped in <u> before HTML parsing, so the tags become
        // underline spans and do not appear in the visible text that indexOf searches.
        val spanned = content.formatAsHtml()
        var language = FileUtil.loadString("pref_language")
        val termsClickableSpan = AgreementClickSpan(TermsClickSpanAction(language, this))
        val policyClickableSpan = AgreementClickSpan(PolicyClickSpanAction(language, this))
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        // Spans are placed by finding the plain link words in the text built from the HTML, so
        // each must appear in the translated policy string. If indexOf returns -1, setSpan is
        // given a negative start and throws.
        val termsStart = spannableStringBuilder.indexOf(termsOfUse)
        val policyStart = spannableStringBuilder.indexOf(privacyPolicy)
        spannableStringBuilder.setSpan(termsClickableSpan, termsStart, termsStart + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)), termsStart, termsStart + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(policyClickableSpan, policyStart, policyStart + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)), policyStart, policyStart + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.viewPayMethod.tvPolicy?.apply {
            visibility = View.VISIBLE
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringBuilder
        }
    }

    private fun showPayPalPSD2Dialog(link: String?) {
        // Does nothing when there is no link to redirect to.
        link?.let {
            val plainText = getString(R.string.paypal_over_capture_tips)

            var drawable = AppCompatResources.getDrawable(this, R.drawable.icon_paypal_logo)
            // An image span needs bounds before it is drawn, so the drawable's own size is used.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            val bottomPlainText = getString(R.string.redirect_to_paypal)
            // The two trailing spaces are placeholders for the logo, so the image span covers only
            // the second one and the first stays as a gap after the text.
            val bottomText = SpannableString(bottomPlainText + "  ")
            drawable?.let {
                bottomText.setSpan(
                    VerticalImageSpan(it),
                    bottomPlainText.length + 1,
                    bottomText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            val dialog = EzDialog(this)
            // The view lookups are done before message and positiveButton are called, on the same
            // dialog view.
            val btnSubmit = dialog.view.findViewById<TextView>(com.velsatia.uimodel.R.id.btnSubmit)
            btnSubmit.setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            btnSubmit.typeface = Typeface.DEFAULT_BOLD
            dialog.view.findViewById<TextView>(R.id.tvMessage)
                .apply {
                    gravity = Gravity.START
                    setPadding(0, getDp(5), 0, 0)
                }

            dialog.message(null, plainText)
            dialog.positiveButton(null, bottomText,
                { openLink(link) }, R.drawable.shape_paypal_redirect_bg)
            dialog.cancelable(false)
            dialog.rightClose(PayPalPsd2RightCloseListener)
            dialog.show()
        }
    }
    private fun showProductsDialog(index: Int) {
        // Guards against adding the same fragment twice or showing it while the activity is
        // finishing, which would make the fragment manager fail.
        if (productsDialog.isAdded || isFinishing) return
        // INDEX tells the products dialog which item to open first.
        productsDialog.arguments = Bundle().also {
            it.putInt("INDEX", index)
        }
        productsDialog.show(
            supportFragmentManager,
            CheckoutProductItemsDialog::class.simpleName
        )
    }

}
