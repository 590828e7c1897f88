package com.zalleren.android.business.product

/** The recommendation tabs' placeholder row came into view: load the tabs. */
class LoadingTabsListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.loadRecommendTabs()
}
