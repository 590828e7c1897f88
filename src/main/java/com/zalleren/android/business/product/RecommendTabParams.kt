/*
 * Parcelable carrier for a product id and recommend-tab state, defaulting to empty tabs and index
 * 0.
 */
package com.zalleren.android.business.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendTabParams(
    val productId: String,
    val tabId: Int,
    val isRecommendTabsEmpty: Boolean = true,
    val tabIndex: Int = 0
) : Parcelable
