package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItemEntity : Serializable {
    /**
     * Null means the server sent no value, distinct from false.
     */
    @SerializedName("showNewShippingRule")
    var showNewShippingRule: Boolean? = null

    data class ShipTipInfo(
        var showNewShippingRule: Boolean? = null,
        var shippingMethod: String? = null,
        var supportedShipMethodsDesc: String? = null,
        @SerializedName("shippingFeeList")
        var list: List<ShippingFee>? = null
    ) : Serializable {

        data class ShippingFee(
            var qty: Int? = null,
            var totalShippingFee: String? = null,
            var perItemShippingFee: String? = null,
            var totalShippingFeeText: String? = null,
            var perItemShippingFeeText: String? = null
        ) : Serializable
    }

    /**
     * designSizes defaults to an empty mutable list rather than null, so callers can add sizes
     * without a null check; Gson may still leave it null when it builds the object without calling
     * this constructor.
     */
    data class CustomDesignInfo(
        val designProductType: Int? = null,
        val printType: Int? = null,
        val designSizes: MutableList<CustomDesignSize> = mutableListOf(),
        val attributeValueTitle: String? = null
    ) : Serializable {
        data class CustomDesignSize(
            val attributeId: Int? = null,
            val attributeValueId: Int? = null,
            val cartQty: Int? = null
        ) : Serializable
    }
}
