package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.model.Advertisement

/**
 * The click on a banner of a single image, as on its first page.
 */
class AdvertisementOnlyImageClickListener(
    private val advertisement: Advertisement,
    private val fragment: MyLitbNewFragmentFeatureBV2
) : (View) -> Unit {
    override fun invoke(view: View) {
        openAdvertisement(advertisement, 0, fragment)
    }
}
