/*
 * Builds the tab list once per fragment instance and gives the view pager an adapter over that
 * list after the view is created. A requested tab is mapped to its index in the same list.
 */
package com.zalleren.android.business.communityv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.common.ECommunityTab
import com.zalleren.android.ui.fragment.CommunityTabFragmentV2
import com.zalleren.android.ui.widget.LitbViewPager

/**
 * The community tab of RootActivity: pages through the community tabs (ECommunityTab) in
 * fragment_community_tab's view pager, and switches to one when asked.
 */
class CommunityTabFragment : CommunityTabFragmentV2() {

    private val tabs = ECommunityTab.getCommunityTabs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LitbViewPager>(R.id.communityViewPager2)?.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = tabs.size

                override fun getItem(position: Int): Fragment = ECommunityTab.newInstance(tabs[position])

                override fun getPageTitle(position: Int): CharSequence = ECommunityTab.getTabName(context, tabs[position])
            }
    }

    fun switchCurrentItem(tab: ECommunityTab) {
        val index = tabs.indexOf(tab)
        // A tab that is not in the list gives index -1 and is ignored. Before the view exists,
        // view is null and nothing happens.
        if (index >= 0) {
            view?.findViewById<LitbViewPager>(R.id.communityViewPager2)?.currentItem = index
        }
    }
}
