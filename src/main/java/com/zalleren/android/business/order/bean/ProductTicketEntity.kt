package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An ordered product that a return or exchange is asked for, as the apply page shows it. */
@Parcelize
data class ProductTicketEntity(
    val productId: String? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val price: String? = null,
    val qty: Int? = null,
    val skuCode: String? = null,
    val displaySkuList: List<DisplaySku>? = null
) : Parcelable {

    /** One chosen option of the product, such as "Color" and "Red". */
    @Parcelize
    data class DisplaySku(val skuName: String? = null, val skuValue: String? = null) : Parcelable
}
