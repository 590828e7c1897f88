package com.zalleren.android.ui.widget

/**
 * A picture of a photo grid: the path of its file.
 */
data class PictureItem(val path: String)
