/*
 * Defines the tree through which SDK objects find their shared managers. Each manager accessor
 * defaults to asking the parent, so a lookup climbs until some component overrides that accessor.
 * The default parentComponent always reads null and ignores writes, so a type that does not
 * override it ends the climb.
 */
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController

/**
 * A part of a component's object tree. Each part reads the shared managers from its parent, up to
 * the component's [RootComponent], which holds them.
 */
internal interface SdkComponent {
    /**
     * Example: an AssetManager asks its AssetsController, which asks CheckoutSDKController. That
     * root overrides analyticsManager and returns it, but it does not override networkManager,
     * whose default then reads the root's null parent and gives null.
     */
    var parentComponent: SdkComponent?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}

    /**
     * Each getter returns null, not an error, when no ancestor overrides it.
     */
    val klarnaComponent: KlarnaComponent? get() = parentComponent?.klarnaComponent
    val analyticsManager: AnalyticsManager? get() = parentComponent?.analyticsManager
    val networkManager: NetworkManager? get() = parentComponent?.networkManager
    val configManager: ConfigManager? get() = parentComponent?.configManager
    val assetsController: AssetsController? get() = parentComponent?.assetsController
    val debugManager: DebugManager? get() = parentComponent?.debugManager
    val optionsController: OptionsController? get() = parentComponent?.optionsController
    val permissionsController: PermissionsController? get() = parentComponent?.permissionsController
    val experimentsManager: ExperimentsManager? get() = parentComponent?.experimentsManager
    val apiFeaturesManager: ApiFeaturesManager? get() = parentComponent?.apiFeaturesManager
    val sandboxBrowserController: SandboxBrowserController? get() = parentComponent?.sandboxBrowserController
}

/**
 * The root of a component's object tree: the controller that creates and holds the managers.
 */
internal interface RootComponent : SdkComponent
