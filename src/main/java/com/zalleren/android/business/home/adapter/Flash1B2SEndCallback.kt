/*
 * Resets the shown countdown to all zeros once it reports that it has stopped running; while
 * running it changes nothing.
 */
package com.zalleren.android.business.home.adapter

import com.zalleren.android.ui.widget.xlistview.LightningCountingView

internal class Flash1B2SEndCallback(
    private val tvTimer: LightningCountingView
): (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        if (!running) {
            tvTimer.text = "00 : 00 : 00"
        }
    }

}
