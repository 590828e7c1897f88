package com.zalleren.android.analytics.appsflyer

/**
 * A purchase as the attribution events report it.
 */
class PurchaseEvent {
    var revenue: String = ""
    var orderId: String = ""
    var contentId: List<String> = emptyList()
    var pidsList: List<String> = emptyList()
    var currency: String = ""
    var price: List<String> = emptyList()
    var qty: List<Int> = emptyList()
    var couponCode: String = ""
}
