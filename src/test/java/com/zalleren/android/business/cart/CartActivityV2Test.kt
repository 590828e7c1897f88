/*
 * Exercises the cart screen against the local shop server. The shopserver helpers sign up an
 * account, fill its cart and change stock. CartActivityV2 is then built and its CartFragmentV2 is
 * read through the adapter's models and the views it lays out. Stock changed by setStock is put
 * back in a finally block, so the shop is left as it was found. The last test binds a flash group
 * header on its own, with no cart loaded.
 */
package com.zalleren.android.business.cart

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.vm.CartRecommendProductModel
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.CheckoutParams
import com.zalleren.android.business.flash.alias.FlashSaleActivity
import com.zalleren.android.business.product.quick.QuickAddCartDialogFragment
import com.zalleren.android.business.product.views
import com.zalleren.android.R
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import shopserver.addToCart
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.setStock
import shopserver.signUp
import shopserver.signUpWithCart
import shopserver.tap

/** The cart screen, opened as the order result page opens it, against the local shop server. */
@RunWith(RobolectricTestRunner::class)
class CartActivityV2Test {
    @Test
    fun showsTheShopsCartChangesAQuantityAndChecksItOut() {
        signUpWithCart("cart")
        val activity = Robolectric.buildActivity(CartActivityV2::class.java).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragmentV2
        // Gathers every cart line across all normal groups the adapter holds; a group with null
        // lines adds nothing.
        val items = { fragment.mAdapter.data.filterIsInstance<CartGroupItemModel>().flatMap { it.group.cartItems.orEmpty() } }
        idleUntil { items().isNotEmpty() }
        val item = items().single()
        // The signed-up cart holds one line: item 2003, quantity 1.
        assertEquals(2003L to 1, item.itemId to item.itemQty)
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        // The title counts quantities rather than lines: after the plus tap, one line of two reads
        // "Cart (2)".
        assertEquals("Cart (1)", activity.findViewById<TextView>(R.id.tvBarTitle).text.toString())
        val total = activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString()
        assertTrue(total, total.contains("US$88.00"))

        // One more of the item: the shop's cart counts two.
        forgetLastClick()
        tap(activity.findViewById(R.id.btnPlus))
        // The title's change shows the server has answered the quantity change; the fragment's
        // cartEntityInfo then agrees.
        idleUntil { activity.findViewById<TextView>(R.id.tvBarTitle).text.toString() == "Cart (2)" }
        assertEquals(2, fragment.cartEntityInfo!!.cartItems!!.single().itemQty)

        // Its box unchecked, Checkout tells that nothing is chosen; checked again, Checkout opens checkout.
        val checked = { items().single().checked }
        tap(activity.findViewById(R.id.cbSelect))
        idleUntil { checked() == false }
        tap(activity.findViewById(R.id.llCheckout))
        // With nothing checked, Checkout shows the buy_together_least_tips toast and starts
        // nothing. peekNextStartedActivity leaves the queue untouched, so the later check sees
        // only the checkout start.
        assertEquals(activity.getString(R.string.buy_together_least_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        tap(activity.findViewById(R.id.cbSelect))
        idleUntil { checked() == true }
        tap(activity.findViewById(R.id.llCheckout))
        // The checkout start happens later, so the test waits for a started activity before taking
        // it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        val params = checkout.getSerializableExtra("params") as CheckoutParams
        // CheckoutParams travels as a Serializable extra named params; its one checked item
        // carries product 2003 and quantity 2.
        assertEquals(2003L to 2, params.checkedItems.single().let { it.productId to it.quantity })
    }

    @Test
    fun aLineWhoseProductRanOutStandsInTheInvalidGroupTillRemoveAll() {
        signUpWithCart("cartout")
        // A line of product 2001 is added so that, once 2003 is out of stock, one valid line is
        // left to total.
        addToCart("2001", """{"3":"32"}""")
        // setStock returns the previous stock, kept so the finally block can restore it whatever
        // happens.
        val stock = setStock("2003", 0)
        try {
            val activity = Robolectric.buildActivity(CartActivityV2::class.java).setup().visible().get()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragmentV2
            val rows = { views(activity.findViewById(R.id.recyclerView)) }
            // Counts tvTips views whose text is the OutOfStock string, one per out-of-stock row.
            val outOfStock = { rows().count { it.id == R.id.tvTips && (it as TextView).text.toString() == activity.getString(R.string.OutOfStock) } }
            idleUntil { outOfStock() > 0 }
            assertEquals(1, outOfStock())
            // the totals count the lamp alone
            assertTrue(activity.findViewById<TextView>(R.id.tvTotalPrice).text.startsWith("Subtotal(1): US$42.00"))
            // the invalid group's header (the other groups' link is gone)
            val header = rows().single { it.id == R.id.tvAddMore && it.isShown } as TextView
            // In the invalid group, the header's tvAddMore shows remove_all instead of an add-more
            // link.
            assertEquals(activity.getString(R.string.remove_all), header.text.toString())

            header.performClick()
            // Remove all asks first; the alert's positive button confirms.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Done once no group model is marked isInvalidProduct; only the 2001 line remains.
            idleUntil { fragment.mAdapter.data.none { it is CartGroupItemModel && it.isInvalidProduct } }
            assertEquals(1, fragment.cartEntityInfo!!.cartItems!!.size)
        } finally {
            setStock("2003", stock)
        }
    }

    @Test
    fun aRecommendedProductsQuickAddOpensItsOptions() {
        signUpWithCart("cartadd")
        val activity = Robolectric.buildActivity(CartActivityV2::class.java).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragmentV2
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Recomputed on each call, since the recommended model's index can change while the
        // adapter fills.
        val position = { fragment.mAdapter.data.indexOfFirst { it is CartRecommendProductModel } }
        idleUntil { position() >= 0 }
        val product = (fragment.mAdapter.data[position()] as CartRecommendProductModel).info.itemId.toString()
        // Scrolled into view because findViewHolderForAdapterPosition returns null for a row that
        // isn't laid out.
        list.scrollToPosition(position())
        idleUntil { list.findViewHolderForAdapterPosition(position()) != null }

        list.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.ivAddToCart).performClick()
        idleUntil { fragment.childFragmentManager.fragments.any { it is QuickAddCartDialogFragment } }
        // The quick-add sheet opens as a child fragment, and the fragment's productInfo holds the
        // tapped product's id.
        assertEquals(product, fragment.productInfo?.pId)
    }

    @Test
    fun aLinesOptionsChangedInTheSheetMoveItToThoseOptionsWithItsQuantity() {
        AppUtil.handleSessionKey(1, "")
        signUp("cartsku")
        // Two lines of product 1001 with different options, quantities 2 and 1; after the edit
        // below they merge into one line of 3.
        addToCart("1001", """{"1":"12","2":"22"}""", 2)
        addToCart("1001", """{"1":"12","2":"23"}""")
        val activity = Robolectric.buildActivity(CartActivityV2::class.java).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragmentV2
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Finds the first tvSku view whose text equals the given option label, or null.
        val sku = { text: String -> views(list).firstOrNull { it.id == R.id.tvSku && (it as TextView).text.toString() == text } }
        idleUntil { sku("Color: Blue, Size: M") != null }

        // Blue, M x2 edited to L in the sheet (which shows the line's Blue and M): it joins the Blue, L line, at L's price
        forgetLastClick()
        tap(sku("Color: Blue, Size: M")!!)
        val sheet = { fragment.childFragmentManager.fragments.filterIsInstance<QuickAddCartDialogFragment>().firstOrNull()?.dialog }
        // Option values in the sheet are CheckedTextViews under llSkuAttr, found by their label.
        val value = { name: String -> views(sheet()!!.findViewById(R.id.llSkuAttr)).first { it is TextView && it.text.toString() == name } as CheckedTextView }
        // once the shop's stock of that choice is in
        idleUntil { sheet() != null && fragment.productInfo?.qtyOrder != null && value("M").isChecked }
        assertTrue(value("Blue").isChecked)
        value("L").performClick()
        sheet()!!.findViewById<View>(R.id.btnAddCart).performClick()
        val items = { fragment.mAdapter.data.filterIsInstance<CartGroupItemModel>().flatMap { it.group.cartItems.orEmpty() } }
        // The merge leaves one line: quantity 2 + 1 = 3, priced at 31.99.
        idleUntil { items().size == 1 }
        assertEquals(listOf("Color: Blue, Size: L 3 31.99"), items().map { "${it.showSelectSkuAttr()} ${it.itemQty} ${it.salePrice}" })
    }

    @Test
    fun aFlashGroupsHeaderWithNoItemsOpensTheFlashSale() {
        val activity = Robolectric.buildActivity(CartActivityV2::class.java).setup().get()
        val header = CartFlashGroupLayout(activity)
        // An empty CartItemsGroup gives a flash header with no items; the callbacks do nothing.
        header.bindData("cart", CartGroupFlashItemModel(CartEntity.CartItemsGroup()), { _, _, _, _, _ -> }, {})
        // Clicking the header starts FlashSaleActivity even though the group holds nothing.
        header.llFlashHeade.performClick()
        assertEquals(FlashSaleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
