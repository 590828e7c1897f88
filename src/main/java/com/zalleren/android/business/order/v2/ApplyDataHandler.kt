/*
 * Shows or hides the questionnaire feedback entry on the order detail screen once the
 * questionnaire URL arrives, and wires its click to open that URL in a web page. invoke decides
 * visibility and tracks the show. The static openQuestionnaireOnClick records the click and starts
 * WebViewCookiesActivity.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

internal class ApplyDataHandler(
    private val activity: OrderDetailActivityV2
) : (String?) -> Unit {
    override fun invoke(questionnaireUrl: String?) {
        // Questionnaire feedback entry
        val iv = activity.binding.backUpRv.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback)
        // Any running animation is cleared before the visibility is recomputed, so a hidden icon
        // is not left animating.
        iv.clearAnimation()
        // The icon is visible only when the URL is non-empty and the flag stored under the device
        // unique id plus "feedback_mark" is false. A missing flag reads as false.
        iv.isVisible = !questionnaireUrl.isNullOrEmpty() && !FileUtil.loadBoolean(
            AppUtil.getUniqueId(activity) + "feedback_mark", false
        )
        // The show is tracked only when the icon actually ended up visible, so hidden entries are
        // not counted.
        if (iv.isVisible) activity.presenter.trackQuestionnaireShow("order detail")
        iv.setOnClickListener { openQuestionnaireOnClick(activity, questionnaireUrl, it) }
    }

    companion object {
        @JvmStatic
        fun openQuestionnaireOnClick(activity: OrderDetailActivityV2, questionnaireUrl: String?, v: View?) {
            activity.presenter.trackQuestionnaireClick("order detail")
            // The click is tracked before this check, so it is still reported when the URL is null
            // or empty, but nothing is opened.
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
