package com.zalleren.android.business.review.v2

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import com.zalleren.android.R
import com.zalleren.android.ui.widget.ProductReviewLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder

/** Reviewing a package: the shop's products get a section each, ratings and text earn their points, and the sent review opens its result. */
@RunWith(RobolectricTestRunner::class)
class WritePackageReviewActivityTest {

    @Test
    fun aRatedPackageIsSentAndItsResultOpens() {
        val orderId = signUpAndPlaceOrder("w")
        val params = WritePackageReviewActivity.WritePackageReviewParams(orderId.toString(), "")
        val activity = Robolectric.buildActivity(WritePackageReviewActivity::class.java,
            WritePackageReviewActivity.getIntent(RuntimeEnvironment.getApplication(), params)).setup().get()
        val content = activity.findViewById<LinearLayout>(R.id.llContentView)
        idleUntil { content.childCount > 1 }
        val product = content.getChildAt(0) as ProductReviewLayout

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
}
