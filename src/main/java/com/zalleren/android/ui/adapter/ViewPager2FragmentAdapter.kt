package com.zalleren.android.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one fragment each; tabs holds the tab titles in the same order.
 */
class ViewPager2FragmentAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    val tabs: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
