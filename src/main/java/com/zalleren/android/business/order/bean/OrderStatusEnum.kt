/*
 * Pairs each order status value sent by the server with the drawable shown for it. Values come in
 * three forms: upper-case names, mixed-case words such as Shipped, and numeric codes such as "2"
 * or "27". Several statuses share one icon.
 */
package com.zalleren.android.business.order.bean

import androidx.annotation.DrawableRes

import com.zalleren.android.R

enum class OrderStatusEnum(val status: String, @DrawableRes val icon: Int) {
    AWAITING_PAYMENT("AWAITING_PAYMENT", R.drawable.vector_drawable_ic_payment),
    PENDING("PENDING", R.drawable.vector_drawable_ic_myorders),
    PAYMENT_RECEIVED("PAYMENT_RECEIVED", R.drawable.vector_drawable_ic_myorders),
    PAYMENT_REVIEWING("PAYMENT_REVIEWING", R.drawable.vector_drawable_ic_myorders),
    /**
     * The constant's name differs from its status string, so matching must use status rather than
     * the name.
     */
    PAYMENT_COMFIRMED("PAYMENT_CONFIRMED", R.drawable.vector_drawable_ic_myorders),
    PROCESSING("PROCESSING", R.drawable.vector_drawable_ic_processing),
    FULFILL("FULFILL", R.drawable.vector_drawable_ic_processing),
    FULFILL_AMAZON("FULFILL_AMAZON", R.drawable.vector_drawable_ic_processing),
    PURCHASED("PURCHASED", R.drawable.vector_drawable_ic_processing),
    SUP_SHIPPED("SUP_SHIPPED", R.drawable.vector_drawable_ic_processing),
    WH_RECEIVED("WH_RECEIVED", R.drawable.vector_drawable_ic_processing),
    QC_PASSED("QC_PASSED", R.drawable.vector_drawable_ic_processing),
    TRANSFERRING("TRANSFERRING", R.drawable.vector_drawable_ic_processing),
    PACKAGED("PACKAGED", R.drawable.vector_drawable_ic_readytoship),
    PACKAGING("PACKAGING", R.drawable.vector_drawable_ic_readytoship),
    SHIPPED("SHIPPED", R.drawable.vector_drawable_ic_shipping_delivery),
    /**
     * CANCELED_V2 and CANCELED carry the same status string, so a lookup by status cannot tell
     * them apart.
     */
    CANCELED_V2("CANCELED", R.drawable.vector_drawable_ic_cancelled),
    /**
     * "Processing" and "PROCESSING" are distinct strings mapped to the same icon.
     */
    PROCESSING_STATUS("Processing", R.drawable.vector_drawable_ic_processing),
    RECEIVED("RECEIVED", R.drawable.vector_drawable_ic_received),
    SHIPPED_STATUS("Shipped", R.drawable.vector_drawable_ic_shipping_delivery),
    DELIVERED("Delivered", R.drawable.vector_drawable_ic_received),
    /**
     * Uses the generic orders icon, as the pending and payment-review states do.
     */
    UNKNOWN("UNKNOWN", R.drawable.vector_drawable_ic_myorders),
    /**
     * Numeric codes from here on are stored as strings, not as numbers.
     */
    AWAITING_PAYMENT_V2("2", R.drawable.vector_drawable_ic_payment),
    PROCESSING_V2("3", R.drawable.vector_drawable_ic_processing),
    SHIPPED_V2("4", R.drawable.vector_drawable_ic_shipping_delivery),
    PAYMENT_COMFIRMED_V2("9", R.drawable.vector_drawable_ic_myorders),
    AYMENT_REVIEWING_V2("10", R.drawable.vector_drawable_ic_myorders),
    CANCELED("CANCELED", R.drawable.vector_drawable_ic_cancelled),
    ALL_ITEM_RECEIVED("23", R.drawable.vector_drawable_ic_received),
    AWAITING_PAYMENT_V3("26", R.drawable.vector_drawable_ic_payment),
    PENDING_V2("27", R.drawable.vector_drawable_ic_myorders),
}
