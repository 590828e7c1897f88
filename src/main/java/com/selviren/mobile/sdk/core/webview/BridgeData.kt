package com.selviren.mobile.sdk.core.webview

/**
 * Bridge version and endpoint set exchanged with the web bridge.
 */
class BridgeData(
    /**
     * The current version of the bridge api.
     */
    var bridgeVersion: String,
    /**
     * Holds information about active endpoints.
     */
    var endpoints: Endpoints
)
