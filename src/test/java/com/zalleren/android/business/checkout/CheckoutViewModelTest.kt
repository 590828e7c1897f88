/*
 * Checks how CheckoutViewModel turns a priced checkout into item lists, one per package.
 * handleCheckoutInfo is fed a hand-built response. productListResource later holds the items for
 * each package index, with their warning texts, new-user-price flag and names. The value arrives
 * asynchronously, so each test runs the main looper until it appears before reading it.
 */
package com.zalleren.android.business.checkout

import android.app.Application
import android.os.Looper
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.ProductTag
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.idleUntil

/**
 * Checkout's package items: each product of a package carries its warning (the short tip while
 * folded, the whole text when unfolded) and whether it is at the new user's price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    @Test
    fun aPackageItemCarriesItsWarningAndNewUserPrice() {
        // Warn id 7 links this product to the WarnTip with id 7 below. The NEW_USER_DISCOUNT tag
        // is what isNewUserPrice is expected to reflect.
        val warned = OrderProduct.newBuilder().setProductName("lamp").addWarnIds(7)
            .addTags(ProductTag.newBuilder().setType("NEW_USER_DISCOUNT")).build()
        val data = CheckoutData.newBuilder()
            .addShippingPackages(ShippingPackage.newBuilder().addPackageProducts(warned).addPackageProducts(OrderProduct.getDefaultInstance()))
            .addWarnTips(WarnTip.newBuilder().setId(7).setShortTip("Ships late").setContent("Ships late: made to order"))
            .build()
        val viewModel = CheckoutViewModel()

        viewModel.handleCheckoutInfo(GetCheckoutFakeResp.newBuilder().setData(data).build())
        // Polls up to 100 times, 20 ms apart (about 2 s), running main-looper tasks each time so
        // the value can land; once it is set, the remaining rounds do nothing.
        repeat(100) {
            if (viewModel.productListResource.value == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val items = viewModel.productListResource.value!![0]!!
        // The default product has no warn ids, so both of its texts are empty.
        assertEquals(listOf("Ships late", ""), items.map { it.unExpandTips })
        assertEquals(listOf("Ships late: made to order", ""), items.map { it.expandTips })
        assertEquals(listOf(true, false), items.map { it.isNewUserPrice })
    }

    @Test
    fun eachPackageListsItsOwnProducts() {
        val data = CheckoutData.newBuilder()
            .addShippingPackages(ShippingPackage.newBuilder().addPackageProducts(OrderProduct.newBuilder().setProductName("lamp")))
            .addShippingPackages(ShippingPackage.newBuilder().addPackageProducts(OrderProduct.newBuilder().setProductName("shoe")))
            .build()
        val viewModel = CheckoutViewModel()

        viewModel.handleCheckoutInfo(GetCheckoutFakeResp.newBuilder().setData(data).build())
        idleUntil { viewModel.productListResource.value != null }

        // Index 1 must hold only the second package's product, not both packages' products.
        assertEquals(listOf("shoe"), viewModel.productListResource.value!![1]!!.map { it.productName })
    }
}
