package com.zalleren.android.business.order.bean

/**
 * The action codes of an order or package button, as the order services send them.
 */
enum class PackageStatusType(val type: String) {
    TO_PAY("TO_PAY"),
    OfflinePayments("OfflinePayments"),
    ViewTrack("ViewTrack"),
    ViewDetailWithPackage("ViewDetailWithPackage"),
    Review("Review"),
    CustomerService("CustomerService"),
    ConfirmDelivery("ConfirmDelivery"),
    BUY_AGAIN("BUY_AGAIN"),
    Cancel("Cancel")
}
