package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItemEntity : Serializable {

    class ProductPromotionInfo : Serializable {

        /**
         * Gson may bypass constructors, so an absent "discount_effect_parameters" key can still
         * yield null despite the ArrayList default. Every type here implements Serializable so an
         * instance can be passed whole through Java serialization.
         */
        data class ProductPromotionItem(
            @SerializedName("category_id") var categoryId: Int? = null,
            @SerializedName("discount_effect_parameters") var parameters: List<PromotionDiscountParameter>? = ArrayList(),
            @SerializedName("discount_effect_type") var discountEffectType: Int? = null,
            @SerializedName("discount_group_type_id") var discountGroupTypeId: Int? = null,
            @SerializedName("discount_rule_id") var discountRuleId: Int? = null,
            @SerializedName("discount_type_id") var discountTypeId: Int? = null,
            @SerializedName("is_all_order") var isAllOrder: Boolean? = null,
            @SerializedName("link") var link: String? = null,
            @SerializedName("category_name") var categoryName: String? = null,
            @SerializedName("not_valid_after") var notValidAfter: Long? = null,
            @SerializedName("not_valid_before") var notValidBefore: Long? = null
        ) : Serializable {
        }

        /**
         * Every field is nullable with a null default, so a missing or null JSON key leaves the
         * value null rather than failing; callers must null-check each one.
         */
        data class PromotionDiscountParameter(
            @SerializedName("discount_off") var discountOff: Int? = null,
            @SerializedName("pricing_parameter") var pricingParameter: Double? = null,
            @SerializedName("pricing_type") var pricingType: String? = null,
            @SerializedName("quantity_min") var quantityMin: Int? = null,
            @SerializedName("shipping_method") var shippingMethod: String? = null,
            @SerializedName("subtotal_min") var subtotalMin: Double? = null
        ) : Serializable {}
    }

}
