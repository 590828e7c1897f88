/*
 * Wraps the fragment's refreshPageData as a no-argument function value.
 */
package com.zalleren.android.business.home

internal class HomeTabRefreshFunction(
    private val fragment: HomeTabFragmentV2,
) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshPageData()
    }
}
