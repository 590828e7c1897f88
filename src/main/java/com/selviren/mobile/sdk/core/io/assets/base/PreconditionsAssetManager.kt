/*
 * Asset manager for a Precondition stored as its own asset; it is parsed by PreconditionParser and
 * reports LOADED_PERSISTED_ASSET_SUCCESS on load.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * The preconditions (ETag and the like) that are stored beside one asset.
 */
internal abstract class PreconditionsAssetManager(
    parentComponent: SdkComponent?,
    override val assetName: KlarnaAssetName,
    override val failureMessage: String
) : AssetManager<Precondition>(parentComponent) {
    /**
     * Must stay above writer and reader. Kotlin initializes properties in declaration order, and
     * both take parser, which would still be null if it were declared later.
     */
    override val parser: AssetParser<Precondition> = PreconditionParser(this)
    override val writer: AssetWriter<Precondition> = AssetWriter(this, parser, assetName)
    override val reader: AssetReader<Precondition> = AssetReader(this, parser, assetName)
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_ASSET_SUCCESS
}
