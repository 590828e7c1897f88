/*
 * Fetches recommended products page by page through ItemQueryZeusRequest and converts each
 * returned ProductInfo into the ProductItemEntity used for display. The field list is joined once
 * at construction and sent with every request. loadRecommendProduct resets the shared pageNo
 * counter, and each later loadMoreRecommendProduct without an explicit page uses and advances it,
 * so calls must start with a fresh load. Both loads pass results through mapper, which calls
 * mapperItem per item; mapperFavItem converts in the reverse direction for favourites.
 */
package com.zalleren.android.business.listing.recommend

import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.productitem.ProductImageInfo
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.TextModule
import com.zalleren.android.business.productitem.TitleText
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.item.ItemQueryZeusRequest

class RecommendProductPresenter {

    /**
     * Response fields requested from the server; init joins them into mFields in this order.
     */
    private val FIELDS = arrayOf(
        "item_id", "masterCategoryId",
        "cate_show_imgs", "item_img_shape",
        "item_status", "currency",
        "sale_price", "original_price",
        "discount", "is_discount",
        "favorite_times", "is_freeshipping",
        "has_freegifts", "is_cash_on_delivery",
        "specialPromotionIcons", "display_text",
        "item_name", "is_show_name",
        "super_sale", "specialPromotionIconsUrl",
        "review_rating", "salesCountFake",
        "reviewAvgRating", "imageUrlDto"
    )
    private var mFields: String? = null
    /**
     * Next page to request; the load methods read it and then increment it.
     */
    var pageNo = 1
    var pageSize: Int = 24
    var total = 100

    init {
        // The constructor argument only sets the initial capacity, not the contents; the builder
        // grows as fields are appended.
        val sb: StringBuilder = java.lang.StringBuilder(FIELDS.size)
        sb.append(FIELDS[0])
        // Writing the first field before the loop and prefixing the rest with a comma gives
        // "item_id,masterCategoryId,..." with no trailing separator.
        for (field in FIELDS.drop(1)) {
            sb.append(",").append(field)
        }
        mFields = sb.toString()
    }

    fun loadRecommendProduct(
        cid: String,
        searchWords: String? = "",
        pids: String = "",
        success: (ArrayList<ProductItemEntity>) -> Unit,
        fail: () -> Unit
    ) {
        // Every fresh load restarts paging at page 1, so later loadMoreRecommendProduct calls
        // continue from page 2.
        pageNo = 1
        // fail is called for a null result, a result that is not a NarrowSearchResult, an empty
        // product list, or a request failure, so callers get no error detail here.
        ItemQueryZeusRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result == null) {
                    fail()
                    return
                }
                if (result is NarrowSearchResult) {
                    if (result.productItems == null || result.productItems.isNullOrEmpty()) {
                        fail()
                        return
                    } else {
                        success(mapper(result.productItems))
                    }
                } else {
                    fail()
                }

            }

            override fun onFailure(litbError: LitbError?) {
                fail()
            }
        }).get(
            cid,
            pageNo++,
            pageSize,
            mFields,
            searchWords,
            pids
        )
    }

    fun loadMoreRecommendProduct(
        cid: String,
        searchWords: String? = "",
        pids: String = "",
        success: (ArrayList<ProductItemEntity>) -> Unit,
        fail: (LitbError?) -> Unit,
        page: Int? = null
    ) {
        ItemQueryZeusRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result == null) {
                    fail(null)
                    return
                }
                // Unlike the first load, an empty or null product list is reported through success
                // as an empty list, so callers must treat an empty page as the end of data.
                if (result is NarrowSearchResult) {
                    success(mapper(result.productItems ?: arrayListOf()))
                } else {
                    fail(null)
                }
            }

            override fun onFailure(litbError: LitbError?) {
                fail(litbError)
            }
        }).get(cid, page ?: pageNo++, pageSize, mFields, searchWords, pids)
    }

    /**
     * Items whose item_id is null or empty are dropped, so the output can be shorter than the
     * input.
     */
    fun mapper(list: ArrayList<ProductInfo>): ArrayList<ProductItemEntity> {
        val entities = arrayListOf<ProductItemEntity>()

        list.forEach {
            if (!it.item_id.isNullOrEmpty()) entities.add(mapperItem(it))
        }
        return entities
    }

    //收藏夹兼容模式数据转换
    fun mapperFavItem(item: ProductItemEntity): ProductInfo {
        // salePrice, originalPrice and reviewAvgRating must be non-null, because the !! operators
        // throw on null.
        val it = ProductInfo()
        val imageUrl = ProductRecommendEntity.ImageUrlDto()
        imageUrl.smallImageUrl = item.mainImageInfo?.imgUrl
        imageUrl.shape = item.mainImageInfo?.typeShapeEnum
        it.imageUrlDto = imageUrl
        it.item_name = item.title?.textInfo?.content?.toString() ?: ""
        it.item_id = item.productId
        it.sale_price = item.salePrice!!
        it.original_price = item.originalPrice!!
        it.productTags = item.productTags
        it.reviewAvgRating = item.reviewAvgRating!!.toDouble()
        it.isShowFindSimilar = item.isShowFindSimilar
        // A missing favourite flag counts as favourited.
        it.is_favorited = item.isFavorite ?: true
        it.atmosphereBox = item.atmosphereBox
        return it
    }

    fun mapperItem(info: ProductInfo): ProductItemEntity {
        val imageInfo = ProductImageInfo()
        imageInfo.imgUrl = info.imageUrlDto?.smallImageUrl
        //图片形状修改为大写
        imageInfo.typeShapeEnum = info.imageUrlDto?.shape?.uppercase()
        val title = TitleText()
        title.textInfo = TextModule(info.item_name)

        //闪购信息
        val mFlashInfoEntity = info.mFlashInfoEntity
        // Flash-sale data takes priority; only without it are the lightning-sale start and end
        // times used.
        if (mFlashInfoEntity != null) {
            title.countdownToEnd = mFlashInfoEntity.countdownToEnd?.toLong() ?: 0
            // The flash endTime is multiplied by 1000, e.g. 60 becomes 60000, whereas the
            // lightning-sale times are stored without scaling.
            title.endTime = (mFlashInfoEntity.endTime?.toLong() ?: 0) * 1000
        } else {
            title.startTime = info.lightningSaleStartTime.toSafeLong()
            title.endTime = info.lightningSaleEndTime.toSafeLong()
        }

        var productTags: com.zalleren.android.business.productitem.ProductTagInfo? = null
        val specialPromotionIcon = info.getSpecialTopLeftIconUrl(info.specialPromotionIconType)
        // A top-left tag is attached only when the icon URL is non-blank; otherwise productTagInfo
        // stays null.
        if (!specialPromotionIcon.isNullOrBlank()) {
            productTags = com.zalleren.android.business.productitem.ProductTagInfo()
            productTags.leftTopTag = com.zalleren.android.business.productitem.ProductTag(
                img = specialPromotionIcon
            )
        }

        return ProductItemEntity(
            productId = info.item_id,
            title = title,
            mainImageInfo = imageInfo,
            salePrice = info.sale_price,
            originalPrice = info.original_price,
            salePriceDesc = textSymbolLeftPrice(info.sale_price, info.currency),
            originalPriceDesc = textSymbolPrice(info.original_price, info.currency),
            fakeSalesCount = info.salesCountFake,
            reviewAvgRating = info.reviewAvgRating.toFloat(),
            productTagInfo = productTags,
            productTags = info.productTags,
            showTip = info.showTip,
            isShowFindSimilar = info.isShowFindSimilar,
            productTagsV2 = info.productTagsV2,
            offNum = info.mFlashInfoEntity?.offNum ?: 0,
            atmosphereBox = info.atmosphereBox
        )
    }
}
