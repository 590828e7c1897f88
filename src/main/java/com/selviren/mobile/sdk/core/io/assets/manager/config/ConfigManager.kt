/*
 * Keeps one process-wide ConfigManager that loads the persisted config asset when built and hands
 * out the decoded ConfigFile through getConfig. getInstance builds it lazily, and createOrGet,
 * withDefaultProducers and create all route to it. initialize replaces the held manager with a
 * freshly loaded one, and clear drops it so that the next getInstance builds and loads again.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.config

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.ConfigParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

/**
 * Holds the SDK's configuration, shared by every component.
 */
internal class ConfigManager private constructor(parentComponent: SdkComponent?) : AssetManager<ConfigFile>(parentComponent) {
    override val assetName: KlarnaAssetName = KlarnaAssetName.Config
    override val parser: AssetParser<ConfigFile> = ConfigParser(this)
    /**
     * The writer and the reader are built from parser and assetName, so these two declarations
     * must stay below those properties; placed above them, they would receive null.
     */
    override val writer: AssetWriter<ConfigFile> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<ConfigFile> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
    override val failureMessage: String = "failedToLoadPersistedConfig"

    /**
     * Kotlin runs initializers in declaration order, so this block runs after every property above
     * is set, and anything that load() reads is already in place.
     */
    init {
        load()
    }

    fun getConfig(): ConfigFile? = getFileData()

    companion object {
        private var instance: ConfigManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(component: SdkComponent?): ConfigManager = instance ?: ConfigManager(component).also { instance = it }

        // Passes no component, so if this call comes first the manager is built without a parent
        // component.
        fun createOrGet(): ConfigManager = getInstance(null)

        fun withDefaultProducers(component: SdkComponent?): ConfigManager = getInstance(component)

        fun create(component: SdkComponent?): ConfigManager = getInstance(component)

        @Synchronized
        fun initialize(component: SdkComponent?) {
            // Always builds and loads a new manager, even when one is held.
            instance = ConfigManager(component)
        }

        fun clear() {
            instance = null
        }
    }
}
