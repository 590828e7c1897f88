/*
 * Models one product shown in a flash-deal list and builds it from a server JSON object.
 * jsonCovertBean reads each field with org.json opt getters, so missing keys give defaults (empty
 * string, 0, false) instead of errors. It then builds the item positionally and, in a separate
 * step, parses the optional atmosphereBox frame with Gson. The item reports a fixed list view type
 * through MultiItemEntity, so every instance uses the normal-product layout.
 */
package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.util.GsonUtils
import org.json.JSONObject

data class FlashDealProductInfoItem(

    var productId: Int = 0,

    var salePrice: String? = "",

    var listPrice: String? = "",

    var imageUrlDto: FlashDealProductInfoItemImage? = null,

    var flashId: String? = "",

    var commentScore: Int? = 0,

    var likeCount: Int? = 0,

    var saleStatus: Boolean? = null,

    var remindStatus: Boolean = false,

    var iconUrl: String? = null,

    var remainStock: Int? = 0,

    var tagUrl: String? = null,

    var stock: Int = 0,

    var productName: String? = "",

    var productsUrl: String? = "",

    var productsLinkUrl: String? = "",

    var isMore: Boolean? = false,

    var currency: String? = null,

    var offNum: Int = 0,

    var atmosphereBox: ProductFrameBean? = null

) : MultiItemEntity {

    /**
     * Uses the enum ordinal, so reordering FlashProductListEnum changes the type value every item
     * reports.
     */
    override val itemType: Int get() = FlashProductListEnum.NORMAL.ordinal

    companion object {

        /**
         * Builds the image holder from three string fields; with org.json, an absent key yields an
         * empty string rather than an exception.
         */
        private fun covertImageDto(jsonObject: JSONObject): FlashDealProductInfoItemImage? {
            return try {
                FlashDealProductInfoItemImage(
                    jsonObject.optString("shape"),
                    jsonObject.optString("smallImageUrl"),
                    jsonObject.optString("bigImageUrl")
                )
            } catch (e: Exception) {
                null
            }
        }

        fun jsonCovertBean(jsonObject: JSONObject): FlashDealProductInfoItem? {
            return try {
                val productId = jsonObject.optInt("productId")
                val salePrice = jsonObject.optString("salePrice")
                val listPrice = jsonObject.optString("listPrice")
                // If the "imageUrlDto" object is missing, covertImageDto is skipped and the item
                // keeps a null imageUrlDto.
                val imageUrlDto = jsonObject.optJSONObject("imageUrlDto")?.let { covertImageDto(it) }
                val flashId = jsonObject.optString("flashId")
                val commentScore = jsonObject.optInt("commentScore")
                val likeCount = jsonObject.optInt("likeCount")
                // optBoolean returns false for a missing key, so items built here have saleStatus
                // false rather than the null default.
                val saleStatus = jsonObject.optBoolean("saleStatus")
                val remindStatus = jsonObject.optBoolean("remindStatus")
                val iconUrl = jsonObject.optString("iconUrl")
                val remainedStock = jsonObject.optInt("remainStock")
                val tagUrl = jsonObject.optString("tagUrl")
                val stockNum = jsonObject.optInt("stock")
                val productName = jsonObject.optString("productName")
                val productUrl = jsonObject.optString("productsUrl")
                val productLinkUrl = jsonObject.optString("productsLinkUrl")
                val currency = jsonObject.optString("currency")

                // Arguments are positional and must follow the constructor order. isMore is fixed
                // to false, offNum keeps its default 0, and atmosphereBox stays null until the
                // step below.
                var flashDealProductInfoItem = FlashDealProductInfoItem(
                    productId,
                    salePrice,
                    listPrice,
                    imageUrlDto,
                    flashId,
                    commentScore,
                    likeCount,
                    saleStatus,
                    remindStatus,
                    iconUrl,
                    remainedStock,
                    tagUrl,
                    stockNum,
                    productName,
                    productUrl,
                    productLinkUrl,
                    false,
                    currency
                )

                // A separate try means a malformed frame only loses atmosphereBox, and the item is
                // still returned.
                try {
                    // For a nested object, optString yields its JSON text, which Gson then parses
                    // into ProductFrameBean. An absent key gives an empty string, and parsing is
                    // skipped.
                    var atmosphereBox = jsonObject.optString("atmosphereBox")
                    if (!atmosphereBox.isNullOrEmpty()) {
                        flashDealProductInfoItem.atmosphereBox = GsonUtils.getGsonInstance().fromJson(atmosphereBox, ProductFrameBean::class.java)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                flashDealProductInfoItem
            } catch (e: Exception) {
                // Any other failure drops the whole item, so callers must handle a null result.
                null
            }
        }

    }
}
