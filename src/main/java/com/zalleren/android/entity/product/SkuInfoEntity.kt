package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One SKU attribute of a product (e.g. colour or size) with its values. child holds the groups of
 * a custom (made-to-measure) entry; the custom fields price and name that entry.
 */
data class SkuInfoEntity(
    @SerializedName(value = "sku_id") var skuId: String? = null,
    @SerializedName(value = "parent_id") var parentId: String? = null,
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "mode") var mode: String? = null,
    @SerializedName(value = "mode_key") var modeKey: String? = null,
    @SerializedName(value = "allow_blank") var allowBlank: Boolean? = null,
    @SerializedName(value = "sku_type") var skuType: Int? = null,
    @SerializedName(value = "values") var values: MutableList<SkuInfoValue>? = null,
    @SerializedName(value = "child") var child: List<CustomSkuGroup>? = null,
    @SerializedName(value = "custom_name") var customName: String? = null,
    @SerializedName(value = "custom_price") var customPrice: Double? = null,
    @SerializedName(value = "custom_text") var customText: String? = null,
    @SerializedName(value = "custom_img") var customImg: CustomImageInfo? = null,
    @SerializedName(value = "custom_attr") var customAttr: String? = null,
    @SerializedName(value = "curtain_price_least") var curtainPriceLeast: String? = null,
    @SerializedName(value = "curtain_price_most") var curtainPriceMost: String? = null,
    @SerializedName(value = "sizeSuggestion") var sizeSuggestion: String? = null,
    @SerializedName(value = "show_size") var showSize: Boolean? = null,
    @SerializedName(value = "mix_flag") var mixFlag: Boolean = false,
    var showSizeLabel: Boolean? = null,
    var hasCustom: Boolean = false,
    var defaultPosition: Int? = null,
    var btnStatus: SkuBtnEnum? = null,
    var inputTempValues: MutableMap<String, String>? = mutableMapOf()
) : Serializable {

    /** An attribute whose mode is "input" is typed in; every other one is picked from its values. */
    val modeType: SkuModeType
        get() = if (mode == MODE_INPUT) SkuModeType.INPUT else SkuModeType.SELECT

    /** The custom image, or an empty one when the attribute has none. */
    fun customImageInfo(): CustomImageInfo = customImg ?: CustomImageInfo()

    /** A group of a custom entry and its items. */
    data class CustomSkuGroup(
        @SerializedName(value = "title") var title: String? = null,
        @SerializedName(value = "mode_key") var modeKey: String? = null,
        @SerializedName(value = "items") var items: List<CustomSkuItem>? = null
    ) : Serializable

    data class CustomSkuItem(
        @SerializedName(value = "quantity") var quantity: String? = null,
        @SerializedName(value = "title") var title: String? = null,
        @SerializedName(value = "value_id") var valueId: String? = null,
        @SerializedName(value = "price") var price: String? = null,
        @SerializedName(value = "name") var name: String? = null,
        @SerializedName(value = "sku_id") var skuId: String? = null
    ) : Serializable

    data class CustomImageInfo(
        @SerializedName(value = "big") var bigImg: String? = null,
        @SerializedName(value = "small") var smallImg: String? = null
    ) : Serializable

    companion object {
        const val MODE_INPUT = "input"
    }
}
