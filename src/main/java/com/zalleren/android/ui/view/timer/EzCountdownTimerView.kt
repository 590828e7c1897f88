package com.zalleren.android.ui.view.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Countdown shown as HH:MM:SS (days add to the hours); it ticks every second and tells its
 * listener when it reaches zero.
 */
open class EzCountdownTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountDownFinishListener {
        fun onCountDownFinished(viewCountdown: EzCountdownTimerView?)
    }

    /**
     * Finish listener that hands the data it was made with to onFinish.
     */
    open class CountDownListener<T>(private val data: T) : OnCountDownFinishListener {
        open fun onFinish(data: T) {}

        override fun onCountDownFinished(viewCountdown: EzCountdownTimerView?) {
            onFinish(data)
        }
    }

    private var timer: CountDownTimer? = null

    /**
     * Starts counting down millis from now; a running countdown is replaced.
     */
    fun start(millis: Long, listener: OnCountDownFinishListener?) {
        stop()
        showTime(millis)
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(millisUntilFinished)
            }

            override fun onFinish() {
                showTime(0)
                listener?.onCountDownFinished(this@EzCountdownTimerView)
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    private fun showTime(millis: Long) {
        val seconds = (millis.coerceAtLeast(0) + 999) / 1000
        text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

}
