package com.selviren.mobile.sdk.core.io.assets.manager.initscript

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.TextParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * Holds the init script that is injected into the SDK's web views.
 */
internal class InitScriptManager private constructor(parentComponent: SdkComponent?) : AssetManager<String>(parentComponent) {
    override val assetName: KlarnaAssetName = KlarnaAssetName.InitScript
    override val parser: AssetParser<String> = TextParser(this)
    override val writer: AssetWriter<String> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<String> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
    override val failureMessage: String = "failedToLoadPersistedInitScript"

    init {
        load()
    }

    companion object {
        private var instance: InitScriptManager? = null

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
