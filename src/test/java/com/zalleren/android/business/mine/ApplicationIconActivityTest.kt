/*
 * Tests the app icon screen for a signed-up shopper who is not a gold member, opened from settings
 * or directly. After the status button's text loads, tapping the gold icon turns the button into a
 * membership offer. Clicking it opens the membership web page, while the gold alias component
 * stays not enabled. Picking the default icon again turns the button back to the in-use label, and
 * a click then starts nothing.
 */
package com.zalleren.android.business.mine

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp
import shopserver.tap

/** The app icon, opened from settings: a shopper who isn't a gold member who picks the gold icon is offered membership, and the icon stays. */
@RunWith(RobolectricTestRunner::class)
class ApplicationIconActivityTest {

    @Test
    fun theGoldIconOffersMembershipToANonMember() {
        signUp("i")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        // The settings row starts the icon screen, which is read back from the settings shadow.
        settings.findViewById<View>(R.id.llAppIcon).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ApplicationIconActivity::class.java.name, intent.component?.className)

        val icons = Robolectric.buildActivity(ApplicationIconActivity::class.java, intent).setup().visible().get()
        val button = icons.findViewById<TextView>(R.id.tvVipStatus)
        // The status button's text fills in later, so the tap waits for it.
        idleUntil { button.text.isNotEmpty() }
        tap(icons.findViewById(R.id.llGold))
        // The text is checked only for its start, so anything appended after the offer does not
        // matter.
        assertTrue(button.text.startsWith(icons.getString(R.string.Join_Gold_Member_NOW)))
        button.performClick()
        val offer = shadowOf(icons).nextStartedActivity
        assertEquals(CategoryWebViewActivity::class.java.name, offer.component?.className)
        // The offer is a web page whose URL holds the gold membership path.
        assertTrue(offer.getStringExtra("url")!!.contains("/app/gold_member"))
        val gold = ComponentName(icons, icons.packageName + ".alias")
        // The gold icon's alias component is not enabled, so choosing gold without membership does
        // not switch the launcher icon.
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, icons.packageManager.getComponentEnabledSetting(gold))
    }

    @Test
    fun theDefaultIconPickedAgainNoLongerOffersMembership() {
        signUp("d")
        // Opened without an intent, because the settings route is covered above.
        val icons = Robolectric.buildActivity(ApplicationIconActivity::class.java).setup().visible().get()
        val button = icons.findViewById<TextView>(R.id.tvVipStatus)
        idleUntil { button.text.isNotEmpty() }
        tap(icons.findViewById(R.id.llGold))
        // Picking gold and then the default icon checks that the offer is withdrawn, not just that
        // it never appeared.
        tap(icons.findViewById(R.id.llNormal))
        assertEquals(icons.getString(R.string.currently_in_use), button.text.toString())
        button.performClick()
        // With the default icon in use, the button click starts no activity.
        assertNull(shadowOf(icons).nextStartedActivity)
    }
}
