/*
 * Stateless callback that triggers the analytics visibility report on whichever view group it
 * receives.
 */
package com.zalleren.android.business.product.adapter

import android.view.ViewGroup
import com.zalleren.android.analytics.visibleReport

/**
 * 对视图做曝光上报。
 */
internal object TabVisibleReporter : (ViewGroup) -> Unit {

    override fun invoke(view: ViewGroup) = view.visibleReport()
}
