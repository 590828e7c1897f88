package com.zalleren.android.request.v2

/** A cart update's body: the items to change and the cart read that answers it. */
data class Form<T>(val items: List<T>, val shoppingCartGetForm: ShoppingCartGetForm)

/** How the cart is read back after an update; a null flag is left out. */
data class ShoppingCartGetForm(val isGetMaxSavingDisplayPrice: Int? = null)
