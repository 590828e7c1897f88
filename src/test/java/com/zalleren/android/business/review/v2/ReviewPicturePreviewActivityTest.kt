/*
 * Launches ReviewPicturePreviewActivity through its own getIntent with two paths and a start
 * index. The result that Robolectric's shadow records at finish is then read back. Delete returns
 * RESULT_OK with the deleted indices under DELETED_PICTURES_KEY, and a tap on the picture leaves
 * RESULT_CANCELED.
 */
package com.zalleren.android.business.review.v2

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The picture preview opened from a review or a return request: Delete hands the shown picture's
 * index back, and a tap on the picture closes it with nothing deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewPicturePreviewActivityTest {

    private fun open(): ReviewPicturePreviewActivity {
        // Two paths with index 1 shown, so "/b.jpg" is on screen and Delete must hand back 1.
        val params = ReviewPicturePreviewActivity.ReviewPicturePreviewParams(mutableListOf("/a.jpg", "/b.jpg"), 1)
        val intent = ReviewPicturePreviewActivity.getIntent(RuntimeEnvironment.getApplication(), params)
        return Robolectric.buildActivity(ReviewPicturePreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun deleteHandsBackTheShownPicture() {
        val activity = open()
        // Menu item id 1 is the Delete entry; clickMenuItem dispatches it as if the user picked
        // it.
        shadowOf(activity).clickMenuItem(1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is a list of indices, so a caller gets every deleted position; here it holds
        // only 1.
        assertEquals(arrayListOf(1), shadowOf(activity).resultIntent.getIntegerArrayListExtra(ReviewPicturePreviewActivity.DELETED_PICTURES_KEY))
    }

    @Test
    fun tapClosesWithoutDeleting() {
        val activity = open()
        activity.findViewById<android.view.View>(com.zalleren.android.R.id.ivPreview).performClick()
        assertTrue(activity.isFinishing)
        // With nothing deleted the result stays cancelled, so the caller keeps both pictures.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
