/*
 * Describes one home tab: id, key, name, plus colors and icons for selected and unselected states.
 */
package com.zalleren.android.model

import java.io.Serializable

/**
 * No field has a default; only tabId and iconNotSelected are non-null.
 */
data class HomeTabItemListInfo(
        var tabId: Int,
        var tabKey: String?,
        var tabName: String?,
        var colorSelected :String?,
        var colorNotSelected :String?,


        var iconSelected :String?,
        var iconNotSelected :String

         ): Serializable
