/*
 * Loads an integration's persisted assets. initialize reloads the config, then each asset manager
 * that the subclass provides. Subclasses choose which wrapper managers exist, and a null one is
 * skipped.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * The assets one integration uses; a null manager is an asset that the integration does not load.
 */
internal abstract class AssetsController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * The wrapper managers may be null and are then skipped; the init script and message bridge
     * managers are always present.
     */
    abstract val kpWrapperManager: KpWrapperManager?
    abstract val postPurchaseWrapperManager: PostPurchaseWrapperManager?
    abstract val initScriptManager: InitScriptManager
    abstract val kpMessageBridgeManager: KpMessageBridgeManager

    /**
     * Reloads every asset of the integration from its persisted copy.
     */
    fun initialize() {
        (configManager ?: ConfigManager.getInstance(this)).load()
        // The config loads first, taken from the parent chain or from
        // ConfigManager.getInstance(this). listOfNotNull then keeps the managers in this order: KP
        // wrapper, post-purchase wrapper, init script, message bridge.
        listOfNotNull(kpWrapperManager, postPurchaseWrapperManager, initScriptManager, kpMessageBridgeManager)
            .forEach { it.load() }
    }

    fun initializeAssets() = initialize()
}
