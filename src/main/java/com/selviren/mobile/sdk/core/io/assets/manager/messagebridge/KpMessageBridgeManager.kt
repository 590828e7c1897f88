/*
 * Loads the persisted message bridge script when a manager is built; the companion holds one
 * manager, which initialize replaces and clear drops.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.messagebridge

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.TextAssetManager

/**
 * Holds the message bridge script that joins a web view to the native side.
 */
internal class KpMessageBridgeManager private constructor(parentComponent: SdkComponent?) :
    TextAssetManager(parentComponent, KlarnaAssetName.MessageBridge, "failedToLoadPersistedMessageBridge") {

    init {
        load()
    }

    companion object {
        private var instance: KpMessageBridgeManager? = null

        /**
         * Builds and loads a new manager on each call and leaves the stored one untouched.
         */
        fun create(component: SdkComponent?): KpMessageBridgeManager = KpMessageBridgeManager(component)

        @Synchronized
        fun initialize(component: SdkComponent?) {
            instance = create(component)
        }

        fun clear() {
            instance = null
        }

    }
}
