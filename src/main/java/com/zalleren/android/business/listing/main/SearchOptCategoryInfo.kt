/*
 * Publishes the current category id, with null turned into an empty string, together with the
 * selected category list as one Pair on currentSelectedCategoryInfoLiveData.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.FilterValue
import java.util.LinkedList

internal class SearchOptCategoryInfo(
    private val activity: ProductListActivityV2
) : (String?, LinkedList<FilterValue>) -> Unit {
    override fun invoke(
        currentCategoryId: String?,
        selectedCategories: LinkedList<FilterValue>
    ) {
        activity.viewModel.currentSelectedCategoryInfoLiveData.value =
            Pair(currentCategoryId ?: "", selectedCategories)
    }
}
