package com.zalleren.android.business.account.view

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.model.Advertisement

/**
 * Reports each banner page as shown when it turns up, while the tab is shown.
 */
class AdvertisementPageSelectListener(
    private val fragment: MyLitbNewFragmentFeatureBV2,
    private val advertisement: Advertisement
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = advertisement.main_carouselList.getOrNull(position) ?: return
        if (fragment.isVisible) {
            ReportUtils.sendReportEvent(
                ReportUtils.createPersonalBannerEvent(item.unique_id, "${position + 1}"),
                ECtrLogAction.SHOW
            )
        }
    }
}
