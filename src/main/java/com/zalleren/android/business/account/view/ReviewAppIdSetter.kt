/*
 * Callback that stores the returned appId on the fragment and ignores success.
 */
package com.zalleren.android.business.account.view

class ReviewAppIdSetter(private val fragment: MyLitbNewFragmentFeatureBV2) : (Boolean, Int?) -> Unit {
    override fun invoke(success: Boolean, appId: Int?) {
        // A null appId overwrites any earlier value.
        fragment.reviewAppId = appId
    }
}
