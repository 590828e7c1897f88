package com.selviren.mobile.sdk.core.postpurchase

/**
 * The requests that the native side sends to the post-purchase wrapper page; the page answers each
 * with the request's name followed by "Response".
 */
internal enum class PostPurchaseAction {
    PostPurchaseInitialize,
    PostPurchaseRenderOperation,
    PostPurchaseAuthorizationRequest;

    val response: String get() = "${name}Response"
}
