/*
 * Keeps the product list's display style, list or grid, in memory and stores it through FileUtil
 * under one key as the enum ordinal. getStyle loads it on first use and falls back to GRID when
 * the stored int is not a valid ordinal. reverseStyle and restoreStyle update the cached value and
 * the stored value together.
 */
package com.zalleren.android.business.listing.common

import com.zalleren.android.util.FileUtil

object ProductStyleManager {

    private const val PRODUCT_DISPLAY_STYLE = "default_product_list_view_type"
    private var currentStyle: StyleEnum? = null

    /**
     * Gives 7 in list style and 5 in grid style; reading it can trigger the first load from
     * storage.
     */
    val defaultSizeOfColorSku: Int get() {
        return if (isListStyle()) {
            7
        } else {
            5
        }
    }

    enum class StyleEnum {
        LIST, GRID
    }

    fun isListStyle(): Boolean {
        return getStyle() == StyleEnum.LIST
    }

    fun getStyle(): StyleEnum {
        if (currentStyle == null) {
            val style = FileUtil.loadInt(PRODUCT_DISPLAY_STYLE)
            val intList = StyleEnum.values().map { it.ordinal }
            if (style in intList) {
                currentStyle = StyleEnum.values()[style]
            }
        }
        if (currentStyle == null) {
            currentStyle = StyleEnum.GRID
        }
        return currentStyle ?: StyleEnum.GRID
    }

    fun reverseStyle() {
        // Reads the cached field rather than getStyle, so if nothing has been loaded yet, a null
        // style flips to LIST.
        val style = if (currentStyle == StyleEnum.LIST) {
            StyleEnum.GRID
        } else {
            StyleEnum.LIST
        }
        restoreStyle(style)
    }

    fun restoreStyle(type: StyleEnum) {
        currentStyle = type
        FileUtil.saveInt(PRODUCT_DISPLAY_STYLE, type.ordinal)
    }
}
