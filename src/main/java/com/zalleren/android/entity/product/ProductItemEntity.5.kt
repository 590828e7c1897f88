package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * itemDetail 返回实体
 */
class ProductItemEntity : Serializable {
    /**
     * Every mapped field is nullable and starts as null, so a key absent from the response leaves
     * it null instead of failing the parse.
     */
    @SerializedName("item_id")
    private var itemId: Long? = null

    @SerializedName("reviewAvgRating")
    private var reviewAvgRating: Float? = null

    @SerializedName("item_imgs")
    private var itemImgs: List<ProductItemImage>? = null

    /**
     * There is no SerializedName here, so Gson reads and writes it under the field name itself,
     * "originalItemImgs".
     */
    private var originalItemImgs: List<ProductItemImage>? = null

    @SerializedName("newProductFlashInfoRef")
    private var flashInfo: ProductFlashInfoEntity? = null

    @SerializedName("product_presell_info")
    private var preSellInfo: ProductPreSellInfo? = null

    @SerializedName("discounts")
    private var discounts: List<ProductDiscountInfo>? = null

    @SerializedName("simple_video")
    private var simpleVideo: ProductSimpleVideo? = null

    /**
     * Prices are Doubles, so they carry binary rounding and should be rounded before display or
     * comparison.
     */
    @SerializedName("sale_price")
    private var salePrice: Double? = null

    @SerializedName("original_price")
    private var originalPrice: Double? = null

    /**
     * A separate USD price is kept alongside salePrice, which is read together with currency.
     */
    @SerializedName("sale_price_usd")
    private var salePriceUsd: Double? = null

    @SerializedName("favorite_times")
    private var favoriteTimes: Long? = null

    @SerializedName("display_text")
    private var displayText: String? = null

    @SerializedName("desc_url")
    private var descUrl: String? = null

    /**
     * Mapped by its field name "skus", since it has no SerializedName.
     */
    private var skus: List<SkuInfoEntity>? = null

    @SerializedName("shipping_time_type")
    private var shippingTimeType: Int? = null

    @SerializedName("shipping_method_title")
    private var shippingMethodTitle: String? = null

    /**
     * shippingTimeMin and shippingTimeMax are parsed separately, and nothing here checks that min
     * is not greater than max.
     */
    @SerializedName("shipping_time_min")
    private var shippingTimeMin: Int? = null

    @SerializedName("shipping_time_max")
    private var shippingTimeMax: Int? = null

    @SerializedName("product_note")
    private var productNote: List<ProductNoteItemInfo>? = null

    @SerializedName("saleCountFake")
    private var saleCountFake: Int? = null

    @SerializedName("review_count")
    private var reviewCount: Int? = null

    @SerializedName("sales_type")
    private var salesType: String? = null

    /**
     * Each inner list is one combination of spec values, and the outer list holds every sold-out
     * combination.
     */
    @SerializedName("distribute_unavailable_skus") //已售罄的可组合规格
    private var distributeUnavailableSkus: List<List<String>>? = null

    /**
     * Same shape as distributeUnavailableSkus: one inner list per spec combination that has stock.
     */
    @SerializedName("stock_available_skus") //有库存的可组合规格
    private var stockAvailableSkus: List<List<String>>? = null

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("item_url")
    private var itemUrl: String? = null

    @SerializedName("products_url")
    private var productsUrl: String? = null

    @SerializedName("group_type")
    private var groupType: Int? = null

    @SerializedName("groupbuy_member_num")
    private var groupbuyMemberNum: Int? = null //商品最低开团人数

    @SerializedName("promotion_info")
    private var promotionInfo: ProductPromotionInfo? = null

    @SerializedName("reward_effect_value")
    private var rewardValue: String? = null

    @SerializedName("is_made_to_order") //定制商品
    private var isMadeToOrder: Boolean? = null

    @SerializedName("is_show_thiry_day_icon") //是否显示30天退货商品标识
    private var isShowThiryDayIcon: Boolean? = null

    @SerializedName("is_third_product") //是否三方图标
    private var isThirdProduct: Boolean? = null

    @SerializedName("block_notes") //全屏屏蔽公告
    private var blockNotes: List<ProductBlockNote>? = null

    @SerializedName("free_gifts") //满额赠
    private var freeGifts: List<PromotionFreeGift>? = null

    /**
     * The snake_case property name is kept as is and also appears under that name in toString.
     */
    @SerializedName("special_promotion_icons")
    private var special_promotion_icons: List<String>? = null

    @SerializedName("edm_price")
    private var edmPrice: Double? = null

    /**
     * qtyOrderMax and qtyOrderMin are independent nullable values, with no check between them in
     * this class.
     */
    @SerializedName("qty_order_max")
    private var qtyOrderMax: Int? = null

    @SerializedName("qty_order_min") //商品可购买的满足数量
    private var qtyOrderMin: Int? = null

    /**
     * Comparisons against this value should go through ProductItemStatusType, whose status strings
     * match the values listed here.
     */
    @SerializedName("item_status")
    private var itemStatus: String? = null //空表示在售,discontinued表示停售,outofstock表示售空

    @SerializedName("template_id")
    private var templateId: String? = null

    @SerializedName("is_promotions")
    private var isPromotions: Boolean? = null

    @SerializedName("cate_item_img_shape")
    private var cateItemImgShape: String? = null

    @SerializedName("main_img_url")
    private var mainImgUrl: String? = null

    @SerializedName("item_images_info")
    private var imagesInfo: ProductItemImageInfo? = null

    @SerializedName("reachable_china")
    private var reachableChina: Boolean? = null //是否能发国内

    @SerializedName("reachable_local")
    private var reachableLocal: Boolean? = null //是否能发当地

    @SerializedName("isForbiddenCid")
    private var isForbiddenCid: Boolean? = null //判断当前用户是否能查看本商品

    @SerializedName("brand_name")
    private var brandName: String? = null

    @SerializedName("is_group_buying") //是否参与特卖
    private var isGroupBuying: Boolean? = null

    @SerializedName("group_buying_price") //特卖套餐价格
    private var groupBuyingPrice: Double? = null

    @SerializedName("discount") //特卖折扣
    private var discount: Int? = null

    /**
     * additional variable
     */

    private var purchaseLimitType: List<Int>? = null

    /**
     * Every field is folded in with the usual 31 multiplier, and a null field adds 0. Because all
     * fields are mutable vars, the hash changes whenever one is reassigned, so an instance should
     * not be mutated while it sits in a hash-based set or map key. Lists and nested objects add
     * their own hashCode, so list contents count, not identity.
     */
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (reviewAvgRating?.hashCode() ?: 0)
        result = 31 * result + (itemImgs?.hashCode() ?: 0)
        result = 31 * result + (originalItemImgs?.hashCode() ?: 0)
        result = 31 * result + (flashInfo?.hashCode() ?: 0)
        result = 31 * result + (preSellInfo?.hashCode() ?: 0)
        result = 31 * result + (discounts?.hashCode() ?: 0)
        result = 31 * result + (simpleVideo?.hashCode() ?: 0)
        result = 31 * result + (salePrice?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (salePriceUsd?.hashCode() ?: 0)
        result = 31 * result + (favoriteTimes?.hashCode() ?: 0)
        result = 31 * result + (displayText?.hashCode() ?: 0)
        result = 31 * result + (descUrl?.hashCode() ?: 0)
        result = 31 * result + (skus?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeType?.hashCode() ?: 0)
        result = 31 * result + (shippingMethodTitle?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeMin?.hashCode() ?: 0)
        result = 31 * result + (shippingTimeMax?.hashCode() ?: 0)
        result = 31 * result + (productNote?.hashCode() ?: 0)
        result = 31 * result + (saleCountFake?.hashCode() ?: 0)
        result = 31 * result + (reviewCount?.hashCode() ?: 0)
        result = 31 * result + (salesType?.hashCode() ?: 0)
        result = 31 * result + (distributeUnavailableSkus?.hashCode() ?: 0)
        result = 31 * result + (stockAvailableSkus?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (itemUrl?.hashCode() ?: 0)
        result = 31 * result + (productsUrl?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (groupbuyMemberNum?.hashCode() ?: 0)
        result = 31 * result + (promotionInfo?.hashCode() ?: 0)
        result = 31 * result + (rewardValue?.hashCode() ?: 0)
        result = 31 * result + (isMadeToOrder?.hashCode() ?: 0)
        result = 31 * result + (isShowThiryDayIcon?.hashCode() ?: 0)
        result = 31 * result + (isThirdProduct?.hashCode() ?: 0)
        result = 31 * result + (blockNotes?.hashCode() ?: 0)
        result = 31 * result + (freeGifts?.hashCode() ?: 0)
        result = 31 * result + (special_promotion_icons?.hashCode() ?: 0)
        result = 31 * result + (edmPrice?.hashCode() ?: 0)
        result = 31 * result + (qtyOrderMax?.hashCode() ?: 0)
        result = 31 * result + (qtyOrderMin?.hashCode() ?: 0)
        result = 31 * result + (itemStatus?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (isPromotions?.hashCode() ?: 0)
        result = 31 * result + (cateItemImgShape?.hashCode() ?: 0)
        result = 31 * result + (mainImgUrl?.hashCode() ?: 0)
        result = 31 * result + (imagesInfo?.hashCode() ?: 0)
        result = 31 * result + (reachableChina?.hashCode() ?: 0)
        result = 31 * result + (reachableLocal?.hashCode() ?: 0)
        result = 31 * result + (isForbiddenCid?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (isGroupBuying?.hashCode() ?: 0)
        result = 31 * result + (groupBuyingPrice?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (hasDefaultSku?.hashCode() ?: 0)
        result = 31 * result + (defaultSkuMap?.hashCode() ?: 0)
        result = 31 * result + (is_design_to_order?.hashCode() ?: 0)
        result = 31 * result + (showNewShippingRule?.hashCode() ?: 0)
        result = 31 * result + (shipTipInfo?.hashCode() ?: 0)
        result = 31 * result + (purchaseLimitType?.hashCode() ?: 0)
        result = 31 * result + (qtyErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (showVipTip?.hashCode() ?: 0)
        result = 31 * result + (vipTip?.hashCode() ?: 0)
        result = 31 * result + (design?.hashCode() ?: 0)
        result = 31 * result + (optimizedItemName?.hashCode() ?: 0)
        result = 31 * result + (mixInfo?.hashCode() ?: 0)
        result = 31 * result + (atmosphereBox?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including nested lists through their elements' toString, so the output
     * for a full item can be very long.
     */
    override fun toString(): String {
        return "ProductItemEntity(itemId=$itemId, reviewAvgRating=$reviewAvgRating, itemImgs=$itemImgs, originalItemImgs=$originalItemImgs, flashInfo=$flashInfo, preSellInfo=$preSellInfo, discounts=$discounts, simpleVideo=$simpleVideo, salePrice=$salePrice, originalPrice=$originalPrice, salePriceUsd=$salePriceUsd, favoriteTimes=$favoriteTimes, displayText=$displayText, descUrl=$descUrl, skus=$skus, shippingTimeType=$shippingTimeType, shippingMethodTitle=$shippingMethodTitle, shippingTimeMin=$shippingTimeMin, shippingTimeMax=$shippingTimeMax, productNote=$productNote, saleCountFake=$saleCountFake, reviewCount=$reviewCount, salesType=$salesType, distributeUnavailableSkus=$distributeUnavailableSkus, stockAvailableSkus=$stockAvailableSkus, currency=$currency, itemUrl=$itemUrl, productsUrl=$productsUrl, groupType=$groupType, groupbuyMemberNum=$groupbuyMemberNum, promotionInfo=$promotionInfo, rewardValue=$rewardValue, isMadeToOrder=$isMadeToOrder, isShowThiryDayIcon=$isShowThiryDayIcon, isThirdProduct=$isThirdProduct, blockNotes=$blockNotes, freeGifts=$freeGifts, special_promotion_icons=$special_promotion_icons, edmPrice=$edmPrice, qtyOrderMax=$qtyOrderMax, qtyOrderMin=$qtyOrderMin, itemStatus=$itemStatus, templateId=$templateId, isPromotions=$isPromotions, cateItemImgShape=$cateItemImgShape, mainImgUrl=$mainImgUrl, imagesInfo=$imagesInfo, reachableChina=$reachableChina, reachableLocal=$reachableLocal, isForbiddenCid=$isForbiddenCid, brandName=$brandName, isGroupBuying=$isGroupBuying, groupBuyingPrice=$groupBuyingPrice, discount=$discount, hasDefaultSku=$hasDefaultSku, defaultSkuMap=$defaultSkuMap, is_design_to_order=$is_design_to_order, showNewShippingRule=$showNewShippingRule, shipTipInfo=$shipTipInfo, purchaseLimitType=$purchaseLimitType, qtyErrorMessage=$qtyErrorMessage, showVipTip=$showVipTip, vipTip=$vipTip, design=$design, optimizedItemName=$optimizedItemName, mixInfo=$mixInfo, atmosphereBox=$atmosphereBox)"
    }

    /**
     * The empty companion exists so that members or extension functions can be attached as
     * ProductItemEntity.Companion.
     */
    companion object

    /**
     * Nested types are Serializable so that the parent entity can be Java-serialized along with
     * them.
     */
    class ProductSimpleVideo : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("url_thumbnail_s")
        var urlThumbnailS: String? = null

        @SerializedName("url_thumbnail_m")
        var urlThumbnailM: String? = null

        @SerializedName("reviewAvgRating")
        var reviewAvgRating: Double? = null
    }

    /**
     * Each entry is one quantity tier with its price, bounded by qtyMin and qtyMax.
     */
    class ProductDiscountInfo : Serializable {
        @SerializedName("price")
        var price: Double? = null

        @SerializedName("qty_min")
        var qtyMin: Int? = null

        @SerializedName("qty_max")
        var qtyMax: Int? = null

        @SerializedName("qty_error_message")
        var qtyErrorMessage: String? = null


    }

    /**
     * These fields are non-null with empty defaults, and they use no SerializedName, so the JSON
     * keys are the field names as written. A key that is missing keeps the empty default. An
     * explicit JSON null can still be written in by reflection, despite the non-null Kotlin type.
     */
    class ProductItemImage : Serializable {
        var url: String = ""
        var imgSize: String = ""
        var relative_path: String = ""
    }

    class ProductBlockNote : Serializable {
        @SerializedName("msg")
        var msg: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("block_key")
        var blockKey: String? = null

        @SerializedName("block_label")
        var blockLabel: String? = null

        @SerializedName("block_url")
        var blockUrl: String? = null

        @SerializedName("show_block")
        var showBlock: String? = null
    }

    /**
     * startTime and endTime are raw Long values as received, with no unit conversion applied here.
     */
    class ProductPreSellInfo : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("start_time")
        var startTime: Long? = null

        @SerializedName("end_time")
        var endTime: Long? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("discount_price")
        var discountPrice: Double? = null

        @SerializedName("original_price")
        var originalPrice: Double? = null

        /**
         * stock is parsed as a Double, so a whole count arrives as, for example, 5.0.
         */
        @SerializedName("stock")
        var stock: Double? = null

        @SerializedName("limit_num")
        var limitNum: Int? = null

        @SerializedName("shipping_time_info")
        var shippingTimeInfo: String? = null

        @SerializedName("display_text")
        var displayText: String? = null
    }

    class ProductNoteItemInfo : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("lang")
        var lang: String? = null

        @SerializedName("items")
        var items: List<String>? = null
    }

    /**
     * width and height are nullable, so any aspect-ratio math must handle a missing value, or a
     * zero height, before dividing.
     */
    class ProductItemImageInfo : Serializable {
        @SerializedName("width")
        var width: Int? = null

        @SerializedName("height")
        var height: Int? = null
    }

    class ProductPromotionInfo : Serializable {
        @SerializedName("promotion_id")
        var promotionId: Int? = null

        @SerializedName("sale_rate")
        var saleRate: String? = null

        @SerializedName("promotion_rule_type")
        var promotionRuleType: String? = null

        /**
         * The JSON key is matched literally, so this spelling has to stay as it is, even though
         * the property name differs from it.
         */
        @SerializedName("pomotion_rule_value")
        var promotionRuleValue: Double? = null

        @SerializedName("display_type")
        var displayType: String? = null

        @SerializedName("promotion_type")
        var promotionType: Int? = null

        /**
         * Declared as ArrayList and not List, so Gson builds a mutable ArrayList for this field.
         */
        @SerializedName("order_rule_list")
        var orderRuleList: ArrayList<Double>? = null
    }

    class PromotionFreeGift : Serializable {
        @SerializedName("item_id")
        var itemId: Long? = null

        @SerializedName("order_rule_type")
        var orderRuleType: Int? = null

        /**
         * num is a Double, so a count of gifts arrives as, for example, 1.0.
         */
        @SerializedName("num")
        var num: Double? = null

        @SerializedName("sku")
        var sku: String? = null

        /**
         * Mapped by the field name "skuInfo", since it has no SerializedName.
         */
        var skuInfo: SkuInfoEntity? = null
    }

    class ShipTipInfo : Serializable {
        @SerializedName("displayShippingTipFlag")
        var displayShippingTipFlag: Boolean? = null

        @SerializedName("shippingDesc")
        var shippingDesc: String? = null

        @SerializedName("detailLink")
        var detailLink: String? = null
    }

    class CustomDesignInfo : Serializable {
        @SerializedName("customize_item_id")
        var customizeItemId: Long? = null

        @SerializedName("customize_item_url")
        var customizeItemUrl: String? = null

        @SerializedName("customize_item_name")
        var customizeItemName: String? = null

        @SerializedName("customize_item_img")
        var customizeItemImg: String? = null

        @SerializedName("customize_cate_id")
        var customizeCateId: Int? = null

        @SerializedName("tool_shape")
        var toolShape: String? = null

        @SerializedName("customize_item_show_flag")
        var customizeItemShowFlag: Boolean? = null
    }

    /**
     * Each constant's status is the raw itemStatus string it stands for, so lookups should compare
     * status and not the constant name.
     */
    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"),
        OUTOFSTOCK("outofstock"),
        NONE("")
    }
}
