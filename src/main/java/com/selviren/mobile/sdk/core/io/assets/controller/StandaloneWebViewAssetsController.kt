package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for Standalone web view
 *
 * @property kpWrapperManager Do not need wrapper for Standalone web view
 * @property postPurchaseWrapperManager Do not need wrapper for Standalone web view
 */
internal class StandaloneWebViewAssetsController(parentComponent: SdkComponent) :
    AssetsController(parentComponent) {

    /**
     * A standalone web view loads neither wrapper, so both managers are null and callers must skip
     * them.
     */
    override val kpWrapperManager: KpWrapperManager? = null
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    /**
     * Init script and message bridge are still created here, as in every controller shown.
     */
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
