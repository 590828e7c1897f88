package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetData

/**
 * An interface which allows decoding and encoding of data
 */
internal interface AssetParser<T> : SdkComponent {

    /**
     * An encoding function, that should turn [value] of type [T] into string
     */
    fun serialize(value: T?): String?

    /**
     * A decoding function, that should turn [string] into a value of type [T]
     */
    fun parse(string: String?): T?

    /**
     * An encoding function, that should turn [value] of type [T] into [AssetData]
     */
    fun toAssetData(value: T): AssetData<T>? = AssetData(
        value = value,
        rawValue = serialize(value)
    )

    /**
     * A decoding function, that should turn [string] into a [AssetData]
     */
    fun toAssetData(string: String?): AssetData<T>? {
        // When parse returns null, this returns null and no AssetData is built. On success,
        // rawValue keeps the input string exactly as given rather than a re-serialized form.
        return parse(string)?.let { value ->
            AssetData(
                value = value,
                rawValue = string
            )
        }
    }
}
