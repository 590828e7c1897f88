/*
 * Tests the account screen for a shopper made by signUp, whose returned email is what the screen
 * is expected to show. Sign-out is confirmed through the latest dialog and ends both the session
 * and the screen. The avatar test hands a picture back as the photo screen's result by hand, then
 * waits for the saved avatar URL in FileUtil. Loading the profile with AccountPresenter shows what
 * the server returns for the current user.
 */
package com.zalleren.android.business.mine

import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.PhotoVideoActivity
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.idleUntil
import shopserver.signUp

/** My account: it shows the signed-in user's email, and after another's sign-out their own profile; signing out ends the session and closes, and a new avatar is kept. */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    @Test
    fun showsTheUserAndSignsOut() {
        // signUp returns the new user's email, which is what the screen is expected to show.
        val email = signUp("m")

        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        assertEquals(email, activity.findViewById<TextView>(R.id.user_center_email).text.toString())

        activity.findViewById<android.view.View>(R.id.signOut).performClick()
        // Sign-out asks for confirmation, and okbut confirms it.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okbut).performClick()
        idleUntil { activity.isFinishing }
        assertFalse(AppUtil.isLogin())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShopperSignedInAfterAnotherSignedOutSeesTheirOwnName() {
        // A first user's profile is loaded before signing out, so the second user's screen starts
        // after another profile was fetched.
        signUp("p")
        var loaded = false
        AccountPresenter().loadUserProfileData({ loaded = true }, {})
        idleUntil { loaded }
        AppUtil.logOff()
        val email = signUp("q")

        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        val name = activity.findViewById<TextView>(R.id.user_center_name)
        // The name field ends up showing the second user's email, not the first user's data.
        idleUntil { name.text.toString() == email }
        assertEquals(email, name.text.toString())
    }

    @Test
    fun theHeadPhotoIsUploadedAndKeptWithTheUser() {
        signUp("a")
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        activity.findViewById<android.view.View>(R.id.user_center_photo_layout).performClick()
        // The photo layout starts the photo screen for a result, which is handed back by hand
        // below.
        val photoScreen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoVideoActivity::class.java.name, photoScreen.intent.component?.className)

        // the head photo screen (a camera's) hands back its cropped picture
        val photo = java.io.File(activity.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked file's path goes back under SCROP_FILE with RESULT_OK, as the photo screen
        // would return it.
        shadowOf(activity).receiveResult(photoScreen.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("SCROP_FILE", photo.path))
        // The upload is done once the saved avatar URL ends in .png.
        idleUntil { FileUtil.loadString("pref_header_img_url").orEmpty().endsWith(".png") }
        val url = FileUtil.loadString("pref_header_img_url")
        // The saved URL points at the image host, not at the local file.
        assertTrue(url.startsWith(MatchInterfaceFactory.getMatchInterface().imageHost))

        // the user's info from the server gives the photo back
        FileUtil.saveString("pref_header_img_url", "")
        // With the saved URL cleared, only the server's profile can restore it, so an equal URL
        // means the server kept the photo.
        var loaded = false
        AccountPresenter().loadUserProfileData({ loaded = true }, {})
        idleUntil { loaded }
        assertEquals(url, FileUtil.loadString("pref_header_img_url"))
    }
}
