package com.selviren.mobile.sdk.core.payments

/**
 * Whether a payments call waits for its result.
 */
internal enum class PaymentsActionState {
    IDLE,
    PENDING
}
