/*
 * Holds one product as parsed from JSON by Gson, with nested types for images, video, presale,
 * notes, gifts, promotions, shipping tips and custom design, and adds derived views over those
 * fields. The SKU getters turn the skus groups and the server's stock or unavailable lists into
 * lists of sorted value combinations. specesPlan and the recursive addPlan list every way to pick
 * one value per group, and the split helpers filter that set or subtract from it according to
 * salesType. The derived getters have no backing fields, so each read recomputes from the current
 * mutable properties and nothing is cached. The image helpers derive a display scale of 1.0 or
 * 1.35 and size-variant URLs from image metadata.
 */
package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable
import com.telnedor.litbcore.utils.toSafeDouble
import androidx.annotation.DrawableRes
import com.telnedor.litbcore.utils.toSafeFloat

class ProductItemEntity @JvmOverloads constructor(
    @SerializedName("item_id") var itemId: Long? = null,
    @SerializedName("reviewAvgRating") var reviewAvgRating: Float? = null,
    @SerializedName("item_imgs") var itemImgs: MutableList<ProductItemImage>? = null,
    var originalItemImgs: List<ProductItemImage>? = null,
    @SerializedName("newProductFlashInfoRef") var flashInfo: ProductFlashInfoEntity? = null,
    @SerializedName("product_presell_info") var preSellInfo: ProductPreSellInfo? = null,
    @SerializedName("discounts") var discounts: List<ProductDiscountInfo>? = null,
    @SerializedName("simple_video") var simpleVideo: ProductSimpleVideo? = null,
    @SerializedName("sale_price") var salePrice: Double? = null,
    @SerializedName("original_price") var originalPrice: Double? = null,
    @SerializedName("sale_price_usd") var salePriceUsd: Double? = null,
    @SerializedName("favorite_times") var favoriteTimes: Long? = null,
    @SerializedName("display_text") var displayText: String? = null,
    @SerializedName("desc_url") var descUrl: String? = null,
    var skus: MutableList<SkuInfoEntity>? = null,
    @SerializedName("shipping_time_type") var shippingTimeType: Int? = null,
    @SerializedName("shipping_method_title") var shippingMethodTitle: String? = null,
    @SerializedName("shipping_time_min") var shippingTimeMin: Int? = null,
    @SerializedName("shipping_time_max") var shippingTimeMax: Int? = null,
    @SerializedName("product_note") var productNote: List<ProductNoteItemInfo>? = null,
    @SerializedName("saleCountFake") var saleCountFake: Int? = null,
    @SerializedName("review_count") var reviewCount: Int? = null,
    @SerializedName("sales_type") var salesType: String? = null,
    @SerializedName("distribute_unavailable_skus") var distributeUnavailableSkus: List<MutableList<String>>? = null,//库存能够获得到不过不可分配的sku
    @SerializedName("stock_available_skus") var stockAvailableSkus: List<MutableList<String>>? = null,//可以获得库存的所有sku
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("item_url") var itemUrl: String? = null,
    @SerializedName("products_url") var productsUrl: String? = null,    //商品链接
    @SerializedName("group_type") var groupType: Int? = null,           //多件类型
    @SerializedName("groupbuy_member_num") var groupbuyMemberNum: Int? = null,           //多件数量
    @SerializedName("promotion_info") var promotionInfo: ProductPromotionInfo? = null,           //拼团信息
    @SerializedName("reward_effect_value") var rewardValue: String? = null,
    @SerializedName("is_made_to_order") var isMadeToOrder: Boolean? = null,
    @SerializedName("is_show_thiry_day_icon") var isShowThiryDayIcon: Boolean? = null,
    @SerializedName("is_third_product") var isThirdProduct: Boolean? = null,
    @SerializedName("block_notes") var blockNotes: MutableList<ProductBlockNote>? = null,
    @SerializedName("free_gifts") var freeGifts: List<PromotionFreeGift>? = null,
    @SerializedName("special_promotion_icons") var special_promotion_icons: MutableList<String>? = null,
    @SerializedName("edm_price") var edmPrice: Double? = null,
    @SerializedName("qty_order_max") var qtyOrderMax: Int? = null,
    @SerializedName("qty_order_min") var qtyOrderMin: Int? = null,
    @SerializedName("item_status") var itemStatus: String? = null,
    @SerializedName("template_id") var templateId: String? = null, //抽象属性分组ID
    @SerializedName("is_promotions") var isPromotions: Boolean? = null,
    @SerializedName("cate_item_img_shape") var cateItemImgShape: String? = null,
    @SerializedName("main_img_url") var mainImgUrl: String? = null, //主图
    @SerializedName("item_images_info") var imagesInfo: ProductItemImageInfo? = null,
    @SerializedName("reachable_china") var reachableChina: Boolean? = null, //是否支持送货到中国大陆
    @SerializedName("reachable_local") var reachableLocal: Boolean? = null, //是否支持送货到当前登录国家
    @SerializedName("isForbiddenCid") var isForbiddenCid: Boolean? = null, //是否支持购买 为true ==》不支持
    @SerializedName("brand_name") var brandName: String? = null, //品牌名称
    @SerializedName("is_group_buying") var isGroupBuying: Boolean? = null,//是否仅支持拼团购买
    @SerializedName("group_buying_price") var groupBuyingPrice: Double? = null,//拼团价格
    @SerializedName("discount") var discount: Int? = null,//拼团折扣
    @SerializedName("has_default_sku") var hasDefaultSku: Boolean? = null,//是否有默认sku
    @SerializedName("default_sku") var defaultSkuMap: MutableMap<String, String>? = null,//默认sku
    @SerializedName("is_design_to_order") var is_design_to_order: Boolean? = null,//是否支持上传自定义图案
    @SerializedName("showNewShippingRule") var showNewShippingRule: Boolean? = null, //是否展示多仓物流规则
    @SerializedName("shipRuleInfo") var shipTipInfo: ShipTipInfo? = null,
    var purchaseLimitType: List<Int>? = null,
    var qtyErrorMessage: String? = null, //商品qty大于最大限购数时提示文案
    var showVipTip: Boolean? = null,
    var vipTip: String? = null,
    @SerializedName("design")
    val design: CustomDesignInfo? = null,
    val optimizedItemName: String? = null,
    var mixInfo: MixInfo? = null,
    var atmosphereBox: ProductFrameBean? = null
) : Serializable {
    /** The product's description text. */
    var describe: String? = null

    // DEFAULT_RECTANGLE_SCALE and RECTANGLE_SCALE hold the same values as the 1.0 and 1.35
    // literals in the imageScale getters. Those getters use the literals, not these names, so
    // changing a value here does not reach them.
    companion object {
        const val DEFAULT_RECTANGLE_SCALE = 1.0
        const val FULL_PRINT_FOR_CUSTOM = 1
        const val ONLY_PATTERN_CUSTOMIZATION = 2
        /**
         * PART_PRINT_FOR_CUSTOM and ONLY_PATTERN_CUSTOMIZATION are both 2, and
         * FULL_PRINT_FOR_CUSTOM and PATTERN_CUSTOMIZATION are both 1, so comparing against one
         * constant of a pair also matches the other.
         */
        const val PART_PRINT_FOR_CUSTOM = 2
        const val PATTERN_CUSTOMIZATION = 1
        const val RECTANGLE_SCALE = 1.35
    }

    // Recursively builds every combination taking one value from each group in lists
    private fun addPlan(arrs: MutableList<List<String>>, newObjs: MutableList<String>, sku: String, lists: List<List<String>>) {
        // This is the base case: no groups remain, or the next group has no values. The pending
        // sku closes the combination, which is sorted before it is stored, so every stored list is
        // ascending whatever the group order. An empty group stops the walk there, and later
        // groups are never reached: for lists [[a],[],[c]] the only result is [a].
        if (lists.isEmpty() || lists[0].isEmpty()) {
            newObjs.add(sku)
            val item = newObjs.sorted()
            arrs.add(item)
        } else {
            // The empty sku that specesPlan passes on the first call is skipped here, so the top
            // level adds nothing before branching. Every caller passes a freshly built list as
            // newObjs, so adding to it does not leak into sibling branches.
            if (!TextUtils.isEmpty(sku)) {
                newObjs.add(sku)
            }
            // Each value of the first group starts its own branch, which gets the remaining groups
            // and its own copy of the values chosen so far and carries s down as the next pending
            // sku. For [[a,b],[c]], branch a stores [a,c] and branch b stores [b,c], giving
            // [[a,c],[b,c]]. The number of results is the product of the group sizes, here 2 × 1.
            for (s in lists[0]) {
                // The tail is rebuilt for every value of the first group. It holds the same inner
                // group lists, not copies of them.
                val listsCopy = ArrayList<List<String>>()
                for (i in 1 until lists.size) {
                    listsCopy.add(lists[i])
                }
                val newObjsCopy = mutableListOf<String>()
                if (newObjs.size > 0) {
                    newObjsCopy.addAll(newObjs)
                }
                // Sorting here keeps the partial list ordered. The sort in the base case is what
                // fixes the order of each stored result.
                addPlan(arrs, newObjsCopy.sorted().toMutableList(), s, listsCopy)
            }
        }
    }

    // Turns the stock list of a "stock" product into in-stock value combinations, limited to
    // values that appear in skus. Each entry of arrays is read as [combination, number], where the
    // combination is one string of values joined by "|". An entry is kept unless its number
    // converts to -1, and an entry with no number is kept through the "1" default. A null arrays
    // gives an empty list.
    private fun availableStockSkuSplit(arrays: List<List<String>>?): MutableList<List<String>> {
        // The membership set is the union of skuAvailable values across all groups of skus. When
        // skus is null the set is empty, so every kept combination ends up as an empty list.
        val skuAvailables: MutableList<String> = mutableListOf()
        this.skus?.forEach {
            it.values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        var available = arrays?.let { d ->
            d.filter {
                (it.getOrNull(1) ?: "1").toSafeInt() != -1
            }.map {
                it.getOrNull(0) ?: ""
            }.map {
                // Splitting and sorting turns "b|a" and "a|b" into the same list [a, b], so
                // results compare equal to specesPlan output. For example, arrays
                // [["b|a","3"],["c","-1"]] with a and b in skus gives [[a, b]], because "c" is
                // removed by the -1 filter.
                it.split("|").sorted().toMutableList()
            }
        }

        // Filtering works in place on each split list, so values not found in skus are dropped
        // from the returned result.
        available?.forEachIndexed { index, av ->
            av.apply {
                val iterator = iterator()
                // The explicit iterator allows removal during the walk; removing inside a plain
                // for loop over the list would throw ConcurrentModificationException. A
                // combination emptied here stays in the result as an empty list.
                while (iterator.hasNext()) {
                    if (!skuAvailables.contains(iterator.next())) {
                        iterator.remove()
                    }
                }
            }

        }

        return available?.toMutableList<List<String>>() ?: mutableListOf()
    }

    // Builds the unavailable combinations of a "distribute" product from
    // distributeUnavailableSkus. Only entries whose number is -1 count. An entry with no number
    // also counts, because the default here is "-1", the opposite of the two stock helpers. A
    // combination is kept only when its number of matches in skus equals its length, so one
    // unknown value drops the whole combination rather than trimming it.
    private fun unavailableSkuSplit(arrays: List<List<String>>?, skus: MutableList<SkuInfoEntity>?): List<MutableList<String>> {
        val skuAvailables: MutableList<String> = mutableListOf()

        skus?.forEach {
            val values = it.values
            values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        // Example with a, b and c in skus. ["a|b"] has no number, so it counts as -1 and yields
        // [a, b]. ["c|x","-1"] matches only c, one match against two values, so it is dropped.
        // ["d","2"] is removed by this filter.
        val unavailable =
                arrays?.filter {
                    (it.getOrNull(1) ?: "-1").toSafeInt() == -1
                }?.map {
                    it.getOrNull(0) ?: ""
                }?.map {
                    it.split("|").sorted()
                }?.toMutableList() ?: mutableListOf()

        val availablesNeed = mutableListOf<MutableList<String>>()

        unavailable.forEach { one ->
            val strs = mutableListOf<String>()
            // Duplicate skuAvailable values in skus would add a value more than once and make strs
            // larger than one.
            one.forEach { value ->
                skuAvailables.forEach { available ->
                    if (value == available) {
                        strs.add(value)
                    }
                }
            }
            // strs collects matches in the combination's own sorted order. When the sizes agree
            // and skus has no duplicate values, strs is exactly that sorted combination.
            if (strs.size == one.size) {
                availablesNeed.add(strs)
            }
        }
        return availablesNeed
    }


    // Derives the unavailable combinations of a "stock" product by subtraction: every combination
    // that skus can form, minus those listed in stock in arrays. groupProperties holds one sorted
    // value list per entry of skus and feeds specesPlan. skuAvailables is the union of all values,
    // used for membership checks. As in availableStockSkuSplit, an entry whose number is not -1,
    // or that has no number, counts as in stock.
    private fun unavailableStockSkuSplit(arrays: List<List<String>>?): List<List<String>> {
        val skuAvailables: MutableList<String> = mutableListOf()
        val groupProperties = mutableListOf<List<String>>()

        skus?.forEach {
            // A group whose values list is null becomes an empty group. addPlan stops at the first
            // empty group, so groups after it add nothing to the combinations.
            groupProperties.add(it.values?.map { v -> v.skuAvailable }?.sorted() ?: mutableListOf())
            val values = it.values
            values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        val totleAvailableSkus = mutableListOf<List<String>>()
        // allCanCombine starts as every possible combination and is consumed below. Each in-stock
        // match is removed once, so what is left at the end is the set never listed as in stock.
        val allCanCombine = specesPlan(groupProperties)

        val unavaileble =
                arrays?.filter {
                    (it.getOrNull(1) ?: "1").toSafeInt() != -1
                }?.map {
                    it.getOrNull(0) ?: ""
                }?.map {
                    it.split("|").sorted()
                }

        // For each in-stock combination, values unknown to skus are stripped into remaining, and
        // isUnvailable records that something was stripped. Example with groups [a, b] and [x]:
        // allCanCombine is [[a, x], [b, x]]. The entry "x|a" sorts to [a, x], matches and is
        // removed. It is not added to the result because nothing was stripped, so [[b, x]] is
        // returned.
        unavaileble?.forEachIndexed { index, combine ->
            val remaining = combine.toMutableList()
            var isUnvailable = false
            // The loop runs over a snapshot from toList(), so removing from remaining inside it is
            // allowed. remove(v) drops the first equal value.
            for (v in remaining.toList()) {
                if (!skuAvailables.contains(v)) {
                    remaining.remove(v)
                    isUnvailable = true
                }
            }
            // contains and remove use list equality, so a match needs both sides sorted the same
            // way. A trimmed combination that is not a full specesPlan combination is neither
            // removed nor added. An in-stock entry carrying an unknown value, such as "a|x|z",
            // still ends up listed: its trimmed form [a, x] moves from the leftover set into the
            // result.
            if (allCanCombine.contains(remaining)) {
                allCanCombine.remove(remaining)
                // Matched entries are appended in the order they appear in arrays.
                if (remaining.isNotEmpty() && isUnvailable) totleAvailableSkus.add(remaining)
            }
        }

        // Leftover combinations come after the matched entries, in the order specesPlan produced
        // them.
        if (allCanCombine.size > 0) totleAvailableSkus.addAll(allCanCombine)
        return totleAvailableSkus

    }


    // itemStatusType maps the raw itemStatus string onto these constants by exact, case-sensitive
    // comparison with status.
    enum class ProductItemStatusType(val status: String) {
        DISCONTINUED("discontinued"),//商品下架
        OUTOFSTOCK("outofstock"),//商品售罄
        NONE("")// 无影响
    }

    // Builds every combination from skus with specesPlan, using one sorted value list per group,
    // then removes the given unavailable combinations. Each entry of unavailableSkus removes at
    // most one equal combination, and entries that are not found are ignored. The given lists must
    // therefore be sorted the same way as specesPlan output to match. availableSkus calls this
    // with the distribute unavailable list.
    fun availableSkusSort(unavailableSkus: List<List<String>>): List<List<String>> {
        val maps = mutableListOf<List<String>>()
        skus?.forEach {
            val value = it.values
            val stringValue = value?.run {
                // mapIndexed only reads value[index].skuAvailable, so this is the group's
                // skuAvailable values in group order, sorted on the next line.
                val map = this.mapIndexed { index, _ ->
                    value[index].skuAvailable
                }
                map.sorted()
            } ?: mutableListOf()
            maps.add(stringValue)
        }
        // Example with groups [a, b] and [x] and unavailableSkus [[b, x]]: specesPlan gives [[a,
        // x], [b, x]], and the result is [[a, x]].
        val sku = specesPlan(maps).toMutableList()
        unavailableSkus.forEach {
            if (sku.contains(it)) {
                sku.remove(it)
            }
        }
        return sku
    }

    // Picks the helper by exact comparison of salesType; any other value, including null, gives an
    // empty list. For "distribute", each read also recomputes unavailableSkus and then runs the
    // full combination walk. A caller reading this repeatedly can keep the result in a local
    // variable.
    val availableSkus: List<List<String>> get() {
        val salesType = salesType
        return when {
            salesType == "distribute" -> {
                availableSkusSort(unavailableSkus)
            }
            salesType == "stock" -> {
                availableStockSkuSplit(stockAvailableSkus)
            }
            else -> mutableListOf()
        }
    }

    // Gives the display scale of the main image. An exact "rectangle" cateItemImgShape returns
    // 1.35 without looking at sizes. Otherwise both width and height must be present: the result
    // is 1.0 when either is missing or becomes 0.0 after toSafeDouble, 1.0 for an exactly square
    // image, and 1.35 for any other ratio. For example, 800 by 800 gives 1.0 and 600 by 800 gives
    // 1.35.
    val imageScale: Double get() {
        if (!TextUtils.equals(cateItemImgShape, "rectangle")) {
            if (imagesInfo != null && imagesInfo!!.width != null && imagesInfo!!.height != null) {
                val width = if (imagesInfo!!.width != null) imagesInfo!!.width!!.toSafeDouble() else 0.0
                val height = if (imagesInfo!!.height != null) imagesInfo!!.height!!.toSafeDouble() else 0.0

                // The ratio test is exact floating-point equality, so only width equal to height
                // counts as square; 799 by 800 gives 1.35.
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
            // A null itemStatus is compared as "" and so resolves to NONE. Any status not listed,
            // including one that differs only in letter case, also falls back to NONE.
            return ProductItemStatusType
                .values()
                .find {
                    it.status == (itemStatus ?: "")
                } ?: ProductItemStatusType.NONE
        }

    // Uses the same salesType switch as availableSkus. For "distribute" it filters the server's
    // unavailable list against skus. For "stock" it derives the unavailable set from
    // stockAvailableSkus by subtraction.
    val unavailableSkus: List<List<String>> get() {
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

    // The result prefers the flash-sale offNum whenever it is non-null, then discount, then 0, and
    // is returned negated as a Double. For example, offNum 20 gives -20.0, and no flashInfo with
    // discount 15 gives -15.0. The 0 fallback inside let is never reached, because let runs only
    // when offNum is non-null.
    val useDiscount: Double get() = -(flashInfo?.offNum?.let { flashInfo?.offNum ?: 0 } ?: discount ?: 0).toDouble()

    // Elvis binds tighter than ==, so this reads (groupType ?: 0) == 2. It is true only when
    // groupType is 2, and false for null.
    fun isPayZero(): Boolean = groupType ?: 0 == 2

    // isForbiddenCid must be exactly false, so null counts as forbidden. At least one of
    // reachableChina and reachableLocal must also be true, and null counts as not reachable.
    // Taking isForbiddenCid, reachableChina, reachableLocal in that order: false, true, null gives
    // true; null, true, true gives false.
    fun isReachable(): Boolean = isForbiddenCid == false && (reachableChina == true || reachableLocal == true)

    // equals, hashCode and toString are written out below, so the data-class versions are not
    // generated. Equality and hashing use the seven video fields compared in equals, not
    // snapshotUrl, id or the other properties.
    data class ProductSimpleVideo(
        @SerializedName("video_url") var videoUrl: String? = null,
        @SerializedName("snapshot_url") var snapshotUrl: String? = null,
        @SerializedName("id") var id: Int? = 0
    ) : Serializable {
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

        // The private fields are set by Gson through reflection. Here they are read only by equals
        // and hashCode.
        @SerializedName(value = "video_icon_url")
        private var videoIconUrl: String? = null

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
            return if (videoPlayCount != that.videoPlayCount) false else true

        }

        // Uses the same fields as equals, so equal objects hash alike. The nullable hashCode
        // extension gives 0 for a null field, and each step multiplies by 31 before adding the
        // next field.
        override fun hashCode(): Int {
            var result = videoIconUrl.hashCode()
            result = 31 * result + videoUrl.hashCode()
            result = 31 * result + videoCoverUrl.hashCode()
            result = 31 * result + video_cover_800.hashCode()
            result = 31 * result + videoPlayerHeight.hashCode()
            result = 31 * result + videoPlayerWidth.hashCode()
            result = 31 * result + videoPlayCount.hashCode()
            return result
        }

        // Only videoUrl is printed, so two videos that differ in other fields look the same in
        // logs.
        override fun toString(): String {
            return "ProductSimpleVideo(video_url=$videoUrl)"
        }

        @SerializedName("url")
        var url: String? = null

        @SerializedName("url_thumbnail_s")
        var urlThumbnailS: String? = null

        @SerializedName("url_thumbnail_m")
        var urlThumbnailM: String? = null

        @SerializedName("reviewAvgRating")
        var reviewAvgRating: Double? = null

        // True only when videoUrl and snapshotUrl are both non-null and non-empty;
        // TextUtils.isEmpty treats null as empty.
        val hasVideoInfo: Boolean
            get() {
                return !TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(snapshotUrl)
            }
    }

    // Data-class equality covers only type, link and limitQty; body properties such as price and
    // qtyMax take no part. The three parameters have no defaults, so there is no no-argument
    // constructor, and Gson creates instances without running one. These three keys are matched by
    // property name.
    data class ProductDiscountInfo(
        var type: Int?,
        var link: String?,
        var limitQty: Int?
    ) : Serializable {
        @SerializedName("num")
        var num: Int? = null

        @SerializedName("money")
        var money: Double? = null

        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("coupon")
        var coupon: Double? = null

        @SerializedName("discount_str")
        var discountStr: String? = null

        @SerializedName("price")
        var price: Double? = null

        @SerializedName("qty_min")
        var qtyMin: Int? = null

        @SerializedName("qty_max")
        var qtyMax: Int? = null

        @SerializedName("qty_error_message")
        var qtyErrorMessage: String? = null
    }

    // Data-class equality and hashing cover only blockTypeName and blockDesc. The body fields,
    // including the private notesKey and notesValue, are ignored.
    data class ProductBlockNote(
        @SerializedName("block_type_name") var blockTypeName: String? = null,
        @SerializedName("block_desc") var blockDesc: String? = null
    ) : Serializable {
        @SerializedName("note")
        var note: String? = null

        @SerializedName("regions")
        var regions: List<String>? = null

        @SerializedName(value = "notes_key")
        private var notesKey: String? = null

        @SerializedName(value = "notes_value")
        private var notesValue: ProductBlockNoteValue? = null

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

    // One entry of the product gallery. equals and hashCode below use only the private small640
    // and small320 fields, so imgUrl, position and the other properties do not affect equality.
    // Any two images whose two fields are both null compare equal.
    data class ProductItemImage(
        var position: Int? = null,
        @SerializedName("img_url") var imgUrl: String? = "",
        @SerializedName("tags_id") var tagsId: Int? = 0,
        @SerializedName("img_id") var imgId: String? = "",
        @SerializedName(value = "item_images_info") var imagesInfo: ProductItemImageInfo? = null,
        var hasVideo: Boolean = false,
        var videoUrl: String = "",
        var images_to_images_tags_info: ImageTagsInfo? = null,
        var atmosphereBox: ProductFrameBean? = null
    ) : Serializable {

        @SerializedName("img_type")
        var imgType: String? = null

        var videoImageUrl: String? = null

        @SerializedName("is_reachable")
        var isReachable: Boolean? = null

        @SerializedName("smart")
        private val smart: String? = null

        /**
         * Exact match on imgType, so null or a different letter case gives false.
         */
        fun isVideo(): Boolean {

            return "video" == imgType
        }

        /**
         * Derives a size variant from imgUrl. Every "smart" in the URL becomes "medium"; otherwise
         * "_medium" is appended at the very end, after any extension. For example, "a/smart/1.jpg"
         * gives "a/medium/1.jpg", "a/1.jpg" gives "a/1.jpg_medium", and a null imgUrl returns
         * null. getSmallImgUrl and getBigImgUrl follow the same rule with "small" and "big".
         */
        val mediumImgUrl: String?
            get() {
                imgUrl?.let {
                    // replace changes every occurrence, so a URL with "smart" in several places is
                    // rewritten in all of them.
                    return if (imgUrl!!.contains("smart")) {
                        imgUrl!!.replace("smart", "medium")
                    } else {
                        imgUrl + "_medium"
                    }
                } ?: return imgUrl
            }

        fun getSmallImgUrl(): String? {
            imgUrl?.let {
                return if (imgUrl!!.contains("smart")) {
                    imgUrl!!.replace("smart", "small")
                } else {
                    "${imgUrl}_small"
                }
            } ?: return imgUrl
        }

        fun getBigImgUrl(): String? {
            imgUrl?.let {
                return if (imgUrl!!.contains("smart")) {
                    imgUrl!!.replace("smart", "big")
                } else {
                    "${imgUrl}_big"
                }
            } ?: return imgUrl
        }

        @SerializedName(value = "small_640")
        private var small640: String? = null

        @SerializedName(value = "small_320")
        private var small320: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductItemImage) return false
            val that = other as ProductItemImage

            if (small640 != that.small640) return false
            return if (small320 != that.small320) false else true

        }

        /**
         * Mixes the same two fields as equals, with a null field adding 0.
         */
        override fun hashCode(): Int {
            var result = small640.hashCode()
            result = 31 * result + small320.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductItemImage(small_640='$small640', small_320='$small320')"
        }

        /**
         * These body properties are not used by equals, hashCode or toString.
         */
        var url: String = ""

        var imgSize: String = ""

        var relative_path: String = ""

        var indicatorExpand = false

        var skuInfo: SkuInfoValue? = null

        // 1.35 when both sizes are known, non-zero and the image is not square; otherwise 1.0
        val imageScale: Double get() {
            var scale = 1.0
            // Unlike the entity-level imageScale, this has no shape check. For example, width 600
            // and height 800 give 1.35, and width 0 gives 1.0.
            if (imagesInfo?.width == null || imagesInfo?.height == null) return scale
            val width: Double = imagesInfo?.width?.toSafeDouble() ?: 0.0
            val height: Double = imagesInfo?.height?.toSafeDouble() ?: 0.0
            if (width == 0.0 || height == 0.0 || width / height == 1.0) return scale
            scale = 1.35
            return scale
        }

        /**
         * Returns imgUrl unchanged unless imageScale is not 1.0 and both imagesUrlPre and
         * imagesUrl are non-empty. In that case it builds prefix + "/296x396/" + path from
         * imagesInfo; prefix "cdn" and path "p.jpg" give "cdn/296x396/p.jpg". The caller passes
         * the scale in, and a null imgUrl comes back as an empty string.
         */
        fun scaleImage(imageScale: Double): String {
            var imgUrl = imgUrl
            if (imageScale != 1.0 && !imagesInfo?.imagesUrlPre.isNullOrEmpty() && !
                    imagesInfo?.imagesUrl.isNullOrEmpty()
            ) imgUrl = (imagesInfo?.imagesUrlPre ?: "") + "/296x396/" + (imagesInfo?.imagesUrl ?: "")
            return imgUrl ?: ""
        }
    }

    // Width and height are kept as strings and converted with toSafeFloat or toSafeDouble where
    // they are used. Data-class equality covers only the four constructor properties, not the
    // private multi_* counts.
    data class ProductItemImageInfo(
            var width: String? = null,
            var height: String? = null,
            @SerializedName("images_url_pre")
            var imagesUrlPre: String? = "",
            @SerializedName("images_url")
            var imagesUrl: String? = ""
    ) : Serializable {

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

        // Falls back to the width when the height is not positive but the width is
        val h: String?
            get() = if ((height?.toSafeFloat() ?: 0f) > 0 || (width?.toSafeFloat() ?: 0f) <= 0) height else width

        // Falls back to the height when the width is not positive but the height is
        val w: String?
            get() = if ((width?.toSafeFloat() ?: 0f) > 0 || (height?.toSafeFloat() ?: 0f) <= 0) width else height
    }

    // Only the five constructor properties, which Gson matches by name, take part in data-class
    // equality; the @SerializedName body fields do not. Body vals such as preSellPrice start as
    // null, but Gson sets them through reflection, so they can hold parsed values even though they
    // are val.
    data class ProductPreSellInfo(
            var newPresellDiscount: MutableList<ProductPreSellDiscountInfo>? = null,  //优惠信息
            var newPresellEndTimestamp: Long? = null,
            var presellTime: Long? = null,
            var presellProduct: String? = null,
            var presellTimeStr: String? = null
    ) : Serializable {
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

        @SerializedName(value = "status")
        private var status: String? = null

        @SerializedName(value = "display_text")
        private var displayText: String? = null

        @SerializedName(value = "shipping_text")
        private var shippingText: String? = null

        @SerializedName(value = "shipping_status")
        private var shippingStatus: String? = null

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

        @SerializedName("id")
        var id: Long? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("discount_price")
        var discountPrice: Double? = null

        @SerializedName("original_price")
        var originalPrice: Double? = null

        @SerializedName("stock")
        var stock: Double? = null

        @SerializedName("limit_num")
        var limitNum: Int? = null

        @SerializedName("shipping_time_info")
        var shippingTimeInfo: String? = null
    }

    // Data-class equality covers only desc, name and blockTypeKey. The portal, title, items and
    // private note fields are ignored.
    data class ProductNoteItemInfo(
        @SerializedName("block_desc")
        var desc: String? = null,
        @SerializedName("block_type_name")
        var name: String? = null,
        @SerializedName("block_type_key")
        var blockTypeKey: String? = null
    ) : Serializable {
        @SerializedName("tip")
        val tip: String? = null

        @SerializedName("portal")
        val portal: ProductPortal? = null

        /**
         * A plain class of read-only fields set by Gson. It has no equals of its own, so instances
         * compare by identity.
         */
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

        @SerializedName(value = "product_note_key")
        private var itemKey: String? = null

        @SerializedName(value = "product_note_value")
        private var itemValue: ProductNoteItemValueInfo? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("lang")
        var lang: String? = null

        @SerializedName("items")
        var items: List<String>? = null
    }

    // equals and hashCode replace the data-class versions and rely only on the private goodsId.
    // Two gifts with the same goodsId are equal even with different names or prices, and gifts
    // with a null goodsId are all equal to each other. toString is still the generated one over
    // itemName, itemId and originalPrice.
    data class PromotionFreeGift(
        @SerializedName("item_name")
        var itemName: String? = null,
        @SerializedName("item_id")
        var itemId: String? = null,
        @SerializedName("original_price")
        var originalPrice: Double? = null
    ) : Serializable {
        @SerializedName("product_id")
        var productId: Long? = null

        @SerializedName("qty")
        var qty: Double? = null

        @SerializedName("product_img")
        var productImg: String? = null

        @SerializedName(value = "goods_id")
        private var goodsId: Long? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionFreeGift) return false
            val that = other as PromotionFreeGift?

            return if (goodsId != that!!.goodsId) false else true

        }

        override fun hashCode(): Int {
            return goodsId?.hashCode() ?: 0
        }

        @SerializedName("order_rule_type")
        var orderRuleType: Int? = null

        @SerializedName("num")
        var num: Double? = null

        @SerializedName("sku")
        var sku: String? = null

        /**
         * This field has no annotation, so under Gson's default naming it is read from a "skuInfo"
         * key if one is present.
         */
        var skuInfo: SkuInfoEntity? = null
    }

    // The two map properties default to empty maps when the key is absent or the object is built
    // in code. An explicit JSON null still sets them to null, so they stay nullable. Data-class
    // equality covers the nine constructor properties only.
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
    ) : Serializable {
        @SerializedName("main_promotion_text")
        var promotionText: String? = null

        @SerializedName("sub_promotion_texts")
        var subPromotionText: List<String>? = null

        @SerializedName("promotion_id")
        var promotionId: Int? = null

        @SerializedName("sale_rate")
        var saleRate: String? = null

        @SerializedName("promotion_rule_type")
        var promotionRuleType: String? = null

        /**
         * The JSON key is matched exactly as written here, not as the property name reads.
         */
        @SerializedName("pomotion_rule_value")
        var promotionRuleValue: Double? = null

        @SerializedName("display_type")
        var displayType: String? = null

        @SerializedName("promotion_type")
        var promotionType: Int? = null

        @SerializedName("order_rule_list")
        var orderRuleList: ArrayList<Double>? = null

        /**
         * parameters starts as an empty ArrayList, but a JSON null replaces it with null, so it is
         * declared nullable.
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

        data class PromotionDiscountParameter(
            @SerializedName("discount_off") var discountOff: Int? = null,
            @SerializedName("pricing_parameter") var pricingParameter: Double? = null,
            @SerializedName("pricing_type") var pricingType: String? = null,
            @SerializedName("quantity_min") var quantityMin: Int? = null,
            @SerializedName("shipping_method") var shippingMethod: String? = null,
            @SerializedName("subtotal_min") var subtotalMin: Double? = null
        ) : Serializable {}
    }

    // Data-class equality covers showNewShippingRule, shippingMethod, supportedShipMethodsDesc and
    // list, where list is read from the shippingFeeList key. The body fields are matched by their
    // own names and do not affect equality.
    data class ShipTipInfo(
        var showNewShippingRule: Boolean? = null,
        var shippingMethod: String? = null,
        var supportedShipMethodsDesc: String? = null,
        @SerializedName("shippingFeeList")
        var list: List<ShippingFee>? = null
    ) : Serializable {
        @SerializedName("min")
        var min: Int? = null

        @SerializedName("max")
        var max: Int? = null

        @SerializedName("show_rule_info")
        var show_rule_info: Boolean? = null

        @SerializedName("rule_info")
        private var rule_info: String? = null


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

        @SerializedName("displayShippingTipFlag")
        var displayShippingTipFlag: Boolean? = null

        @SerializedName("shippingDesc")
        var shippingDesc: String? = null

        @SerializedName("detailLink")
        var detailLink: String? = null

        /**
         * Fees arrive as strings, both as raw values and as display text, and nothing here parses
         * them.
         */
        data class ShippingFee(
            var qty: Int? = null,
            var totalShippingFee: String? = null,
            var perItemShippingFee: String? = null,
            var totalShippingFeeText: String? = null,
            var perItemShippingFeeText: String? = null
        ) : Serializable
    }

    // Data-class equality covers the four constructor properties. designSizes is non-null in
    // Kotlin and starts empty, but Gson fills it through reflection, so a JSON null can still
    // leave it null at runtime.
    data class CustomDesignInfo(
        val designProductType: Int? = null,
        val printType: Int? = null,
        val designSizes: MutableList<CustomDesignSize> = mutableListOf(),
        val attributeValueTitle: String? = null
    ) : Serializable {
        /**
         * enable stays false when the key is absent, because the no-argument constructor runs this
         * initializer.
         */
        @SerializedName("enable")
        var enable = false
        @SerializedName("third_app_url")
        var thirdAppUrl: String? = null
        @SerializedName("telnedor_design_uuid")
        var telnedorDesignUuid: String? = null
        @SerializedName("telnedor_design_url")
        var telnedorDesignUrl: String? = null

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

        class CustomZone : Serializable {

            /**
             * 范围
             */
            var zone: List<Float>? = null

            var transform: List<Float>? = null
        }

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

        data class CustomDesignSize(
            val attributeId: Int? = null,
            val attributeValueId: Int? = null,
            val cartQty: Int? = null
        ) : Serializable
    }

    // Entry point for the combination walk; it is public and is used by availableSkusSort and
    // unavailableStockSkuSplit. Each call returns a new list. With no groups it returns an empty
    // list rather than one empty combination. When no group is empty, groups of sizes n1, n2 and
    // so on give n1 × n2 × … results, each sorted ascending.
    fun specesPlan(lists : List<List<String>>) : MutableList<List<String>>
    {
        val planList = ArrayList<List<String>>()
        //没有规格时返回空列表
        if(lists.size == 0){
            return planList
        }
        //递归匹配所有组合可能
        addPlan(planList, ArrayList<String>(), "", lists)
        return planList
    }

    class ProductNoteItemValueInfo : Serializable {
        /**
         * Through alternate, Gson also fills title from a "name" key when "title" is absent.
         */
        @SerializedName(value = "title", alternate = ["name"])
        private var title: String? = null
        @SerializedName(value = "content")
        private var content: String? = null
    }

    // Compared by content and title. hashCode mixes the same two fields with 31, and a null field
    // counts as 0.
    class ProductBlockNoteValue : Serializable {
        @SerializedName(value = "content")
        private var content: String? = null
        @SerializedName(value = "title")
        private var title: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductBlockNoteValue) return false
            val that = other as ProductBlockNoteValue?

            if (content != that!!.content) return false
            return if (title != that.title) false else true

        }

        override fun hashCode(): Int {
            var result = content.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

    }

    // Combines every constructor property in declaration order, with each null counting as 0 and a
    // multiply-by-31 step between fields; describe is left out. Every property is var and nested
    // lists are mutable, so the value changes whenever the product is edited, and an instance held
    // as a hash set entry or map key must not be changed while stored. Nested values contribute
    // through their own hashCode; itemImgs, for instance, follows the small640/small320 rule of
    // ProductItemImage.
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

    // Lists every constructor property but not describe. Nested values print through their own
    // toString, which for images and video shows only a few fields.
    override fun toString(): String {
        return "ProductItemEntity(itemId=$itemId, reviewAvgRating=$reviewAvgRating, itemImgs=$itemImgs, originalItemImgs=$originalItemImgs, flashInfo=$flashInfo, preSellInfo=$preSellInfo, discounts=$discounts, simpleVideo=$simpleVideo, salePrice=$salePrice, originalPrice=$originalPrice, salePriceUsd=$salePriceUsd, favoriteTimes=$favoriteTimes, displayText=$displayText, descUrl=$descUrl, skus=$skus, shippingTimeType=$shippingTimeType, shippingMethodTitle=$shippingMethodTitle, shippingTimeMin=$shippingTimeMin, shippingTimeMax=$shippingTimeMax, productNote=$productNote, saleCountFake=$saleCountFake, reviewCount=$reviewCount, salesType=$salesType, distributeUnavailableSkus=$distributeUnavailableSkus, stockAvailableSkus=$stockAvailableSkus, currency=$currency, itemUrl=$itemUrl, productsUrl=$productsUrl, groupType=$groupType, groupbuyMemberNum=$groupbuyMemberNum, promotionInfo=$promotionInfo, rewardValue=$rewardValue, isMadeToOrder=$isMadeToOrder, isShowThiryDayIcon=$isShowThiryDayIcon, isThirdProduct=$isThirdProduct, blockNotes=$blockNotes, freeGifts=$freeGifts, special_promotion_icons=$special_promotion_icons, edmPrice=$edmPrice, qtyOrderMax=$qtyOrderMax, qtyOrderMin=$qtyOrderMin, itemStatus=$itemStatus, templateId=$templateId, isPromotions=$isPromotions, cateItemImgShape=$cateItemImgShape, mainImgUrl=$mainImgUrl, imagesInfo=$imagesInfo, reachableChina=$reachableChina, reachableLocal=$reachableLocal, isForbiddenCid=$isForbiddenCid, brandName=$brandName, isGroupBuying=$isGroupBuying, groupBuyingPrice=$groupBuyingPrice, discount=$discount, hasDefaultSku=$hasDefaultSku, defaultSkuMap=$defaultSkuMap, is_design_to_order=$is_design_to_order, showNewShippingRule=$showNewShippingRule, shipTipInfo=$shipTipInfo, purchaseLimitType=$purchaseLimitType, qtyErrorMessage=$qtyErrorMessage, showVipTip=$showVipTip, vipTip=$vipTip, design=$design, optimizedItemName=$optimizedItemName, mixInfo=$mixInfo, atmosphereBox=$atmosphereBox)"
    }

    // When built from JSON without a tags_id key, tags_id keeps the -1 default, because every
    // parameter has a default and the no-argument constructor runs.
    data class ImageTagsInfo(
            var images_url: String? = "",
            var tags_id: Int = -1
    ) : Serializable

    data class ProductPreSellDiscountInfo(
            var priceDiscount: Double? = null,
            var progress: String? = null, //"92%",
            var price: Double? = null
    ) : Serializable {

        /**
         * Strips every "%" and converts the rest with toSafeInt, so "92%" gives 92. A null or
         * empty progress gives 0 without calling the conversion.
         */
        val progressNumber: Int
            get() = if (progress != null && !TextUtils.isEmpty(progress)) progress!!.replace("%", "").toSafeInt()
                    else 0
    }

    // icon carries @DrawableRes, so lint flags any assignment that is not a drawable resource
    // reference.
    data class SkuServiceInfo(
            @DrawableRes var icon: Int? = null,
            var name: String? = null,
            var desc: String? = null
    ) : Serializable

    enum class PromotionLabelEnum {
        DISCOUNT, SHIPPING, REWARD, FREE_GIFT
    }

    // label has no default, so every instance must name one of the four PromotionLabelEnum values;
    // the other fields default to empty strings.
    data class PromotionLabel(
        val name: String = "",
        val desc: String = "",
        val label: PromotionLabelEnum,
        val link: String = "",
        val itemId: String = ""
    ) : Serializable
}
