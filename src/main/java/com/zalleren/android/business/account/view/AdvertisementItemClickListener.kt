package com.zalleren.android.business.account.view

import android.view.View
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.model.Advertisement

/**
 * A banner page's click: its link opens and the click is reported with the page's place.
 */
class AdvertisementItemClickListener(
    private val advertisement: Advertisement,
    private val fragment: MyLitbNewFragmentFeatureBV2
) : EzBannerAdapter.OnItemClickListener {
    override fun onItemClick(adapter: EzBannerAdapter<*>?, view: View?, position: Int) {
        openAdvertisement(advertisement, position, fragment)
    }
}

/** Opens the banner page's link, when the tab is still shown, and reports the click. */
internal fun openAdvertisement(advertisement: Advertisement, position: Int, fragment: MyLitbNewFragmentFeatureBV2) {
    val item = advertisement.main_carouselList.getOrNull(position) ?: return
    if (fragment.isAdded && !item.adUrl.isNullOrEmpty()) {
        LitbRouter.navigation(item.adUrl)
    }
    ReportUtils.sendReportEvent(
        ReportUtils.createPersonalBannerEvent(item.unique_id, "${position + 1}"),
        ECtrLogAction.CLICK
    )
}
