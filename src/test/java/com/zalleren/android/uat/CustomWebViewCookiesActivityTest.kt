/*
 * The add helper fills the key and value fields and taps add. The test then reads the joined
 * cookie text, builds the screen again to see what persisted, and taps clear, checking
 * UatWebViewCookieHelper's cache directly.
 */
package com.zalleren.android.uat

import android.widget.EditText
import com.zalleren.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The test cookie screen: added cookies replace one of the same key, stay after a restart, and clear. */
@RunWith(RobolectricTestRunner::class)
class CustomWebViewCookiesActivityTest {

    private fun add(activity: CustomWebViewCookiesActivity, key: String, value: String) {
        activity.findViewById<EditText>(R.id.et_key).setText(key)
        activity.findViewById<EditText>(R.id.et_value).setText(value)
        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
    }

    @Test
    fun addsReplacesKeepsAndClearsCookies() {
        val activity = Robolectric.buildActivity(CustomWebViewCookiesActivity::class.java).setup().get()
        add(activity, "env", "dev")
        add(activity, "uid", "7")
        add(activity, "env", "uat")
        // A blank key is expected to be ignored.
        add(activity, "  ", "ignored")

        // The replaced env now follows uid: a repeated key lands at the end, and the pairs are
        // written as key=value joined by semicolons.
        assertEquals("uid=7;env=uat", activity.findViewById<EditText>(R.id.et_cookies).text.toString())
        val reopened = Robolectric.buildActivity(CustomWebViewCookiesActivity::class.java).setup().get()
        assertEquals("uid=7;env=uat", reopened.findViewById<EditText>(R.id.et_cookies).text.toString())

        reopened.findViewById<android.view.View>(R.id.btn_clear).performClick()
        assertEquals("", UatWebViewCookieHelper.getCacheCookies())
    }
}
