/*
 * Groups the analytics Endpoint with DeviceInfo; BridgeData holds it, and both fields can be
 * replaced after construction.
 */
package com.selviren.mobile.sdk.core.webview

class Endpoints(
    /**
     * The analytics endpoint.
     */
    var analytics: Endpoint,
    var deviceInfo: DeviceInfo
)
