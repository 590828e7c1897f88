/*
 * Topic click callback that navigates to the topic's router and then sends a click report using
 * the prepared CTR bean.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.services.ProductTopicModel
import com.zalleren.android.common.router.LitbRouter

/**
 * 话题有路由时跳转并上报点击。
 */
internal class TopicClickHandler(
    private val item: ProductTopicModel,
    private val topicCtrInfo: CTRLogBean,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val router = item.router
        // A null, empty or blank router does nothing, and no click is reported.
        if (!router.isNullOrBlank()) {
            LitbRouter.navigation(router)
            ReportUtils.sendReportEvent(topicCtrInfo, ECtrLogAction.CLICK)
        }
    }
}
