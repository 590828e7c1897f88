package com.selviren.mobile.sdk.api.postpurchase

/**
 * An interface for receiving events related to the [KlarnaPostPurchaseSDK] UI.
 */
interface KlarnaPostPurchaseSDKCallback {

    /**
     * Triggered when an error occurred.
     */
    fun onError(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError)

    /**
     * Triggered when [KlarnaPostPurchaseSDK] is initialized.
     */
    fun onInitialized(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)

    /**
     * Triggered when [KlarnaPostPurchaseSDK] completed render UI command.
     */
    fun onRenderedOperation(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, result: KlarnaPostPurchaseRenderResult)

    /**
     * Triggered when authorization is requested.
     */
    fun onAuthorizeRequested(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)
}
