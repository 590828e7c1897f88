/*
 * Assets controller for on-site messaging. Both wrapper managers are null, so initialize loads
 * only the config, the init script and the message bridge.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Assets controller for on-site messaging, which loads neither wrapper page.
 */
internal class OSMAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    /**
     * Null here makes listOfNotNull in initialize skip these managers, so no wrapper page is read.
     */
    override val kpWrapperManager: KpWrapperManager? = null
    override val postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    /**
     * Both managers get this controller as their parent, so their manager lookups climb through
     * it.
     */
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
