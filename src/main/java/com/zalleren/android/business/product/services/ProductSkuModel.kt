/*
 * Holds the state of a product's SKU section: option groups keyed by an (Int, skuId) pair, plus
 * shipping, process-time, service and tip data. refreshSkuDefaultPosition writes each group's
 * defaultPosition from a list of chosen values. selectSkus, selectSkuTitles and selectTypeSkus
 * read that position back in the map's insertion order. The companion object turns centimetres
 * into quarter-inch strings and kilograms into whole pounds.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import kotlin.math.roundToInt

class ProductSkuModel(
    var colorSizeLabel: String = "",
    var skuMap: LinkedHashMap<Pair<Int, String>, SkuInfoEntity>? = LinkedHashMap(),
    var shippingInfo: ProductOverseaSkuEntity.ShipInfo? = null,
    var charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>> = LinkedHashMap(),
    var shipProcessTime: String? = null,
    var serviceInfos: MutableList<ProductItemEntity.SkuServiceInfo>? = arrayListOf(),
    var processTimeType: ProcessTimeType = ProcessTimeType.DEFAULT,
    var itemStatusType: ProductItemEntity.ProductItemStatusType = ProductItemEntity.ProductItemStatusType.NONE,
    var shippingMethodTitle: String = "",
    var skuTipList: List<OrderDeliverySkuEntity.OrderDeliverySku> = arrayListOf(),
    var processTimeInfo: ProductOverseaSkuEntity.ProcessTime? = null,
    var showNewShippingRule: Boolean? = null,
    var shipTipInfo: ProductItemEntity.ShipTipInfo? = null,
    var vipInfo: DetailVipInfo? = null,
    var design: ProductItemEntity.CustomDesignInfo? = null
) : ProductMultiModel(type = ProductType.SKU) {
    var skuColorItems: List<SkuInfoValue>? = arrayListOf()

    enum class ProcessTimeType {
        DEFAULT, PRE_SALE
    }

    /**
     * A group's defaultPosition changes only when a value matches on both valueId and skuValueImg.
     * If several values match, the last index wins. With no match the previous position stays.
     */
    fun refreshSkuDefaultPosition(selectSkuList: List<SkuInfoValue>) {
        this.skuMap?.forEach { (pair, skuInfoEntity) ->
            var checkedValueId: String? = null
            var checkedSkuImage: String? = null
            // Mixed groups ignore skuId and take the first selected value that has a non-empty
            // image, whatever group it came from.
            if (skuInfoEntity?.mixFlag == true) {
                selectSkuList.firstOrNull { !TextUtils.isEmpty(it.skuValueImg) }
                    ?.let {
                        checkedValueId = it.valueId
                        checkedSkuImage = it.skuValueImg
                    }

            } else {
                val skuId = pair.second
                selectSkuList.firstOrNull {
                    TextUtils.equals(it.skuId, skuId)
                }?.let {
                    checkedValueId = it.valueId
                } ?: run {
                    // An empty id can never pass the isEmpty check below, so a group with no
                    // selected value keeps its current position.
                    checkedValueId = ""
                }
                selectSkuList.firstOrNull {
                    TextUtils.equals(it.skuId, skuId)
                }?.let {
                    checkedSkuImage = it.skuValueImg
                }
            }
            skuInfoEntity?.values?.forEachIndexed { index, value ->
                if (!TextUtils.isEmpty(checkedValueId) && TextUtils.equals(checkedValueId, value.valueId)) {
                    // TextUtils.equals treats two nulls as equal, so a value with no image still
                    // matches when the chosen value also has none.
                    if (TextUtils.equals(checkedSkuImage, value.skuValueImg)) {
                        skuInfoEntity.defaultPosition = index
                    }
                }
            }
        }
    }

    val selectSkus: MutableList<SkuInfoValue>
        get() {
            val list = arrayListOf<SkuInfoValue>()
            skuMap?.forEach {
                // Only SELECT groups count. A position outside the values list gives null from
                // getOrNull and adds nothing.
                if (it.value?.defaultPosition != null && it.value?.modeType == SkuModeType.SELECT) {
                    val skuInfo = it.value?.values?.getOrNull(it.value?.defaultPosition ?: -1)
                    skuInfo?.let {
                        list += (skuInfo)
                    }
                }
            }
            return list
        }

    /**
     * Two picks give, for example, "Color Red; Size M".
     */
    val selectSkuTitles: String get() {
        return selectSkus.joinToString("; ") {
            "${it.skuName} ${it.valueName}"
        }
    }

    /**
     * Unlike selectSkus this does not filter by mode type, and it pairs each value with the first
     * element of its map key.
     */
    val selectTypeSkus: List<Pair<Int, SkuInfoValue>> get() {
        val list = arrayListOf<Pair<Int, SkuInfoValue>>()
        skuMap?.forEach {
            if (it.value?.defaultPosition != null) {
                val skuInfo = it.value?.values?.getOrNull(it.value?.defaultPosition ?: -1)
                skuInfo?.let { skuValue ->
                    list += (it.key.first to skuValue)
                }
            }
        }
        return list
    }

    companion object {
        /**
         * Rounds the inch value to the nearest quarter. 3 cm is 1.181 in, whose fraction 0.181
         * gives "1¼". 10 cm is 3.937 in, whose fraction is at least 0.875, so it rounds up to "4".
         */
        fun cmToInch(size: Float): String {
            val sizeInch = size / 2.54
            val integer = sizeInch.toInt()
            var pre = integer.toString()
            // Drops the leading zero when a fraction sign will follow, so 1 cm (0.394 in) gives
            // "½" rather than "0½".
            if (integer == 0 && sizeInch.rem(1) >= 0.125) {
                pre = ""
            }
            val float = sizeInch.rem(1)
            pre = if (float >= 0.875) {
                "${pre.toSafeInt() + 1}"
            } else if (float >= 0.625) {
                // 3/4
                "$pre¾"
            } else if (float >= 0.375) {
                // 1/2
                "$pre½"
            } else if (float >= 0.125) {
                // 1/4
                "$pre¼"
            } else {
                // A fraction below 0.125 is dropped, so 0.2 cm gives "0".
                pre
            }
            return pre
        }

        fun kgToLb(size: Float): String {
            // 2 kg is 4.409 lb, which rounds to "4".
            return String.format("%d", (size * 2.20462).roundToInt())
        }
    }

}
