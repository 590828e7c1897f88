package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

/**
 * Besides the server fields, this class also holds values that are never set from JSON, such as
 * brandName, discount and defaultSkuMap, which have no SerializedName. originalItemImgs and
 * discounts have no default, so Kotlin callers must pass them. Gson fills this class without
 * calling the Kotlin constructor, so any field may be null after parsing, even where a default is
 * written. Because the class is Serializable, every nested type it holds must be Serializable as
 * well.
 */
data class ProductItemEntity(

    @SerializedName("item_id")
    var itemId: Long?=null,

    //服务评分
    @SerializedName("reviewAvgRating")
    var reviewAvgRating: Float?=null,

    @SerializedName("item_imgs")
    var itemImgs : List<ProductItemImage>?=ArrayList(),

    var originalItemImgs : List<ProductItemImage>?,

    @SerializedName("newProductFlashInfoRef")
    var flashInfo : ProductFlashInfoEntity?=null,

    @SerializedName("product_presell_info")
    var preSellInfo : ProductPreSellInfo?=null,

    @SerializedName("discounts")
    var discounts: List<ProductDiscountInfo>?,

    @SerializedName("simple_video")
    var simpleVideo: ProductSimpleVideo?=null,

    @SerializedName("sale_price")
    var salePrice: Double?=null,

    @SerializedName("original_price")
    var originalPrice: Double?=null,

    @SerializedName("sale_price_usd")
    var salePriceUsd: Double?=null,

    @SerializedName("favorite_times")
    var favoriteTimes: Long?=null,

    //分享文案
    @SerializedName("display_text")
    var displayText: String?=null,

    //描述
    @SerializedName("desc_url")
    var descUrl: String?=null,

    var skus: List<SkuInfoEntity>?=null,

    @SerializedName("shipping_time_type")
    var shippingTimeType: Int?=null,

    @SerializedName("shipping_method_title")
    var shippingMethodTitle: String?=null,

    @SerializedName("shipping_time_min")
    var shippingTimeMin: Int?=null,

    @SerializedName("shipping_time_max")
    var shippingTimeMax: Int?=null,

    @SerializedName("product_note")
    var productNote: List<ProductNoteItemInfo>?=ArrayList(),

    @SerializedName("saleCountFake")
    var saleCountFake: Int?=null,

    @SerializedName("review_count")
    var reviewCount: Int?=null,

    @SerializedName("sales_type")
    var salesType: String?=null,

    @SerializedName("distribute_unavailable_skus")
    var distributeUnavailableSkus:List<List<String>>?=ArrayList(),

    @SerializedName("stock_available_skus")
    var stockAvailableSkus:List<List<String>>?=ArrayList(),

    //货币符号
    @SerializedName("currency")
    var currency: String?=null,

    @SerializedName("item_url")
    var itemUrl: String?=null,

    @SerializedName("products_url")
    var productsUrl: String?=null,

    @SerializedName("group_type")
    var groupType: Int?=null,

    //组团人数
    @SerializedName("groupbuy_member_num")
    var groupbuyMemberNum: Int?=null,

    @SerializedName("promotion_info")
    var promotionInfo: ProductPromotionInfo?=null,

    @SerializedName("reward_effect_value")
    var rewardValue: String?=null,

    //是否支持定制
    @SerializedName("is_made_to_order")
    var isMadeToOrder: Boolean?=null,

    @SerializedName("is_show_thiry_day_icon")
    var isShowThiryDayIcon: Boolean?=null,

    //是否是第三方
    @SerializedName("is_third_product")
    var isThirdProduct: Boolean?=null,

    @SerializedName("block_notes")
    var blockNotes:List<ProductBlockNote>?=ArrayList(),

    @SerializedName("free_gifts")
    var freeGifts:List<PromotionFreeGift>?=ArrayList(),

    //商品促销标签，直接展示在前端页面上,比如：HOT、B1G1、以旧换新等
    @SerializedName("special_promotion_icons")
    var special_promotion_icons : List<String>?=ArrayList(),

    /*****
     * 最低价
     */
    @SerializedName("edm_price")
    var edmPrice: Double? = null,

    /*****
     * 单笔可下单最大数量
     */
    @SerializedName("qty_order_max")
    var qtyOrderMax: Int? = null,

    /*****
     * 单笔可下单最小数量
     */
    @SerializedName("qty_order_min")
    var qtyOrderMin: Int? = null,

    /*****
     * 商品状态
     */
    @SerializedName("item_status")
    var itemStatus: String? = null,

    @SerializedName("template_id")
    var templateId: String? = null,

    @SerializedName("is_promotions")
    var isPromotions: Boolean? = null,

    /**
     * square landscape
     */
    @SerializedName("cate_item_img_shape")
    var cateItemImgShape: String? = null,

    /**
     * main_img
     */
    @SerializedName("main_img_url")
    var mainImgUrl: String? = null,

    /**
     * main_img  item_img Url、id
     */
    @SerializedName("item_images_info")
    var imagesInfo: ProductItemImageInfo?= null,

    @SerializedName(value = "reachable_china")
    var reachableChina :Boolean?= null,

    @SerializedName(value = "reachable_local")
    var reachableLocal :Boolean?= null,

    @SerializedName("isForbiddenCid") //是否支持七牛视频
    var isForbiddenCid : Boolean?= null, //true 不支持

    var brandName: String? = null,

    var isGroupBuying: Boolean? = null,

    var groupBuyingPrice: Double? = null,

    var discount: Int? = null,

    var hasDefaultSku: Boolean? = null,

    var defaultSkuMap: Map<String, String>? = null,

    @SerializedName("is_design_to_order")
    var is_design_to_order : Boolean?= false,

    @SerializedName(value = "showNewShippingRule")
    var showNewShippingRule :Boolean?= null,

    @SerializedName(value = "shipRuleInfo")
    var shipTipInfo :ShipTipInfo?= null,

    var purchaseLimitType: List<Int>? = null,

    var qtyErrorMessage: String? = null,

    var showVipTip:Boolean?=false,//是否显示VIP标识

    var vipTip: String? = null,

    val design: CustomDesignInfo? = null,

    val optimizedItemName: String? = null,

    var mixInfo: MixInfo? = null,

    var atmosphereBox: ProductFrameBean? = null
) : Serializable {

    // Builds every combination that takes one value from each inner list, in order, with the first
    // list changing slowest. For [[a,b],[x,y,z]] that gives 2 × 3 = 6 result lists. An empty inner
    // list gives no combinations at all, because its branch never reaches the end of the
    // recursion.
    fun specesPlan(lists : List<List<String>>) : List<List<String>>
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

    // Recursive step. arrs collects the finished combinations, newObjs holds the values chosen so
    // far, sku is the value chosen at the previous level, and lists holds the levels still to
    // choose from.
    private fun addPlan(arrs : MutableList<List<String>>, newObjs: MutableList<String>, sku:String, lists: List<List<String>>) {
        //sku   newObjs最后插入的值
        //循环执行队列的后续参数
        if (lists.size < 1) {
            // An empty sku is not appended here, so an empty-string value is dropped at this
            // point.
            if (sku.isNotEmpty()) {
                newObjs.add(sku)
            }
            // A path with nothing chosen is never stored, so arrs holds no empty lists.
            if (newObjs.size > 0) {
                arrs.add(newObjs)
            }
            return
        }

        var newList: MutableList<String>
        val list = lists[0]
        // The remaining levels are read through subList views of this copy, so the recursion works
        // on a fixed snapshot of lists.
        val tempList = ArrayList(lists)
        list.forEach {
            //需要深拷贝对象，否则修改原始list会被直接影响
            newList = ArrayList(newObjs)
            newList.add(it)
            addPlan(arrs, newList, it, tempList.subList(1, lists.size))
        }

    }

}
