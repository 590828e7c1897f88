/*
 * Binds the order list's feedback icon just as FeedbackIconBinder does, except for the last
 * argument given to OrderFetchClickListener. The icon shows when a questionnaire URL exists and no
 * device flag is stored, and showing it is tracked. A click tracks, then opens the URL in a web
 * screen.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class FeedbackIconBinderAlt(private val fragment: AllOrderFragment) : (String?) -> Unit {
    override fun invoke(questionnaireUrl: String?) {
        val ivFeedback = fragment.requireView().findViewById<ImageView?>(R.id.ivFeedback)
        ivFeedback?.apply {
            clearAnimation()
            // The icon is hidden for a null or empty URL, or when the device unique id plus
            // "feedback_mark" is stored as true.
            visibility = if (questionnaireUrl.isNullOrEmpty() || FileUtil.loadBoolean(AppUtil.getUniqueId(fragment.requireContext()) + "feedback_mark", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (visibility == View.VISIBLE) {
                fragment.presenter?.trackQuestionnaireShow("order list")
            }
            // Set whatever the visibility, so a hidden icon still has a listener.
            setOnClickListener(OrderFetchClickListener(fragment, questionnaireUrl, this, 1))
        }
    }

    companion object {

        @JvmStatic
        fun onFeedbackClick(fragment: AllOrderFragment, questionnaireUrl: String?, ivFeedback: ImageView, v: View?) {
            trackAndOpenFeedback(fragment, questionnaireUrl, ivFeedback)
        }

        private fun trackAndOpenFeedback(fragment: AllOrderFragment, questionnaireUrl: String?, ivFeedback: ImageView) {
            fragment.presenter?.trackQuestionnaireClick("order list")
            // Tracking has already run at this point, so a click with no URL is reported but does
            // nothing else.
            if (questionnaireUrl?.isNotEmpty() != true) return
            val intent = Intent(ivFeedback.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", questionnaireUrl)
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            intent.putExtra("force_finish", true)
            fragment.startActivity(intent)
        }
    }
}
