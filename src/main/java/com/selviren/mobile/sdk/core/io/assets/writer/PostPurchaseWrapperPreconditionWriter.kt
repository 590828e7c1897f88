package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Persists the preconditions of the PostPurchaseWrapper asset.
 */
internal class PostPurchaseWrapperPreconditionWriter(
    parentComponent: SdkComponent?,
    parser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) : AssetWriter<Precondition>(parentComponent, parser, assetName)
