package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Intent
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity

/**
 * Gets the questionnaire's link and asks the user to answer it: Yes opens the questionnaire and
 * reports the answer through onSendReview, No reports onNotNow. An empty link asks nothing.
 */
abstract class QuestionnaireCallback(private val activity: Activity) : (String) -> Unit {

    abstract fun onSendReview(question: QuestionEntity, queryQuestion: QueryQuestionnaireItem.Item)

    abstract fun onNotNow()

    override fun invoke(link: String) {
        if (link.isEmpty() || activity.isFinishing) return
        EzDialog(activity).apply {
            message(R.string.Please_give_us_some_feedback_on_how_we_can_improve_our_services)
            positiveButton(R.string.Yes, click = {
                activity.startActivity(Intent(activity, WebViewCookiesActivity::class.java).putExtra("url", link))
                onSendReview(QuestionEntity(link), QueryQuestionnaireItem.Item())
            })
            negativeButton(R.string.No, click = { onNotNow() })
        }.show()
    }
}

/** An answer to the questionnaire: what the user gave (here the questionnaire opened). */
class QuestionEntity(val score: String)

/** The questionnaire's questions. */
class QueryQuestionnaireItem {
    /** A question: its id and how it is answered; null when the server gave none. */
    class Item(val questionId: Int? = null, val answerType: Int? = null)
}
