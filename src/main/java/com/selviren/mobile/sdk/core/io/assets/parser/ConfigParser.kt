/*
 * Converts between ConfigFile and its JSON text for the config asset's reader and writer; both
 * directions go through ParserUtil, with ConfigFile as the target class when parsing.
 */
package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Decodes the SDK's JSON configuration.
 */
internal class ConfigParser(parentComponent: SdkComponent?) : AssetParser<ConfigFile> {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    override fun serialize(value: ConfigFile?): String? = ParserUtil.serialize(value)

    override fun parse(string: String?): ConfigFile? = ParserUtil.fromJson(string, ConfigFile::class.java)
}
