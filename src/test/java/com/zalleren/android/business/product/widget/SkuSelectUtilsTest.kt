package com.zalleren.android.business.product.widget

import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The product page's SKU choice: a value stays choosable only while some available combination
 * holds it together with what is already chosen in the other attributes.
 */
class SkuSelectUtilsTest {

    private fun value(skuId: String, valueId: String) = SkuInfoValue(skuId = skuId, valueId = valueId, pId = 1001L)

    private val red = value("1", "11")
    private val blue = value("1", "12")
    private val small = value("2", "21")
    private val large = value("2", "22")

    private val product = ProductEntity().apply {
        pId = "1001"
        skuModel = ProductSkuModel(
            skuMap = linkedMapOf(
                (1 to "1") to SkuInfoEntity(skuId = "1", values = mutableListOf(red, blue)),
                (1 to "2") to SkuInfoEntity(skuId = "2", values = mutableListOf(small, large))
            )
        )
        // red comes only in small; blue in both sizes
        availableSkus = listOf(listOf("1_11", "2_21"), listOf("1_12", "2_21"), listOf("1_12", "2_22"))
    }

    private fun enabled() = listOf(red, blue, small, large).map { it.enable }

    @Test
    fun choosingAColourLeavesOnlyTheSizesItComesIn() {
        resetSkuEnable(mapOf((1 to "1") to "1_11"), product)
        assertEquals(listOf(true, true, true, false), enabled())

        resetSkuEnable(mapOf((1 to "1") to "1_12"), product)
        assertEquals(listOf(true, true, true, true), enabled())

        // a size chosen too: the other colour stays choosable only if it comes in that size
        resetSkuEnable(mapOf((1 to "1") to "1_12", (1 to "2") to "2_22"), product)
        assertEquals(listOf(false, true, true, true), enabled())

        // clearing the choice turns the colour disabled above back on
        resetSkuEnable(emptyMap(), product)
        assertEquals(listOf(true, true, true, true), enabled())
    }

    @Test
    fun withNothingChosenAValueInNoCombinationIsDisabled() {
        val orphan = value("2", "23")
        product.skuModel?.skuMap?.get(1 to "2")?.values?.add(orphan)
        resetSkuEnable(emptyMap(), product)
        assertEquals(listOf(true, true, true, true, false), enabled() + orphan.enable)
    }
}
