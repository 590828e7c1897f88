package com.selviren.mobile.sdk.core.log

/**
 * Who set the console logging level: the merchant's level wins over the SDK's own.
 */
enum class ConsoleLoggerModifier {
    SDK,
    MERCHANT
}
