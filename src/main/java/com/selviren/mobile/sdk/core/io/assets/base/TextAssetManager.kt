/*
 * Asset manager for text assets, parsed by TextParser, which reports the shared
 * LOADED_PERSISTED_ASSET_SUCCESS event on load.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.TextParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * An asset kept as plain text (a script or a page): read and written as it is.
 */
internal abstract class TextAssetManager(
    parentComponent: SdkComponent?,
    override val assetName: KlarnaAssetName,
    override val failureMessage: String
) : AssetManager<String>(parentComponent) {
    /**
     * Declared before writer and reader, which receive it; if it were moved below them, it would
     * still be null when they are built. This manager is passed as their parent.
     */
    override val parser: AssetParser<String> = TextParser(this)
    override val writer: AssetWriter<String> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<String> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
}
