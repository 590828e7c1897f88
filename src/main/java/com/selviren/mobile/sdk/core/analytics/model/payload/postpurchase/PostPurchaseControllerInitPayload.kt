/*
 * Records the environment, region and resource endpoint used to set up a post-purchase controller,
 * as an analytics payload of type "postPurchase". Its parameters map holds their configuration
 * names.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class PostPurchaseControllerInitPayload(
    val environment: KlarnaEnvironment,
    val region: KlarnaRegion,
    val endpoint: KlarnaResourceEndpoint,
) : AnalyticsPayload {

    companion object {

        fun create(
            environment: KlarnaEnvironment,
            region: KlarnaRegion,
            endpoint: KlarnaResourceEndpoint
        ): PostPurchaseControllerInitPayload =
            PostPurchaseControllerInitPayload(
                environment = environment,
                region = region,
                endpoint = endpoint
            )

    }

    override val type = "postPurchase"

    /**
     * This is rebuilt on every read. Only environment.value is null-checked, so an unset
     * environment gives a null entry. The endpoint entry holds the name of its alternative.
     */
    override val parameters
        get() = mutableMapOf(
            "environment" to environment.value?.configName,
            "region" to region.value.configName,
            "endpoint" to endpoint.alternative.name,
        )

}
