/*
 * Holds related keywords for one row; autoStyle defaults to true, so the adapter picks list or
 * card style instead of using the default itemType.
 */
package com.zalleren.android.business.listing.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.listing.main.EProductListItemType

data class RelatedKeywordsModel(
    val keywordList: List<String>,
    override val itemType: Int = EProductListItemType.RELATED_KEYWORDS_LIST.ordinal,
    val autoStyle: Boolean = true,
) : MultiItemEntity
