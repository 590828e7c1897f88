package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * The error a sign-in button reports when the SDK could not be started.
 */
class SdkNotAvailableError(analyticsId: String?) : KlarnaMobileSDKError(
    "SdkNotAvailable",
    "Klarna SDK is not available at this moment. Please try again later.",
    true,
    analyticsId
)
