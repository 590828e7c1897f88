package com.zalleren.android.business.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.signUp

/** Favourites from the account tab show the shop server's and remove them there; the browse history shows a product viewed. */
@RunWith(RobolectricTestRunner::class)
class FavouriteBActivityTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun favourites(): List<String> {
        var ids: List<String>? = null
        FavoritesGetRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                @Suppress("UNCHECKED_CAST")
                ids = (result as? List<FavoriteMultiEntity>).orEmpty().map { if (it is NormalEntity) it.item.item_id else (it as InvalidEntity).item.item_id }
            }
        }).get(1, 20, "item_id,item_status", true)
        idleUntil { ids != null }
        return ids!!
    }

    @Test
    fun theFavouritesShowAndAreRemovedOnTheShopServer() {
        signUp("v")
        var added = false
        FavoriteAddRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) { added = true }
        }).addItems("1001,1103")
        idleUntil { added }
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        forgetLastClick()
        tab.requireView().findViewById<View>(R.id.llFavorite).performClick()
        val activity = Robolectric.buildActivity(FavouriteBActivity::class.java, shadowOf(root).nextStartedActivity).setup().visible().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        idleUntil { texts(list).contains("Sold out") }
        assertTrue(texts(list).containsAll(listOf("Summer Sandals", "Sold out")))

        activity.findViewById<View>(R.id.iv_edit).performClick()
        activity.findViewById<CheckBox>(R.id.cb_select_all).isChecked = true
        activity.findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbut).performClick()
        idleUntil { !activity.adapter.isEditStatus }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun theHistoryShowsAProductViewed() {
        signUp("h")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductActivity.openActivity(from, "2003")
        val product = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idleUntil { product.productInfo != null }

        val history = Robolectric.buildActivity(FavHistoryModeTabActivity::class.java).setup().visible().get()
        idleUntil { texts(history.window.decorView).any { it.contains("Rattan Pendant Light") } }
        assertTrue(texts(history.window.decorView).any { it.contains("Rattan Pendant Light") })
    }
}
