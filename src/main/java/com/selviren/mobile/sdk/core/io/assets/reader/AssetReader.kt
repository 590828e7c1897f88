/*
 * Loads one asset from disk by its asset name's file name and turns the text into asset data with
 * the given parser. It is open so that subclasses can change how reading works.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetData
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Reads an asset's persisted file through [FileReader]; null when it was never stored.
 */
internal open class AssetReader<T>(
    parentComponent: SdkComponent?,
    val parser: AssetParser<T>,
    val assetName: KlarnaAssetName
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * A missing file gives null without calling the parser; otherwise the file's whole text is
     * handed to parser.toAssetData.
     */
    open fun read(): AssetData<T>? =
        FileReader.findFile(assetName.fileName)?.let { parser.toAssetData(FileReader.readText(it)) }
}
