package com.selviren.mobile.sdk.core.util

/**
 * Whether an app can handle an intent; UNCERTAIN when the intent could not be resolved.
 */
enum class Availability {
    AVAILABLE,
    UNAVAILABLE,
    UNCERTAIN
}
