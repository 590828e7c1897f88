/*
 * Supplies the asset managers for the post-purchase flow. It builds a post-purchase wrapper
 * manager and leaves the KP wrapper manager null. The init script and message bridge managers are
 * each created against this controller.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for Post-Purchase
 *
 * @property kpWrapperManager Do not need wrapper for Post-Purchase
 * @property postPurchaseWrapperManager Do need wrapper for Post-Purchase
 */
internal class PostPurchaseAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    override val kpWrapperManager: KpWrapperManager? = null
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
    /**
     * Among the controllers shown, this is the only one whose postPurchaseWrapperManager is
     * non-null, so the post-purchase wrapper exists only where this controller is used.
     */
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager = PostPurchaseWrapperManager.create(this)
}
