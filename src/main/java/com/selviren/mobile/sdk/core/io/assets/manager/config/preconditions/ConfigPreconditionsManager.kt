package com.selviren.mobile.sdk.core.io.assets.manager.config.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * Holds the preconditions of the Config asset.
 */
internal class ConfigPreconditionsManager private constructor(parentComponent: SdkComponent?) : AssetManager<Precondition>(parentComponent) {
    override val assetName: KlarnaAssetName = KlarnaAssetName.ConfigPreconditions
    override val parser: AssetParser<Precondition> = PreconditionParser(this)
    override val writer: AssetWriter<Precondition> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<Precondition> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
    override val failureMessage: String = "failedToLoadPersistedConfigPrecondition"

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
