/*
 * Converts between Precondition and its JSON text for a precondition asset's reader and writer;
 * both directions go through ParserUtil, with Precondition as the target class when parsing.
 */
package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Encodes an asset's [Precondition] as JSON.
 */
internal class PreconditionParser(parentComponent: SdkComponent?) : AssetParser<Precondition> {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    override fun serialize(value: Precondition?): String? = ParserUtil.serialize(value)

    override fun parse(string: String?): Precondition? = ParserUtil.fromJson(string, Precondition::class.java)
}
