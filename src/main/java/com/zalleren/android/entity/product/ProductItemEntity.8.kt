package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so the whole item, nested types included, can be put in an Intent or Bundle; every
 * nested class must stay Serializable or writing the object fails.
 */
class ProductItemEntity : Serializable {

    @SerializedName("item_id")
    private var itemId: Long? = null

    @SerializedName("original_price")
    private var originalPrice: Double? = null


    enum class PromotionLabelEnum {
        DISCOUNT, SHIPPING, REWARD, FREE_GIFT
    }

    /**
     * label has no default, so callers must always pass a PromotionLabelEnum.
     */
    data class PromotionLabel(
        val name: String = "",
        val desc: String = "",
        val label: PromotionLabelEnum,
        val link: String = "",
        val itemId: String = ""
    ) : Serializable

    data class ProductNoteItemInfo(
        @SerializedName("block_desc")
        var desc: String? = null,
        @SerializedName("block_type_name")
        var name: String? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null
    ) : Serializable

    /**
     * itemId is a String here, whereas the outer item_id is a nullable Long.
     */
    data class PromotionFreeGift(
        @SerializedName("item_name")
        var itemName: String? = null,
        @SerializedName("item_id")
        var itemId: String? = null,
        @SerializedName("original_price")
        var originalPrice: Double? = null
    ) : Serializable

    /**
     * Fields default to null or an empty map, but Gson builds objects without calling this
     * constructor when no no-arg one is reachable, so a key absent from the JSON can still leave
     * these maps null.
     */
    data class ProductPromotionInfo(
        @SerializedName("free_shipping_module")
        var freeShippingModule: String? = null,
        @SerializedName("shipping_single")
        var shippingSingle: ProductPromotionItem? = null,
        @SerializedName("quantity_single")
        var quantitySingle: ProductPromotionItem? = null,
        @SerializedName("quantity_group")
        var quantityGroup: ProductPromotionItem? = null,
        @SerializedName("amount_group")
        var amountGroup: ProductPromotionItem? = null,
        @SerializedName("price_group")
        var priceGroup: ProductPromotionItem? = null,
        @SerializedName("shipping_group")
        var shippingGroup: ProductPromotionItem? = null,
        @SerializedName("shipping_groups")
        var shippingGroups: MutableMap<String, ProductPromotionItem>? = mutableMapOf(),
        @SerializedName("shipping_module_titles")
        var mutableMap: MutableMap<String, String>? = mutableMapOf()
    ) : Serializable


}
