/*
 * Holds the home-page skin settings that Gson fills from JSON keys, such as the activity time
 * window, top and bottom background images, text colors and per-tab icons, with each tab entry
 * resolving its type string to a MenuEnum.
 */
package com.zalleren.android.business.home.common.beans

import com.google.gson.annotations.SerializedName

/**
 * 首页皮肤配置信息
 */
data class SkinConfigBean(
    @SerializedName("id")
    var skinActivityId: Long? = null,
    @SerializedName("activityName")
    var activityName: String? = null,
    @SerializedName("startTime")
    var startTime: Long? = null,
    @SerializedName("endTime")
    var endTime: Long? = null,
    @SerializedName("topSkin")
    var topBgUrl: String? = null,                   // 顶部背景图
    @SerializedName("bottomSkin")
    var bottomBarUrl: String? = null,               // 底部背景图
    @SerializedName("wordColorHigh")
    var selectTextColor: String? = null,            // 选中色
    @SerializedName("wordColor")
    var normalTextColor: String? = null,            // 正常色
    @SerializedName("iconDataList")
    var menuTabList: List<ItemTabInfo>? = null,
) {
    data class ItemTabInfo(
        @SerializedName("iconHigh")
        var selectedIconUrl: String? = null,
        @SerializedName("icon")
        var normalSelectedIconUrl: String? = null,
        @SerializedName("type")
        var type: String? = null                            // menu枚举名称
    ) {
        fun getMenuType(): MenuEnum? {
            return try {
                // valueOf matches exact constant names only, so "CART" resolves but "cart" does
                // not; a null type returns null without throwing.
                type?.let { MenuEnum.valueOf(it) }
            } catch (e: Exception) {
                // An unknown name throws IllegalArgumentException, which becomes null here.
                null
            }
        }
    }
}
