package com.selviren.mobile.sdk.core.expressbutton

import com.selviren.mobile.sdk.api.KlarnaRegion

/**
 * What an express button uses for the values that the merchant left unset.
 */
internal object ExpressButtonDefaultValues {
    fun defaultRegion(): KlarnaRegion = KlarnaRegion.default
}
