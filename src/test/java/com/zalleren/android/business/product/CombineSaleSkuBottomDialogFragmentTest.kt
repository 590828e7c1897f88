/*
 * Follows the bought-together path against the local shop server. The repository fetches the
 * offers of product 1001, and the view model loads the first offered product. A SkuInfoModel made
 * from that product feeds the sheet, and the sheet's add leaves its parameters in addCartEvent.
 * The test then hands those to fetchAddFavoriteProduct as the page does and reads addToCart.
 */
package com.zalleren.android.business.product

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.SkuInfoModel
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil
import java.util.UUID

/**
 * The bought-together sheet of a product page: a product of the page's offer is loaded with its
 * SKUs, a SKU is chosen in its sheet and the page's cart request adds it to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CombineSaleSkuBottomDialogFragmentTest {

    @Test
    fun aBoughtTogetherProductIsChosenInItsSheetAndAddedToTheCart() {
        // a new shopper's empty cart
        AppInfoManager.getInstance().initSid("combine" + UUID.randomUUID().toString().take(8))
        AppUtil.handleSessionKey(1, "")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var offers: Resource<CombineSaleInfo>? = null
        // observeForever keeps the LiveData active without a lifecycle owner.
        ProductDetailRepository().fetchCombineSale("1001").observeForever(Observer { offers = it })
        idleUntil { offers != null }
        val product = offers!!.data!!.containerList.first().product

        // NewInstanceFactory builds the view model through its no-argument constructor, scoped to
        // the activity.
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ProductCombineSaleVM::class.java]
        viewModel.fetchProductItemInfo(product.productId.toString(), "")
        // productInfo keeps a replay cache; the wait ends when its latest value is a success
        // rather than a loading one.
        idleUntil { viewModel.productInfo.replayCache.lastOrNull()?.status == Status.SUCCESS }
        val entity = viewModel.productInfo.replayCache.last().data!!
        val model = SkuInfoModel(price = entity.salePrice, productOriginPrice = entity.originPrice,
            skuList = entity.skuModel?.skuMap, currency = entity.currency, productId = entity.pId, productEntity = entity)
        val sheet = CombineSaleSkuBottomDialogFragment.newInstance("1001", entity.pId, "", model, "1001", false, 0, "", null, entity.salePriceUsd)
        sheet.showDialog(activity.supportFragmentManager)
        // The fragment's dialog exists only once the transaction has run on the looper.
        idleUntil { sheet.dialog != null }

        // the last value of each attribute: each choice draws the rows again
        val rows = { sheet.dialog!!.findViewById<LinearLayout>(R.id.llSkuAttr) }
        // Children 1, 3, 5 and so on are taken as the value rows, and rows() is looked up again on
        // each pass.
        for (i in 1 until rows().childCount step 2) (rows().getChildAt(i) as LinearLayout).let { it.getChildAt(it.childCount - 1).performClick() }
        sheet.dialog!!.findViewById<View>(R.id.btnAddCart).performClick()
        // what the page does with the sheet's add (ProductActivity.handleAddCartParams)
        viewModel.fetchAddFavoriteProduct(viewModel.addCartEvent.value!!)
        idleUntil { viewModel.addToCart.value != null }

        assertEquals(Status.SUCCESS, viewModel.addToCart.value!!.status)
        // The new shopper's empty cart holds one item after the add.
        assertEquals(1, viewModel.addToCart.value!!.data!!.totalResults)
    }
}
