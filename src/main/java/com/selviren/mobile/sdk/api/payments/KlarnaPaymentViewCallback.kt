package com.selviren.mobile.sdk.api.payments

import androidx.annotation.MainThread

/**
 * Interface with callback methods for the [KlarnaPaymentView] to indicate when various events occur during
 * the Klarna Payments flow.
 *
 * All methods in the implementing class run on the Main Thread.
 */
interface KlarnaPaymentViewCallback {

    /**
     * @param [approved] true if the customer was approved, false otherwise.
     * @param [authToken] the authorization token or null if not approved.
     * @param [finalizedRequired] true if additional finalization is required.
     */
    @MainThread
    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?)

    /**
     * @param [approved] true if the customer was approved, false otherwise.
     * @param [authToken] the authorization token or null if not approved.
     */
    @MainThread
    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /**
     * @param [showForm] whether the payment review form is shown.
     */
    @MainThread
    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean)

    /**
     * Called once the view has been initialized; the view passed in is the one that raised the
     * event, so a shared callback can tell several views apart.
     */
    @MainThread
    fun onInitialized(view: KlarnaPaymentView)

    /**
     * Called when the payment widget has finished loading inside the view.
     */
    @MainThread
    fun onLoaded(view: KlarnaPaymentView)

    /**
     * Same meaning as onAuthorized: authToken is null when approved is false. There is no
     * finalizedRequired flag here.
     */
    @MainThread
    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /**
     * @param [error] indicates the type of the error that occurred.
     */
    @MainThread
    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
