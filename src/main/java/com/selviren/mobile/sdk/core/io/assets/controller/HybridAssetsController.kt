package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for Hybrid integration
 *
 * @property kpWrapperManager Do not need wrapper for Hybrid integration
 * @property postPurchaseWrapperManager Do not need wrapper for Hybrid integration
 */
internal class HybridAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * Hybrid integrations run without either wrapper, so both wrapper managers stay null and only
     * the init script and bridge load.
     */
    override val kpWrapperManager: KpWrapperManager? = null
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    /**
     * Created eagerly with this controller, so these managers exist as soon as the controller is
     * constructed.
     */
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
