package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

/**
 * The web view method that the standalone web view loaded a URL with.
 */
internal enum class LoadURLMethod {
    LOAD_URL,
    POST_URL
}
