/*
 * Pager adapter giving one HomeJustForYouFragment per HomeTabItemListInfo, built from that tab's
 * id and key and titled by its tabName.
 */
package com.zalleren.android.business.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalleren.android.business.home.HomeJustForYouFragment
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.HomeTabItemListInfo

@SuppressLint("WrongConstant")
class InnerPagerAdapter(
    val tabList: List<HomeTabItemListInfo>?, fm: FragmentManager,val homeTabEntity: HomeTabEntity?,val tabPosition:Int
) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * getOrNull turns an out-of-range position into a null id and key instead of throwing. The
     * parent entity and tabPosition are the same for every page.
     */
    override fun getItem(position: Int): Fragment {
        val integer = tabList?.getOrNull(position)?.tabId
        val s = tabList?.getOrNull(position)?.tabKey
        return HomeJustForYouFragment.newInstance(integer, s, true,homeTabEntity,tabPosition)
    }

    override fun getCount(): Int {
        // A null tab list means no pages.
        return tabList?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList?.getOrNull(position)?.tabName
    }
}
