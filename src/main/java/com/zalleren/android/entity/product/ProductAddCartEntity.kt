package com.zalleren.android.entity.product

import com.zalleren.android.model.ShoppingCartAddBean
import com.zalleren.android.util.ToastUtil
import java.io.Serializable

/**
 * Answer of adding a product to the cart: the number of items now in the cart, the messages about
 * the items added and the messages about the cart.
 */
data class ProductAddCartEntity(
    var totalResults: Int? = null,
    var messages: List<ShoppingCartAddBean.ShoppingCartMessage>? = null,
    var operateMessages: List<ProductAddCartCartMessage>? = null,
    var pid: String? = null
) : Serializable {

    companion object {
        /**
         * Shows the server's first message about the items added when there is one (the add did not
         * go through as asked); otherwise runs onSuccess.
         */
        fun toastMessage(entity: ProductAddCartEntity?, onSuccess: () -> Unit = {}) {
            val message = entity?.messages?.firstOrNull()
            if (message != null) {
                ToastUtil.showToast(message.text ?: "")
            } else {
                onSuccess()
            }
        }
    }
}
