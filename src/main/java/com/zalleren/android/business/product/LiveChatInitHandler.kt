/*
 * Links the product page's live chat icon to Zendesk Chat: it fetches the account once, then
 * observes it and keeps reapplying the same online rule on every status change. A click listener
 * opens Zendesk.
 */
package com.zalleren.android.business.product

import android.view.View
import com.zalleren.android.application.LiveChatConfig
import zendesk.chat.AccountStatus
import zendesk.chat.Chat

class LiveChatInitHandler(
    private val activity: ProductActivity,
) : (Boolean) -> Unit {

    override fun invoke(requireOnline: Boolean) {
        // Fetch the current account status once, then keep observing it.
        Chat.INSTANCE.providers()?.accountProvider()?.getAccount(LiveChatAccountCallback(activity, requireOnline))

        // The observer is bound to activity.myObservationScope. If providers or the account
        // provider are null, neither the fetch nor the observer runs and the icon stays as it was.
        Chat.INSTANCE.providers()?.accountProvider()?.observeAccount(activity.myObservationScope) { account ->
            val show = requireOnline && account.status == AccountStatus.ONLINE
            activity.binding.ivLiveChat.visibility = if (show) View.VISIBLE else View.GONE
        }

        // The listener is attached even when requireOnline is false.
        activity.binding.ivLiveChat.setOnClickListener { view: View ->
            LiveChatConfig.gotoZenDesk(activity)
        }
    }
}
