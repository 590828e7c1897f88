/*
 * Holds one home tab's identity, category ids, floor list and display settings as a Serializable
 * data value.
 */
package com.zalleren.android.entity.home

import java.io.Serializable

/**
 * Defaults make a visible tab with an empty, mutable floor list.
 */
data class HomeTabEntity(
        var tabId: String? = null,
        var tabName: String? = null,
        var categoryIds: String? = null,
        var floors: MutableList<HomeFloorEntity>? = mutableListOf(),
        var showTab: Boolean = true,
        var currentCountryCode: String = "",
        var tabInnerName: String? = "",
        var bgUrl: String? = null
) : Serializable
