package com.selviren.mobile.sdk.api.button

/**
 * The colours of a Klarna button; AUTO follows the device's night mode.
 */
enum class KlarnaButtonTheme {
    KLARNA,
    DARK,
    LIGHT,
    AUTO
}
