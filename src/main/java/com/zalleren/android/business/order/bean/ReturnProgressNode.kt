/*
 * Holds one step of a return's progress, and every field is nullable and defaults to null.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class ReturnProgressNode(
    val nodeTitle: String? = null,
    val nodeType: Int? = null,
    val nodeStatus: Int? = null,
    val nodeDes: String? = null,
) : Parcelable
