package com.selviren.mobile.sdk.core.natives.options

import com.selviren.mobile.sdk.api.options.KlarnaProductOptions
import com.selviren.mobile.sdk.core.Integration

/**
 * The integration a component runs and the product options that the merchant set on it.
 */
internal class OptionsController(val integration: Integration) {
    var productOptions: KlarnaProductOptions = KlarnaProductOptions()
}
