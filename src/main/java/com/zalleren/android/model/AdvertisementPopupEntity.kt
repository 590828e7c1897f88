package com.zalleren.android.model

import java.io.Serializable

/**
 * A popup banner: its picture, what a tap does (popupType 2 opens imgLink, 3 claims the campaign's
 * red packet) and the campaign's key and picture.
 */
data class AdvertisementPopupEntity(
    var id: Int? = null,
    var imgUrl: String? = null,
    var imgLink: String? = null,
    var popupType: Int? = null,
    var campaignKey: String? = null,
    var campaignImgUrl: String? = null
) : Serializable
