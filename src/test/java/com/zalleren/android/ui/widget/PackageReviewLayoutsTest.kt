/*
 * Builds the product and delivery review sections in a real activity and drives them only through
 * their views: typed text, added and removed pictures, a set star rating, and tapped tag chips and
 * rating rows. Every point change a section reports through its callback is appended to a list, so
 * both the amounts and their order are checked. submit returns false until a rating is given. The
 * review info each section builds is then read back.
 */
package com.zalleren.android.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ReviewTag
import com.zalleren.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The points and checks of a package review's sections: each earned once, taken back when undone; no rating, no submit. */
@RunWith(RobolectricTestRunner::class)
class PackageReviewLayoutsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The one tag both sections offer. Its id 7 is what the product review's tag list must hold
     * after the first chip is tapped.
     */
    private val wellPacked: ReviewTag = ReviewTag.newBuilder().setTagId(7).setTagName("Well packed").build()

    @Test
    fun productPointsComeAndGoWithTheTextAndPhotos() {
        val points = mutableListOf<Int>()
        val layout = ProductReviewLayout(context).apply {
            setContentPoints(20)
            setPhotoPoints(30)
            setProductReviewData(ProductPreReviewInfo.newBuilder().setProductId(2003).setImageEnable(true).addReviewTag(wellPacked).build())
            setOnPointsGet { points.add(it) }
        }
        val text = layout.findViewById<EditText>(R.id.etContent)
        // The first text earns the 20 content points; replacing it with a shorter one takes the
        // same 20 back, giving 20 then -20.
        text.setText("Fits well and the colour is as shown")
        text.setText("Too short")
        // Two pictures earn the 30 photo points once, not once per picture, and removing both
        // takes 30 back, which completes the list [20, -20, 30, -30].
        layout.addReviewPictures(listOf("/a.jpg", "/b.jpg"))
        layout.removeReviewPicture(listOf(0, 1))
        assertEquals(listOf(20, -20, 30, -30), points)

        // With no stars set, submit refuses.
        assertFalse(layout.submit())
        // Sets the stars directly on the RatingBar; tapping the first tag chip on the next line
        // then selects tag 7.
        layout.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        (layout.findViewById<ViewGroup>(R.id.flProductDesc)).getChildAt(0).performClick()
        assertTrue(layout.submit())
        val review = layout.getProductReviewInfo().map()
        // The rating is compared as a Long, so 4f from the bar must come back as 4.
        assertEquals(listOf(2003L, 4L, 7L), listOf(review.productId, review.rating.toLong(), review.getReviewTag(0).toLong()))
    }

    @Test
    fun deliveryPointsComeWithTheFirstRating() {
        val points = mutableListOf<Int>()
        val layout = DeliveryReviewLayout(context).apply {
            setDeliveryReviewPoints(10)
            setTags(listOf(wellPacked))
            setOnPointsGet { points.add(it) }
        }
        // A delivery section with no rating refuses to submit and shows the dissatisfied tip.
        assertFalse(layout.submit())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.tvDissatisfiedTip).visibility)

        // The rating is changed from Fair to Excellent, yet the points list ends as [10]: only the
        // first rating earns them.
        layout.findViewById<View>(R.id.llFair).performClick()
        layout.findViewById<View>(R.id.llExcellent).performClick()
        val tagView = layout.findViewById<ViewGroup>(R.id.flDeliveryDesc).getChildAt(0)
        // A second tap on the same chip clears the tag again, which is why the submitted tag list
        // is empty.
        tagView.performClick()
        tagView.performClick()
        assertTrue(layout.submit())
        assertEquals(listOf(10), points)
        // The last rating picked, Excellent, is stored as 5.
        assertEquals(5, layout.getDeliveryReviewInfo().deliveryRating)
        assertTrue(layout.getDeliveryReviewInfo().deliveryReviewTag.isEmpty())
    }
}
