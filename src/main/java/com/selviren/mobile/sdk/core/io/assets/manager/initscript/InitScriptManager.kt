/*
 * Loads the persisted init script text when a manager is built; the companion holds one manager,
 * which initialize replaces and clear drops.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.initscript

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.TextAssetManager

/**
 * Holds the init script that is injected into the SDK's web views.
 */
internal class InitScriptManager private constructor(parentComponent: SdkComponent?) :
    TextAssetManager(parentComponent, KlarnaAssetName.InitScript, "failedToLoadPersistedInitScript") {

    init {
        load()
    }

    companion object {
        private var instance: InitScriptManager? = null

        /**
         * Builds and loads a new manager on each call and leaves the stored one untouched.
         */
        fun create(component: SdkComponent?): InitScriptManager = InitScriptManager(component)

        @Synchronized
        fun initialize(component: SdkComponent?) {
            instance = create(component)
        }

        fun clear() {
            instance = null
        }

    }
}
