/*
 * Drives a timed check-in task on one view. A countdown updates a seconds label and a progress
 * bar, reports an ongoing event once, and at the end reports a finished event and asks
 * CheckTaskRequest to finish the task. Child views are looked up once at construction, so a null
 * view leaves every reference null and all updates do nothing.
 */
package com.zalleren.android.util

import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.request.checkIn.CheckTaskRequest

class CheckInTask(val view: View?) {
    var tvTime: TextView? = null
    var pbProgress: ProgressBar? = null
    var tvGetPoint: TextView? = null
    val request = CheckTaskRequest()
    /**
     * Set on the first visible tick so the ongoing event is sent once per instance; nothing in
     * this class resets it.
     */
    var isCtrReported = false

    init {
        initView()
    }

    fun initView() {
        tvTime = view?.findViewById(R.id.tvTime)
        pbProgress = view?.findViewById(R.id.pbProgress)
        tvGetPoint = view?.findViewById(R.id.tvGetPoint)
    }

    /**
     * Returns an unstarted timer ticking every 1000 ms; the caller must call start() and cancel it
     * when needed.
     */
    fun startTaskCountDown(taskTime: Long, taskId: Int?, updateRemainingTime: (Long) -> Unit): CountDownTimer {
        return object : CountDownTimer(taskTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, truncated, e.g. 9500 ms shows 9s.
                val seconds = millisUntilFinished / 1000
                view?.visibility = View.VISIBLE

                tvTime?.text = "${seconds}s"
                // Progress is elapsed milliseconds, so the bar's max must also be in milliseconds,
                // e.g. taskTime 10000 with 9500 left gives 500.
                pbProgress?.progress = (taskTime - millisUntilFinished).toInt()
                updateRemainingTime(millisUntilFinished)
                if (view?.visibility == View.VISIBLE && !isCtrReported) {
                    ReportUtils.sendReportEvent(ReportUtils.createCountTimeEvent("advanced_search_result", "ongoing"), ECtrLogAction.SHOW)
                    isCtrReported = true
                }
            }

            override fun onFinish() {
                updateRemainingTime(0)
                finishCheckTask(taskTime, taskId)
                ReportUtils.sendReportEvent(ReportUtils.createCountTimeEvent("advanced_search_result", "finished"), ECtrLogAction.SHOW)
            }
        }
    }

    /**
     * Does nothing for a null taskId. The first block fills the bar, swaps the time label for
     * tvGetPoint and hides the whole view after 5 seconds; the second block only hides tvGetPoint.
     */
    fun finishCheckTask(taskTime: Long, taskId: Int?) {
        taskId?.let {
            request.getFinishTask(it, {
                tvTime?.visibility = View.GONE
                pbProgress?.progress = taskTime.toInt()
                tvGetPoint?.visibility = View.VISIBLE
                view?.postDelayed({
                    view?.visibility = View.GONE
                }, 5000)
            }, {
                tvGetPoint?.visibility = View.GONE
            })
        }
    }


}
