/*
 * Starts the picture preview with three image entries and a start position, checks the index
 * label, then taps back and checks that the activity is finishing.
 */
package com.zalleren.android.business.product.quick.preview

import android.app.Application
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product pictures full screen, as the banner opens it: it starts on the tapped picture and closes on back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPicturePreviewActivityTest {

    @Test
    fun startsOnTheTappedPictureAndClosesOnBack() {
        // The URLs point at the loopback address, so no outside host is contacted; the test checks
        // only the label and the back tap.
        val images = arrayListOf("a", "b", "c").map { ProductItemEntity.ProductItemImage(imgUrl = "http://127.0.0.1/$it.jpg") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductPicturePreviewActivity::class.java)
            .putExtra(ProductPicturePreviewActivity.EXTRA_IMAGES, ArrayList(images))
            .putExtra(ProductPicturePreviewActivity.EXTRA_POSITION, 1)
        // setup() takes the activity through create, start and resume, so the label is already
        // bound when it is read.
        val activity = Robolectric.buildActivity(ProductPicturePreviewActivity::class.java, intent).setup().get()
        // The position is zero-based, so position 1 is shown as picture 1 + 1 = 2, over the list
        // size of 3.
        assertEquals("2/3", activity.findViewById<TextView>(R.id.tv_index).text.toString())

        // The back control is found as a TextView and clicked directly; performClick runs its
        // listener at once.
        activity.findViewById<TextView>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
