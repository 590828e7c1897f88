/*
 * Both tests enter the tools as the settings screen does, through UatTestActivity.openActivity,
 * and follow each started intent into the next activity by hand. The AB test checks that every
 * featureKeyMap key is listed and that a row's A or B flips FeatureABValueManager. The cookie test
 * adds a cookie with the switch on and reads what CookieManager holds for a page opened
 * afterwards.
 */
package com.zalleren.android.uat

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.featureAB.FeatureABChooseActivity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The test tools as the settings' debug entry opens them: the AB screen forces a feature's group, and test cookies reach the web pages. */
@RunWith(RobolectricTestRunner::class)
class UatTestActivityTest {

    @Test
    fun theFeatureScreenForcesAFeaturesGroup() {
        val tools = openTools()
        // The Feature AB button is found by its label, anywhere in the window's view tree.
        buttons(tools.window.decorView).first { it.text == "Feature AB" }.performClick()

        val choose = Robolectric.buildActivity(FeatureABChooseActivity::class.java, shadowOf(tools).nextStartedActivity).setup().get()
        val list = choose.findViewById<RecyclerView>(R.id.rv_featureab_choose)
        assertEquals(FeatureAbHelper.featureKeyMap.size, list.adapter?.itemCount)
        // Row 0 is key A1119383. Its B and A choices turn isShowPayFront on and off, so that flag
        // follows this key's group.
        assertEquals("A1119383", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_item_feature_choose_key).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.tv_item_feature_choose_B).performClick()
        assertTrue(FeatureABValueManager.isShowPayFront())
        list.getChildAt(0).findViewById<View>(R.id.tv_item_feature_choose_A).performClick()
        assertFalse(FeatureABValueManager.isShowPayFront())
    }

    @Test
    fun cookiesAddedWhileTheSwitchIsOnReachTheWebPages() {
        val tools = openTools()
        // The switch is turned on before the cookie screen opens. The added cookie is expected to
        // reach pages only while it is on.
        tools.findViewById<View>(R.id.cookieSwitch).performClick()
        tools.findViewById<View>(R.id.btn_cookie).performClick()
        val cookies = Robolectric.buildActivity(CustomWebViewCookiesActivity::class.java, shadowOf(tools).nextStartedActivity).setup().get()
        cookies.findViewById<EditText>(R.id.et_key).setText("env")
        cookies.findViewById<EditText>(R.id.et_value).setText("uat")
        cookies.findViewById<View>(R.id.btn_add).performClick()

        val url = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/en/promo.html"
        // Only setting up the web page activity is needed here: it puts its cookies for the url
        // into CookieManager, which is read next.
        Robolectric.buildActivity(WebViewCookiesBaseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewCookiesBaseActivity::class.java).putExtra("url", url)).setup()
        val sent = CookieManager.getInstance().getCookie(url)
        assertTrue(sent, sent.contains("env=uat"))
    }

    /** As the settings' debug entry opens the tools, past its password. */
    private fun openTools(): UatTestActivity {
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        UatTestActivity.openActivity(settings)
        // openActivity starts the tools for a result, so the intent comes from
        // nextStartedActivityForResult.
        return Robolectric.buildActivity(UatTestActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
    }

    /**
     * Collects every Button depth first, including the view itself when it is one.
     */
    private fun buttons(view: View): List<Button> = listOfNotNull(view as? Button) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())
}
