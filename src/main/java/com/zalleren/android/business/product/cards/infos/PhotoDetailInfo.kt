/*
 * Holds a photo's image URL and optional pixel size; Serializable lets it travel in a Bundle or
 * Intent.
 */
package com.zalleren.android.business.product.cards.infos

import java.io.Serializable

data class PhotoDetailInfo(val imgUrl: String?, val width: Int?, val height: Int?): Serializable
