/*
 * Mutable pair of staging and production strings, used as the analytics entry of Endpoints.
 */
package com.selviren.mobile.sdk.core.webview

class Endpoint(
    var staging: String,
    var production: String
)
