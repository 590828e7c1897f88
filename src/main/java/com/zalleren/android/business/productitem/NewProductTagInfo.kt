package com.zalleren.android.business.productitem

import java.io.Serializable

/** A label image on a product card: its kind, its picture and the corner it sits in. */
class NewProductTagInfo(
    var type: String? = null,
    var url: String? = null,
    var displayPosition: Int? = null
) : Serializable
