package com.zalleren.android.business.product

import com.zalleren.android.common.router.LitbRouter

/** The new-user discount strip: opens the discount's link. */
class DiscountClickListener : (String) -> Unit {
    override fun invoke(link: String) {
        LitbRouter.navigation(link)
    }
}
