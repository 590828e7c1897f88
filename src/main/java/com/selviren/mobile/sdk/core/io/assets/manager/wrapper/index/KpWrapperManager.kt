package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.TextAssetManager
import com.selviren.mobile.sdk.core.io.assets.reader.FileReader

/**
 * Holds the page that wraps the payments product.
 */
internal class KpWrapperManager private constructor(parentComponent: SdkComponent?) :
    TextAssetManager(parentComponent, KlarnaAssetName.KpWrapper, "failedToLoadPersistedKpWrapper") {

    init {
        load()
    }

    companion object {
        private var instance: KpWrapperManager? = null

        /**
         * Builds and loads a new manager on each call and leaves the stored one untouched.
         */
        fun create(component: SdkComponent?): KpWrapperManager = KpWrapperManager(component)

        @Synchronized
        fun initialize(component: SdkComponent?) {
            instance = create(component)
        }

        fun clear() {
            instance = null
        }

        /**
         * The file URL of the persisted wrapper page; null when none has been stored.
         */
        fun getWrapperPath(): String? =
            FileReader.findFile(KlarnaAssetName.KpWrapper.fileName)?.let { "file://${it.absolutePath}" }

    }
}
