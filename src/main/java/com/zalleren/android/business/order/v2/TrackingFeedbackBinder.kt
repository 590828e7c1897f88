/*
 * Binds the package tracking timeline's feedback icon to a questionnaire URL. The icon is hidden
 * when the URL is missing or the device's feedback flag is stored. A click tracks first, then
 * opens the URL in a web screen.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class TrackingFeedbackBinder(private val activity: LogisticsActivity) : (String?) -> Unit {
    override fun invoke(questionnaireUrl: String?) {
        val ivFeedback = activity.binding.rvTimeline.binding.ivFeedback
        ivFeedback.clearAnimation()
        // Same flag key as the order list binders: the device unique id followed by
        // "feedback_mark".
        ivFeedback.visibility = if (questionnaireUrl.isNullOrEmpty() || FileUtil.loadBoolean("${AppUtil.getUniqueId(activity)}feedback_mark", false)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Unlike the order list binders, showing the icon is not tracked here.
        ivFeedback.setOnClickListener(OrderClickListener(activity, questionnaireUrl, 0))
    }

    companion object {

        @JvmStatic
        fun onTrackingFeedbackClick(activity: LogisticsActivity, questionnaireUrl: String?, v: View?) {
            trackAndOpenTracking(activity, questionnaireUrl)
        }

        private fun trackAndOpenTracking(activity: LogisticsActivity, questionnaireUrl: String?) {
            // Tracked before the URL check, so clicks with no URL are still reported.
            activity.orderPresenter.trackQuestionnaireClick("package tracking")
            if (questionnaireUrl.isNullOrEmpty()) return
            val intent = Intent(activity, WebViewCookiesActivity::class.java)
            intent.putExtra("url", questionnaireUrl)
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            intent.putExtra("force_finish", true)
            activity.startActivity(intent)
        }
    }
}
