package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.TextParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.FileReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * Holds the page that wraps the payments product.
 */
internal class KpWrapperManager private constructor(parentComponent: SdkComponent?) : AssetManager<String>(parentComponent) {
    override val assetName: KlarnaAssetName = KlarnaAssetName.KpWrapper
    override val parser: AssetParser<String> = TextParser(this)
    override val writer: AssetWriter<String> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<String> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
    override val failureMessage: String = "failedToLoadPersistedKpWrapper"

    init {
        load()
    }

    companion object {
        private var instance: KpWrapperManager? = null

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
