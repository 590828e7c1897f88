package com.zalleren.android.business.home

import android.view.ViewGroup
import com.zalleren.android.R
import com.zalleren.android.util.CTRLogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The user likes screen: the rows tapped are the choices it sends on confirm, and it closes. */
@RunWith(RobolectricTestRunner::class)
class UserLikesActivityTest {

    @Before
    fun startServer() {
        ShopServer.start()
        CTRLogUtil.CTR_REPORT_FLAG = false
    }

    @Test
    fun confirmSendsTheTappedChoicesAndCloses() {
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
    }
}
