/*
 * Carries one purchase's order data for tracking. The caller fills productItems and the order
 * fields, then calls initParams, which turns the item list into parallel per-field lists, an item
 * count and a summed pre-VAT amount. initParams appends to the lists without clearing them, so it
 * belongs once after productItems is complete.
 */
package com.zalleren.android.analytics.track

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.AppInfoManager

import java.util.ArrayList

class PurchaseParams {
    // 优惠券code
    var couponCode = ""

    // 订单id
    var orderId = ""

    // 货币
    var currency = "USD"

    // 总收入
    var revenue = ""

    // 商品列表
    var productItems = ArrayList<ProductItem>()

    /**
     * 内部缓存计算之后的参数列表
     */
    var orderItemsCount = 0
    /**
     * These lists are filled in step by initParams, so index i in each one belongs to
     * productItems[i].
     */
    var priceList = ArrayList<String>()
    var contentIdList = ArrayList<String>()
    var pidsList = ArrayList<String>()
    var productNameList = ArrayList<String>()
    var categoryList = ArrayList<String>()
    var qtyList = ArrayList<Int>()

    var orderTotal: TrackOrderTotal = TrackOrderTotal()
    var subTotalWithoutEstVat = 0.0
    var vatPriceList = ArrayList<String>()
    var vatSum = 0.0
    var advGrossProfit: String = ""//毛利
    var advChannelGrossProfit = ""//收益

    /**
     * Worked example: an item with productId "123", language "en", qty 2 and
     * paymentPriceWithoutVat 10.0 adds "123_en" to contentIdList, "10.0" to vatPriceList and 20.0
     * to vatSum.
     */
    fun initParams() {
        val currentLanguage = AppInfoManager.getInstance().language
        vatSum = 0.0
        for (item in productItems) {
            priceList.add(item.price)
            contentIdList.add("${item.productId}_${currentLanguage}")
            pidsList.add(item.productId)
            productNameList.add(item.productName)
            categoryList.add(item.category)
            qtyList.add(item.qty)
            // vatSum is weighted by quantity, while vatPriceList keeps only the unit value for
            // each line.
            vatSum += item.paymentPriceWithoutVat * item.qty
            vatPriceList.add(item.paymentPriceWithoutVat.toString())
        }
        // Counts item lines, not units: two lines with qty 3 each give 2.
        orderItemsCount = productItems.size
        LogUtils.d("PurchaseParams initParams Done \n ${this}")
    }

    /**
     * The output leaves out pidsList, the VAT fields, orderTotal and the profit fields.
     */
    override fun toString(): String {
        return "PurchaseParams(couponCode='$couponCode', orderId='$orderId', currency='$currency', revenue=$revenue, productItems=$productItems," +
                " orderItemsCount=$orderItemsCount, priceList=$priceList, contentIdList=$contentIdList," +
                " productNameList=$productNameList, categoryList=$categoryList, qtyList=$qtyList)"

    }

    open class ProductItem {
        var productId = ""
        var productName = ""
        var category = ""
        var currency = ""
        var price = ""
        var qty = 0
        var paymentPriceWithoutVat = 0.0
    }

    /**
     * 订单金额
     */
    open class TrackOrderTotal {
        //优惠
        var coupon = 0.0

        //小计
        var subTotal = 0.0
        /**
         * Clamped at zero. For example, subTotal 30.0 with coupon 50.0 gives 0.0, and subTotal
         * 50.0 with coupon 20.0 gives 30.0.
         */
        val total: Double
            //订单总价
            get() = Math.max(0.0, subTotal - coupon)
    }
}
