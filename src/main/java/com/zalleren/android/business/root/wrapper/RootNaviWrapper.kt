/*
 * Links the router's sticky NaviRootEvent to RootActivity. Once registered, the wrapper gets the
 * event on the main thread and switches the bottom tab. For the account tab with subTab "history",
 * it also scrolls the account fragment to its recently viewed part. Pair register with unregister
 * over the activity's life.
 */
package com.zalleren.android.business.root.wrapper

import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.root.ERootMenuTab
import com.zalleren.android.business.root.event.NaviRootEvent
import com.zalleren.android.ui.activity.RootActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Receives the router's NaviRootEvent and selects the asked tab of RootActivity. */
class RootNaviWrapper(private val activity: RootActivity) {

    fun register(): RootNaviWrapper {
        // EventBus throws when the same subscriber registers twice, so a repeated register call is
        // skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return this
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNaviRootEvent(event: NaviRootEvent) {
        // Removed first so that the sticky event is handled once and not again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        activity.switchBottomItem(event.tab.index)
        if (event.tab == ERootMenuTab.ACCOUNT && event.subTab == "history") {
            val fragment = RootActivity.getTabItems(activity).getOrNull(ERootMenuTab.ACCOUNT.index)
            val account = (fragment as? com.zalleren.android.model.TabItem)?.fragment
            (account as? MyLitbNewFragmentFeatureBV2)?.scrollToRecentlyViewed()
        }
    }
}
