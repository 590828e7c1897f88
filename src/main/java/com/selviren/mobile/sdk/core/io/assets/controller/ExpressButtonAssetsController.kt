package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for ExpressButton
 *
 * @property kpWrapperManager Do not need wrapper for ExpressButton
 * @property postPurchaseWrapperManager Do NOT need wrapper for ExpressButton
 */
internal class ExpressButtonAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * Null because ExpressButton loads no KP wrapper; callers must treat a null manager as nothing
     * to fetch.
     */
    override val kpWrapperManager: KpWrapperManager? = null
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    /**
     * Each controller gets its own init script and message bridge managers, created from this
     * instance rather than shared.
     */
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
