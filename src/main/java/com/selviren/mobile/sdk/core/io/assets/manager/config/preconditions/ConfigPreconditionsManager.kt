/*
 * Loads the persisted preconditions of the Config asset as soon as a manager is built, through the
 * shared precondition base class.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.config.preconditions

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.PreconditionsAssetManager

/**
 * Holds the preconditions of the Config asset.
 */
internal class ConfigPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    PreconditionsAssetManager(parentComponent, KlarnaAssetName.ConfigPreconditions, "failedToLoadPersistedConfigPrecondition") {

    init {
        load()
    }

    companion object {
        private var instance: ConfigPreconditionsManager? = null

        @Synchronized
        fun createInstance(component: SdkComponent?): ConfigPreconditionsManager = ConfigPreconditionsManager(component).also { if (instance == null) instance = it }

        fun clear() {
            instance = null
        }
    }
}
