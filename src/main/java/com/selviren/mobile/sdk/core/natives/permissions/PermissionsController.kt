package com.selviren.mobile.sdk.core.natives.permissions

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Holds the parts of a component that can ask the customer for runtime permissions.
 */
internal class PermissionsController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val handlers = mutableListOf<PermissionsHandler>()

    fun registerHandler(handler: PermissionsHandler) {
        if (handler !in handlers) handlers.add(handler)
    }

}
