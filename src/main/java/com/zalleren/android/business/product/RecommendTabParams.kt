package com.zalleren.android.business.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the params can be passed in an Intent or Bundle; defaults assume no recommend tabs
 * and the first tab.
 */
@Parcelize
data class RecommendTabParams(
    val productId: String,
    val tabId: Int,
    val isRecommendTabsEmpty: Boolean = true,
    val tabIndex: Int = 0
) : Parcelable {
    // What @Parcelize would generate; its compiler plugin does not run in this build.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeInt(tabId)
        dest.writeInt(if (isRecommendTabsEmpty) 1 else 0)
        dest.writeInt(tabIndex)
    }

    companion object CREATOR : Parcelable.Creator<RecommendTabParams> {
        override fun createFromParcel(source: Parcel) =
            RecommendTabParams(source.readString().orEmpty(), source.readInt(), source.readInt() == 1, source.readInt())

        override fun newArray(size: Int): Array<RecommendTabParams?> = arrayOfNulls(size)
    }
}
