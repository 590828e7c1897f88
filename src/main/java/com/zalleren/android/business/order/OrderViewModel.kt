/*
 * Holds order-screen state and turns order items into a batch add-to-cart request.
 * refreshOrderList pushes a flag into LiveData, which observers read through the read-only
 * property of the same name. addCartAgain wraps the repository call in a cold flow on the Default
 * dispatcher, so nothing runs until a collector starts it. The two mapItem overloads build a
 * ShoppingCartAddBatchForm with checkItem set. One adds every product of a package and the other
 * adds a single order item, each copying product id, quantity, attributes and additionalInfo.
 */
package com.zalleren.android.business.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.AttributeIdAndAttributeValue
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ShoppingCartAddBatchForm
import com.zalleren.android.business.order.bean.ShoppingCartProduct
import com.zalleren.android.business.order.v2.repository.OrderRepository
import com.velsatia.protoapi.order.OrderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderViewModel : ViewModel () {
    private val _refreshOrderList = MutableLiveData<Boolean>()
    val refreshOrderList: LiveData<Boolean> get() = _refreshOrderList

    private val repository = OrderRepository()

    fun refreshOrderList(isRefresh: Boolean) {
        // The value assignment must run on the main thread, because LiveData.setValue throws
        // otherwise.
        _refreshOrderList.value = isRefresh
    }

    fun addCartAgain(form: ShoppingCartAddBatchForm) = flow {
        val entity = repository.fetchAddCartAgain(form)
        // A null entity emits null rather than skipping the emit, so each collection yields
        // exactly one value.
        emit(entity?.info as AddCartResp?)
    }.flowOn(Dispatchers.Default)

    fun mapItem(item : PackageItem) : ShoppingCartAddBatchForm {
        val buffer = ShoppingCartAddBatchForm()
        buffer.checkItem = true
        // A null pItem leaves the form without products, and the items?.add calls are skipped if
        // the form's items list is null.
        item.pItem?.forEach {
            buffer.items?.add(ShoppingCartProduct(
                product_id = it.pid,
                quantity = it.qty,
                attributes = it.skus.map {
                    AttributeIdAndAttributeValue().apply {
                        attributeId = it.attributeId
                        attributeValueId = it.attributeValueId
                        attributeCustomized = it.attributeCustomized
                        attributeText = it.attributeText
                        attributeType = it.attributeType
                    }
                }.toMutableList(), 
                additionalInfo = it.additionalInfo
            ))
        }
        return  buffer
    }

    fun mapItem(item : OrderItem) : ShoppingCartAddBatchForm {
        val buffer = ShoppingCartAddBatchForm()
        buffer.checkItem = true
        // Only this one item is added, so the resulting form always holds at most one product.
        buffer.items?.add(ShoppingCartProduct(
            product_id = item.productId,
            quantity = item.qty,
            attributes = item.selectAttributeListList.map {
                AttributeIdAndAttributeValue().apply {
                    attributeId = it.attributeId
                    attributeValueId = it.attributeValueId
                    attributeCustomized = it.attributeCustomized
                    attributeText = it.attributeText
                    attributeType = it.attributeType
                }
            }.toMutableList(),
            additionalInfo = item.additionalInfo
        ))
        return  buffer
    }
}
