/*
 * Shows a countdown as text by posting itself as a Runnable once a second, and reports through a
 * callback whether time is still left. The setCountingSeconds overloads store the label, callback
 * and mode, then drop any queued tick and post a fresh one. run either subtracts 1000 ms from a
 * stored remainder or, when isV2 is set, recomputes the remainder from endTime and the clock on
 * each tick. Window visibility and the observed lifecycle events pause, restart or stop the chain
 * of ticks.
 */
package com.zalleren.android.ui.widget.xlistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.StringUtil
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.util.EndTime

class LightningCountingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), Runnable, LifecycleEventObserver {

    /**
     * Receives true on each tick that still has time left, and false once less than one second
     * remains.
     */
    private var countDownCallback: (isCounting: Boolean) -> Unit = {}
    private var mSeconds: Long = 0
    private var mHasStarted = false
    var productFlashInfo: ProductFlashInfoEntity? = null
    private var leftText = ""
    var endTime = 0L
    /**
     * run chooses its branch from this flag as last set, and the String overloads leave it
     * unchanged.
     */
    var isV2=false
    var hasSeparateSpace=false

    private fun setCountingSecond(ms: Long) {
        mSeconds = ms
        // Removing the queued tick first keeps a single self-repeating chain; a second chain would
        // advance the display twice per second.
        removeCallbacks(this)
        post(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val endTime = productFlashInfo?.endToTime ?: 0
                if (endTime > 0) {
                    // The end time is passed with a start of "0", so its value becomes the
                    // remaining milliseconds directly.
                    setCountingSeconds("0", endTime.toString(), leftText = leftText,countDownCallback)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                removeCallbacks(this)
            }
            else -> {
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                LogUtils.d("LightningCountingView", "可见")
                removeCallbacks(this)
                // Restarts the tick chain when the window shows again, while a hidden window gets
                // no ticks at all.
                post(this)
            }
            View.INVISIBLE, View.GONE -> {//不可见
                LogUtils.d("LightningCountingView", "不可见")
                removeCallbacks(this)
            }
        }
    }

    override fun run() {
        if(isV2){
            // Example: an endTime 5400 ms ahead gives 5400, then about 4400, 3400, 2400 and 1400,
            // and stops near 400, because the value comes from the clock rather than from counting
            // ticks.
            mSeconds=(endTime-System.currentTimeMillis())
            if (mSeconds < 1000) {
                removeCallbacks(this)
                countDownCallback(false)
                return
            }
            countDownCallback(true)
            postDelayed({
                var value = leftText + " " + EndTime.getShowTime(context, mSeconds)
                // With hasSeparateSpace, every colon gets spaces on both sides, so a value such as
                // 01:02 becomes 01 : 02.
                value=if(hasSeparateSpace) value.replace(":", " : ") else value
                text = value
            },20L)
            postDelayed(this, 1000)
        }else{
            if (mSeconds < 1000) {
                removeCallbacks(this)
                countDownCallback(false)
                return
            }

            // Example: 3500 shows 2500, 1500 and then 500, and the fourth tick finds 500 below
            // 1000 and stops with callback false.
            mSeconds -= 1000
            countDownCallback(true)

            postDelayed({
                text = leftText + " " + EndTime.getShowTime(context, mSeconds)
            },20L)
            postDelayed(this, 1000)
        }

    }

    fun setCountingSeconds(time: Long) {
        mSeconds = EndTime.getDiffTime(time)
        removeCallbacks(this)
        post(this)
    }

    fun setCountingSeconds(startTime: Long, endTime: Long) {
        // A negative diff for startTime counts as already started, so the countdown targets
        // endTime; otherwise it counts down to startTime.
        if (EndTime.getDiffTime(startTime) < 0) {
            mHasStarted = true
            setCountingSeconds(endTime)
        } else {
            mHasStarted = false
            setCountingSeconds(startTime)
        }
    }

    fun setCountingSeconds(startTime: String, endTime: String) {
        // Blank input hides the view, and non-numeric text makes toLong throw
        // NumberFormatException.
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            visibility = View.GONE
            return
        }
        setCountingSeconds(startTime.toLong(), endTime.toLong())
    }

    fun setCountingSeconds(startTime: String, endTime: String,leftText:String="", callback: (isCounting: Boolean) -> Unit) {
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            visibility = View.GONE
            return
        }
        this.leftText=leftText
        this.countDownCallback=callback
        // Example: a start of "1000" and an end of "61000" give 60000 ms to count down.
        setCountingSecond(endTime.toLong() - startTime.toLong())
    }

    fun setCountingSeconds(endTime: Long,leftText:String="",isV2:Boolean=true, callback: (isCounting: Boolean) -> Unit,hasSeparateSpace:Boolean=false) {
        // endTime and isV2 are stored before the zero check, so a call with zero still overwrites
        // them while hiding the view.
        this.endTime=endTime
        this.isV2=isV2
        if (endTime==0L) {
            visibility = View.GONE
            return
        }
        this.leftText=leftText
        this.countDownCallback=callback
        this.hasSeparateSpace=hasSeparateSpace
        removeCallbacks(this)
        post(this)
    }
}
