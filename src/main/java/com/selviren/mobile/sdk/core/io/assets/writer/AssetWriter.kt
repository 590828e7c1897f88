/*
 * Stores one asset's raw text under its asset name's file name, and reports through the Boolean
 * whether the write succeeded. It is open so that subclasses can change how writing works.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetData
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Persists an asset's text through [FileWriter]; false when there is no text or no files directory.
 */
internal open class AssetWriter<T>(
    parentComponent: SdkComponent?,
    val parser: AssetParser<T>,
    val assetName: KlarnaAssetName
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    open fun write(data: AssetData<T>): Boolean {
        // With no raw text, nothing is resolved or written, and the result is false.
        val text = data.rawValue ?: return false
        return FileWriter.writeText(FileWriter.resolveFile(assetName.fileName), text)
    }
}
