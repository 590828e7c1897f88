/*
 * Mutable pair of staging and production strings, held by Endpoints as deviceInfo.
 */
package com.selviren.mobile.sdk.core.webview

class DeviceInfo(
    var staging: String,
    var production: String
)
