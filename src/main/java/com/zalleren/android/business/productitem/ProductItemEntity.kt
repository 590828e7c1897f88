/*
 * Holds one product as a listing item, filled from JSON by Gson and passed around whole through
 * Java serialization. Each @SerializedName key binds a JSON field to its property, so `favourite`
 * reads "favorite" while `isFavorite` reads "isFavorite", and the two flags stay independent. The
 * properties without an annotation bind by their own names under Gson's default naming. The class
 * is `open` so subclasses can add fields while keeping the same mapping.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.product.CateShowImgEntity
import com.zalleren.android.model.ProductInfo
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and any key missing from the JSON keeps its default, such as
 * `remainStock` = 1 or `salePrice` = 0.0, instead of staying null. Because the class is
 * Serializable, each non-null nested value must also be serializable for Java serialization to
 * succeed.
 */
open class ProductItemEntity(
    @SerializedName("productId")
    var productId: String? = null,

    @SerializedName("title")
    var title: TitleText? = null,

    @SerializedName("mainImageInfo")
    var mainImageInfo: ProductImageInfo? = null,

    @SerializedName("salePrice")
    var salePrice: Double? = 0.0,

    @SerializedName("originalPrice")
    var originalPrice: Double? = 0.0,

    @SerializedName("salePriceDesc")
    var salePriceDesc: String? = null,

    @SerializedName("originalPriceDesc")
    var originalPriceDesc: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("fakeSalesCount")
    var fakeSalesCount: Int? = 0,

    @SerializedName("reviewAvgRating")
    var reviewAvgRating: Float? = 0.0f,

    @SerializedName("productTagInfo")
    var productTagInfo: ProductTagInfo? = null,

    @SerializedName("defaultSku")
    var defaultSku: Map<String, String>? = null,

    /**
     * 产品对象原始对象
     */
    var originProduct: ProductInfo? = null,

    @SerializedName("productTags")
    var productTags: List<NewProductTagInfo>? = ArrayList(),

    @SerializedName("productTagsV2")
    var productTagsV2: List<NewProductTagInfo>? = ArrayList(),

    @SerializedName("favorite")
    var favourite: Boolean? = false,

    @SerializedName("showTip")
    var showTip: ShowTip? = null,

    @SerializedName("scoreIconUrl")
    var scoreIconUrl: String? = null,

    @SerializedName("hotScoreStr")
    var hotScoreStr: String? = null,

    @SerializedName("recommendReason")
    var recommendReason: String? = null,

    @SerializedName("engineID")
    var engineID: String? = null,

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("isFavorite")
    var isFavorite: Boolean? = false,

    @SerializedName("cate_show_imgs")
    var cateShowImgs: CateShowImgEntity? = null,

    var objId: String? = "",

    /**
     * 是否显示相似标签
     * 默认关闭
     */
    var isShowFindSimilar: Boolean = false,

    var productTip: String? = null,

    var remainStock: Int = 1,

    var favoriteTimes: Long? = 0L,

    @SerializedName("skus")
    val skus: List<SkuColorInfo>? = null,

    @SerializedName("productImgList")
    var productImgList: List<ProductColorImageInfo>? = null,

    var offNum: Int = 0,

    var atmosphereBox: ProductFrameBean? = null

) : Serializable
