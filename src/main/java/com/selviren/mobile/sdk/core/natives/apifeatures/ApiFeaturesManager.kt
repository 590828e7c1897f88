package com.selviren.mobile.sdk.core.natives.apifeatures

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Holds the API features (name to highest version) that the SDK's backend enables.
 */
internal class ApiFeaturesManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    val features: MutableMap<String, Int> = mutableMapOf()

    fun isEnabled(feature: String, version: Int): Boolean = (features[feature] ?: 0) >= version
}
