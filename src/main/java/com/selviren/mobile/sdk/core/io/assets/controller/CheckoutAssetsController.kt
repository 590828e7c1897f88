package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for Checkout
 *
 * @property kpWrapperManager Do not need wrapper for Checkout
 * @property postPurchaseWrapperManager Do not need wrapper for Checkout
 */
internal class CheckoutAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {

    /**
     * A null manager means this integration never fetches the KP wrapper; code reading this
     * property must handle null rather than assume every controller has one.
     */
    override val kpWrapperManager: KpWrapperManager? = null
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    /**
     * Both managers are built with this controller at construction, so they see the parent
     * component passed to the base class.
     */
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
