/*
 * Builds the payments view. The constructor registers an optional first callback and tries to
 * create a controller. Each public payments call hands its action and a message builder to send.
 * send checks the controller and the category, builds the message from the category and passes it
 * to the controller. Failures go to every registered callback instead.
 */
package com.selviren.mobile.sdk.api.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.payments.PaymentsSDKController
import com.selviren.mobile.sdk.core.payments.PaymentsWebViewMessage

/**
 * The payments view: shows the payment method [category] and runs the payments calls, whose
 * results reach the registered [KlarnaPaymentViewCallback]s.
 */
class KlarnaPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var category: String? = null,
    callback: KlarnaPaymentViewCallback? = null
) : FrameLayout(context, attrs, defStyleAttr), PaymentViewAbstraction {
    /**
     * Callbacks are kept in registration order without duplicates, and errors reach them in that
     * order.
     */
    internal val callbacks = mutableListOf<KlarnaPaymentViewCallback>()
    internal var controller: PaymentsSDKController? = null

    init {
        // The callback is registered before the controller is built, so it is already listed when
        // a later call fails.
        callback?.let { registerPaymentViewCallback(it) }
        try {
            controller = PaymentsSDKController(this)
        } catch (t: Throwable) {
            logError(this, "Klarna SDK is not available. Error: ${t.message}")
        }
    }

    fun registerPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        // Registering the same callback twice has no effect.
        if (callback !in callbacks) callbacks.add(callback)
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks.remove(callback)
    }

    /**
     * Initialize is the only call allowed with an empty category.
     */
    fun initialize(clientToken: String, returnUrl: String) =
        send(PaymentsActions.INITIALIZE) { PaymentsWebViewMessage.createInitializeMessage(clientToken, returnUrl) }

    @JvmOverloads
    fun load(sessionData: String? = null) =
        send(PaymentsActions.LOAD) { PaymentsWebViewMessage.createLoadMessage(controller, it, sessionData) }

    fun loadPaymentReview() =
        send(PaymentsActions.LOAD_PAYMENT_REVIEW) { PaymentsWebViewMessage.createLoadPaymentReviewMessage(it) }

    @JvmOverloads
    fun authorize(autoFinalize: Boolean = true, sessionData: String? = null) =
        send(PaymentsActions.AUTHORIZE) { PaymentsWebViewMessage.createAuthorizeMessage(controller, it, sessionData, autoFinalize) }

    @JvmOverloads
    fun reauthorize(sessionData: String? = null) =
        send(PaymentsActions.REAUTHORIZE) { PaymentsWebViewMessage.createReauthorizeMessage(controller, it, sessionData) }

    @JvmOverloads
    fun finalize(sessionData: String? = null) =
        send(PaymentsActions.FINALIZE) { PaymentsWebViewMessage.createFinalizeMessage(controller, it, sessionData) }

    /**
     * Without a controller or a category the call fails at once, through the callbacks.
     */
    private fun send(action: PaymentsActions, message: (String) -> com.selviren.mobile.sdk.core.communication.WebViewMessage) {
        val controller = controller
        val category = category ?: ""
        // A null category counts as empty. For example, load() with category null gives a
        // non-fatal InvalidCategory error, while initialize still goes through.
        if (controller == null || (category.isEmpty() && action != PaymentsActions.INITIALIZE)) {
            // The error is fatal only when the controller is missing, and its session id is then
            // null.
            val error = KlarnaPaymentsSDKError(
                if (controller == null) "SdkNotAvailable" else "InvalidCategory",
                if (controller == null) "Klarna SDK is not available at this moment." else "The payment method category is not set.",
                controller == null,
                controller?.analyticsManager?.getSessionId(),
                null
            )
            // With no callbacks registered, a failure reaches no one.
            callbacks.forEach { it.onErrorOccurred(this, error) }
            return
        }
        // The message builder runs only after the checks pass, with the checked category.
        controller.send(action, message(category))
    }
}
