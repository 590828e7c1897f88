package com.zalleren.android.business.order.v2

import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.PackageItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one add-to-cart-again response and routes it to a success page, an abnormal-product
 * list or a toast.
 */
class AddCartAgainCollector(
    private val fragment: AllOrderFragment,
    private val forceSuccessPage: Boolean,
    private val packageItem: PackageItem
) : FlowCollector<AddCartResp?> {

    override suspend fun emit(value: AddCartResp?) {
        // The loading dialog is hidden first so every outcome, including null, dismisses it.
        fragment.hideLoadingDialog()
        if (value == null) {
            fragment.toast(R.string.errormsg)
            return
        }
        // Any server message wins over product checks; only the first message is shown.
        if (value.messages.isNullOrEmpty()) {
            if (value.invalidProducts.isNullOrEmpty()) {
                fragment.toAddedSuccessPage(value)
            } else {
                // When forced, invalid products are ignored and the success page still opens.
                if (forceSuccessPage) {
                    fragment.toAddedSuccessPage(value)
                } else {
                    fragment.showAbnormalProducts(packageItem, value.invalidProducts!!)
                }
            }
        } else {
            fragment.toast(value.messages?.get(0)?.text ?: "")
        }
    }
}
