package com.selviren.mobile.sdk.core.io.configuration.model

import com.selviren.mobile.sdk.core.io.configuration.model.config.Configuration
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem

/**
 * The SDK's configuration as its JSON file holds it; [signInIdpConfiguration] is the URL of the
 * sign-in identity provider's OpenID configuration; [deprecated] marks this SDK version as one to
 * update.
 */
internal data class ConfigFile(
    val cardScanningEnabled: Boolean? = null,
    val texts: Map<String, TextItem>? = null,
    val signInIdpConfiguration: String? = null,
    val configuration: Configuration? = null,
    val deprecated: Boolean? = null
) {
    val isCardScanningEnabled: Boolean
        get() = cardScanningEnabled == true

    fun readTextObject(id: String): TextItem? = texts?.get(id)
}
