/*
 * Defines the community tabs and maps each one to its display name, tracking string and page
 * fragment. The name and tracking lookups fall back to REVIEWS when given a null tab or an
 * out-of-range index.
 */
package com.zalleren.android.business.communityv2.common

import android.content.Context
import androidx.fragment.app.Fragment
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.CommunityRecommendFragment

enum class ECommunityTab(val tabANameResId: Int, val tabBNameResId: Int) {

    REVIEWS(R.string.community_reviews, R.string.elite);

    companion object {

        fun getCommunityTabs(): List<ECommunityTab> {
            // Tabs are listed in reverse declaration order; with REVIEWS alone, index 0 is
            // REVIEWS.
            return values().toList().reversed()
        }

        fun getTrackParams(index: Int): String {
            return when (getCommunityTabs().getOrNull(index) ?: REVIEWS) {
                REVIEWS -> "community|discover"
            }
        }

        fun getTabName(context: Context?, tab: ECommunityTab?): String {
            // Only the second name resource is shown; a null context yields an empty string.
            return context?.getString((tab ?: REVIEWS).tabBNameResId) ?: ""
        }

        fun newInstance(tab: ECommunityTab): Fragment {
            return when (tab) {
                REVIEWS -> CommunityRecommendFragment.newInstance()
            }
        }
    }
}
