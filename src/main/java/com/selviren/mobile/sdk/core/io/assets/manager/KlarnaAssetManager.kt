/*
 * Resets and then sets up the process-wide asset managers. initialize first empties everything
 * through clearAll, then initializes the config, KP wrapper, init script, message bridge and
 * post-purchase wrapper managers in that order, each with the same component. Every step has its
 * own try, so one failure is logged and the later managers are still initialized.
 */
package com.selviren.mobile.sdk.core.io.assets.manager

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.config.preconditions.ConfigPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.preconditions.InitScriptPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.preconditions.KpMessageBridgePreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.KpWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.PostPurchaseWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.log.logError

/**
 * Initializes and clears the shared asset managers.
 */
internal object KlarnaAssetManager {

    @Deprecated(message = "Create separate instances and use them instead.")
    fun initialize(component: SdkComponent?) {
        // Clearing comes first so a repeated call does not keep managers from an earlier
        // component; it runs outside any try, so a throw here aborts the whole initialize.
        clearAll()

        // Throwable is caught, so errors as well as exceptions are only logged; a null component
        // is passed through unchanged.
        try {
            ConfigManager.initialize(component)
        } catch (e: Throwable) {
            logError("Failed to initialize config manager, error: ${e.message}")
        }

        try {
            KpWrapperManager.initialize(component)
        } catch (e: Throwable) {
            logError("Failed to initialize kp wrapper manager, error: ${e.message}")
        }

        try {
            InitScriptManager.initialize(component)
        } catch (e: Throwable) {
            logError("Failed to initialize kp wrapper init script manager, error: ${e.message}")
        }

        try {
            KpMessageBridgeManager.initialize(component)
        } catch (e: Throwable) {
            logError("Failed to initialize kp message bridge manager, error: ${e.message}")
        }

        // This is initialized whatever the integration, whereas among the per-controller instances
        // only PostPurchaseAssetsController builds one.
        try {
            PostPurchaseWrapperManager.initialize(component)
        } catch (e: Throwable) {
            logError("Failed to initialize post purchase wrapper manager, error: ${e.message}")
        }
    }

    /**
     * Clears each manager and then its preconditions manager, in that order, for all five pairs;
     * two of the preconditions managers use clearInstance instead of clear. No call is guarded, so
     * a throw leaves the later ones uncleared.
     */
    fun clearAll() {
        ConfigManager.clear()
        ConfigPreconditionsManager.clear()
        KpWrapperManager.clear()
        KpWrapperPreconditionsManager.clearInstance()
        InitScriptManager.clear()
        InitScriptPreconditionsManager.clear()
        KpMessageBridgeManager.clear()
        KpMessageBridgePreconditionsManager.clear()
        PostPurchaseWrapperManager.clear()
        PostPurchaseWrapperPreconditionsManager.clearInstance()
    }
}
