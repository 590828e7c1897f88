/*
 * Loads the persisted preconditions of the InitScript asset as soon as a manager is built, through
 * the shared precondition base class.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.initscript.preconditions

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.PreconditionsAssetManager

/**
 * Holds the preconditions of the InitScript asset.
 */
internal class InitScriptPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    PreconditionsAssetManager(parentComponent, KlarnaAssetName.InitScriptPreconditions, "failedToLoadPersistedInitScriptPrecondition") {

    init {
        load()
    }

    companion object {
        private var instance: InitScriptPreconditionsManager? = null

        @Synchronized
        fun createInstance(component: SdkComponent?): InitScriptPreconditionsManager = InitScriptPreconditionsManager(component).also { if (instance == null) instance = it }

        fun clear() {
            instance = null
        }
    }
}
