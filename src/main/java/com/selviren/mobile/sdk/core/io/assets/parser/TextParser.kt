package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Keeps a text asset (a script or a page) as it is; an empty text is no asset.
 */
internal class TextParser(parentComponent: SdkComponent?) : AssetParser<String> {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    override fun serialize(value: String?): String? = value

    override fun parse(string: String?): String? = string?.takeIf { it.isNotEmpty() }
}
