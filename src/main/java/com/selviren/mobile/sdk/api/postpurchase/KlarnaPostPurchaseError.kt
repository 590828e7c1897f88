package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Holds information about an error that occurred.
 *
 * @property [KlarnaPostPurchaseErrorUnknown] unknown error occurred.
 * @property [KlarnaPostPurchaseErrorCreate] when creating the post-purchase instance failed.
 * @property [KlarnaPostPurchaseErrorInitialize] when the initialization of the post-purchase
 *  instance failed.
 * @property [KlarnaPostPurchaseErrorRender] when rendering failed.
 * @property [KlarnaPostPurchaseErrorAuthorize] if the authorization was unsuccessful.
 */
data class KlarnaPostPurchaseError(
    override val name: String,
    override val message: String,
    val status: String?,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {
    /**
     * These constants are the possible values of name. The documented ones share the
     * KlarnaPostPurchaseError prefix, so tests on that prefix work for them.
     */
    companion object {
        const val KlarnaPostPurchaseErrorUnknown = "KlarnaPostPurchaseErrorUnknown"
        const val KlarnaPostPurchaseErrorCreate = "KlarnaPostPurchaseErrorCreate"
        const val KlarnaPostPurchaseErrorInitialize = "KlarnaPostPurchaseErrorInitialize"
        const val KlarnaPostPurchaseErrorRender = "KlarnaPostPurchaseErrorRender"
        const val KlarnaPostPurchaseErrorAuthorize = "KlarnaPostPurchaseErrorAuthorize"

        /**
         * Unlike the others, this value has no KlarnaPostPurchaseError prefix, so a check on the
         * prefix will not match it.
         */
        const val KlarnaPostPurchaseErrorSdkNotAvailable = "SdkNotAvailable"
    }
}
