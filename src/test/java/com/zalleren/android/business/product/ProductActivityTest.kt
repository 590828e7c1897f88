package com.zalleren.android.business.product

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.widget.QtyNumberAddView
import com.zalleren.android.R
import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.ui.activity.FacebookShareMessengerActivity
import com.zalleren.android.ui.activity.VKShareActivity
import com.zalleren.android.ui.view.ShareFormRadioGroup
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView
import com.zalleren.android.ui.widget.BoughtMemberDialog
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.idleUntil
import shopserver.signUp
import shopserver.signUpAndPlaceOrder
import shopserver.tap
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The options of each item in the shop's cart ("1001 Red"), as the cart screen loads them. */
internal fun cartOptions(): List<String> {
    var cart: List<String>? = null
    Thread { cart = runBlocking { CartViewModel().cartStoreInfo(ShoppingCartUtil.getPreorderId().toString()) }
        .entity?.cartItems.orEmpty().flatMap { item -> item.selectedSkus.orEmpty().map { "${item.itemId} ${it.valueName}" } } }.start()
    idleUntil { cart != null }
    return cart!!.sorted()
}

/**
 * A finger taps the word (the check box) of the first value of each SKU row (a RecyclerView R.id.rvSku) under root, brought
 * into a scroll view's sight (a product without images starts on its last values).
 */
internal fun chooseFirstValues(root: View) {
    for (values in views(root).filter { it.id == R.id.rvSku }.map { it as RecyclerView }) {
        idleUntil { values.childCount > 0 }
        val value = values.getChildAt(0)
        value.requestRectangleOnScreen(Rect(0, 0, value.width, value.height), true)
        tap(value.findViewById(R.id.checkboxSku))
    }
}

/**
 * In the SKU sheet that an add to cart opened over activity (QuickAddCartWrapper), the first values are chosen and added,
 * once the shop's stock answer has set the quantity's limit (before it, the sheet refuses the add as out of stock).
 */
internal fun addFirstValuesInTheSheet(activity: FragmentActivity) {
    val sheet = {
        activity.supportFragmentManager.fragments.filterIsInstance<InvisibleAddCartFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull()?.dialog
    }
    idleUntil { sheet() != null }
    chooseFirstValues(sheet()!!.findViewById(R.id.llSkuAttr))
    // a chosen (not typed) option shows no input field
    assertTrue(views(sheet()!!.findViewById(R.id.llSkuAttr)).none { it.id == R.id.editInput1 && it.visibility == View.VISIBLE })
    idleUntil { sheet()!!.findViewById<QtyNumberAddView>(R.id.qtyView).limitMaxNumber >= 1 }
    sheet()!!.findViewById<View>(R.id.btnAddCart).performClick()
}

/** Whether the shop has the product among the signed-in shopper's favourites, as the product page asks. */
internal fun isFavourite(productId: String): Boolean {
    var favourite: Resource<Boolean>? = null
    ProductDetailRepository().fetchHasFavoriteProduct(productId).observeForever { favourite = it }
    idleUntil { favourite != null }
    return favourite!!.data == true
}

/** The product page, opened as the app opens it, once its product has loaded. */
internal fun openProduct(productId: String): ProductActivity {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    ProductActivity.openActivity(from, productId)
    val intent = shadowOf(from).nextStartedActivity
    val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
    idleUntil { activity.productInfo != null }
    return activity
}

internal fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The product page, opened as the app opens it, loads its product from the local shop server and shows it. */
@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {

    private fun texts(view: View): List<CharSequence> = views(view).filterIsInstance<TextView>().map { it.text }

    @Test
    fun opensFromItsIntentAndShowsTheProduct() {
        val activity = openProduct("2003")
        assertEquals("2003", activity.productInfo?.pId)
        assertEquals(88.0, activity.productInfo!!.salePrice, 0.001)
        idleUntil { texts(activity.binding.recyclerView).any { it.contains("Rattan Pendant Light") } }
        assertTrue(texts(activity.binding.recyclerView).any { it.contains("Rattan Pendant Light") })
        // the add-to-cart flight's cover stands over nothing until a flight
        assertEquals(View.GONE, activity.binding.ivProductCover.visibility)
    }

    @Test
    fun aSoldOutProductReadsOutOfStockWithItsButtonOff() {
        val activity = openProduct("1103")
        idleUntil { activity.binding.btnAddCart.text == activity.getString(R.string.OutOfStock) }
        assertEquals(activity.getString(R.string.OutOfStock), activity.binding.btnAddCart.text.toString())
        assertFalse(activity.binding.btnAddCart.isEnabled)
    }

    @Test
    fun aNewShopperIsOfferedTheNewUsersFirstCouponOnTheProductPage() {
        signUp("coupon")
        val activity = openProduct("2003")
        idleUntil { views(activity.binding.recyclerView).any { it is DetailCouponView } }
        val coupon = views(activity.binding.recyclerView).filterIsInstance<DetailCouponView>().single()
        assertEquals(listOf("10Percent off", "On orders over US\$30.00", "Claim"), texts(coupon).filter { it.isNotEmpty() }.map { it.toString() })
    }

    @Test
    fun whereTheShopOffersCashOnDeliveryTheSkuRowListsItAmongItsServices() {
        val activity = openProduct("1001")
        idleUntil { views(activity.binding.recyclerView).count { it is ProductTiledSkuLayout } == 2 }
        // the shop server offers no cash on delivery: its answer is the one a shop that offers it gives
        ProductActivity.forwardCodServiceResource(activity, Resource.success(true))
        val cod = activity.getString(R.string.cash_on_delivery)
        idleUntil { texts(activity.binding.recyclerView).any { it.toString() == cod } }
        assertTrue(texts(activity.binding.recyclerView).any { it.toString() == cod })
    }

    @Test
    fun theChosenSkuGoesToTheCartAndTheProductToTheFavourites() {
        signUp("product")
        val activity = openProduct("1001")

        // the first colour and size of the page's SKU rows, then add to cart
        idleUntil { views(activity.binding.recyclerView).count { it is ProductTiledSkuLayout } == 2 }
        // an option's values stand side by side in one row
        val colours = views(activity.binding.recyclerView).first { it.id == R.id.rvSku } as RecyclerView
        idleUntil { colours.childCount > 1 }
        assertEquals(colours.getChildAt(0).top, colours.getChildAt(1).top)
        assertTrue(colours.getChildAt(1).left > colours.getChildAt(0).left)
        assertTrue(texts(activity.binding.recyclerView).contains("Red"))
        // the option's label stands in its row, not above it (the Size charts button beside it is gone)
        assertTrue(views(activity.binding.recyclerView).first { it.id == R.id.tvSkuLabel }.top >= 0)
        // the shopper scrolls the options up into sight (the list's RecyclerView stand-in brings no child there by itself)
        activity.binding.recyclerView.scrollBy(0, IntArray(2).also { colours.getLocationOnScreen(it) }[1] - activity.binding.recyclerView.height / 4)
        chooseFirstValues(activity.binding.recyclerView)
        Constants.CART_COUNT = "0"
        activity.binding.btnAddCart.performClick()
        idleUntil { Constants.CART_COUNT == "1" }
        assertEquals(listOf("1001 Red", "1001 S"), cartOptions())
        // the cover flew to the cart and was hidden again (the flight's end leaves it transparent)
        val cover = activity.binding.ivProductCover
        idleUntil { cover.visibility == View.GONE && cover.alpha == 0f }
        assertTrue(cover.visibility == View.GONE && cover.alpha == 0f)

        tap(activity.binding.llFavLabel)
        idleUntil { activity.binding.checkBoxFav.isChecked }
        assertTrue(isFavourite("1001"))
    }

    @Test
    fun aFingerOnTheSpecificationsArrowFoldsAndOpensTheBlock() {
        val activity = openProduct("1001")
        val list = activity.binding.recyclerView
        // the shopper scrolls down to the product's specifications, its options' values
        idleUntil { views(list).any { it.id == R.id.ivSpecLabel } || list.scrollBy(0, list.height / 2).let { false } }
        val arrow = views(list).first { it.id == R.id.ivSpecLabel } as CheckBox
        list.scrollBy(0, IntArray(2).also { arrow.getLocationOnScreen(it) }[1] - list.height / 2)
        val block = (arrow.parent as View).findViewById<ViewGroup>(R.id.llSpecifications)
        assertTrue(texts(block).containsAll(listOf("Color:", "Red, Blue", "Size:", "S, M, L")))
        tap(arrow)
        assertEquals(listOf(View.GONE, true), listOf(block.visibility, arrow.isChecked))
        tap(arrow)
        assertEquals(listOf(View.VISIBLE, false), listOf(block.visibility, arrow.isChecked))
    }

    @Test
    fun theBuyersMessagesShowOnlyForACountryInTheScrollSwitchsList() {
        // a shopper bought the product; the app's country is the United States (223)
        signUpAndPlaceOrder("flip")
        val flipMessages = {
            val page = openProduct("2003")
            idleUntil { (page.binding.recyclerView.adapter as ProductAdapter).data.any { it is ProductBannerModel } }
            (page.binding.recyclerView.adapter as ProductAdapter).data.filterIsInstance<ProductBannerModel>().single().flipMsgs.orEmpty()
        }
        FileUtil.saveString("LITB.PAGEPRODUCT_INFO_SCROLL", "81,99")
        assertEquals(0, flipMessages().size)
        FileUtil.saveString("LITB.PAGEPRODUCT_INFO_SCROLL", "81,223")
        assertTrue(flipMessages().isNotEmpty())
    }

    @Test
    fun aSecondClickOnABoughtTogetherProductOpensOneSkuSheet() {
        val activity = openProduct("2003")
        val sheets = { activity.supportFragmentManager.fragments.filterIsInstance<SkuInfoBottomDialogFragment>() }
        val dress = CombinationsInfo.CombineProduct(productId = 1001)
        CombineSaleItemClickListener(activity).invoke(0, "together", dress)
        idleUntil { sheets().isNotEmpty() }
        sheets().single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        CombineSaleItemClickListener(activity).invoke(0, "together", dress)
        idleUntil { sheets().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sheets().size)
    }

    @Test
    fun eachBoughtTogetherAddToTheCartIsAnsweredOnce() {
        signUp("together")
        val activity = openProduct("2001")
        ShadowToast.reset()
        Constants.CART_COUNT = "0"
        // what the bought-together SKU sheet hands the page, twice
        for (count in listOf("1", "2")) {
            ProductActivity.forwardAddCartParams(activity, ProductAddCartParams("2003", emptyMap(), 1))
            idleUntil { Constants.CART_COUNT == count }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun aFreeVipsMemberDialogIsDroppedWhenThePageIsLeftFirst() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductActivity.openActivity(from, "2003")
        val page = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // the member dialog follows a second after the free VIP's answer
        ProductActivity.forwardFreeVipResource(page.get(), Resource.success(true))
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ShadowDialog.getLatestDialog() is BoughtMemberDialog)
    }

    @Test
    fun anOrdinaryValueInAHolderThatShowedACustomValueTakesItsOwnWidth() {
        val activity = openProduct("1001")
        idleUntil { views(activity.binding.recyclerView).count { it is ProductTiledSkuLayout } == 2 }
        val colours = views(activity.binding.recyclerView).first { it.id == R.id.rvSku } as RecyclerView
        idleUntil { colours.childCount > 1 }
        val adapter = colours.adapter as ProductTiledSkuLayout.SkuAbsV2Adapter
        val holder = colours.getChildViewHolder(colours.getChildAt(0))
        adapter.data!![0].isCustom = true
        adapter.onBindViewHolder(holder, 0)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.layoutParams.width)
        // the list hands the holder on to the ordinary value Blue
        adapter.onBindViewHolder(holder, 1)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.layoutParams.width)
    }

    @Test
    fun aFoldedSkuRowHoldsOnlyTheValuesItLaysOut() {
        val activity = openProduct("1001")
        idleUntil { views(activity.binding.recyclerView).count { it is ProductTiledSkuLayout } == 2 }
        val sizes = views(activity.binding.recyclerView).last { it.id == R.id.rvSku } as RecyclerView
        // more sizes than the row's two lines hold
        (sizes.adapter as ProductTiledSkuLayout.SkuAbsV2Adapter).apply { data = List(40) { SkuInfoValue(title = "EU ${20 + it}") } }.notifyDataSetChanged()
        idleUntil { sizes.childCount > 3 }
        val shown = (0 until sizes.childCount).map { sizes.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertTrue(shown.size < 41)
        assertTrue(shown.all { it.width > 0 })
    }

    /** The share popup that the product's title row opens. */
    private fun share(activity: ProductActivity): View {
        idleUntil { views(activity.binding.recyclerView).any { it.id == R.id.ivShare } }
        tap(views(activity.binding.recyclerView).first { it.id == R.id.ivShare })
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    /** The screen that the share entry icon opens, started from its intent. */
    private fun <T : Activity> shareThrough(activity: ProductActivity, popup: View, icon: Int, screen: Class<T>): T {
        // the screens that the page started before are passed over (on a first opening, its tip sends a guest to sign in)
        generateSequence { shadowOf(activity).nextStartedActivity }.count()
        popup.findViewById<View>(icon).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(screen, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTitlesShareHandsTheProductsShortLinkToMessengerAndItsPosterToVk() {
        // the share popup lists Messenger and VK where their apps are installed
        for (app in listOf("com.facebook.orca", "com.vkontakte.android")) {
            val main = ComponentName(app, "$app.Main")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
                addActivityIfNotPresent(main)
                addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
        // as a link: the shop's short link, which leads to the product's page on the shop's host
        val lamp = openProduct("2001")
        val messenger = shareThrough(lamp, share(lamp), R.drawable.litb_share_icon_fb_m, FacebookShareMessengerActivity::class.java)
        val link = shadowOf(messenger).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val page = (URL(link).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        assertTrue(page, page.startsWith(Uri.parse(link).run { "$scheme://$authority/p/linen-table-lamp_p2001.html" }))

        // as a picture: the product's poster, read through the app's file provider and decoded (native graphics)
        val dress = openProduct("1002")
        val popup = share(dress)
        popup.findViewById<ShareFormRadioGroup>(R.id.sfrg_share_popup).findViewById<View>(R.id.sfri_share_form_pic).performClick()
        val vk = shareThrough(dress, popup, R.drawable.litb_share_icon_vk, VKShareActivity::class.java)
        val image = shadowOf(vk).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertNotNull(vk.contentResolver.openInputStream(image!!).use { BitmapFactory.decodeStream(it) })
    }
}
