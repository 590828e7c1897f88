package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

class ProductItemEntity @JvmOverloads constructor(
    @SerializedName("item_id") var itemId: Long? = null,
    @SerializedName("reviewAvgRating") var reviewAvgRating: Float? = null,
    @SerializedName("item_imgs") var itemImgs: List<ProductItemImage>? = null,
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
    private val design: CustomDesignInfo? = null,
    private val optimizedItemName: String? = null,
    var mixInfo: MixInfo? = null,
    var atmosphereBox: ProductFrameBean? = null
) : Serializable {

    companion object {
        const val DEFAULT_RECTANGLE_SCALE = 1.0
        const val FULL_PRINT_FOR_CUSTOM = 1
        const val ONLY_PATTERN_CUSTOMIZATION = 2
        const val PART_PRINT_FOR_CUSTOM = 2
        const val PATTERN_CUSTOMIZATION = 1
        const val RECTANGLE_SCALE = 1.35
    }

    // Recursively builds every combination taking one value from each group in lists
    private fun addPlan(arrs: MutableList<List<String>>, newObjs: MutableList<String>, sku: String, lists: List<List<String>>) {
        // Base case: appends the last picked value (even an empty one) and stores the combination
        // sorted, so equal value sets compare equal regardless of group order.
        if (lists.isEmpty() || lists[0].isEmpty()) {
            newObjs.add(sku)
            val item = newObjs.sorted()
            arrs.add(item)
        } else {
            // An empty sku is skipped here, which makes the first call with "" add nothing to the
            // chosen list.
            if (!TextUtils.isEmpty(sku)) {
                newObjs.add(sku)
            }
            for (s in lists[0]) {
                // Passes the remaining groups to the next level; lists itself is never changed, so
                // every value of lists[0] starts from the same state.
                val listsCopy = ArrayList<List<String>>()
                for (i in 1 until lists.size) {
                    listsCopy.add(lists[i])
                }
                // Each branch gets its own copy of the chosen values, so siblings in the loop
                // never share picks.
                val newObjsCopy = mutableListOf<String>()
                if (newObjs.size > 0) {
                    newObjsCopy.addAll(newObjs)
                }
                // With groups [[a,b],[c]] and sku "", the results are [a,c] and [b,c].
                addPlan(arrs, newObjsCopy.sorted().toMutableList(), s, listsCopy)
            }
        }
    }

    // Returns the sorted value lists of every entry in arrays whose second element is not -1, or
    // is missing.
    private fun availableStockSkuSplit(arrays: List<List<String>>?): MutableList<List<String>> {
        val skuAvailables: MutableList<String> = mutableListOf()
        this.skus?.forEach {
            it.values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        // A missing second element counts as "1", so entries with no stock flag are kept as
        // available.
        var available = arrays?.let { d ->
            d.filter {
                (it.getOrNull(1) ?: "1").toSafeInt() != -1
            }.map {
                // The first element is a "|"-joined list of values; a missing one becomes "",
                // which splits into [""].
                it.getOrNull(0) ?: ""
            }.map {
                it.split("|").sorted()
            }
        }

        // Filtering works on a copy made by toMutableList, so the lists in available and the
        // returned result stay as they were split.
        available?.forEachIndexed { index, av ->
            av.toMutableList().apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    if (!skuAvailables.contains(iterator.next())) {
                        iterator.remove()
                    }
                }
            }

        }

        return available?.toMutableList() ?: mutableListOf()
    }

    // Keeps only the entries flagged -1 (or with no flag) in which every value is one of the
    // skuAvailable values in skus.
    private fun unavailableSkuSplit(arrays: List<List<String>>?, skus: MutableList<SkuInfoEntity>?): List<MutableList<String>> {
        val skuAvailables: MutableList<String> = mutableListOf()

        skus?.forEach {
            val values = it.values
            values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        // Here a missing second element counts as "-1", the opposite default of the available
        // split.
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
            // Duplicate skuAvailable values in skus would add r1 more than once and make strs
            // larger than one.
            one.forEach { r1 ->
                skuAvailables.forEach { r2 ->
                    if (r1 == r2) {
                        strs.add(r1)
                    }
                }
            }
            // A size match means every value of the entry was found, so the entry is kept in the
            // result.
            if (strs.size == one.size) {
                availablesNeed.add(strs)
            }
        }
        return availablesNeed
    }


    // Starts from every combination of the sku groups and takes out each combination that is found
    // in arrays.
    private fun unavailableStockSkuSplit(arrays: List<List<String>>?): List<List<String>> {
        val skuAvailables: MutableList<String> = mutableListOf()
        val groupProperties = mutableListOf<List<String>>()

        skus?.forEach {
            // One sorted group of skuAvailable values per sku; a sku with null values gives an
            // empty group.
            groupProperties.add(it.values?.map { v -> v.skuAvailable }?.sorted() ?: mutableListOf())
            val values = it.values
            values?.forEach { value ->
                skuAvailables.add(value.skuAvailable)
            }
        }

        val totleAvailableSkus = mutableListOf<List<String>>()
        // All combinations taking one value from each group; each combination is sorted.
        val allCanCombine = specesPlan(groupProperties)

        val unavaileble =
                arrays?.filter {
                    (it.getOrNull(1) ?: "1").toSafeInt() != -1
                }?.map {
                    it.getOrNull(0) ?: ""
                }?.map {
                    it.split("|").sorted()
                }

        // Only entries that are not flagged -1 are matched against the combinations.
        unavaileble?.forEachIndexed { index, combine ->
            val remaining = combine.toMutableList()
            var isUnvailable = false
            // Iterates over a snapshot because values are removed from remaining during the loop.
            for (v in remaining.toList()) {
                if (!skuAvailables.contains(v)) {
                    remaining.remove(v)
                    isUnvailable = true
                }
            }
            // remaining is still sorted after removals, so it can match the sorted combinations by
            // equality.
            if (allCanCombine.contains(remaining)) {
                allCanCombine.remove(remaining)
                // Inserting at index requires index <= current size; skipped entries before it
                // would make this throw IndexOutOfBoundsException.
                if (remaining.isNotEmpty() && isUnvailable) totleAvailableSkus.add(index, remaining)
            }
        }

        // Combinations never matched by any entry are appended after the matched ones.
        if (allCanCombine.size > 0) totleAvailableSkus.addAll(allCanCombine)
        return totleAvailableSkus

    }

}
