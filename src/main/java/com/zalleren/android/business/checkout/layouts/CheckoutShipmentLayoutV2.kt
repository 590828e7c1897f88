package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet

import com.zalleren.android.R
import com.zalleren.android.business.checkout.CheckoutPresenter
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingPackage

/** The single package of a checkout, in the newer style: the products are shown above it, by the screen. */
class CheckoutShipmentLayoutV2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    CheckoutShipmentLayout(context, attributeSet, R.layout.item_checkout_shipment_v2) {

    fun bindShipmentLayout(
        title: String,
        shippingPackage: ShippingPackage,
        meetingDdp: Boolean,
        isVip: Boolean,
        isMemberExpire: Boolean,
        memeber: ElementInfo?,
        presenter: CheckoutPresenter,
    ) = bindShipmentLayout(title, shippingPackage, meetingDdp, presenter.checkoutInfo?.data?.warnTipsList.orEmpty(), isVip, isMemberExpire, memeber)
}
