package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Serializable, so every nested type held in a field must also be Serializable for Java
 * serialization to succeed.
 */
class ProductItemEntity : Serializable {
    @SerializedName("item_id")
    var itemId: Long? = null

    @SerializedName("reviewAvgRating")
    var reviewAvgRating: Float? = null

    @SerializedName("item_imgs")
    var itemImgs: List<ProductItemImage>? = null

    /**
     * Has no SerializedName, so Gson binds it to the JSON key "originalItemImgs" by field name. It
     * stays null unless that key is present or the value is assigned in code.
     */
    var originalItemImgs: List<ProductItemImage>? = null

    @SerializedName("newProductFlashInfoRef")
    var flashInfo: ProductFlashInfoEntity? = null

    @SerializedName("product_presell_info")
    var preSellInfo: ProductPreSellInfo? = null

    @SerializedName("discounts")
    var discounts: List<ProductDiscountInfo>? = null

    @SerializedName("sale_price")
    var salePrice: Double? = null

    @SerializedName("original_price")
    var originalPrice: Double? = null

    @SerializedName("sale_price_usd")
    var salePriceUsd: Double? = null

    @SerializedName("favorite_times")
    var favoriteTimes: Long? = null

    @SerializedName("display_text")
    var displayText: String? = null

    @SerializedName("desc_url")
    var descUrl: String? = null

    var skus: List<SkuInfoEntity>? = null

    @SerializedName("shipping_method_title")
    var shippingMethodTitle: String? = null

    @SerializedName("shipping_time_min")
    var shippingTimeMin: Int? = null

    @SerializedName("shipping_time_max")
    var shippingTimeMax: Int? = null

    @SerializedName("product_note")
    var productNote: List<ProductNoteItemInfo>? = null

    @SerializedName("saleCountFake")
    var saleCountFake: Int? = null

    @SerializedName("review_count")
    var reviewCount: Int? = null

    @SerializedName("sales_type")
    var salesType: String? = null

    @SerializedName("distribute_unavailable_skus")
    var distributeUnavailableSkus: List<List<String>>? = null

    @SerializedName("stock_available_skus")
    var stockAvailableSkus: List<List<String>>? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("item_url")
    var itemUrl: String? = null

    @SerializedName("products_url")
    var productsUrl: String? = null

    //2 代表 0 元购
    @SerializedName("group_type")
    var groupType: Int? = null

    @SerializedName("groupbuy_member_num")
    var groupbuyMemberNum: Int? = null

    @SerializedName("promotion_info")
    var promotionInfo: ProductPromotionInfo? = null

    @SerializedName("reward_effect_value")
    var rewardValue: String? = null

    @SerializedName("block_notes")
    var blockNotes: List<ProductBlockNote>? = null

    @SerializedName("free_gifts")
    var freeGifts: List<PromotionFreeGift>? = null

    @SerializedName("edm_price")
    var edmPrice: Double? = null

    @SerializedName("qty_order_max")
    var qtyOrderMax: Int? = null

    @SerializedName("qty_order_min")
    var qtyOrderMin: Int? = null


    @SerializedName("item_status")
    var itemStatus: String? = null

    @SerializedName("cate_item_img_shape")
    var cateItemImgShape: String? = null

    @SerializedName("main_img_url")
    var mainImgUrl: String? = null

    @SerializedName("item_images_info")
    var imagesInfo: ProductItemImageInfo? = null

    @SerializedName("reachable_china")
    var reachableChina: Boolean? = null

    @SerializedName("reachable_local")
    var reachableLocal: Boolean? = null

    @SerializedName("brand_name")
    var brandName: String? = null


    @SerializedName("group_buying_price")
    var groupBuyingPrice: Double? = null

    @SerializedName("discount")
    var discount: Int? = null

    /**
     * sku相关字段
     */
    @SerializedName("has_default_sku")
    var hasDefaultSku: Boolean? = null

    /**
     * Deserialized as a plain string-to-string map. Null when the field is absent, regardless of
     * hasDefaultSku.
     */
    @SerializedName("default_sku")
    var defaultSkuMap: Map<String, String>? = null

    @SerializedName("shipRuleInfo")
    var shipTipInfo: ShipTipInfo? = null

    var purchaseLimitType: List<Int>? = null

    var qtyErrorMessage: String? = null

    var showVipTip: Boolean? = null

    var simpleVideo: ProductSimpleVideo? = null

    var shippingTimeType: Int? = null

    var isMadeToOrder: Boolean? = null

    var isShowThiryDayIcon: Boolean? = null

    var isThirdProduct: Boolean? = null

    var special_promotion_icons: List<String>? = null

    var templateId: String? = null

    var isPromotions: Boolean? = null

    var isForbiddenCid: Boolean? = null

    var isGroupBuying: Boolean? = null
    var is_design_to_order: Boolean? = null
    var showNewShippingRule: Boolean? = null
    var vipTip: String? = null

    /**
     * Declared val with a null initializer, but Gson writes the field by reflection, so it can
     * still be non-null after parsing.
     */
    @SerializedName("design")
    val design: CustomDesignInfo? = null
    /**
     * Also a val bound by field name. It is only set through deserialization.
     */
    val optimizedItemName: String? = null

    var mixInfo: MixInfo? = null


    var atmosphereBox: ProductFrameBean? = null

    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"),//商品下架
        OUTOFSTOCK("outofstock"),//商品售罄
        /**
         * The empty status string maps here, so a missing itemStatus resolves to NONE.
         */
        NONE("")// 无影响
    }


    /**
     * Builds one list per sku from the skuAvailable of each of its values, sorted, then hands them
     * to specesPlan. Any combination equal to an entry of unavailableSkus is dropped. A sku whose
     * values is null contributes an empty list.
     */
    fun availableSkusSort(unavailableSkus: List<List<String>>): List<List<String>> {
        val maps = mutableListOf<List<String>>()
        skus?.forEach {
            val value = it.values
            val stringValue = value?.run {
                val map = this.mapIndexed { index, _ ->
                    value[index].skuAvailable
                }
                // Sorting makes each value list independent of server order. Entries of
                // unavailableSkus only match the results of specesPlan exactly, so they must use
                // the same element order.
                map.sorted()
            } ?: mutableListOf()
            maps.add(stringValue)
        }
        val sku = specesPlan(maps).toMutableList()
        unavailableSkus.forEach {
            // remove drops only the first equal entry, so duplicates in the specesPlan output
            // survive one removal each.
            if (sku.contains(it)) {
                sku.remove(it)
            }
        }
        return sku
    }

    /**
     * Only "distribute" and "stock" yield skus. Any other salesType, including null, gives an
     * empty list. Distribute results are derived by subtracting getUnavailableSkus from the full
     * combination set.
     */
    fun getAvailableSkus(): List<List<String>> {
        val salesType = salesType
        return when {
            salesType == "distribute" -> {
                availableSkusSort(getUnavailableSkus())
            }
            salesType == "stock" -> {
                availableStockSkuSplit(stockAvailableSkus)
            }
            else -> mutableListOf()
        }
    }


    /**
     * Returns 1.35 whenever cateItemImgShape is exactly "rectangle". Otherwise returns 1.0 for
     * missing or zero dimensions or an exact 1:1 ratio, and 1.35 for any other ratio. Example:
     * width "600", height "800" gives 1.35; "500" and "500" gives 1.0.
     */
    fun getImageScale(): Double {
        if (!TextUtils.equals(cateItemImgShape, "rectangle")) {
            // Both dimensions are strings, so toSafeDouble does the parsing. An unparsable value
            // is then caught by the zero check below only if toSafeDouble maps it to 0.0.
            if (imagesInfo != null && imagesInfo!!.width != null && imagesInfo!!.height != null) {
                val width = if (imagesInfo!!.width != null) imagesInfo!!.width!!.toSafeDouble() else 0.0
                val height = if (imagesInfo!!.height != null) imagesInfo!!.height!!.toSafeDouble() else 0.0

                return if (width == 0.0 || height == 0.0) {
                    1.0
                } else if (width / height == 1.0) {
                    1.0
                } else {
                    1.35
                }
            }
            return 1.0
        }
        return 1.35
    }

    //商品状态
    val itemStatusType: ProductItemStatusType
        get() {
            return ProductItemStatusType
                .values()
                .find {
                    it.status == (itemStatus ?: "")
                } ?: ProductItemStatusType.NONE
        }

    /**
     * The stock branch is computed from stockAvailableSkus, not from a separate unavailable list.
     * Both stock branches therefore depend on that single field.
     */
    fun getUnavailableSkus(): List<List<String>> {
        val salesType = salesType
        return when {
            salesType == "distribute" -> {
                unavailableSkuSplit(distributeUnavailableSkus, skus)
            }
            salesType == "stock" -> {
                unavailableStockSkuSplit(stockAvailableSkus)
            }
            else -> mutableListOf()
        }
    }

    /**
     * Uses flashInfo.offNum when it is non-null, else discount, else 0, and negates the result.
     * Example: offNum 15 gives -15.0; offNum null with discount 20 gives -20.0; both null gives
     * -0.0.
     */
    fun getUseDiscount(): Double = -(flashInfo?.offNum?.let { flashInfo?.offNum ?: 0 } ?: discount ?: 0).toDouble()

    /**
     * Parses as (groupType ?: 0) == 2, because the elvis operator binds tighter than ==. A null
     * groupType is false.
     */
    fun isPayZero(): Boolean = groupType ?: 0 == 2

    /**
     * isForbiddenCid must be explicitly false. A null value makes the product unreachable, even
     * when a reachable flag is true.
     */
    fun isReachable(): Boolean = isForbiddenCid == false && (reachableChina == true || reachableLocal == true)


    class ProductSimpleVideo : Serializable {
        @SerializedName("sum")
        var sum: Int? = null

        @SerializedName("videos")
        var video: List<ProductVideo>? = null

        @SerializedName("show_video_banner")
        var showVideoBanner: Boolean = false

        @SerializedName("show_video_description_tab")
        var showVideoDescriptionTab: Boolean = false

        @SerializedName("show_video_evaluation_tab")
        var showVideoEvaluationTab: Boolean = false

        class ProductVideo : Serializable {
            @SerializedName("cover")
            var cover: String? = null
            var url: String? = null

            /**
             * 视频时长
             */
            var seconds: String? = null

        }
    }

    class ProductDiscountInfo : Serializable {
        @SerializedName("num")
        var num: Int? = null

        @SerializedName("money")
        var money: Double? = null

        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("coupon")
        var coupon: Double? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("discount_str")
        var discountStr: String? = null
    }

    class ProductBlockNote : Serializable {
        @SerializedName("note")
        var note: String? = null

        @SerializedName("regions")
        var regions: List<String>? = null
    }

    class ProductItemImage : Serializable {

        @SerializedName("img_type")
        var imgType: String? = null

        @SerializedName("img_url")
        var imgUrl: String? = null

        @SerializedName("is_reachable")
        var isReachable: Boolean? = null

        @SerializedName("smart")
        private val smart: String? = null

        fun isVideo(): Boolean {

            return "video" == imgType
        }

        /**
         * Inserts the size into the URL by replacing every "smart" substring, or appends "_medium"
         * when none is present. Example: ".../a_smart.jpg" becomes ".../a_medium.jpg", and
         * ".../a.jpg" becomes ".../a.jpg_medium". A null imgUrl returns null.
         */
        val mediumImgUrl: String?
            get() {
                imgUrl?.let {
                    return if (imgUrl!!.contains("smart")) {
                        imgUrl!!.replace("smart", "medium")
                    } else {
                        imgUrl + "_medium"
                    }
                } ?: return imgUrl
            }

        /**
         * Same rewrite as mediumImgUrl, using the "small" size.
         */
        fun getSmallImgUrl(): String? {
            imgUrl?.let {
                return if (imgUrl!!.contains("smart")) {
                    imgUrl!!.replace("smart", "small")
                } else {
                    "${imgUrl}_small"
                }
            } ?: return imgUrl
        }

        /**
         * Same rewrite as mediumImgUrl, using the "big" size.
         */
        fun getBigImgUrl(): String? {
            imgUrl?.let {
                return if (imgUrl!!.contains("smart")) {
                    imgUrl!!.replace("smart", "big")
                } else {
                    "${imgUrl}_big"
                }
            } ?: return imgUrl
        }
    }

    class ProductItemImageInfo : Serializable {
        @SerializedName("height")
        var height: String? = null

        @SerializedName("width")
        var width: String? = null
    }

    class ProductPreSellInfo : Serializable {
        @SerializedName("product_presell_id")
        val productPresellId: Long? = null

        @SerializedName("start_time")
        val startTime: String? = null

        @SerializedName("end_time")
        val endTime: String? = null

        @SerializedName("presell_price")
        val preSellPrice: Double? = null

        @SerializedName("extra_fee")
        val extraFee: Double? = null

        @SerializedName("pay_off")
        val payOff: String? = null

        @SerializedName("overdue_time")
        val overdueTime: String? = null

        @SerializedName("sales_qty")
        val salesQty: Int? = null

        @SerializedName("deliver_time")
        val deliverTime: String? = null
    }

    class ProductNoteItemInfo : Serializable {
        @SerializedName("tip")
        val tip: String? = null

        @SerializedName("portal")
        val portal: ProductPortal? = null

        class ProductPortal : Serializable {
            @SerializedName("str")
            val str: String? = null

            @SerializedName("complex")
            val complex: Boolean? = null

            @SerializedName("bold")
            val bold: Boolean? = null

            @SerializedName("link")
            val link: String? = null
        }
    }

    class PromotionFreeGift : Serializable {
        @SerializedName("product_id")
        var productId: Long? = null

        @SerializedName("qty")
        var qty: Double? = null

        @SerializedName("product_img")
        var productImg: String? = null
    }

    class ProductPromotionInfo : Serializable {
        @SerializedName("main_promotion_text")
        var promotionText: String? = null

        @SerializedName("sub_promotion_texts")
        var subPromotionText: List<String>? = null
    }

    class ShipTipInfo : Serializable {
        @SerializedName("min")
        var min: Int? = null

        @SerializedName("max")
        var max: Int? = null

        @SerializedName("show_rule_info")
        var show_rule_info: Boolean? = null

        @SerializedName("rule_info")
        private var rule_info: String? = null

    }

    class CustomDesignInfo : Serializable {
        @SerializedName("enable")
        var enable = false
        @SerializedName("third_app_url")
        var thirdAppUrl: String? = null
        @SerializedName("telnedor_design_uuid")
        var telnedorDesignUuid: String? = null
        @SerializedName("telnedor_design_url")
        var telnedorDesignUrl: String? = null
    }


}
