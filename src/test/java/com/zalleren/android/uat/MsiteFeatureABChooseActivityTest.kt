/*
 * Seeds the stored feature string and lets the screen load it. It then destroys the activity so
 * the screen writes its list back, and checks both the row count and the stored string.
 */
package com.zalleren.android.uat

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The site feature screen lists the stored key_branch pairs, drops broken ones and keeps the rest. */
@RunWith(RobolectricTestRunner::class)
class MsiteFeatureABChooseActivityTest {

    @Test
    fun listsTheStoredFeaturesAndWritesThemBack() {
        FileUtil.saveString("m_site_feature_value", "A100_B|broken|A200_A|_C|home_banner_A")
        val controller = Robolectric.buildActivity(MsiteFeatureABChooseActivity::class.java).setup()

        // Three of five remain: broken has no underscore, and _C has nothing before it.
        assertEquals(3, controller.get().findViewById<RecyclerView>(R.id.featureRv).adapter?.itemCount)
        // Destroying the screen is what the write-back checked next depends on.
        controller.destroy()
        assertEquals("A100_B|A200_A|home_banner_A", FileUtil.loadString("m_site_feature_value"))
    }
}
