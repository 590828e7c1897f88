package com.zalleren.android.common.router.config

/**
 * The app's web site domains: links to them open in the app, and its cookies are set for them.
 */
enum class LitbDomainEnum(val pattern: String) {
    SHOP("shop.example"),
    STAGING("staging.example")
}
