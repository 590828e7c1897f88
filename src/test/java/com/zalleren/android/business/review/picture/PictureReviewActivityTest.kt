/*
 * Checks PictureReviewActivity against a review list handed to ReviewInfoMediator before the
 * screen is built, so setup already sees it. The screen puts every review's pictures into one list
 * in order and opens its pager at the URL passed as "imgUrl".
 */
package com.zalleren.android.business.review.picture

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.entity.product.ProductItemReviewEntity.ItemReviewImg
import com.zalleren.android.entity.product.ProductItemReviewEntity.ItemReviewInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The review pictures screen: every picture of the handed reviews, opened at the tapped one; a
 * tap on the picture goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PictureReviewActivityTest {

    @Test
    fun opensAtTheTappedPictureAndATapGoesBack() {
        // Three reviews with two pictures, none and one picture: the null list must add nothing,
        // so the flat list holds three URLs.
        ReviewInfoMediator.initList(listOf(
            ItemReviewInfo(reviewImgs = listOf(ItemReviewImg("http://a/1.jpg"), ItemReviewImg("http://a/2.jpg"))),
            ItemReviewInfo(reviewImgs = null),
            ItemReviewInfo(reviewImgs = listOf(ItemReviewImg("http://a/3.jpg")))
        ))
        // "imgUrl" names the third URL, so the pager should open at index 2, counting from 0.
        val intent = Intent().putExtra("imgUrl", "http://a/3.jpg")
        val activity = Robolectric.buildActivity(PictureReviewActivity::class.java, intent).setup().get()
        assertEquals(listOf("http://a/1.jpg", "http://a/2.jpg", "http://a/3.jpg"), activity.pictures)
        // The pager is read as the first child of the content frame, so the activity sets the
        // RecyclerView as its whole content.
        val pager = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertEquals(2, (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // The first laid-out child is the shown picture, and a click on it must finish the screen.
        pager.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
