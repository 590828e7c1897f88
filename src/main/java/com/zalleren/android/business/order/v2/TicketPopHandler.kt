/*
 * Shows a centered informational dialog built from a server ticket pop response. The dialog has a
 * title, an OK button that closes it, and a message whose inline markers are turned into HTML.
 * Nothing is shown when the message text is absent or empty.
 */
package com.zalleren.android.business.order.v2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.extensions.formatAsHtml

internal class TicketPopHandler(
    private val activity: OrderDetailActivityV2,
    private val recyclerView: RecyclerView
) : (TicketPopResponse?) -> Unit {
    override fun invoke(ticketPopResponse: TicketPopResponse?) {
        // A null response or null title falls back to an empty title.
        val title = ticketPopResponse?.title ?: ""
        val text = ticketPopResponse?.text ?: ""
        // An empty text means no dialog is created at all, even when a title is present.
        if (text.isNotEmpty()) {
            // The width is 84% of the screen width, truncated. For example, 1080 px gives 907.2,
            // which becomes 907.
            val dialog = CommonDialog.Builder(activity)
                .setContentView(R.layout.dialog_view_arrival_time)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight(
                    (recyclerView.getScreenWidth() * 0.84).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setText(
                    com.velsatia.uimodel.R.id.btnSubmit,
                    activity.getString(R.string.OK)
                )
                .setText(com.velsatia.uimodel.R.id.tvTitle, title)
                .create()
            dialog.setOnClickListener(
                com.velsatia.uimodel.R.id.btnSubmit
            ) { dismissDialogOnClick(dialog, it) }

            // Double square brackets become bold tags, double braces become bold text with a fixed
            // font color, and newlines become br tags. For example, "Due [[Mon]]\nok" becomes "Due
            // <strong>Mon</strong><br/>ok". Unmatched markers are replaced as they stand.
            val replaced = text
                .replace("[[", "<strong>")
                .replace("]]", "</strong>")
                .replace("{{", "<strong><font color='#E33224'>")
                .replace("}}", "</font></strong>")
                .replace("\n", "<br/>")
            (dialog.getView(R.id.tvMessage) as TextView).formatAsHtml(
                replaced, ContextCompat.getColor(activity, R.color.color_2D6FFF),
                OnSpannableLinkClickListener(
                    activity
                )
            )
            dialog.show()
        }
    }

    companion object {
        private fun dismissDialogOnClick(dialog: CommonDialog, v: View?) {
            dialog.dismiss()
        }
    }
}
