package com.zalleren.android.common.router.config

/**
 * The attribution service's short link domains of the app.
 */
enum class OneLinkCustomDomainEnum(val value: String) {
    SHOP("go.shop.example")
}
