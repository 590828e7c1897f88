/*
 * Shows a TabLayout paired with a ViewPager2 of RecommendTabFragment pages inside one list row.
 * onBind first clears the previous binding: it detaches the mediator, removes the listener,
 * restores the indicator and removes the tabs. It then builds one fragment per tab entry, or a
 * single "common" fragment when the list is empty, and sets a fragment adapter. Last, it registers
 * a listener that reports tab clicks and attaches a TabLayoutMediator that labels the tabs. The
 * callbacks and isFirstShow must be set before onBind, since fragments copy the callbacks when
 * created and the listener reads isFirstShow.
 */
package com.zalleren.android.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.model.Message.NotificationTab
import com.zalleren.android.ui.adapter.ViewPager2FragmentAdapter
import com.zalleren.android.ui.fragment.RecommendTabFragment
import com.zalleren.android.ui.fragment.TabParams

class RecommendTabViewHolder(
    val view: View
) : BaseViewHolder(view) {

    var onAddSuccess: ((quantity: Int) -> Unit)? = null
    var onShowTopButton: ((show: Boolean) -> Unit)? = null
    /**
     * While true, a selection of position 0 is not reported; any selection sets it to false, so
     * only the first one is skipped.
     */
    var isFirstShow: Boolean = true
    /**
     * Captured at construction so onBind can restore the indicator after a one-tab binding set it
     * to null.
     */
    private val defaultTabIndicator =
        view.findViewById<TabLayout>(R.id.recommendInsideTabLayout).tabSelectedIndicator
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_notification_tab, viewGroup, false)
    )

    fun onBind(tabInfo: NotificationTab) {
        val tabLayout = itemView.findViewById<TabLayout>(R.id.recommendInsideTabLayout)
        // The holder is reused across bindings; without these removals, the old mediator would
        // stay attached and each rebind would add another listener, sending duplicate click
        // reports.
        tabMediator?.detach()
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.setSelectedTabIndicator(defaultTabIndicator)
        tabLayout.removeAllTabs()
        val fragments = mutableListOf<Fragment>()
        // With no entries, one placeholder page keyed "common" at index 0 is created so the pager
        // has content; the mediator labels its tab with the Recommended string.
        if (tabInfo.tabList.size == 0) {
            val tab = tabLayout.newTab()
            tabLayout.addTab(tab)
            val fragment = RecommendTabFragment.newInstance(TabParams("common", 0))
            fragment.onAddSuccess = onAddSuccess
            fragment.onShowTopButton = onShowTopButton
            fragments.add(fragment)
        }
        tabInfo.tabList.forEachIndexed { index, item ->
            if (tabInfo.tabList.size == 1) {
                tabLayout.setSelectedTabIndicator(null)
            }
            val tab = tabLayout.newTab()
            tab.text = item.name
            tab.id = index
            tabLayout.addTab(tab)
            val key = item.key
            val fragment = RecommendTabFragment.newInstance(TabParams(key, index))
            fragment.onAddSuccess = onAddSuccess
            fragment.onShowTopButton = onShowTopButton
            fragments.add(fragment)
        }

        val viewPager2 = itemView.findViewById<ViewPager2>(R.id.viewPager2)
        // ViewPager2FragmentAdapter needs a FragmentActivity, so the adapter is only replaced when
        // the pager's context is one.
        if (viewPager2.context is FragmentActivity) {
            viewPager2.adapter = ViewPager2FragmentAdapter(
                viewPager2.context as FragmentActivity,
                fragments,
                arrayListOf()
            )
        }

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Example: right after binding, with isFirstShow true, selecting position 0 sends
                // nothing; selecting position 2 sends "tab2".
                if (tab?.position == 0) {
                    if (!isFirstShow) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createNotificationWidget("clicktab", "tab${tab.position}"),
                            ECtrLogAction.CLICK
                        )
                    }
                } else {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createNotificationWidget("clicktab", "tab${tab?.position}"),
                        ECtrLogAction.CLICK
                    )
                }
                isFirstShow = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        }
        tabLayout.addOnTabSelectedListener(listener)
        tabSelectedListener = listener
        // attach rebuilds the tabs from the pager adapter's pages, replacing the ones added above;
        // labels come from tabList by position, or from the Recommended string when the list is
        // empty.
        val mediator = TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab, position ->
            if (tabInfo.tabList.size == 0) {
                tab.text = tabLayout.context.getString(R.string.Recommended)
            } else {
                tab.text = tabInfo.tabList[position].name
            }
        }
        mediator.attach()
        tabMediator = mediator
    }
}
