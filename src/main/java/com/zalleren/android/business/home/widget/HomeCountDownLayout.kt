/*
 * A countdown view that shows days, hours, minutes and seconds and ticks itself by posting itself
 * as a Runnable to its own message queue. The string overload of setCountingSeconds hides the view
 * when either time is blank. Otherwise it stores the callback and starts the count from endTime
 * minus startTime. Each tick takes 1000 off the remaining amount, reports true and redraws the
 * text through EndTime.getShowDHMSTime. When less than 1000 remains, it stops and reports false.
 * Detaching pauses the chain and reattaching resumes it one second later.
 */
package com.zalleren.android.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver

import com.telnedor.litbcore.utils.StringUtil
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.util.EndTime

class HomeCountDownLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), LifecycleObserver, Runnable {

    private var countDownCallback: (Boolean) -> Unit = {}

    /**
     * Remaining amount; each tick takes 1000 off it.
     */
    private var mSeconds = 0L

    init {
        if (this.context !is AppCompatActivity) {
            this.context is BaseActivity
        }
    }

    private val containerView: View = LayoutInflater.from(context)
        .inflate(R.layout.item_home_count_down, this, true)

    /**
     * Expects at least four entries (day, hour, minute, second); a day of 0 hides the day view,
     * any other day is shown as, for example, "3D".
     */
    private fun setTextInfo(showDHMSTime: ArrayList<String>?) {
        if (!showDHMSTime.isNullOrEmpty()) {
            val day = showDHMSTime[0].toSafeLong()
            containerView.findViewById<AppCompatTextView>(R.id.tvDay)?.let {
                it.isVisible = true
            }
            if (day == 0L) {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay)?.let {
                    it.isVisible = false
                }
            } else if (day == 1L) {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay).text = "$day" + "D"
            } else {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay).text = "$day" + "D"
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvHour)?.text = showDHMSTime[1]
            containerView.findViewById<AppCompatTextView>(R.id.tvMinute)?.text = showDHMSTime[2]
            containerView.findViewById<AppCompatTextView>(R.id.tvSecond)?.text = showDHMSTime[3]
        }
    }

    /**
     * Set on detach so that a tick already dequeued returns without drawing or reposting.
     */
    private var isDetachedFromWindow = false

    /**
     * True from setCountingSeconds until the count runs out; tells onAttachedToWindow whether to
     * resume.
     */
    private var isCounting = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
        if (isCounting) {
            // Clears any queued tick first so that reattaching never starts a second, parallel
            // chain.
            removeCallbacks(this)
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
        isDetachedFromWindow = true
    }

    override fun run() {
        if (isDetachedFromWindow) {
            return
        }
        // Example: starting from 2500, the first tick leaves 1500 and the second leaves 500; the
        // third sees 500 < 1000, stops and reports false.
        if (mSeconds < 1000) {
            removeCallbacks(this)
            isCounting = false
            countDownCallback.invoke(false)
            return
        }
        mSeconds -= 1000
        countDownCallback.invoke(true)
        setTextInfo(EndTime.getShowDHMSTime(context, mSeconds))
        postDelayed(this, 1000)
    }

    fun setCountingSeconds(seconds: Long) {
        mSeconds = seconds
        isCounting = true
        // Drops the old chain before posting, or two chains would each take off 1000 per second.
        removeCallbacks(this)
        // Runs the first tick at once, so the text appears without a one-second delay.
        post(this)
    }

    /**
     * Both strings must parse as Long or toLong throws; for example, "1000" and "4000" count down
     * from 3000, and an end before the start stops on the first tick with false.
     */
    fun setCountingSeconds(startTime: String, endTime: String, callback: (Boolean) -> Unit) {
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        this.countDownCallback = callback
        val start = startTime.toLong()
        setCountingSeconds(endTime.toLong() - start)
    }

}
