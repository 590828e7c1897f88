/*
 * Builds and sends the shopping cart's network requests: activating, reading, updating and
 * deleting items, checking and applying purchase limits, top tips, coupon info, and a gRPC query
 * for unpaid orders. Most methods collect key/value pairs in a list, append optional flags through
 * the two private pair helpers, pass the list to LitbService or LitbVelaService, and await
 * asyncIO. Every suspend method catches any Throwable, logs it and returns null, so callers must
 * read null as failure. orderList is the one non-suspending call and reports through a callback.
 */
package com.zalleren.android.request.v2

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.cart.LimitItemEntity
import com.zalleren.android.business.cart.PurchaseLimitEntity
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.CartTopTipsEntity
import com.zalleren.android.model.ShoppingCartEntity
import com.zalleren.android.request.BaseRequest
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.OrderLocationEnum

class CartRequest : BaseRequest() {
    /**
     * Sends the query pairs plus checkedItems as the request body by POST; activeStatus goes out
     * as 1 for true and 0 for false.
     */
    suspend fun cartActive(activeStatus: Boolean, checkedItems: List<Pair<String, Any>>, hasNewPrice: Boolean = false,
                           isShowCouponMaxSaving: Boolean = false, isFlashOrderSupportCoupon: Boolean = false): BaseResultEntity<CartEntity>? {
        val param1 = mutableListOf(
                "no_cart_items" to "0",
                "activeStatus" to if (activeStatus) 1 else 0,
                "needSubTotalFreeGift" to 1,
                "hold_invalid" to true,
                "groupMethod" to 1,
                "sort_by" to "basketid_desc",
                "V1077686" to 1,
                "v1192990" to 1,
                useShippingDecouple())
        // Each optional flag appends one more pair, so with all three true the list grows from
        // nine pairs to twelve.
        if (hasNewPrice) {
            param1.add("cartItemType" to CartItemEnum.NEW_USER_PRICE.cartItemType)
        }
        if (isShowCouponMaxSaving) {
            param1.add(formatGetMaxSavingPair())
        }
        if (isFlashOrderSupportCoupon) {
            param1.add(formatFlashOrderSupportCouponPair())
        }
        // Query pairs go through parameters and checkedItems through parametersBody; POST is
        // chosen explicitly at the call below.
        val wrapper = LitbService.with().path("/cartstore/active").parameters(param1).parametersBody(checkedItems)
        return try {
            wrapper.asyncIO<BaseResultEntity<CartEntity>>(LitbServiceMethod.POST)
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * Reads the cart for one uniquePreorderId; asyncIO is called without a method argument, unlike
     * the POST calls here.
     */
    suspend fun cartStoreInfo(uniquePreorderId: String, isGetMaxSavingDisplayPrice: Boolean = false,
                              isFlashOrderSupportCoupon: Boolean = false): BaseResultEntity<CartEntity>? {
        val param1 = mutableListOf("unique_preorder_id" to uniquePreorderId,
                "needSubTotalFreeGift" to 1,
                "partial_check_out" to 1,
                "groupMethod" to 1,
                "hold_invalid" to true,
                "partial_check_out" to 1,
                "sort_by" to "basketid_desc",
                "V1077686" to 1,
                "v1192990" to 1,
                useShippingDecouple())
        // The flag here is named isGetMaxSavingDisplayPrice but adds the same pair as
        // isShowCouponMaxSaving in the other methods.
        if (isGetMaxSavingDisplayPrice) {
            param1.add(formatGetMaxSavingPair())
        }

        if (isFlashOrderSupportCoupon) {
            param1.add(formatFlashOrderSupportCouponPair())
        }
        val wrapper = LitbService.with().path("/cartstore/get").parameters(param1)
        return try {
            wrapper.asyncIO<BaseResultEntity<CartEntity>>()
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * Routed through LitbVelaService with a dotted path name instead of a slash path; qty and
     * oldQty are both sent so the update carries the quantity before and after.
     */
    suspend fun cartUpdate(activeStatus: Boolean, uniquePreorderId: String, cartItemKey: String, qty: Int, oldQty: Int, skus: String,
                           itemEnum: CartItemEnum? = null, isShowCouponMaxSaving: Boolean = false,
                           isFlashOrderSupportCoupon: Boolean = false): BaseResultEntity<CartEntity>? {
        val param1 = mutableListOf(
                "unique_preorder_id" to uniquePreorderId,
                "needSubTotalFreeGift" to 1,
                "cart_item_key" to cartItemKey,
                "activeStatus" to if (activeStatus) 1 else 0,
                "qty" to qty,
                "old_qty" to oldQty,
                "skus" to skus,
                "groupMethod" to 1,
                "hold_invalid" to true,
                "partial_check_out" to 1,
                "sort_by" to "basketid_desc",
                "V1077686" to 1,
                "v1192990" to 1,
                useShippingDecouple())

        // TextUtils.isEmpty is true for null or "", so only a non-empty referral is sent, prefixed
        // as "source:", e.g. "abc" becomes "source:abc".
        val referral = TrackHooker.concatParamsOnAddCart()
        if (!TextUtils.isEmpty(referral)) {
            param1.add("product_referral" to "source:${referral}")
        }
        // A null itemEnum sends no cartItemType pair at all.
        if (itemEnum != null) {
            param1.add("cartItemType" to itemEnum.cartItemType)
        }
        if (isShowCouponMaxSaving) {
            param1.add(formatGetMaxSavingPair())
        }

        if (isFlashOrderSupportCoupon) {
            param1.add(formatFlashOrderSupportCouponPair())
        }

        val wrapper = LitbVelaService.with().path("vela.shoppingcart.update").parameters(param1)
        return try {
            wrapper.asyncIO<BaseResultEntity<CartEntity>>()
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    suspend fun deleteCartItems(cartId: String, deleteItems: List<CartRemoveEntity>,
                                isShowCouponMaxSaving: Boolean = false, isFlashOrderSupportCoupon: Boolean = false): BaseResultEntity<CartEntity>? {
        // An empty cartId is sent as "0", e.g. "" gives "0" while "42" stays "42".
        val param = mutableListOf("no_cart_items" to "0",
                "cart_id" to (if (cartId.isEmpty()) "0" else cartId),
                "needSubTotalFreeGift" to 1,
                "hold_invalid" to true,
                "groupMethod" to 1,
                "sort_by" to "basketid_desc",
                "V1077686" to 1,
                "v1192990" to 1,
                useShippingDecouple())
        if (isShowCouponMaxSaving) {
            param.add(formatGetMaxSavingPair())
        }

        if (isFlashOrderSupportCoupon) {
            param.add(formatFlashOrderSupportCouponPair())
        }
        // deleteItems travels in the POST body, the flags in the query pairs.
        val wrapper = LitbService.with().path("/cartstore/items/delete").parameters(param).parametersBody(deleteItems)
        return try {
            wrapper.asyncIO<BaseResultEntity<CartEntity>>(LitbServiceMethod.POST)
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * Sends no parameters and uses asyncIO's default method.
     */
    suspend fun fetchCartTopTis(): BaseResultEntity<CartTopTipsEntity>? {
        val wrapper = LitbService.with().path("/carts/getCartTopTips")
        return try {
            wrapper.asyncIO<BaseResultEntity<CartTopTipsEntity>>()
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * POSTs only cart_id; the result is a list of PurchaseLimitEntity.
     */
    suspend fun fetchPurchaseLimitCheck(cartId: String): BaseResultEntity<List<PurchaseLimitEntity>>? {
        val wrapper = LitbService.with().path("/cartstore/checkPurchaseLimit").parameters(listOf(
                "cart_id" to cartId
        ))
        return try {
            wrapper.asyncIO<BaseResultEntity<List<PurchaseLimitEntity>>>(LitbServiceMethod.POST)
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    suspend fun fetchPurchaseLimitUpdate(itemList: List<LimitItemEntity>,
                                         isShowCouponMaxSaving: Boolean = false, isFlashOrderSupportCoupon: Boolean = false): BaseResultEntity<CartEntity>? {
        val param = ArrayList<Pair<String, Any>>()

        // Unlike the other methods, the max-saving flag is not a query pair: it becomes 1 or null
        // and goes into ShoppingCartGetForm inside the body.
        val isGetMaxSaving = if (isShowCouponMaxSaving) {
            1
        } else {
            null
        }

        // Only the flash-order flag is a query pair here, so param is empty when
        // isFlashOrderSupportCoupon is false.
        if (isFlashOrderSupportCoupon) {
            param.add(formatFlashOrderSupportCouponPair())
        }
        val wrapper = LitbService.with().path("/cartstore/batchUpdate").parameters(param)
        // The body bundles itemList with the form, so both reach the server in one POST.
        val pra = Form(itemList, ShoppingCartGetForm(isGetMaxSavingDisplayPrice = isGetMaxSaving))
        val wrapper1 = wrapper.parametersBody(pra)
        return try {
            wrapper1.asyncIO<BaseResultEntity<CartEntity>>(LitbServiceMethod.POST)
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * Asks the gRPC order service for the first page, offset 0 and limit 3, of unpaid orders at
     * the REALTIME location; the async stub returns at once and success runs through
     * OrderListCallback. Nothing is caught here, unlike the suspend methods.
     */
    fun orderList(success: (List<OrderItemInfo>) -> Unit) {
        val req = GetAllOrderListReq.newBuilder()
                .setLimit(3).setOffset(0).setOrderStatus(OrderType.UNPAID.type).setOrderLocation(OrderLocationEnum.REALTIME)
                .build()
        OrderGrpc.newStub(grpcClient).getAllOrderList(req, OrderListCallback(success))
    }

    /**
     * sessionKeyLoad and currency each add one pair from BaseRequest next to product_ids; asyncIO
     * gets no method argument.
     */
    suspend fun shoppingCouponInfo(productIds: String): BaseResultEntity<ShoppingCartEntity>? {
        val params = listOf(
                "product_ids" to productIds,
                sessionKeyLoad(),
                currency()
        )
        val wrapper = LitbService.with().path("/coupons/shoppingCart/get").parameters(params)
        return try {
            wrapper.asyncIO<BaseResultEntity<ShoppingCartEntity>>()
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    /**
     * Used by four methods: cartActive, cartStoreInfo, cartUpdate and deleteCartItems.
     */
    private fun formatGetMaxSavingPair(): Pair<String, Int> {
        return "isGetMaxSavingDisplayPrice" to 1
    }

    /**
     * Used by those four methods and by fetchPurchaseLimitUpdate, always with the value 1.
     */
    private fun formatFlashOrderSupportCouponPair(): Pair<String, Int> {
        return "v1232697" to 1
    }
}
