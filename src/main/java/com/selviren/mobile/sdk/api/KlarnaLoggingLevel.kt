package com.selviren.mobile.sdk.api

/**
 * Console logging level; the ordinal is the value of the klarnaLoggingLevel attribute.
 */
enum class KlarnaLoggingLevel {
    Off,
    Error,
    Verbose
}
