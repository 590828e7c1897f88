/*
 * Computes the remaining-time label and milliseconds for an order countdown. The Pair form takes
 * elapsed milliseconds plus a payment deadline and a flash-sale deadline, both in seconds. The
 * BottomInfo form feeds its own fields into the Pair form.
 */
package com.zalleren.android.business.order.bean

import android.content.Context

import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R

import kotlin.math.max
import kotlin.math.min

fun Pair<Long, Pair<Long, Long>>.countDownTime(
    context: Context,
    paymentTips: Boolean = true
): Pair<CharSequence, Long> {

    // Example: with 5000 ms elapsed and deadlines of 600 s and 300 s, this gives 595000 and
    // flashEndTime gives 295000, so the flash label is chosen and min returns 295000.
    var endTime = max(this.second.first * 1000 - this.first, 0)

    val flashEndTime =
        max(this.second.second * 1000 - this.first, 0)

    return if (flashEndTime > 0){
        val pre = context.getString(R.string.remaining_for) + " "
        val mid = context.getString(R.string.flash_sale)
        val html = String.format(pre, "<strong><font color='#F51433'>$mid</font></strong>").formatAsHtml()
        if (endTime > 0) {
            Pair(
                html, min(endTime, flashEndTime)
            )
        }else{
            Pair(html, endTime)
        }
    }else {
        val tips = ("<font color='#222222'>" + context.getString(R.string.remaining_payment_time) + ": </font>").formatAsHtml()
        Pair(
            if (paymentTips) {
                // When no flash time is left and paymentTips is false, the label is empty.
                tips
            } else "", endTime
        )
    }
}

fun BottomInfo.countDownTime(context: Context): Pair<CharSequence, Long> {
    return Pair(this.startTime - this.tempEndToTime, Pair(this.countDown,
        this.flashInfo.timeToCancel)).countDownTime(context)
}
