package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Description 商品详情信息实体
 */
data class ProductItemEntity(
    @SerializedName(value = "item_id")
    var itemId: Long? = null,
    @SerializedName(value = "reviewAvgRating")
    var reviewAvgRating: Float? = null,
    @SerializedName(value = "item_imgs")
    var itemImgs: List<ProductItemImage>? = null,
    var originalItemImgs: List<ProductItemImage>? = null,
    @SerializedName(value = "newProductFlashInfoRef")
    var flashInfo: ProductFlashInfoEntity? = null,
    @SerializedName(value = "product_presell_info")
    var preSellInfo: ProductPreSellInfo? = null,
    @SerializedName(value = "discounts")
    var discounts: List<ProductDiscountInfo>? = null,
    @SerializedName(value = "simple_video")
    var simpleVideo: ProductSimpleVideo? = null,
    @SerializedName(value = "sale_price")
    var salePrice: Double? = null,
    @SerializedName(value = "original_price")
    var originalPrice: Double? = null,
    @SerializedName(value = "sale_price_usd")
    var salePriceUsd: Double? = null,
    @SerializedName(value = "favorite_times")
    var favoriteTimes: Long? = null,
    @SerializedName(value = "display_text")
    var displayText: String? = null,
    @SerializedName(value = "desc_url")
    var descUrl: String? = null,
    var skus: List<SkuInfoEntity>? = null,
    @SerializedName(value = "shipping_time_type")
    var shippingTimeType: Int? = null,
    @SerializedName(value = "shipping_method_title")
    var shippingMethodTitle: String? = null,
    @SerializedName(value = "shipping_time_min")
    var shippingTimeMin: Int? = null,
    @SerializedName(value = "shipping_time_max")
    var shippingTimeMax: Int? = null,

    @SerializedName(value = "product_note")
    var productNote: List<ProductNoteItemInfo>? = null,
    @SerializedName(value = "saleCountFake")
    var saleCountFake: Int? = null,
    @SerializedName(value = "review_count")
    var reviewCount: Int? = null,
    @SerializedName(value = "sales_type")
    var salesType: String? = null,

    @SerializedName(value = "distribute_unavailable_skus")
    var distributeUnavailableSkus: List<List<String>>? = null,
    @SerializedName(value = "stock_available_skus")
    var stockAvailableSkus: List<List<String>>? = null,

    var currency: String? = null,
    var itemUrl: String? = null,
    var productsUrl: String? = null,
    var groupType: Int? = null,
    var groupbuyMemberNum: Int? = null,
    var promotionInfo: ProductPromotionInfo? = null,
    var rewardValue: String? = null,
    var isMadeToOrder: Boolean? = null,
    var isShowThiryDayIcon: Boolean? = null,
    var isThirdProduct: Boolean? = null,

    @SerializedName(value = "block_notes")
    var blockNotes: List<ProductBlockNote>? = null,

    @SerializedName(value = "free_gifts")
    var freeGifts: List<PromotionFreeGift>? = null,

    @SerializedName(value = "special_promotion_icons")
    var special_promotion_icons: List<String>? = null,

    @SerializedName(value = "edm_price")
    var edmPrice: Double? = null,
    @SerializedName(value = "qty_order_max")
    var qtyOrderMax: Int? = null,
    @SerializedName(value = "qty_order_min")
    var qtyOrderMin: Int? = null,

    @SerializedName(value = "item_status")
    var itemStatus: String? = null,
    @SerializedName(value = "template_id")
    var templateId: String? = null,
    @SerializedName(value = "is_promotions")
    var isPromotions : Boolean? = null,
    @SerializedName(value = "cate_item_img_shape")
    var cateItemImgShape: String? = null,
    @SerializedName(value = "main_img_url")
    var mainImgUrl: String? = null,
    @SerializedName(value = "item_images_info")
    var imagesInfo: ProductItemImageInfo? = null,

    @SerializedName(value = "reachable_china")
    var reachableChina: Boolean? = null,
    @SerializedName(value = "reachable_local")
    var reachableLocal: Boolean? = null,

    @SerializedName(value = "isForbiddenCid")
    var isForbiddenCid: Boolean? = null,
    @SerializedName(value = "brand_name")
    var brandName: String? = null,

    @SerializedName(value = "is_group_buying")
    var isGroupBuying: Boolean? = null,

    @SerializedName(value = "group_buying_price")
    var groupBuyingPrice: Double? = null,

    @SerializedName(value = "discount")
    var discount: Int? = null,

    @SerializedName(value = "has_default_sku")
    var hasDefaultSku: Boolean? = null,

    @SerializedName(value = "default_sku")
    var defaultSkuMap: Map<String, String>? = null,

    @SerializedName(value = "is_design_to_order")
    var is_design_to_order: Boolean? = null,

    @SerializedName(value = "showNewShippingRule")
    var showNewShippingRule: Boolean? = null,

    /**
     * 新物流策略信息
     */
    @SerializedName(value = "shipRuleInfo")
    var shipTipInfo: ShipTipInfo? = null,

    /**
     * 购买限制类型
     */
    var purchaseLimitType: List<Int>? = null,

    /**
     * 商品数量超过限制时的提示信息
     */
    var qtyErrorMessage: String? = null,

    /**
     * vip 文案展示
     */
    var showVipTip: Boolean? = null,
    var vipTip: String? = null,

    /**
     * 自定义信息
     */
    @SerializedName(value = "design")
    val design: CustomDesignInfo? = null,

    /**
     * 大写首字母的商品名称
     */
    val optimizedItemName: String? = null,

    /**
     * 多条混购信息
     */
    var mixInfo: MixInfo? = null,

    /**
     * 大气泡
     */
    var atmosphereBox: ProductFrameBean? = null
) : Serializable {

    /**
     * 视屏图片
     */
    class ProductSimpleVideo : Serializable {
        /**
         * All the fields below are private and have no accessors in this class. Outside code
         * reaches them only through Gson reflection, equals and toString.
         */
        @SerializedName(value = "video_icon_url")
        private var videoIconUrl: String? = null
        @SerializedName(value = "video_url")
        private var videoUrl: String? = null
        @SerializedName(value = "video_cover_url")
        private var videoCoverUrl: String? = null
        @SerializedName(value = "video_cover_800")
        private var video_cover_800: String? = null
        @SerializedName(value = "video_player_height")
        private var videoPlayerHeight: Int? = null
        @SerializedName(value = "video_player_width")
        private var videoPlayerWidth: Int? = null
        @SerializedName(value = "video_play_count")
        private var videoPlayCount: Int? = null

        /**
         * Every deserialized field is compared, so two videos differ if any URL, size or play
         * count differs, with null matching null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductSimpleVideo) return false
            val that = other as ProductSimpleVideo

            if (videoIconUrl != that.videoIconUrl) return false
            if (videoUrl != that.videoUrl) return false
            if (videoCoverUrl != that.videoCoverUrl) return false
            if (video_cover_800 != that.video_cover_800) return false
            if (videoPlayerHeight != that.videoPlayerHeight) return false
            if (videoPlayerWidth != that.videoPlayerWidth) return false
            // The play count is part of equality, so the same video with an updated count is not
            // equal.
            return if (videoPlayCount != that.videoPlayCount) false else true

        }

        /**
         * Only the video URL is printed, which keeps log lines short. Two instances with the same
         * text here can still differ in their other fields.
         */
        override fun toString(): String {
            return "ProductSimpleVideo(video_url=$videoUrl)"
        }
    }

    /**
     * 商品图片
     */
    class ProductItemImage : Serializable {
        /**
         * Gson fills these two image sizes by reflection from the JSON keys shown.
         */
        @SerializedName(value = "small_640")
        private var small640: String? = null
        @SerializedName(value = "small_320")
        private var small320: String? = null

        /**
         * The no-arg constructor lets Gson build the image before it sets the fields.
         */
        constructor()

        /**
         * Two images are equal when both size URLs match, with null matching null. This lets a
         * list of images be compared or searched by content rather than by instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductItemImage) return false
            val that = other as ProductItemImage

            if (small640 != that.small640) return false
            return if (small320 != that.small320) false else true

        }

        /**
         * Kotlin's hashCode on a nullable String yields 0 for null, so an image with both sizes
         * missing hashes to 0. The fields are combined in the same order equals compares them, so
         * images that are equal always hash the same.
         */
        override fun hashCode(): Int {
            var result = small640.hashCode()
            result = 31 * result + small320.hashCode()
            return result
        }

        /**
         * Both URLs are quoted so an empty string can be told apart from null in log output.
         */
        override fun toString(): String {
            return "ProductItemImage(small_640='$small640', small_320='$small320')"
        }

    }

    /**
     * 商品其它信息
     */
    class ProductItemImageInfo : Serializable {
        /**
         * Each value is a nullable Int. An absent JSON key leaves it null rather than 0.
         */
        @SerializedName(value = "multi_purpose")
        private var multiPurpose: Int? = null
        @SerializedName(value = "multi_color")
        private var multiColor: Int? = null
        @SerializedName(value = "multi_style")
        private var multiStyle: Int? = null
        @SerializedName(value = "multi_view")
        private var multiView: Int? = null
        @SerializedName(value = "multi_detail")
        private var multiDetail: Int? = null
        @SerializedName(value = "multi_size")
        private var multiSize: Int? = null
        @SerializedName(value = "multi_user")
        private var multiUser: Int? = null
        @SerializedName(value = "multi_3d")
        private var multi3d: Int? = null
        @SerializedName(value = "others")
        private var others: Int? = null
    }

    /**
     * 预售信息
     */
    class ProductPreSellInfo : Serializable {
        @SerializedName(value = "status")
        private var status: String? = null
        @SerializedName(value = "display_text")
        private var displayText: String? = null
        @SerializedName(value = "shipping_text")
        private var shippingText: String? = null
        @SerializedName(value = "shipping_status")
        private var shippingStatus: String? = null
        /**
         * The time bounds come in down and up pairs and are kept exactly as the server sends them.
         * Nothing here checks that a minimum is below its maximum.
         */
        @SerializedName(value = "time_max_down")
        private var timeMaxDown: Int? = null
        @SerializedName(value = "time_min_down")
        private var timeMinDown: Int? = null
        @SerializedName(value = "time_max_up")
        private var timeMaxUp: Int? = null
        @SerializedName(value = "time_min_up")
        private var timeMinUp: Int? = null
        @SerializedName(value = "refund_limit")
        private var refundLimit: Int? = null
        /**
         * The deposit and residual prices are held in two forms: the plain fields in the
         * response's own currency, and the _usd fields in US dollars.
         */
        @SerializedName(value = "deposit_price")
        private var depositPrice: Double? = null
        @SerializedName(value = "residual_price")
        private var residualPrice: Double? = null
        @SerializedName(value = "deposit_price_usd")
        private var depositPriceUSD: Double? = null
        @SerializedName(value = "residual_price_usd")
        private var residualPriceUSD: Double? = null
        @SerializedName(value = "preorder_text")
        private var preorderText: String? = null
        @SerializedName(value = "balance_payment_time")
        private var balancePaymentTime: String? = null

    }

    /**
     * 商品Note
     */
    class ProductNoteItemInfo : Serializable {
        /**
         * The note key and its value object are read separately, so a note can arrive with a key
         * but no value, or the other way round.
         */
        @SerializedName(value = "product_note_key")
        private var itemKey: String? = null
        @SerializedName(value = "product_note_value")
        private var itemValue: ProductNoteItemValueInfo? = null
    }

    class ProductNoteItemValueInfo : Serializable {
        /**
         * The JSON key "name" is accepted as well as "title". If both keys are present, Gson keeps
         * whichever it reads last.
         */
        @SerializedName(value = "title", alternate = ["name"])
        private var title: String? = null
        @SerializedName(value = "content")
        private var content: String? = null
    }

    /**
     * 阻断购买提示
     */
    class ProductBlockNote : Serializable {
        /**
         * The key and value arrive as separate JSON fields, and either may be missing.
         */
        @SerializedName(value = "notes_key")
        private var notesKey: String? = null
        @SerializedName(value = "notes_value")
        private var notesValue: ProductBlockNoteValue? = null
    }

    class ProductBlockNoteValue : Serializable {
        @SerializedName(value = "content")
        private var content: String? = null
        @SerializedName(value = "title")
        private var title: String? = null

        /**
         * Block note values are equal when both the content and the title match, with null
         * matching null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductBlockNoteValue) return false
            val that = other as ProductBlockNoteValue?

            if (content != that!!.content) return false
            return if (title != that.title) false else true

        }

        /**
         * The content and title hashes are combined as 31 * content + title, the same fields
         * equals compares. A null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = content.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

    }

    /**
     * 赠送的商品，和 promotion_info 内的 free_gifts 返回结构相同
     */
    class PromotionFreeGift : Serializable {
        @SerializedName(value = "goods_id")
        private var goodsId: Long? = null

        /**
         * Gifts are equal when their goods ids match. No other field takes part in equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionFreeGift) return false
            val that = other as PromotionFreeGift?

            return if (goodsId != that!!.goodsId) false else true

        }

        override fun hashCode(): Int {
            return goodsId!!.hashCode()
        }

    }

    /**
     * XX店铺在线
     */
    class ShipTipInfo : Serializable {
        /**
         * These fields have no SerializedName, so Gson matches them by their Kotlin names, and
         * renaming one breaks parsing.
         */
        var leftText: String? = null
        var rightText: String? = null
        var redirectUrl: String? = null
        /**
         * whiteListGuideTips:白名单引导文案
         */
        var whiteListGuideTips: String? = null
        /**
         * noWhiteListTips:非白名单提醒文案
         */
        var noWhiteListTips: String? = null
    }

    /**
     * 自定义信息对象
     */
    class CustomDesignInfo : Serializable {

        /**
         * 图片类自定义信息
         */
        var customImageInfo: CustomImageInfo? = null

        /**
         * 定制相关信息， 用户编号，订单号，开始时间，结束时间
         */
        var customInfo: CustomInfo? = null

        /**
         * 文字自定义信息
         */
        var customTextInfo: List<CustomTextInfo>? = null

        /**
         * The Kotlin field names double as the JSON keys, so they must stay as they are.
         */
        class CustomImageInfo : Serializable {

            /**
             * 图片定制Url
             */
            var customImgUrl: String? = null

            /**
             * 自定义区域Url
             */
            var customZoneUrl: String? = null

            /**
             * 自定义区域列表
             */
            var customZoneList: List<CustomZone>? = null

        }

        /**
         * Zone and transform are float lists whose length is not checked here.
         */
        class CustomZone : Serializable {

            /**
             * 范围
             */
            var zone: List<Float>? = null

            /**
             * Like zone, this list may be null or of any length, and callers must check its size
             * before indexing.
             */
            var transform: List<Float>? = null
        }

        /**
         * The number and both times default to 0 rather than null, so 0 stands for "not sent" as
         * well as for an actual zero.
         */
        class CustomInfo : Serializable {

            /**
             * 用户编号
             */
            var customNum: Int = 0

            /**
             *  定制码
             */
            var customCode: String? = null

            /**
             * 开始时间
             */
            var beginTime: Long = 0

            /**
             * 结束时间
             */
            var endTime: Long = 0
        }

        /**
         * 定制信息
         */
        class CustomTextInfo : Serializable {

            /**
             * 定制文字
             */
            var customText: String? = null

            /**
             * 是否必填
             */
            var isMustWritten: Boolean = false

            /**
             * 是否已经编辑
             */
            var isEdited: Boolean = false
        }
    }

}
