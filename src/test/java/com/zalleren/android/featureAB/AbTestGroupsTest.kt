package com.zalleren.android.featureAB

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil
import java.util.UUID

/** The A/B test groups: the group the app reports for a feature is the one its next fetch stores; a feature with none is C. */
@RunWith(RobolectricTestRunner::class)
class AbTestGroupsTest {

    @Test
    fun aGroupTheAppPutsIsWhatItsGetReads() {
        AppInfoManager.getInstance().initSid("ab" + UUID.randomUUID())
        FeatureAbHelper.reportFeature(FeatureAbHelper.GDPR_FEATURE, FeatureAbHelper.FEATURE_B, false)
        // the report and the fetch travel apart: fetch again until the report has landed
        var fetched = true
        idleUntil {
            if (fetched) {
                fetched = false
                RequestUtil.getAbTest(object : RequestResultListener {
                    override fun onSuccess(requestType: RequestType?, result: Any?) { fetched = true }
                }, FeatureAbHelper.instance.currentAbArrayStr(), false)
            }
            FeatureABValueManager.isGDPR()
        }
        assertTrue(FeatureABValueManager.isGDPR())
        assertEquals("C", FileUtil.loadString(FeatureAbHelper.US_KLARNA))
    }
}
