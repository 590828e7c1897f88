package com.zalleren.android.business.toplist

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.product.addFirstValuesInTheSheet
import com.zalleren.android.business.product.cartOptions
import com.zalleren.android.business.product.isFavourite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil
import shopserver.signUp

/** The best sellers, opened as a home best-seller card opens it: the shop's products by sales; a row's heart adds it to the favourites, its cart button to the cart. */
@RunWith(RobolectricTestRunner::class)
class TopListActivityTest {

    @Test
    fun ranksTheBestSellersAndARowAddsItsProductToTheFavouritesAndTheCart() {
        signUp("toplist")
        val params = TopListActivity.TopParams().apply { aggType = "bestSellers"; ctrArea = "HomeRecommendGroup_bestSellers"; pos = "0" }
        val activity = Robolectric.buildActivity(TopListActivity::class.java, Intent().putExtra("params", params)).setup().get()
        idleUntil { activity.adapter.mProductEntities.isNotEmpty() }

        assertEquals(listOf("2002", "1101", "1004"), activity.adapter.mProductEntities.take(3).map { it.productId })
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("USD 35.00", second.findViewById<TextView>(R.id.tvPrice).text.toString())

        second.findViewById<CheckBox>(R.id.cb_favorite).performClick()
        idleUntil { isFavourite("1101") }
        assertTrue(isFavourite("1101"))

        // its cart button: the SKU sheet adds it, and the cart's count shows
        second.findViewById<View>(R.id.iv_addCart).performClick()
        addFirstValuesInTheSheet(activity)
        val count = activity.findViewById<TextView>(R.id.tvCartCount)
        idleUntil { cartOptions().isNotEmpty() && count.text.toString() == "1" }
        assertEquals(listOf("1101 Blue", "1101 S"), cartOptions())
        // the flight to the count is over, and its cover hidden again
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivProductCover).visibility)
    }
}
