package com.zalleren.android.business.account.view

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.account.MineViewedAdapter
import com.zalleren.android.business.product.openProduct
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.tap
import java.time.Duration
import java.util.UUID

/** The account tab for a guest: it offers sign-in, and the tap opens the sign-in screen, as Settings' opens settings; its Viewed tab
 *  lists the products viewed. */
@RunWith(RobolectricTestRunner::class)
class MyLitbNewFragmentFeatureBV2Test {

    @Test
    fun aGuestTapsSignInAndSettingsAndTheirScreensOpen() {
        AppUtil.logOff()
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val name = tab.requireView().findViewById<TextView>(R.id.tvSignInUserName)
        idleUntil { name.text.isNotEmpty() }
        assertEquals(root.getString(R.string.SignIn), name.text.toString())

        forgetLastClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the taps' throttle
        tap(name)
        assertEquals(SignInActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(tab.requireView().findViewById(R.id.ivSetting))
        assertEquals(SettingsActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)

        // The tab's view goes before the support guide hides itself, 4 seconds after the first visit: the hide does nothing.
        root.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun theViewedTabListsTheProductsViewedTheMostRecentFirst() {
        AppUtil.logOff()
        AppInfoManager.getInstance().initSid("viewer" + UUID.randomUUID().toString().take(8))
        openProduct("2002")
        openProduct("1102")
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val viewed = { tab.childFragmentManager.fragments.filterIsInstance<ViewedFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvViewed)?.adapter as? MineViewedAdapter }
        idleUntil { viewed()?.data?.isNotEmpty() == true }
        assertEquals(listOf("1102", "2002"), viewed()!!.data.map { it.productId })
    }
}
