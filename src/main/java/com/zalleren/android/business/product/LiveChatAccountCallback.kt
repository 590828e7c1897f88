/*
 * Sets the live chat icon's visibility from a single Zendesk account lookup: the icon becomes
 * visible only for an online account when requireOnline is set.
 */
package com.zalleren.android.business.product

import android.view.View
import zendesk.chat.Account
import zendesk.chat.AccountStatus
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

class LiveChatAccountCallback(
    private val activity: ProductActivity,
    private val requireOnline: Boolean,
) : ZendeskCallback<Account>() {

    override fun onSuccess(account: Account?) {
        // Shown only when live chat is enabled and the account is online.
        val show = requireOnline && account?.status == AccountStatus.ONLINE
        activity.binding.ivLiveChat.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // A failed lookup hides the icon whatever requireOnline is.
        activity.binding.ivLiveChat.visibility = View.GONE
    }
}
