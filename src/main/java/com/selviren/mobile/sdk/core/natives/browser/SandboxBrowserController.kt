package com.selviren.mobile.sdk.core.natives.browser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Shows the sandboxed in-app browser of a component.
 */
internal class SandboxBrowserController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

}
