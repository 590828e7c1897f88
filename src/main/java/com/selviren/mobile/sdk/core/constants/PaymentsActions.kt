package com.selviren.mobile.sdk.core.constants

/**
 * The calls of the payments product; toCamelCase of a name is the call's "actionType".
 */
internal enum class PaymentsActions {
    INITIALIZE,
    LOAD,
    LOAD_PAYMENT_REVIEW,
    AUTHORIZE,
    REAUTHORIZE,
    FINALIZE
}
