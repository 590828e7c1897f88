/*
 * Drives the settings screen under Robolectric, starting from the account tab's gear icon, through
 * the country picker and back, and checks the intents that the follow icons launch. Robolectric
 * does not start activities by itself. Each screen after the first is therefore built by hand from
 * the intent that the previous screen's shadow recorded as its next started activity. The picker's
 * country list sits inside a dialog fragment, so that fragment is measured and laid out by hand
 * until its adapter appears. Picking a row must store the country's value and, after the settings
 * screen pauses and resumes, show the country's name there.
 */
package com.zalleren.android.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.model.Country
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.signUp

/** Settings from the account tab's gear: its country row opens the country picker, and the country picked becomes the app's. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Flattens a view tree depth first, each parent before its children, so a dialog's whole
     * hierarchy can be searched by type. A view that is not a ViewGroup gives a list holding only
     * itself.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    @Test
    fun theCountryPickedBecomesTheAppsCountry() {
        signUp("g")
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Resets the throttled clicks' last-click time, as the plugin also does before each test,
        // so the gear tap that follows is not swallowed as a repeat.
        forgetLastClick()
        tab.requireView().findViewById<View>(R.id.ivSetting).performClick()
        // The controller is kept rather than its activity, because the test later pauses and
        // resumes the same settings screen through it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(root).nextStartedActivity).setup().visible()
        settings.get().findViewById<View>(R.id.llCountryView).performClick()

        val picker = Robolectric.buildActivity(CountrySelectFeatureBActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().visible().get()
        val sheet = picker.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        lateinit var countries: ListView
        idleUntil {
            val d = sheet.requireView()
            // The dialog's content gets no window size here, so it is measured and laid out at
            // 1080 by 1920 on every retry. The lateinit list is assigned only once a ListView with
            // an adapter is found, and that find is what ends the wait.
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, 1080, 1920)
            views(d).filterIsInstance<ListView>().firstOrNull { it.adapter != null }?.also { countries = it } != null
        }
        // Finds the row by the country's name and throws if no row carries it. The index found is
        // also passed as the row id in the click below.
        val uk = (0 until countries.adapter.count).first { (countries.adapter.getItem(it) as Country).country_name == "United Kingdom" }
        countries.performItemClick(null, uk, uk.toLong())
        // The picker finishes itself once a country is picked; waiting for that lets the pick's
        // work, including storing the country, run first.
        idleUntil { picker.isFinishing }

        assertEquals("222", FileUtil.loadString("pref_country"))
        // A pause and resume cycle gives the settings screen the chance to redraw its country row
        // from the newly stored value before the row's text is read.
        settings.pause().resume()
        assertEquals("United Kingdom", settings.get().findViewById<TextView>(R.id.tvCountryName).text.toString())
    }

    @Test
    fun theFollowIconsOpenTheSocialApps() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        // The intents that the follow icons start are read from the application's shadow, and each
        // nextStartedActivity call takes one recorded intent.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settings.findViewById<View>(R.id.ivInsFollow).performClick()
        assertEquals("com.instagram.android", app.nextStartedActivity.`package`)
        settings.findViewById<View>(R.id.ivFacebookFollow).performClick()
        // This icon's intent is checked by its data URI's scheme rather than a package; if the
        // data is null, the assert fails.
        assertEquals("fb", app.nextStartedActivity.data?.scheme)
    }
}
