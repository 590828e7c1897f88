/*
 * Defers one indicator-width update: kind 0 calls HomeAdapter and any other kind calls
 * HomeQuickCard, both with the same five arguments. lastIndex and lastOffset are mutable boxes
 * held by reference, so values the update writes into them carry over to later runnables built
 * with the same boxes.
 */
package com.zalleren.android.business.home.adapter

import com.zalleren.android.business.home.main.floor.HomeQuickCard
import com.zalleren.android.ui.view.CommonIndicatorView
import kotlin.jvm.internal.Ref

class IndicatorScrollRunnable(
    private val indicatorView: CommonIndicatorView,
    private val index: Int,
    private val offset: Int,
    private val lastIndex: Ref.IntRef,
    private val lastOffset: Ref.FloatRef,
    private val kind: Int
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                HomeAdapter.updateIndicatorWidth(indicatorView = indicatorView,index = index, offset = offset, lastIndex = lastIndex, lastOffset = lastOffset)
            }
            else -> {
                HomeQuickCard.updateIndicatorWidth(indicatorView = indicatorView,index = index, offset = offset, lastIndex = lastIndex, lastOffset = lastOffset)
            }
        }
    }
}
