/*
 * Supplies the home pager with one fragment per HomeTabEntity, paired by position with the tab
 * list that gives the page count and titles. The constructor builds HomeMainTabFragment pages.
 * setFragments removes the old fragments from the FragmentManager, swaps in a new list and
 * notifies the pager. getItemPosition reports every page as changed, so the pager fetches all
 * pages again after each swap.
 */
package com.zalleren.android.business.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.home.HomeTabFragmentV2
import com.zalleren.android.business.home.main.HomeMainTabFragment
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.adapter.FragmentPagerAdapter

class HomePageAdapter(
    val fm: FragmentManager,
    var list: MutableList<HomeTabEntity> = mutableListOf()
) : FragmentPagerAdapter(fm) {
    private var mFragmentList: List<Fragment>

    init {
        val mHomeTabFragmentList: MutableList<Fragment> = ArrayList(list.size)
        for (entity in list) {
            // The created tab fragment is not kept; only the main tab fragment is added
            HomeTabFragmentV2.newInstance(
                entity,
                list.indexOf(entity) + 1
            )
            // The tab number is 1-based and comes from indexOf, so equal entities share the number
            // of the first match.
            mHomeTabFragmentList.add(
                HomeMainTabFragment.newInstance(entity, list.indexOf(entity) + 1)
            )

        }
        this.mFragmentList = mHomeTabFragmentList
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].tabName ?: ""
    }

    fun setFragments(datas: MutableList<HomeTabEntity>) {

        if (mFragmentList.isNotEmpty()) {
            val ft = fm.beginTransaction()
            mFragmentList.forEach {
                ft?.remove(it)
            }
            ft?.commitAllowingStateLoss()
            // Runs the removals now rather than later, so the old fragments are gone before
            // replacements for the same tabs are created.
            fm.executePendingTransactions()
        }
        this.list = datas

        val mHomeTabFragmentList = ArrayList<Fragment>(datas.size)
        for ((index, entity) in datas.withIndex()) {
            LogUtils.d("test_home_fragment", "${list.indexOf(entity) + 1},${entity.tabName}")
            // With the multi-tab flag on, only the first tab gets HomeMainTabFragment, so three
            // tabs give main, V2, V2. With the flag off, every page is a HomeTabFragmentV2.
            val fragment = if (index == 0 && FeatureABValueManager.isHomeMutilTab()) {
                HomeMainTabFragment.newInstance(entity, list.indexOf(entity) + 1)
            } else {
                HomeTabFragmentV2.newInstance(entity, list.indexOf(entity) + 1)
            }
            mHomeTabFragmentList.add(fragment)
        }
        mFragmentList = mHomeTabFragmentList
        notifyDataSetChanged()
    }

    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
