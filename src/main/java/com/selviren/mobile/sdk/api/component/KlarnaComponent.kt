package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.options.KlarnaProductOptions

/**
 * What every SDK component holds and the merchant sets.
 */
interface KlarnaComponent {
    val products: Set<KlarnaProduct>
    var eventHandler: KlarnaEventHandler?
    var environment: KlarnaEnvironment?
    var region: KlarnaRegion?
    var theme: KlarnaTheme
    var resourceEndpoint: KlarnaResourceEndpoint
    var returnURL: String?
    var loggingLevel: KlarnaLoggingLevel
}

/**
 * A component that holds one product.
 */
interface KlarnaSingleComponent : KlarnaComponent

/**
 * A component that holds several products, loads the ones in [loadableProducts] and passes the
 * merchant's events to them.
 */
interface KlarnaMultiComponent : KlarnaComponent {
    var loadableProducts: Set<KlarnaProduct>
    var productOptions: KlarnaProductOptions

    fun sendEvent(event: KlarnaProductEvent)
}

/**
 * A component that the merchant creates on its own, outside a hybrid web view.
 */
interface KlarnaStandaloneComponent : KlarnaComponent
