package com.zalleren.android.business.mine

import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import shopserver.idleUntil
import shopserver.signUp

/** My account: it shows the signed-in user's email, and signing out ends the session and closes. */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    @Test
    fun showsTheUserAndSignsOut() {
        val email = signUp("m")

        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        assertEquals(email, activity.findViewById<TextView>(R.id.user_center_email).text.toString())

        activity.findViewById<android.view.View>(R.id.signOut).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okbut).performClick()
        idleUntil { activity.isFinishing }
        assertFalse(AppUtil.isLogin())
        assertTrue(activity.isFinishing)
    }
}
