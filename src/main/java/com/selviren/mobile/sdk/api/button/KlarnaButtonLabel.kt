package com.selviren.mobile.sdk.api.button

/**
 * The label a Klarna button shows.
 */
enum class KlarnaButtonLabel {
    KLARNA,
    KLARNA_PRODUCT
}
