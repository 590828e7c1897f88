package com.zalleren.android.util

import com.zalleren.android.entity.product.ProductCategoryEntity

/**
 * The shopper's cart as the app remembers it between requests: the cart's id, the pending order
 * (preorder) id, whether checkout started from the cart, and the item count.
 */
object ShoppingCartUtil {
    private const val KEY_CART_ID = "pref_cart_id"
    private const val KEY_PREORDER_ID = "pref_unpaid_preorder_id"
    private const val KEY_FROM_CART = "pref_from_cart"
    private const val KEY_CATEGORY_PREFIX = "pref_category_"

    /** The order being checked out and not paid yet; 0 when there is none. */
    @JvmStatic
    fun getPreorderId(): Int = FileUtil.loadInt(KEY_PREORDER_ID)

    @JvmStatic
    fun reSetUnPreorderId(preorderId: Int) = FileUtil.saveInt(KEY_PREORDER_ID, preorderId)

    @JvmStatic
    fun getCartId(): Int = FileUtil.loadInt(KEY_CART_ID)

    @JvmStatic
    fun reSetCartId(cartId: Int) = FileUtil.saveInt(KEY_CART_ID, cartId)

    /** 1 when checkout starts from the cart, 0 when from a product. */
    @JvmStatic
    fun setFromCart(fromCart: Int) = FileUtil.saveInt(KEY_FROM_CART, fromCart)

    @JvmStatic
    fun setCartCount(count: Int) {
        Constants.CART_COUNT = count.toString()
    }

    /** Saves a product's category path (its ids, deepest first) under the path's hash. */
    @JvmStatic
    fun genHashAndSaveCategory(categories: List<ProductCategoryEntity>?) {
        val path = categories?.joinToString(",") { it.categoryId } ?: return
        FileUtil.saveString(KEY_CATEGORY_PREFIX + path.hashCode(), path)
    }
}
