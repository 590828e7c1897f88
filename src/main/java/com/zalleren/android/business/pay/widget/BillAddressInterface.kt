package com.zalleren.android.business.pay.widget

import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp

/** A view that shows the customer's billing address: as loaded, or as changed. */
interface BillAddressInterface {
    fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?)

    fun refreshBillingAddress(address: Address)
}
