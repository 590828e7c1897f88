/*
 * Maps each analytics page name to the Activity class that shows that page, where there is one.
 * ApolloReportService sends the pageName string as the "pageName" parameter of the ACCESS event.
 * Entries that have a class are found by exact class match. Entries without one are picked
 * explicitly by the reporter, from the root tab index, the listing intent or the web page path.
 */
package com.zalleren.android.analytics.apollo

import android.app.Activity
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeApplyActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.product.ProductActivity

/**
 * When clazz is null, the entry can never match an activity by class, so it is reachable only
 * through the explicit branches of the reporter.
 */
enum class ApolloPageEnum(val pageName: String, val clazz: Class<out Activity>? = null) {
    HOME("home"),
    CATEGORY_LIST("categorylisting"),
    SEARCH_LIST("searchlisting"),
    FC("fc"),
    TIGHTS("tights"),

    PRODUCT("productinfo", ProductActivity::class.java),
    CART("shoppingcart", CartActivityV2::class.java),
    ADDRESS_EDIT("manageaddress", AddressActivity::class.java),
    CHECKOUT("summary", CheckoutActivity::class.java),
    ACCOUNT("myaccount"),
    PAYMENT("checkoutcounter", PaymentActivity::class.java),

    ORDER_LIST("orderlist", OrderListActivityV2::class.java),
    ORDER_DETAIL("orderdetail", OrderDetailActivityV2::class.java),
    TRACK("trackingpage", LogisticsActivity::class.java),

    SUPPORT("support"),
    CREATE_TICKET("createticket"),
    VIP_RIGHTS("membershippage"),
    /**
     * Shares the "createticket" page name with CREATE_TICKET, so both report the same page. This
     * entry is found by activity class, while CREATE_TICKET comes from a web path.
     */
    CREATE_ROE_TICKET("createticket", ReturnOrExchangeApplyActivity::class.java),


    COUPON("mycoupon"),
    /**
     * The space and ampersand are sent as they are, as a JSON string value.
     */
    REWARDS_OR_CREDIT("my rewards&credits");

}
