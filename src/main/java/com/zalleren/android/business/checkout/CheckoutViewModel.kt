/*
 * Turns a checkout response into per-shipping-package lists of product display items and publishes
 * them through LiveData. handleCheckoutInfo does the work on the IO dispatcher. It walks each
 * shipping package, attaches the matching warning tip and new-user-price flag to each product,
 * then posts the whole map at once.
 */
package com.zalleren.android.business.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel() {

    /**
     * Keys are package positions in the response. A value is null when that package's product list
     * is null or empty, or when building it threw.
     */
    val productListResource: MutableLiveData<Map<Int, List<OrderProductItemInfo>?>> by lazy { MutableLiveData() }

    fun handleCheckoutInfo(data: GetCheckoutFakeResp) {
        viewModelScope.launch(Dispatchers.IO) {
            val productListMap = mutableMapOf<Int, List<OrderProductItemInfo>?>()
            // With no data or no package list the loop never runs, and an empty map is still
            // posted.
            data.data?.shippingPackagesList?.forEachIndexed { index, deliveryVo ->

                // Each package index is filled from that shipping package's own products
                val deliveryList = try {
                    deliveryVo?.packageProductsList?.let { checkoutProductList ->
                        if (checkoutProductList.isEmpty()) {
                            null
                        } else {
                            val warnTips = data.data?.warnTipsList
                            checkoutProductList.mapTo(ArrayList(checkoutProductList.size)) {
                                val warnTip =
                                    warnTips?.firstOrNull { tip -> it.warnIdsList.contains(tip.id) }
                                OrderProductItemInfo(
                                    it.productKey,
                                    it.productId,
                                    it.productName,
                                    it.salePrice,
                                    it.quantity,
                                    it.displaySkusList,
                                    it.imageUrl,
                                    it.adjustQuantity,
                                    false,
                                    "",
                                    expandTips = warnTip?.content ?: "",
                                    unExpandTips = warnTip?.shortTip ?: "",
                                    isNewUserPrice = it.tagsList.any { tag -> tag?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.intro }
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure here nulls only this package; the other packages are still built.
                    null
                }
                productListMap[index] = deliveryList
            }
            // postValue is used because this coroutine runs off the main thread.
            productListResource.postValue(productListMap)
        }
    }
}
