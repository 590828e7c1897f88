package com.zalleren.android.ui.activity

import android.view.View
import com.zalleren.android.business.webview.LitbWebViewActivity

/**
 * Web page of the rewards programme, opened with its url and title.
 */
open class RewardsWebViewActivity : LitbWebViewActivity() {

    companion object {
        /** A click on the page's close view: finishes the screen. */
        @JvmStatic
        fun onRewardsViewClick(activity: RewardsWebViewActivity, view: View) {
            activity.finish()
        }
    }
}
