/*
 * Pager adapter with exactly one page, a HomeOnlyJustForYouFragment built from the tab's category
 * ids.
 */
package com.zalleren.android.business.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalleren.android.business.home.HomeOnlyJustForYouFragment
import com.zalleren.android.entity.home.HomeTabEntity

/**
 * The suppression covers passing the behavior flag to FragmentStatePagerAdapter as a bare integer.
 */
@SuppressLint("WrongConstant")
class InnerOnePagerAdapter(fm: FragmentManager,val homeTabEntity: HomeTabEntity?,val tabPosition:Int) :
    FragmentStatePagerAdapter(fm, 1) {
    override fun getItem(position: Int): Fragment {
        // A null entity or null categoryIds falls back to an empty string.
        return HomeOnlyJustForYouFragment.newInstance(homeTabEntity?.categoryIds?:"",
            true,homeTabEntity,tabPosition)
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
