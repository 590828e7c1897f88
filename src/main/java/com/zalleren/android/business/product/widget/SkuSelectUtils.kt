/*
 * Enables or disables SKU option values by comparing the current selection with the product's
 * available SKU combinations. Selection ids have the form prefix_value. resetSkuEnable drops ids
 * with no real value. With nothing left it checks each value on its own through judgeSku;
 * otherwise combineUnselectSku tests each value swapped into the selection.
 */
package com.zalleren.android.business.product.widget

import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * 获取不可选的sku_id
 */
fun combineUnselectSku(productEntity: ProductEntity?, selectList: MutableList<String>) {
    // 获取可选的sku_id
    productEntity?.skuModel?.skuMap?.values?.forEachIndexed { _, skuInfoEntity ->
        val skuInfoValues = skuInfoEntity?.values ?: return@forEachIndexed
        // Values are scanned in group order; the list of selected ids can shrink while the scan
        // runs.
        for (skuInfoValue in skuInfoValues) {
            // A local custom value takes its id out of the selection and ends the scan of this
            // group. Later groups are then tested without it.
            if (skuInfoValue.isLocalCustom) {
                selectList.remove(skuInfoValue.skuAvailable)
                break
            }
            //所有sku
            val all = arrayListOf<String>()
            // Builds the candidate combination: the selection plus this value, minus any selected
            // id with the same prefix or from the same group. For example, a selection of 1_red
            // and 2_L with value 1_blue gives 2_L and 1_blue.
            all.addAll(selectList)
            var skuInclude = false
            if (!all.contains(skuInfoValue.skuAvailable)) {
                all.add(skuInfoValue.skuAvailable)
                selectList.forEach { s ->
                    val sameNameIndex = skuInfoEntity?.values?.any { skuInfoValueS ->
                        skuInfoValueS.skuAvailable == s
                    } ?: false
                        if (s.split("_")[0] == skuInfoValue.skuAvailable.split("_")[0] || sameNameIndex) {
                        all.remove(s)
                    }
                }
            }
            // The value is enabled if at least one available combination contains every id of the
            // candidate.
            productEntity.availableSkus.forEach {
                if (it.containsAll(all)) {
                    skuInclude = true
                }
            }
            // Compared as strings, so a null pId never matches and the value stays enabled.
            if (!skuInfoValue.isCustom && skuInfoValue.pId?.toString() == productEntity.pId) {
                skuInfoValue.enable = skuInclude
            } else {
                //自定义sku或套装非主商品保持可选
                skuInfoValue.enable = true
            }
        }
    }
}

/**
 * SKU是否可用
 */
fun judgeSku(sku: SkuInfoValue, skuGroupList: List<List<String>>) {
    // The value is enabled if any available group lists its id.
    var skuInclude = false
    skuGroupList.forEach { skuGroup ->
        if (skuGroup.contains(sku.skuAvailable)) {
            skuInclude = true
        }
    }
    // Non-custom values are enabled or disabled according to availability; custom values are left as they are.
    if (!sku.isCustom) {
        sku.enable = skuInclude
    }
}

/**
 * 重置sku可选状态
 */
fun resetSkuEnable(
    selectSkuMap: Map<Pair<Int, String>, String>,
    productEntity: ProductEntity?,
) {
    // Keeps only ids with text after the first underscore that is not "null". For example, 3_null
    // and a bare 3 are both dropped.
    val selectArr = selectSkuMap.values.filter {
        it.isNotEmpty() && it.split("_").size > 1 && it.split("_")[1] != "null"
    }.toMutableList()
    if (selectArr.isNullOrEmpty()) {
        productEntity?.skuModel?.skuMap?.values?.forEach {
            it?.values?.forEach { sku ->
                judgeSku(sku, productEntity.availableSkus)
            }
        }
        return
    }
    // The filtered list is a new copy, so removals inside combineUnselectSku leave selectSkuMap
    // unchanged.
    combineUnselectSku(productEntity, selectArr)
}
