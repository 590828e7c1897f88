/*
 * Parcelable record of one attachment: id, name, path, ticket content id and url, all null by
 * default.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachmentInfo(
        val id: String? = null,
        val attachmentName: String? = null,
        val attachmentPath: String? = null,
        val ticketContentId: String? = null,
        val url: String? = null
) : Parcelable
