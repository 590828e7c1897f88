package com.zalleren.android.business.order.v2.repository

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.ShoppingCartAddBatchForm

/**
 * The order screens' cart calls: buying a package's products again adds them to the user's cart
 * in one batch; the answer splits them into added and unavailable products.
 */
class OrderRepository {

    suspend fun fetchAddCartAgain(form: ShoppingCartAddBatchForm): BaseResultEntity<AddCartResp>? =
        LitbService.with().path("/cartstore/items/batch")
            .parametersBody(form)
            .asyncIO<BaseResultEntity<AddCartResp>>(LitbServiceMethod.POST)
}
