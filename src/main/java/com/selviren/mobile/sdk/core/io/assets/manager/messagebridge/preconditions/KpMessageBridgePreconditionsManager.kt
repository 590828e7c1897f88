/*
 * Loads the persisted preconditions of the MessageBridge asset as soon as a manager is built,
 * through the shared precondition base class.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.preconditions

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.PreconditionsAssetManager

/**
 * Holds the preconditions of the MessageBridge asset.
 */
internal class KpMessageBridgePreconditionsManager private constructor(parentComponent: SdkComponent?) :
    PreconditionsAssetManager(parentComponent, KlarnaAssetName.MessageBridgePreconditions, "failedToLoadPersistedMessageBridgePrecondition") {

    init {
        load()
    }

    companion object {
        private var instance: KpMessageBridgePreconditionsManager? = null

        @Synchronized
        fun createInstance(component: SdkComponent?): KpMessageBridgePreconditionsManager = KpMessageBridgePreconditionsManager(component).also { if (instance == null) instance = it }

        fun clear() {
            instance = null
        }
    }
}
