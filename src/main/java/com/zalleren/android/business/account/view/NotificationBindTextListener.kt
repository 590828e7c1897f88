/*
 * Bound to a MessageCarouselLayout as a (View, position) handler; it finds the tapped message in
 * info.contentList by position.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.ui.widget.MessageCarouselLayout

/**
 * A message's click: its link opens and the click is reported; a message without a link only
 * reports.
 */
class NotificationBindTextListener(
    private val info: PersonalNotification,
    private val layout: MessageCarouselLayout
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // A position outside contentList does nothing, not even the report.
        val item = info.contentList.getOrNull(position) ?: return
        // It navigates only while the layout is attached to a window. The click report below is
        // sent either way.
        if (!item.link.isNullOrEmpty() && layout.isAttachedToWindow) {
            LitbRouter.navigation(item.link)
        }
        ReportUtils.sendReportEvent(ReportUtils.createPersonalNotificationEvent(item.id.toString()), ECtrLogAction.CLICK)
    }
}
