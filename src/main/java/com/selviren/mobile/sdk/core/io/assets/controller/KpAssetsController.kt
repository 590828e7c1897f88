package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for KP integration
 *
 * @property kpWrapperManager Do need wrapper for KP integration
 * @property postPurchaseWrapperManager Do not need wrapper for KP integration
 */
internal class KpAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * The only controller shown with a non-null KP wrapper manager; the type is narrowed to
     * non-null here.
     */
    override val kpWrapperManager: KpWrapperManager = KpWrapperManager.create(this)
    /**
     * The post-purchase wrapper is not loaded for KP, so this stays null.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
