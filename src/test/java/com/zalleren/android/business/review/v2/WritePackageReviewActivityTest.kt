package com.zalleren.android.business.review.v2

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import com.zalleren.android.R
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.openProduct
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.views
import com.zalleren.android.business.review.picture.PictureReviewActivity
import com.zalleren.android.ui.widget.ProductReviewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shopserver.idleUntil
import shopserver.pickPhotoFromGallery
import shopserver.signUpAndPlaceOrder
import shopserver.tap
import shopserver.takePhotoWithCamera

/**
 * Reviewing a package: the shop's products get a section each, ratings and text earn their points, and the sent review opens its result;
 * a photo picked from the gallery is uploaded (https, to the upload host) and the review sent with it names it, so the product page's review shows it;
 * a photo taken reaches the review.
 */
@RunWith(RobolectricTestRunner::class)
class WritePackageReviewActivityTest {

    /** A new shopper's order opens its review; gives the screen and its first product's section. */
    private fun openReview(prefix: String): Pair<WritePackageReviewActivity, ProductReviewLayout> {
        val orderId = signUpAndPlaceOrder(prefix)
        val activity = Robolectric.buildActivity(WritePackageReviewActivity::class.java, WritePackageReviewActivity.getIntent(
            RuntimeEnvironment.getApplication(), WritePackageReviewActivity.WritePackageReviewParams(orderId.toString(), ""))).setup().get()
        val content = activity.findViewById<LinearLayout>(R.id.llContentView)
        idleUntil { content.childCount > 1 }
        return activity to content.getChildAt(0) as ProductReviewLayout
    }

    @Test
    fun aRatedPackageIsSentAndItsResultOpens() {
        val (activity, product) = openReview("w")

        activity.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvDissatisfiedTip).visibility)

        activity.findViewById<View>(R.id.llExcellent).performClick()
        product.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        product.findViewById<EditText>(R.id.etContent).setText("Fits well and the colour is as shown")
        assertEquals(30, activity.findViewById<ProgressBar>(R.id.pointsProgressBar).progress)

        activity.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { activity.isFinishing }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewResultActivity::class.java.name, result.component!!.className)
        assertEquals(30L, result.getLongExtra("points", 0))
    }

    /** Native graphics: the photo grid shows the picture by its file's URI (ImageDecoder). The app's settings may name a shop server that appShop() can't reach from this sandbox, so the shop's answer tells. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoIsUploadedAndTheReviewNamesIt() {
        val (activity, product) = openReview("wp")
        activity.findViewById<View>(R.id.llExcellent).performClick()
        product.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        product.findViewById<EditText>(R.id.etContent).setText("Arrived whole and works well")

        pickPhotoFromGallery(activity, product.findViewById(R.id.flPhotoGrid))
        idleUntil { product.getCompressPicturePath().isNotEmpty() }

        activity.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { activity.isFinishing }
        // the shop gave the photo's points: the review it took names the uploaded photo
        assertEquals(60L, shadowOf(activity).nextStartedActivity.getLongExtra("points", 0))

        // the product page's review shows the photo as the shop answers it, and a tap opens the photo viewer at it
        val page = openProduct("2003")
        val list = page.binding.recyclerView
        val photo = { views(list).firstOrNull { it.id == R.id.ivReview && it.isShown } as ImageView? }
        val loaded = { photo()?.let { it.drawable is BitmapDrawable && it.background == null } }
        idleUntil { loaded() ?: run { list.scrollToPosition((list.adapter as ProductAdapter).data.indexOfFirst { it is ProductReviewQaModel }); false } }
        // the photo replaced the placeholder and its grey
        assertEquals(true, loaded())
        // the shopper scrolls the photo up into sight; the gallery's request is still listed among the started screens
        list.scrollBy(0, IntArray(2).also { photo()!!.getLocationOnScreen(it) }[1] - list.height / 4)
        while (shadowOf(page).nextStartedActivity != null) continue
        tap(photo()!!)
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(PictureReviewActivity::class.java.name, viewer.component!!.className)
        assertTrue(viewer.getStringExtra("imgUrl")!!.contains("/uploads/"))
    }

    /** Native graphics, as above: Take photo hands the camera a uri that it can write, and the photo taken shows in the review's grid. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTakenPhotoReachesTheReview() {
        val (activity, product) = openReview("wt")
        takePhotoWithCamera(activity, product.findViewById(R.id.flPhotoGrid))
        idleUntil { product.getCompressPicturePath().isNotEmpty() }
        assertEquals(1, product.getPicturesCount())
    }
}
