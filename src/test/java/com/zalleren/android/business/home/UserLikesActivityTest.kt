package com.zalleren.android.business.home

import android.view.ViewGroup
import com.zalleren.android.R
import com.zalleren.android.request.v2.RecommendRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CTRLogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import shopserver.idleUntil
import shopserver.signUp

/** The user likes screen: the rows tapped are the choices it sends on confirm, and it closes; the shop recommends what they stand for first. */
@RunWith(RobolectricTestRunner::class)
class UserLikesActivityTest {

    @Before
    fun startServer() {
        ShopServer.start()
        CTRLogUtil.CTR_REPORT_FLAG = false
    }

    /** The product that the shop recommends first to the shopper. */
    private fun firstRecommended(): String? {
        var first: String? = null
        RecommendRequest().fetchRecommendList({ first = it.first().productId }) {}
        idleUntil { first != null }
        return first
    }

    @Test
    fun confirmSendsTheTappedChoicesAndCloses() {
        AppUtil.handleSessionKey(1, "")
        signUp("likes")
        assertEquals("2002", firstRecommended()) // the best seller
        val activity = Robolectric.buildActivity(UserLikesActivity::class.java).setup().get()
        val shoppingFor = activity.findViewById<ViewGroup>(R.id.ll_shopping_for)
        val interestedIn = activity.findViewById<ViewGroup>(R.id.gl_interested_in)
        shoppingFor.getChildAt(1).performClick()
        interestedIn.getChildAt(0).performClick()
        interestedIn.getChildAt(2).performClick()
        interestedIn.getChildAt(2).performClick()

        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()

        assertEquals(listOf("men"), activity.selectShoppingList)
        assertEquals(listOf("clothes"), activity.selectInterestList)
        assertTrue(activity.isFinishing)
        // clothes stands for the dresses, whose best seller comes first now
        idleUntil { firstRecommended() == "1004" }
        assertEquals("1004", firstRecommended())
    }
}
