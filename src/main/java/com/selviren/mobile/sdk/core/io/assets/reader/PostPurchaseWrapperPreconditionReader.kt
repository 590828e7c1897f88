package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Reads the persisted preconditions of the PostPurchaseWrapper asset.
 */
internal class PostPurchaseWrapperPreconditionReader(
    parentComponent: SdkComponent?,
    parser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) : AssetReader<Precondition>(parentComponent, parser, assetName)
