package com.zalleren.android.business.review.market

import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store review prompt's limit: offered once a period, and never again once the user went to
 * the store from it.
 */
@RunWith(RobolectricTestRunner::class)
class MarketReviewManagerTest {

    @Test
    fun offeredOnceAPeriodAndNeverAfterGoingToTheStore() {
        assertTrue(MarketReviewManager.checkPopShow())
        assertFalse(MarketReviewManager.checkPopShow())
        FileUtil.saveString("market_review_last_popup", "1")
        assertTrue(MarketReviewManager.checkPopShow())
        FileUtil.saveString("market_review_last_popup", "1")
        MarketReviewManager.restorePopupStatus()
        assertFalse(MarketReviewManager.checkPopShow())
    }
}
