/*
 * Writes a RecommendTabParams into a Bundle, flattens the Bundle into a Parcel, rewinds the
 * Parcel, reads the Bundle back and checks that the restored params equal the original.
 */
package com.zalleren.android.business.product

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's Parcelize plugin: the params that open a recommend tab survive an Intent's parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendTabParamsParcelTest {
    @Test
    fun paramsComeBackFromAParcel() {
        val params = RecommendTabParams("p-7", 3, isRecommendTabsEmpty = false, tabIndex = 2)
        val parcel = android.os.Parcel.obtain()
        Bundle().apply { putParcelable("params", params) }.writeToParcel(parcel, 0)
        // Writing leaves the read position at the end of the data, so it is set back to 0 before
        // the Bundle is read.
        parcel.setDataPosition(0)
        // The class loader is set before getParcelable so that the Bundle can find the
        // RecommendTabParams class when it unpacks the entry.
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = RecommendTabParams::class.java.classLoader }
        assertEquals(params, bundle.getParcelable<RecommendTabParams>("params"))
    }
}
