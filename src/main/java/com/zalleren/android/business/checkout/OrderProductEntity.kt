/*
 * Serializable holder for one order product line that keeps the selected SKUs both as a key-value
 * map and as a list of SelectSku objects; mapperSkus fills the list from the map.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.PartialCheckoutCartItem
import java.io.Serializable

class OrderProductEntity : Serializable {
    var productKey: String = ""
    var productId: Long = 0L
    var categoriesId: Int = 0
    var dollarPrice: Double = 0.0
    var quantity: Int = 0
    var displaySkus: ArrayList<PartialCheckoutCartItem.SelectSku> = ArrayList()
    var displaySkusString: HashMap<String, String> = HashMap()
    var customerTag: Boolean = false
    var thumbnailImageUrl: String = ""
    var selectSkuCode: String? = null
    var productDesign: CartEntity.CartDesignInfo? = null
    var cartItemType: Int? = null

    /**
     * Each call appends one SelectSku per map entry, in HashMap iteration order, without clearing
     * the list first.
     */
    fun mapperSkus() {
        for (entry in displaySkusString) {
            val selectSku = PartialCheckoutCartItem.SelectSku()
            selectSku.sku_id = entry.key
            selectSku.value = entry.value
            displaySkus.add(selectSku)
        }
    }
}
