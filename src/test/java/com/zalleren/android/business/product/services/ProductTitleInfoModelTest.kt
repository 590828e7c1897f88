package com.zalleren.android.business.product.services

import android.app.Application
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The product page's price block: the sale and original prices as the item gives them, and the
 * discount label, where a running flash sale's "off" number wins over the item's own discount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductTitleInfoModelTest {

    private fun item(flashOff: Int?, discount: Int?) = ProductItemEntity(
        salePrice = 29.99,
        originalPrice = 45.0,
        displayText = "Linen Summer Dress",
        flashInfo = flashOff?.let { ProductFlashInfoEntity(offNum = it) },
        discount = discount
    )

    @Test
    fun thePriceBlockShowsTheFlashSalesOffNumberBeforeTheItemsDiscount() {
        val flash = ProductTitleInfoModel.map(item(flashOff = 15, discount = 20))
        assertEquals(29.99, flash.salePrice, 0.0)
        assertEquals(45.0, flash.originalPrice, 0.0)
        assertEquals("Linen Summer Dress", flash.title)
        assertEquals("-15%", flash.discountDesc)

        assertEquals("-20%", ProductTitleInfoModel.map(item(flashOff = null, discount = 20)).discountDesc)
        assertEquals("0%", ProductTitleInfoModel.map(item(flashOff = null, discount = null)).discountDesc)
    }
}
