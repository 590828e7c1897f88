/*
 * Carries banner strings and a height as a list item whose view type is always EvenlyBanner.
 */
package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity

data class EvenlyBannerInfo(
    val bannerList: List<String>? = ArrayList(),
    val height: Int,

    ) : MultiItemEntity{
    override val itemType: Int
        get() = HomeLayoutType.EvenlyBanner.layoutType
}
