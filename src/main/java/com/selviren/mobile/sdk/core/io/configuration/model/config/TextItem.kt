package com.selviren.mobile.sdk.core.io.configuration.model.config

import java.util.Locale

/**
 * A configured text: its value for each locale ("sv-SE" or "sv") and the placeholders it holds.
 */
internal data class TextItem(
    val localizations: Map<String, String>? = null,
    val placeholders: ArrayList<String>? = null
) {
    fun readLocalizationValue(locale: Locale?): String? {
        locale ?: return null
        return localizations?.get(locale.toLanguageTag()) ?: localizations?.get(locale.language)
    }
}
