/*
 * Binds the order list's feedback icon to a questionnaire URL. The icon shows only when a URL
 * exists and no feedback flag is stored for this device, and each time it shows, that is tracked.
 * A click tracks first, then opens the URL in a web screen with a dark status bar and a white
 * title.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class FeedbackIconBinder(private val fragment: AllOrderFragment) : (String?) -> Unit {
    override fun invoke(questionnaireUrl: String?) {
        val ivFeedback = fragment.requireView().findViewById<ImageView?>(R.id.ivFeedback)
        ivFeedback?.apply {
            clearAnimation()
            // The flag key is the device unique id plus "feedback_mark"; a null or empty URL hides
            // the icon even when the flag is unset.
            visibility = if (questionnaireUrl.isNullOrEmpty() || FileUtil.loadBoolean(AppUtil.getUniqueId(fragment.requireContext()) + "feedback_mark", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (visibility == View.VISIBLE) {
                fragment.presenter?.trackQuestionnaireShow("order list")
            }
            // The listener is attached even when the icon is hidden.
            setOnClickListener(OrderFetchClickListener(fragment, questionnaireUrl, this, 0))
        }
    }

    companion object {

        @JvmStatic
        fun onFeedbackClick(fragment: AllOrderFragment, questionnaireUrl: String?, ivFeedback: ImageView, v: View?) {
            trackAndOpenFeedback(fragment, questionnaireUrl, ivFeedback)
        }

        private fun trackAndOpenFeedback(fragment: AllOrderFragment, questionnaireUrl: String?, ivFeedback: ImageView) {
            fragment.presenter?.trackQuestionnaireClick("order list")
            // The click is tracked before this check, so a null or empty URL is still counted but
            // opens nothing.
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
