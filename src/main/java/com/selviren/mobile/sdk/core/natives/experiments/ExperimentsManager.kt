package com.selviren.mobile.sdk.core.natives.experiments

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Holds the experiments that a component's web content sets.
 */
internal class ExperimentsManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    val experiments: MutableMap<String, String> = mutableMapOf()
}
