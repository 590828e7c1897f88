package com.zalleren.android.business.cart.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.entity.cart.CartOrderEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.ShoppingCartEntity
import com.zalleren.android.request.v2.CartRequest
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.coroutines.launch

/**
 * The cart: loads, checks, updates and removes its items through CartRequest and keeps the cart
 * last loaded; with the cart coupons feature on, the coupons its products can use.
 */
class CartViewModel(initial: CartDataSource = CartDataSource()) : ViewModel() {
    private val request = CartRequest()

    /** The cart last loaded. */
    var cartInfo: CartDataSource = initial
        private set

    /** The coupon window's title (null while no item is checked) and the coupons of the cart's products. */
    val couponListResource = MutableLiveData<Pair<String?, List<ShoppingCartEntity.Coupon>?>>()

    fun isSwitchCartUI(): Boolean = FeatureABValueManager.isCartCoupons()

    fun isFetchCouponMaxSaving(): Boolean = isSwitchCartUI()

    suspend fun cartStoreInfo(preorderId: String): CartDataSource =
        load(request.cartStoreInfo(preorderId, isFetchCouponMaxSaving(), true))

    suspend fun cartActive(isSelectAll: Boolean, checkedList: List<Pair<String, Any>>, hasNewUserPriceItem: Boolean): CartDataSource =
        load(request.cartActive(isSelectAll, checkedList, hasNewUserPriceItem, isFetchCouponMaxSaving(), true))

    /** Sends the item's checked state, quantity (itemQty, from oldQty) and the code of its chosen SKUs (their values' ids), which the SKU sheet may change. */
    suspend fun cartUpdate(checked: Boolean, preorderId: String, item: CartEntity.CartItem): CartDataSource {
        val newUserPrice = item.discounts?.any { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type } == true
        return load(request.cartUpdate(checked, preorderId, item.cartItemKey ?: "", item.itemQty ?: 0, item.oldQty,
            item.selectedSkus?.joinToString("-") { it.value } ?: item.selectedSkuCode ?: "", if (newUserPrice) CartItemEnum.NEW_USER_PRICE else null, isFetchCouponMaxSaving(), true))
    }

    suspend fun cartRemove(cartId: String, items: List<CartRemoveEntity>): CartDataSource =
        load(request.deleteCartItems(cartId, items, isFetchCouponMaxSaving(), true))

    /** Reloads the cart before checkout, so that checkout starts from what the server holds. */
    suspend fun toCheckoutPrepare(): CartDataSource = cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())

    suspend fun fetchCartTopTips() = request.fetchCartTopTis()

    suspend fun shoppingCouponInfo(productIds: String) = request.shoppingCouponInfo(productIds)

    /** The first unpaid orders, as rows of the cart. */
    fun orderList(success: (List<CartOrderEntity>) -> Unit) {
        request.orderList { orders -> success(orders.map { CartOrderEntity(it) }) }
    }

    /**
     * With the cart coupons feature on, loads the coupons of the cart's products; the window gets
     * a title (their count) only while an item is checked.
     */
    fun handleCouponsLogic(entity: CartEntity?, checked: Boolean = true) {
        if (!isSwitchCartUI()) return
        val items = entity?.cartItems.orEmpty()
        viewModelScope.launch {
            val coupons = request.shoppingCouponInfo(items.joinToString(",") { it.itemId.toString() })?.info?.coupons
            val anyChecked = checked || items.any { it.checked == true }
            couponListResource.value = (if (anyChecked && !coupons.isNullOrEmpty()) coupons.size.toString() else null) to coupons
        }
    }

    /** Reports a click on, or a showing of, the cart's coupons; a showing only while there are coupons. */
    fun reportCtrEvent(data: CartDataSource? = cartInfo, action: ECtrLogAction, isShow: Boolean = false) {
        if (!isSwitchCartUI() || (isShow && couponListResource.value?.second.isNullOrEmpty())) return
        val pids = data?.entity?.cartItems?.joinToString(",") { it.itemId.toString() }
        ReportUtils.sendReportEvent(CTRLogBean("cart", area = "coupon", pids = pids), action)
    }

    private fun load(result: BaseResultEntity<CartEntity>?): CartDataSource =
        CartDataSource(result?.info).also { cartInfo = it }

    companion object {
        val factory: ViewModelProvider.Factory
            get() = CartViewModelFactory(CartDataSource())
    }
}
